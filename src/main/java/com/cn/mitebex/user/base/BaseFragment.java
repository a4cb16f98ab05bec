/*
 * Abstract base for fragments, with helpers like BaseActivity's tied to the fragment's view
 * lifecycle. onCreateView inflates the subclass layout, binds views, registers with EventBus if
 * asked, then calls initView and loadData. onDestroyView reverses this: it dismisses the loading
 * dialog, unregisters and unbinds. The loading dialog closes itself after 20 seconds through a
 * runnable posted to a main-looper handler. Failures, forced logout and code "100" are shown
 * through shared dialogs.
 */
package com.cn.mitebex.user.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cn.mitebex.user.R;
import com.cn.mitebex.user.application.ApplicationInfo;
import com.cn.mitebex.user.eventbus.Event;
import com.cn.mitebex.user.eventbus.EventBusUtil;
import com.cn.mitebex.user.utils.CommonDialogUtils;
import com.cn.mitebex.user.view.NetDialog;
import com.cn.mitebex.user.view.ToastDialogFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    private final String TAG = getClass().getSimpleName();
    private Handler mainHandler = null;
    private Runnable DelayDismissRunnable = new Runnable() {

        @Override
        public void run() {
            dismissNetDialog();
        }
    };

    private NetDialog netDialog;
    protected View decorView;
    private Unbinder unbinder;
    protected Activity mAct;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured once in onCreate and used by onFailOrError. onExitLogin and showNetDialog call
        // getActivity() when they run instead.
        mAct = getActivity();
        // Built in onCreate, so the dialog helpers must not run before it.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        decorView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, decorView);
        // Paired with the unregister in onDestroyView, so a fragment whose view is recreated
        // registers again each time.
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }
        // getActivity() must be non-null here, which holds while the fragment is attached.
        getActivity().getWindow().setBackgroundDrawable(null);
        initView();
        // initView runs before loadData, so data loading can rely on views that are already set
        // up.
        loadData();
        return decorView;
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Closes the dialog and cancels its timeout before the view is torn down.
        dismissNetDialog();
        super.onDestroyView();
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
        // unbinder is set in onCreateView, so this assumes a view was created.
        unbinder.unbind();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {

        if (event != null) {
            receiveEvent(event);
        }
    }

    protected void receiveEvent(Event event) {

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEventBusCome(Event event) {

        if (event != null) {
            receiveStickyEvent(event);
        }
    }

    protected void receiveStickyEvent(Event event) {

    }

    protected boolean isRegisterEventBus() {
        return false;
    }

    /**
     * 显示美屏幕中间加载的dialog，默认其他位置是不可点击的
     *
     * @param msg：dialog显示的信息
     */
    public void showNetDialog(String msg) {

        if (netDialog == null) {
            // Built on the first call and kept in a field across view recreations, so it stays
            // tied to the activity of that call.
            netDialog = new NetDialog(getActivity());
        }
        if (netDialog.isShowing()) {
            dismissNetDialog();
        }
        netDialog.setCancelable(false);
        netDialog.setTip(msg);
        netDialog.show();
        mainHandler.postDelayed(DelayDismissRunnable, 20 * 1000);
    }

    /**
     * 隐藏加载dialog
     */
    public void dismissNetDialog() {
        mainHandler.removeCallbacks(DelayDismissRunnable);

        if (null != netDialog && netDialog.isShowing()) {
            // Also stops the dialog's loading state before closing it.
            netDialog.stopLoading();
            netDialog.dismiss();
        }
    }


    public void showSucessful(Activity activity, String show_msg) {
        ToastDialogFragment.success(activity, show_msg);
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void loadData();

    public boolean onBackPressed() {

        // Returning false means the back press was not handled; subclasses override this to handle
        // it.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * 显示接口请求失败的异常信息
     *
     * @param tips        提示
     * @param show_text   展示信息
     * @param button_text 按钮信息
     */
    public void onFailOrError(String tips, String show_text, String button_text) {
        CommonDialogUtils.getInstance().simpleDialog(mAct, new CommonDialogUtils.DialogListener() {
            @Override
            public void confirm() {

            }

            @Override
            public void cancel() {

            }
        }, tips, show_text, button_text);
    }

    /**
     * 显示退出登录的提示框
     *
     * @param tips        提示
     * @param show_text   展示信息
     * @param button_text 按钮信息
     */
    public void onExitLogin(String tips, String show_text, String button_text) {
        CommonDialogUtils.getInstance().simpleDialog(getActivity(), new CommonDialogUtils.DialogListener() {
            @Override
            public void confirm() {
                //退出
                ApplicationInfo.getInstance().exitLogin();
            }

            @Override
            public void cancel() {

            }
        }, tips, show_text, button_text);
    }

    /**
     * 返回码为"100"时提示并退出登录
     */
    public void isHasUpdatePermission(String code) {
        // A null code throws. Only "100" triggers the logout dialog.
        if (code.equals("100")) {
            onExitLogin(getResources().getString(R.string.tv_update_permission_title),
                    getResources().getString(R.string.tv_update_permission_content),
                    getResources().getString(R.string.tv_update_permission_ok));
        }

    }
}
