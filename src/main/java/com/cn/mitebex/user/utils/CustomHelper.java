/*
 * Starts avatar selection through the given TakePhoto instance. Source 2 opens the camera and has
 * it write into a new MediaStore image entry. Any other value opens the gallery picker.
 */
package com.cn.mitebex.user.utils;

import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;

import com.cn.mitebex.user.BaseApp;

import org.devio.takephoto.app.TakePhoto;

/**
 * 选择头像：1从相册选择，2拍照
 */
public class CustomHelper {

    public static CustomHelper of() {
        return new CustomHelper();
    }

    public void onClick(int source, TakePhoto takePhoto) {
        if (source == 2) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "avatar_" + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            // The inserted row's Uri becomes the camera's output target. Its display name carries
            // the current time in milliseconds.
            Uri output = BaseApp.getmContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            takePhoto.onPickFromCapture(output);
        } else {
            takePhoto.onPickFromGallery();
        }
    }
}
