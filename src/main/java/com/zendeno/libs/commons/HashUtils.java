/*
 * Produces random UUID strings and MD5 digests of a string's bytes, either raw or as hex text. If
 * the MD5 algorithm is missing, the error is logged and the result is null or an empty string.
 */
package com.zendeno.libs.commons;

import com.zendeno.libs.core.WDCore;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class HashUtils {

    //Generate UUID
    public static String randomUuid() {
        UUID uuid = UUID.randomUUID();
        return uuid.toString();
    }

    //Return MD5 byte
    public static byte[] md5Bytes(String string) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // Encodes with the platform default charset before hashing.
            md.update(string.getBytes());
            return md.digest();
        } catch (NoSuchAlgorithmException e) {
            WDCore.logException(e);
            return null;
        }
    }

    //Return  MD5 hexa;
    public static String md5Hex(String string) {
        //MessageDigest Object
        MessageDigest md;
        byte[] digest;

        //Generate MD5
        try {
            md = MessageDigest.getInstance("MD5");
            md.update(string.getBytes());
            digest = md.digest();
        } catch (NoSuchAlgorithmException e) {
            WDCore.logException(e);
            return "";
        }

        //Create MD5 Hash hexaString
        StringBuilder hexString = new StringBuilder();
        for (byte aDigest : digest) {
            // Masking with 0xFF lifts the signed byte into 0..255, so -1 prints as ff instead of
            // ffffffff.
            hexString.append(Integer.toHexString(0xFF & aDigest));
        }

        return hexString.toString();
    }
}
