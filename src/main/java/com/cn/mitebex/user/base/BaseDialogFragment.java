/*
 * Base class for dialog fragments shown as a full-width sheet at the bottom of the screen.
 * onCreateView inflates the subclass layout, binds views with ButterKnife, then calls initView and
 * loadData in that order. It also owns a loading dialog that a main-thread Handler closes after 20
 * seconds, and onDestroyView tears down both the loading dialog and the bindings.
 */
package com.cn.mitebex.user.base;

import android.app.DialogFragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.cn.mitebex.user.view.NetDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * DialogFragment基类：加载布局、绑定控件，再调用initView和loadData
 */
public abstract class BaseDialogFragment extends DialogFragment {
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Timeout task that closes the loading dialog; each dismissNetDialog call removes it.
     */
    private Runnable DelayDismissRunnable = new Runnable() {
        @Override
        public void run() {
            dismissNetDialog();
        }
    };
    private NetDialog netDialog;
    private Unbinder unbinder;
    protected View decorView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the dialog's title bar; theme 0 keeps the default theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        decorView = inflater.inflate(getLayoutId(), container, false);
        // Binding comes before initView so that subclasses can use their bound fields there.
        unbinder = ButterKnife.bind(this, decorView);
        initView();
        loadData();
        return decorView;
    }

    /**
     * 从底部弹出，宽度铺满
     */
    @Override
    public void onStart() {
        super.onStart();
        // getDialog can be null when the fragment is not shown as a dialog, so both the dialog and
        // its window are checked.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDestroyView() {
        // Dismissed first so the loading dialog and its pending timeout do not outlive the view.
        dismissNetDialog();
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * The layout resource that onCreateView inflates.
     */
    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void loadData();

    /**
     * 显示加载dialog
     */
    public void showNetDialog(String msg) {
        if (netDialog == null) {
            netDialog = new NetDialog(getActivity());
        }
        // Dismissing a visible dialog also cancels its timeout, so every show starts a fresh
        // 20-second window.
        if (netDialog.isShowing()) {
            dismissNetDialog();
        }
        netDialog.setCancelable(false);
        netDialog.setTip(msg);
        netDialog.show();
        // 20 * 1000 milliseconds gives a 20-second timeout.
        mainHandler.postDelayed(DelayDismissRunnable, 20 * 1000);
    }

    /**
     * 隐藏加载dialog
     */
    public void dismissNetDialog() {
        mainHandler.removeCallbacks(DelayDismissRunnable);
        if (null != netDialog && netDialog.isShowing()) {
            netDialog.dismiss();
        }
    }
}
