/*
 * Computes the MD5 digest of a byte array as a 32-character lower-case hex string, two digits per
 * byte with the high nibble first.
 */
package com.alteza.common.lib.file;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileHashUtil {

    /** Lower-case hex MD5 of data; null for null data. */
    public static String getMd5(byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // The & 0xf drops the sign extension. Byte 0xA5 is -91; -91 >> 4 is -6, and -6 &
                // 0xf is 10, giving "a". -91 & 0xf is 5, giving "5".
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
