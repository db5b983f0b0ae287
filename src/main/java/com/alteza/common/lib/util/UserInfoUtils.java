/*
 * Each getter reads the current account anew from AccountManager and returns one field of it, or
 * null when no account is stored.
 */
package com.alteza.common.lib.util;

import android.content.Context;

import com.alteza.common.app.App;
import com.alteza.common.module.account.AccountInfo;

/**
 * 当前账号的用户信息, 没有账号时为 null.
 */
public final class UserInfoUtils {

    private UserInfoUtils() {
    }

    public static String getUserId(Context context) {
        // Every call reads preferences again, so separate getters can return values from different
        // saves.
        AccountInfo account = App.getAccountManager().getCurrentAccount();
        return account == null ? null : account.uid;
    }

    public static String getUserName(Context context) {
        AccountInfo account = App.getAccountManager().getCurrentAccount();
        return account == null ? null : account.name;
    }

    public static String getUserPhone(Context context) {
        AccountInfo account = App.getAccountManager().getCurrentAccount();
        return account == null ? null : account.phone;
    }
}
