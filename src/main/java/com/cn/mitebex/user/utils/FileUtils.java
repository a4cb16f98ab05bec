/*
 * Reads a whole asset file through the application context held by BaseApp and decodes it as
 * UTF-8.
 */
package com.cn.mitebex.user.utils;

import com.cn.mitebex.user.BaseApp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class FileUtils {

    /**
     * 读取assets下的文件内容，读取失败返回空字符串
     */
    public static String getJson(String fileName) {
        // try-with-resources closes the asset stream on both success and failure. A missing file
        // lands in the IOException branch and gives an empty string.
        try (InputStream in = BaseApp.getmContext().getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            LOG.WARN("FileUtils", "getJson: " + e.getMessage());
            return "";
        }
    }
}
