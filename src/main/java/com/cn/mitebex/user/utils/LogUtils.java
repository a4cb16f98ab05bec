/*
 * Logs errors through LOG.ERROR, using the class's simple name as the tag.
 */
package com.cn.mitebex.user.utils;

/**
 * 以类名为tag的日志，交给LOG输出
 */
public class LogUtils {

    public static void e(Class<?> clazz, String msg) {
        LOG.ERROR(clazz.getSimpleName(), msg);
    }
}
