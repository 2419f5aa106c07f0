/*
 * Stand-in for FastBle (not served): hex text and bytes.
 */
package com.clj.fastble.utils;

public class HexUtil {

    public static String encodeHexStr(byte[] data, boolean toLowerCase) {
        if (data == null) {
            return null;
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : data) {
            hex.append(String.format(toLowerCase ? "%02x" : "%02X", b));
        }
        return hex.toString();
    }

    public static byte[] hexStringToBytes(String hex) {
        if (hex == null || hex.isEmpty()) {
            return null;
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
