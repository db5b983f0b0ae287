/*
 * A mutable holder of the signed-in account's identity and session key.
 */
package com.alteza.common.module.account;

/**
 * 当前账号: 用户 id 与会话 key.
 */
public class AccountInfo {

    public String uid;
    public String name;
    public String phone;
    public String skey;
    /** Expiry of the skey, seconds since the epoch. */
    public int skeyExpireTime;

    /**
     * A field-by-field copy; the fields are immutable strings and an int, so changes to the copy
     * never reach the original.
     */
    public AccountInfo copy() {
        AccountInfo copy = new AccountInfo();
        copy.uid = uid;
        copy.name = name;
        copy.phone = phone;
        copy.skey = skey;
        copy.skeyExpireTime = skeyExpireTime;
        return copy;
    }

    @Override
    public String toString() {
        // The text holds only the uid and the expiry.
        return "AccountInfo[uid=" + uid + ", skeyExpireTime=" + skeyExpireTime + "]";
    }
}
