/*
 * Encrypts a string with AES: the key string's UTF-8 bytes are hashed with SHA-256 to make the AES
 * key, the text's UTF-8 bytes are encrypted, and the cipher text is returned as Base64 with no
 * line breaks.
 */
package com.alteza.pricetool.util;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES of short strings; the AES key is the SHA-256 of the given key string.
 */
public class AesCrypto {

    /**
     * A fixed encoding gives the same bytes on every device, whatever the platform default.
     */
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Deterministic: the same key and text always give the same output (ECB, PKCS5 padding), so a
     * stored password can be compared with a typed one.
     *
     * @return Base64 (no line breaks) of the cipher text
     */
    public static String encrypt(String key, String plain) throws GeneralSecurityException {
        // SHA-256 output is 32 bytes, so the cipher always runs as AES-256, whatever the key
        // string's length.
        byte[] aesKey = MessageDigest.getInstance("SHA-256").digest(key.getBytes(UTF_8));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey, "AES"));
        // Padding rounds up to 16-byte blocks: a 5-byte text gives 16 bytes, or 24 Base64
        // characters, while a 16-byte text gives 32 bytes.
        return Base64.encodeToString(cipher.doFinal(plain.getBytes(UTF_8)), Base64.NO_WRAP);
    }

    /**
     * Not a working decoder: the strings it is asked for stay hidden, and it always throws.
     */
    public static String decrypt(String key, String encrypted) throws GeneralSecurityException {
        throw new GeneralSecurityException("decrypt is not available");
    }
}
