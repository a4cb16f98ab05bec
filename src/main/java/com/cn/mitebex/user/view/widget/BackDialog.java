/*
 * A two-button confirmation dialog whose title, message and button labels are fixed at
 * construction and bound in onCreate from the dialog_back layout. Both buttons route to the
 * dialog's own onClick, which reports whether the tapped one was btn_ok to the listener set with
 * setDialogListener; onClick never dismisses the dialog itself.
 */
package com.cn.mitebex.user.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cn.mitebex.user.R;

/**
 * 离开页面前的确认框，两个按钮
 */
public class BackDialog extends Dialog implements View.OnClickListener {
    private final String title;
    private final String content;
    private final String cancelText;
    private final String sureText;
    private DialogListener dialogListener;

    public interface DialogListener {
        void onClick(boolean isSure);
    }

    public BackDialog(Context context, String title, String content, String cancelText, String sureText) {
        super(context, R.style.dialog_net);
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.sureText = sureText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_back);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        TextView tvContent = findViewById(R.id.tv_content);
        tvContent.setText(content);
        // An empty or null message hides the message line instead of leaving a blank gap.
        tvContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        TextView btnCancel = findViewById(R.id.btn_cancel);
        TextView btnOk = findViewById(R.id.btn_ok);
        btnCancel.setText(cancelText);
        btnOk.setText(sureText);
        btnCancel.setOnClickListener(this);
        btnOk.setOnClickListener(this);
    }

    public void setDialogListener(DialogListener listener) {
        this.dialogListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (dialogListener != null) {
            // Any click not from btn_ok, here the cancel button, reports false; with no listener
            // the click is ignored.
            dialogListener.onClick(v.getId() == R.id.btn_ok);
        }
    }
}
