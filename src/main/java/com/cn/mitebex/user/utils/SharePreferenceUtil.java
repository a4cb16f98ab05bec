/*
 * Wraps one private SharedPreferences file named FILE_NAME. Each write commits synchronously
 * before returning. get and put pick the typed accessor from the runtime type of the default or
 * the value.
 */
package com.cn.mitebex.user.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用的SharedPreferences文件（登录用户的JSON、搜索历史等）
 */
public class SharePreferenceUtil {
    public static final String FILE_NAME = "mitebex_user";
    private final SharedPreferences sp;

    public SharePreferenceUtil(Context context) {
        sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        // A missing key reads as an empty string instead of null.
        return sp.getString(key, "");
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).commit();
    }

    /**
     * 按默认值的类型取值
     */
    public Object get(String key, Object defaultValue) {
        // The default's type must match how the key was stored, because SharedPreferences throws
        // ClassCastException on a type mismatch. A null default falls through to the string
        // lookup.
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    /**
     * 按值的类型保存
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type, such as Double, is stored as its toString text. Passing a null value
            // to putString removes the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.commit();
    }

    public void clearData() {
        sp.edit().clear().commit();
    }
}
