/*
 * Immutable session for header signing; signatureType is a boxed Integer, so unlike a plain int it
 * can be null.
 */
package com.alteza.common.module.session;

/**
 * 请求头签名所用的会话.
 */
public class UserSession {

    public final Integer signatureType;
    public final String skey;
    public final String uid;

    public UserSession(Integer signatureType, String skey, String uid) {
        this.signatureType = signatureType;
        this.skey = skey;
        this.uid = uid;
    }
}
