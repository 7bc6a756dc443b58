package com.melteno.googlead.common.utils;

import com.melteno.googlead.common.model.DGAdPlatform;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DGAdUtil {

    /**
     * The platform whose network name matches, case ignored; Unknown for null or no match.
     */
    public static DGAdPlatform stringToPlatform(String name) {
        for (DGAdPlatform platform : DGAdPlatform.values()) {
            if (platform.getName().equalsIgnoreCase(name)) {
                return platform;
            }
        }
        return DGAdPlatform.Unknown;
    }

    /**
     * Lower-case hex MD5 of the UTF-8 bytes; "" for null.
     */
    public static String md5(String s) {
        if (s == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
