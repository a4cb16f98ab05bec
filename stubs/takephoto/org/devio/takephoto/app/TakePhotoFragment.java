/*
 * Small working replacement for TakePhoto's TakePhotoFragment (the photo picker is not served by
 * any registry). getTakePhoto() starts the system album or camera; the picked image is copied to a
 * file in the app's cache and handed to takeSuccess, or takeFail / takeCancel are called.
 */
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * getTakePhoto() starts the system album or camera, and onActivityResult handles the answer. A
 * cancel calls takeCancel, and a missing image or a failed copy calls takeFail. Otherwise the
 * image is copied to a new cache file and passed to takeSuccess. All three callbacks have empty
 * bodies here, so a subclass must override them to see any result.
 */
public class TakePhotoFragment extends Fragment implements TakePhoto.TakeResultListener {
    private static final int PICK_FROM_GALLERY = 1001;
    private static final int PICK_FROM_CAPTURE = 1002;
    private Uri captureUri;

    private final TakePhoto takePhoto = new TakePhoto() {
        @Override
        public void onPickFromGallery() {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, PICK_FROM_GALLERY);
        }

        @Override
        public void onPickFromCapture(Uri outPutUri) {
            captureUri = outPutUri;
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
            startActivityForResult(intent, PICK_FROM_CAPTURE);
        }
    };

    public TakePhoto getTakePhoto() {
        return takePhoto;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK_FROM_GALLERY && requestCode != PICK_FROM_CAPTURE) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            takeCancel();
            return;
        }
        Uri source = requestCode == PICK_FROM_GALLERY ? (data == null ? null : data.getData()) : captureUri;
        if (source == null) {
            takeFail(new TResult(null), "没有选择图片");
            return;
        }
        File copy = new File(requireContext().getCacheDir(), "takephoto_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = requireContext().getContentResolver().openInputStream(source);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                throw new IOException("cannot read " + source);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            takeFail(new TResult(new TImage(source.toString(), "")), e.getMessage());
            return;
        }
        takeSuccess(new TResult(new TImage(source.toString(), copy.getAbsolutePath())));
    }

    @Override
    public void takeSuccess(TResult result) {
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }
}
