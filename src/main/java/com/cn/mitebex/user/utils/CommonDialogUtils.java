/*
 * Shared singleton that builds and shows AlertDialogs and routes button taps to a DialogListener.
 * Both dialogs are non-cancelable, so a back press or an outside tap cannot close them. Each
 * button first dismisses the dialog and then calls the listener if one was given. The instance
 * holds no state, so every screen can share it.
 */
package com.cn.mitebex.user.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 通用的提示框：一个按钮的simpleDialog和两个按钮的complexDialog
 */
public class CommonDialogUtils {
    /**
     * Created eagerly when the class loads; getInstance always returns this same object.
     */
    private static final CommonDialogUtils INSTANCE = new CommonDialogUtils();

    public interface DialogListener {
        void confirm();

        void cancel();
    }

    public static CommonDialogUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Has only a positive button, so this dialog calls confirm and never cancel.
     */
    public void simpleDialog(Context context, final DialogListener listener, String title, String content, String buttonText) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(false)
                .setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.confirm();
                        }
                    }
                })
                .show();
    }

    /**
     * The negative button maps to cancel and the positive one to confirm; with a null listener
     * both buttons still close the dialog.
     */
    public void complexDialog(Context context, final DialogListener listener, String title, String message, String negativeBtn, String positiveBtn) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(negativeBtn, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.cancel();
                        }
                    }
                })
                .setPositiveButton(positiveBtn, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.confirm();
                        }
                    }
                })
                .show();
    }
}
