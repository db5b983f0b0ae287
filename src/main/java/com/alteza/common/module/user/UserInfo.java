/*
 * Immutable holder of the current user's uid, fixed at construction.
 */
package com.alteza.common.module.user;

/**
 * 当前用户.
 */
public class UserInfo {

    public final String uid;

    public UserInfo(String uid) {
        this.uid = uid;
    }
}
