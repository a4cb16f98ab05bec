/*
 * Shows a short message in a titleless, transparent, centered dialog that closes itself after 3000
 * ms. newToast stores a layout id and message in the arguments. onCreate reads them back, and
 * onCreateView inflates that layout and binds tvContent through ButterKnife. Both show overloads
 * start the dismiss timer, and onCreate restarts it when the fragment is recreated from saved
 * state. fail and success both build the same toast_layout.
 */
package com.cn.mitebex.user.view;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn.mitebex.user.R;

import java.lang.ref.WeakReference;

/**
 * 自定定义toast
 */
public class ToastDialogFragment extends DialogFragment {
    private static final String TAG = "ToastDialogFragment";
    private int layoutId;
    private static final String ARG_LAYOUT_ID = "toast_layout_id";
    private static final String ARG_LAYOUT_TITLE = "toast_layout_title";
    @BindView(R.id.tv_mid_tip)
    TextView tvContent;
    @BindView(R.id.iv_login_ok)
    ImageView ivOk;
    private String mTitle;

    public static void fail(Activity activity, String title) {
        // Shown through the activity's framework FragmentManager under TAG.
        ToastDialogFragment.newToast(R.layout.toast_layout, title).show(activity.getFragmentManager(), TAG);

    }

    public static void success(Activity activity, String title) {
        ToastDialogFragment.newToast(R.layout.toast_layout, title).show(activity.getFragmentManager(), TAG);
    }


    /**
     * The layout must contain tv_mid_tip and iv_login_ok, since ButterKnife's required lookup
     * fails otherwise.
     */
    public static ToastDialogFragment newToast(int layoutId,String title) {
        ToastDialogFragment fragment = new ToastDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_LAYOUT_ID, layoutId);
        args.putString(ARG_LAYOUT_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the dialog is built with the ToastDialog style.
        setStyle(STYLE_NORMAL,R.style.ToastDialog);
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            layoutId = getArguments().getInt(ARG_LAYOUT_ID);
            mTitle = getArguments().getString(ARG_LAYOUT_TITLE);
        }
        // A recreated fragment is not shown again through show, so the timer is started here
        // instead.
        if (savedInstanceState != null) {
            delayDismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window features must be requested before content is set, which is why this runs before
        // the view is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View view = inflater.inflate(layoutId, container, false);
        ButterKnife.bind(this, view);
        tvContent.setText(mTitle);
        return view;
    }
    @Override
    public int show(FragmentTransaction transaction, String tag) {
        int show = super.show(transaction, tag);
        delayDismiss();
        return show;
    }

    /**
     * Each call posts a fresh runnable on the main looper and never cancels earlier ones.
     */
    private void delayDismiss() {
        Handler mHandler = new Handler(Looper.getMainLooper());
        DismissRunnable runnable = new DismissRunnable(this);
        mHandler.postDelayed(runnable, 3000);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        delayDismiss();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.i(TAG, "onDestroyView: ");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.i(TAG, "onAttach: ");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.i(TAG, "onDetach: ");
    }

    /**
     * Holds the fragment weakly so the pending post does not keep it alive. run dismisses only if
     * the fragment still exists and has a FragmentManager. dismissAllowingStateLoss avoids the
     * exception a plain dismiss throws after state is saved.
     */
    private class DismissRunnable implements Runnable {
        private WeakReference<ToastDialogFragment> dialogFragment;

        public DismissRunnable(ToastDialogFragment dialogFragment) {
            this.dialogFragment = new WeakReference<>(dialogFragment);
        }

        @Override
        public void run() {
            if (dialogFragment.get() != null && dialogFragment.get().getFragmentManager() != null) {
                dialogFragment.get().dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.i(TAG, "onStart: ");

        DisplayMetrics dm = new DisplayMetrics();//获取分辨率
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Reapplies the window's current width and height from its attributes.
        getDialog().getWindow().setLayout(
                getDialog().getWindow().getAttributes().width,
                getDialog().getWindow().getAttributes().height
        );

        //设置背景透明
        WindowManager.LayoutParams a = getDialog().getWindow().getAttributes();
        a.gravity = Gravity.CENTER;//设置居中
        // FLAG_DIM_BEHIND is set, but with dimAmount 0 nothing behind the toast is darkened.
        a.dimAmount = 0; //设置透明
        a.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().getWindow().setAttributes(a);
    }

    @Override
    public void onStop() {
        super.onStop();
    }


}
