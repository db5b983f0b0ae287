/*
 * Stores the account as separate SharedPreferences keys and rebuilds an AccountInfo from them on
 * every read. A stored uid is what marks that an account exists. Dropping the session key keeps
 * the uid, so the account stays readable while getSession returns null. relogin clears the key and
 * then posts a LaunchLoginEvent. Reads and writes are synchronized on the manager and use commit,
 * so each save is on disk before the method returns.
 */
package com.alteza.common.module.account;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alteza.common.event.LaunchLoginEvent;
import com.alteza.common.lib.event.EventBus;
import com.alteza.common.module.session.UserSession;
import com.alteza.common.module.user.UserInfo;

import gjj.common.SignatureType;

/**
 * 账号、会话与登录状态, 保存在应用的 preferences 中. 会话每次都从账号得出, 刷新后的 skey 直接用于签名.
 */
public class AccountManager {

    private static final String KEY_UID = "pref_key_account_uid";
    private static final String KEY_NAME = "pref_key_account_name";
    private static final String KEY_PHONE = "pref_key_account_phone";
    private static final String KEY_SKEY = "pref_key_account_skey";
    private static final String KEY_SKEY_EXPIRE = "pref_key_account_skey_expire";

    private final SharedPreferences preferences;

    public AccountManager(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** The stored account, or null when none is stored. */
    public synchronized AccountInfo getCurrentAccount() {
        // Without a uid, the other keys are ignored and no account is returned.
        String uid = preferences.getString(KEY_UID, null);
        if (uid == null) {
            return null;
        }
        AccountInfo account = new AccountInfo();
        account.uid = uid;
        account.name = preferences.getString(KEY_NAME, null);
        account.phone = preferences.getString(KEY_PHONE, null);
        account.skey = preferences.getString(KEY_SKEY, null);
        // 0 is returned when no expiry is stored, for example after invalidateSkey.
        account.skeyExpireTime = preferences.getInt(KEY_SKEY_EXPIRE, 0);
        return account;
    }

    /** Stores the account, from a new login or from a key refresh alike. */
    public synchronized void saveAccount(AccountInfo account, boolean newLogin) {
        // All fields are written in one edit, so a reader never sees a mix of old and new values;
        // the boolean result of commit is ignored.
        preferences.edit().putString(KEY_UID, account.uid).putString(KEY_NAME, account.name)
                .putString(KEY_PHONE, account.phone).putString(KEY_SKEY, account.skey)
                .putInt(KEY_SKEY_EXPIRE, account.skeyExpireTime).commit();
    }

    public synchronized void invalidateSkey() {
        // Only the key and its expiry are removed; the uid, name and phone stay.
        preferences.edit().remove(KEY_SKEY).remove(KEY_SKEY_EXPIRE).commit();
    }

    /** The session key is no longer accepted: drop it and ask the app to show its login. */
    public void relogin() {
        invalidateSkey();
        // The key is removed before the event is posted, so any handler of the event already finds
        // no session.
        EventBus.getInstance().post(new LaunchLoginEvent());
    }

    /** The session that signs request headers, or null without a session key. */
    public UserSession getSession() {
        AccountInfo account = getCurrentAccount();
        if (account == null || TextUtils.isEmpty(account.skey)) {
            return null;
        }
        // Built from scratch on every call, so it always carries the key stored most recently.
        return new UserSession(SignatureType.SIGNATURE_SKEY.getValue(), account.skey, account.uid);
    }

    public UserInfo getCurrentUser() {
        AccountInfo account = getCurrentAccount();
        return account == null ? null : new UserInfo(account.uid);
    }
}
