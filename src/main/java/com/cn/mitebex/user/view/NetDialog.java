/*
 * Loading dialog that shows a spinner with a tip line and can switch to a success icon with a
 * message. ButterKnife binds the views in onCreate, so before the dialog is first created the view
 * fields are null. Until then setTip only stores its text in yesLabel, which onCreate applies, and
 * the changeView methods change nothing visible.
 */
package com.cn.mitebex.user.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.dinus.com.loadingdrawable.LoadingView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn.mitebex.user.R;

public class NetDialog extends Dialog {

    @BindView(R.id.whorl_view)
    LoadingView whorlView;
    @BindView(R.id.tv_mid_tip)
    TextView tvMidTip;
    @BindView(R.id.iv_login_ok)
    ImageView ivLoginOk;

    private DialogListener dialogListener;
    /**
     * Text that onCreate puts in the tip view; it keeps this default until setTip replaces it.
     */
    private String yesLabel = "header";

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (dialogListener != null) {
                dialogListener.onClick(view.getId() == R.id.btn_ok);
            }
            dismiss();
        }
    };

    public NetDialog(Context context) {
        super(context, R.style.dialog_net);
    }

    /**
     * Each creation resets the dialog to the loading state: spinner visible, success icon hidden.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_net_layout);
        ButterKnife.bind(this);
        if (tvMidTip != null) {
            tvMidTip.setText(yesLabel);
        }
        if (whorlView != null) {
            whorlView.setVisibility(View.VISIBLE);
        }
        if (ivLoginOk != null) {
            ivLoginOk.setVisibility(View.GONE);
        }
    }

    public void setTip(String tip) {
        yesLabel = tip;
        if (tvMidTip != null) {
            tvMidTip.setText(tip);
        }
    }


    public void stopLoading() {
    }

    //切换view
    public void changeView(boolean isSuccess) {
        if (isSuccess) {
            if (whorlView != null) {
                whorlView.setVisibility(View.GONE);
            }
            if (ivLoginOk != null) {
                ivLoginOk.setVisibility(View.VISIBLE);
            }
            if (tvMidTip != null) {
                tvMidTip.setText("登录成功");
            }
        }

    }

    //切换view
    public void changeView(boolean isSuccess, String msg) {
        if (isSuccess) {
            if (whorlView != null) {
                whorlView.setVisibility(View.GONE);
            }
            if (ivLoginOk != null) {
                ivLoginOk.setVisibility(View.VISIBLE);
            }
            if (tvMidTip != null) {
                tvMidTip.setText(msg);
            }
            dismiss();
        }
    }

    public interface DialogListener {
        void onClick(boolean isOK);
    }

    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }
}
