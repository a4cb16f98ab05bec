/*
 * Wraps fastjson parsing so that any exception is logged through LOG.WARN and becomes a null
 * result. Serialization in toJSONString is passed through unwrapped, so its exceptions reach the
 * caller.
 */
package com.cn.mitebex.user.utils;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * fastjson的封装，解析失败时返回null
 */
public class FastJsonUtils {

    public static <T> T toBean(String json, Class<T> clazz) {
        try {
            return JSON.parseObject(json, clazz);
        } catch (Exception e) {
            LOG.WARN("FastJsonUtils", "toBean: " + e.getMessage());
            return null;
        }
    }

    public static String toJSONString(Object obj) {
        return JSON.toJSONString(obj);
    }

    public static <T> List<T> toList(String json, Class<T> clazz) {
        try {
            return JSON.parseArray(json, clazz);
        } catch (Exception e) {
            LOG.WARN("FastJsonUtils", "toList: " + e.getMessage());
            return null;
        }
    }
}
