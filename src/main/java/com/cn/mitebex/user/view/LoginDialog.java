/*
 * Shows a one-button dialog in the dialog_black style with two labels, reports the button press to
 * a DialogListener and then dismisses itself. setTip stores the labels and writes them to the
 * views only once onCreate has bound them, so the labels can be set before or after the dialog is
 * shown.
 */
package com.cn.mitebex.user.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn.mitebex.user.R;

public class LoginDialog extends Dialog{
    @BindView(R.id.tv_header_tip)
    TextView tvHeaderTip;
    @BindView(R.id.tv_mid_tip)
    TextView tvMidTip;
    @BindView(R.id.btn_ok)
    Button btnOk;

    private DialogListener dialogListener;
    /**
     * Placeholder label texts, shown until setTip replaces them.
     */
    private String yesLabel = "header";
    private String noLabel = "middle";

    public LoginDialog(Context context) {
        super(context, R.style.dialog_black);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_login_layout);
        // Binding must follow setContentView, because the generated binding looks up required
        // views in the window's decor view.
        ButterKnife.bind(this);
        btnOk.setOnClickListener(listener);
        if (tvHeaderTip != null) {
            tvHeaderTip.setText(yesLabel);
        }
        if (tvMidTip != null) {
            tvMidTip.setText(noLabel);
        }
    }

    public void setTip(String yes, String no) {
        // Storing the labels first lets onCreate apply them when setTip is called before the
        // dialog is shown and the views are still null.
        yesLabel = yes;
        noLabel = no;
        if (tvHeaderTip != null) {
            tvHeaderTip.setText(yesLabel);
        }
        if (tvMidTip != null) {
            tvMidTip.setText(noLabel);
        }
    }

    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    /**
     * A field initializer, so the listener already exists when onCreate attaches it.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (dialogListener != null) {
                // Reports true when the clicked view is btnOk. The dialog dismisses after the
                // callback whether or not a listener is set.
                dialogListener.onClick((v.getId() == R.id.btn_ok) ? true : false);
            }
            dismiss();
        }
    };

    public interface DialogListener {
        void onClick(boolean isConfirm);
    }
}
