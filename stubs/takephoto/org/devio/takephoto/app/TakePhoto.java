/*
 * Small working replacement for TakePhoto's TakePhoto (the photo picker is not served by any
 * registry): starts picking an image from the album or taking one with the camera.
 */
package org.devio.takephoto.app;

import android.net.Uri;

public interface TakePhoto {
    void onPickFromGallery();

    void onPickFromCapture(Uri outPutUri);

    interface TakeResultListener {
        void takeSuccess(org.devio.takephoto.model.TResult result);

        void takeFail(org.devio.takephoto.model.TResult result, String msg);

        void takeCancel();
    }
}
