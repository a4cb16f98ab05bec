/*
 * Computes request signatures and passes emptiness checks on to StringUtil.isEmpty.
 */
package com.cn.mitebex.user.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * 请求签名和字符串判空
 */
public class ToolBox {

    /**
     * 按参数名排序后拼成 key=value&key=value，取其md5（小写十六进制）作为sign
     */
    public static String getSign(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        // TreeMap sorts keys in natural string order, so {b=2, a=1} becomes "a=1&b=2". Values are
        // appended as they are, and a null value appears as "null".
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff keeps each byte unsigned, so -1 prints as ff and every byte
                // takes exactly two hex digits.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    public static boolean isEmpty(String s) {
        return StringUtil.isEmpty(s);
    }
}
