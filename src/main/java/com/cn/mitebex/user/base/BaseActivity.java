/*
 * Abstract base for the app's activities. onCreate sets the window style, inflates the subclass
 * layout, binds views with ButterKnife, then calls initView, initData and initListener in that
 * order, and registers with EventBus if isRegisterEventBus says so. It provides a loading dialog
 * that closes itself after 20 seconds, a confirm-to-leave dialog, toast and log helpers, and
 * dialogs for request failures, lost permission and forced logout. A touch outside a focused text
 * field hides the soft keyboard, and the back key finishes the activity. Subclasses receive events
 * through receiveEvent and receiveStickyEvent.
 */
package com.cn.mitebex.user.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cn.mitebex.user.R;
import com.cn.mitebex.user.application.ApplicationInfo;
import com.cn.mitebex.user.eventbus.Event;
import com.cn.mitebex.user.eventbus.EventBusUtil;
import com.cn.mitebex.user.utils.CommonDialogUtils;
import com.cn.mitebex.user.utils.LogUtils;
import com.cn.mitebex.user.utils.NetworkUtil;
import com.cn.mitebex.user.view.NetDialog;
import com.cn.mitebex.user.view.ToastDialogFragment;
import com.cn.mitebex.user.view.widget.BackDialog;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.Method;

/**
 * <p>Title:BaseActivity</p>
 */
abstract public class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    protected View view;
    /**
     * Public copy of the bundle passed to onCreate; it is null on a fresh start.
     */
    public Bundle savedInstanceState;
    private static final String TAG = "BaseActivity";
    /**
     * Created in onCreate. The loading-dialog helpers use it, so calling them before onCreate
     * throws NullPointerException.
     */
    private Handler mainHandler = null;
    /**
     * A single instance is both posted and removed, so removeCallbacks cancels exactly the pending
     * timeout.
     */
    private Runnable DelayDismissRunnable = new Runnable() {
        @Override
        public void run() {
            dismissNetDialog();
        }
    };
    protected NetDialog netDialog;
    private Unbinder unbinder;
    private View decorView;
    /**
     * Replaced on every showBackDialog call and set to null by dismissBackDialog.
     */
    public BackDialog backDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        mainHandler = new Handler(getMainLooper());
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        // requestWindowFeature must come before setContentView, or Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(null);
        setStatusColor();
        setContentView(getView());
        decorView = getWindow().getDecorView();
        // Binding runs after setContentView, so the views exist, and before initView, so
        // subclasses can use the bound fields there.
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
        initListener();
        // isRegisterEventBus is asked again in onDestroy, so its answer must not change during the
        // activity's life, or the register and unregister calls will not match.
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    /**
     * 判断设备是否存在NavigationBar
     *
     * @return
     */
    public boolean checkDeviceHasNavigationBar() {
        boolean hasNavigationBar = false;
        Resources rs = getResources();
        // An id of 0 means the framework resource does not exist, and the result stays false.
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            // The hidden SystemProperties class is reached by reflection. A value of "1" forces
            // false and "0" forces true. Any other value, or a reflection failure, keeps the
            // resource's answer.
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {

        }
        return hasNavigationBar;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
        // Clears the bound view fields, so subclass code must not use them after this.
        unbinder.unbind();
    }

    protected boolean isRegisterEventBus() {
        return false;
    }

    /**
     * A greenrobot sticky subscriber also receives ordinary posts. A posted Event therefore
     * reaches both this method and onStickyEventBusCome, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {

        if (event != null) {
            receiveEvent(event);
        }
    }

    protected void receiveEvent(Event event) {

    }

    /**
     * On registration, EventBus also delivers the most recent sticky Event here right away.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEventBusCome(Event event) {

        if (event != null) {
            receiveStickyEvent(event);
        }
    }

    protected void receiveStickyEvent(Event event) {

    }

    /**
     * 设置状态栏的颜色
     */
    private void setStatusColor() {
        // Only on API 19 and later. The translucent status flag lets the tint manager draw its
        // color behind the status bar.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.c_black_per20);
        }

    }

    /**
     * 获得视图
     */
    public View getView() {
        // The inflated root is kept in the protected view field and is what onCreate passes to
        // setContentView.
        view = View.inflate(this, getLayoutId(), null);
        return view;
    }

    /*
     * 布局id
     */
    protected abstract int getLayoutId();

    /*
     * 初始化view
     */
    protected abstract void initView();

    /*
     * 初始化数据
     */
    protected abstract void initData();

    /*
     * 监听
     */
    protected abstract void initListener();

    @Override
    public void onClick(View v) {
        // The switch has only a default case, so every click goes to otherViewClick.
        switch (v.getId()) {
            default:
                otherViewClick(v);
                break;
        }
    }

    /*
     * 其他控件点击
     */
    protected abstract void otherViewClick(View v);

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void toast(int msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void LogE(String msg) {
        LogUtils.e(getClass(), msg);
    }

    /**
     * 显示美屏幕中间加载的dialog，默认其他位置是不可点击的
     *
     * @param msg：dialog显示的信息
     */
    public void showNetDialog(String msg) {

        if (netDialog == null) {
            netDialog = new NetDialog(this);
        }
        // Dismissing a showing dialog also cancels its timeout. Calling this twice 15 s apart
        // closes the dialog 20 s after the second call.
        if (netDialog.isShowing()) {
            dismissNetDialog();
        }
        netDialog.setCancelable(false);
        netDialog.setTip(msg);
        netDialog.show();
        // 20 * 1000 ms gives a 20-second timeout after which DelayDismissRunnable closes the
        // dialog.
        mainHandler.postDelayed(DelayDismissRunnable, 20 * 1000);
    }

    /**
     * 隐藏加载dialog
     */
    public void dismissNetDialog() {
        // Cancels the timeout even when the dialog is not showing.
        mainHandler.removeCallbacks(DelayDismissRunnable);
        if (null != netDialog && netDialog.isShowing()) {
            netDialog.dismiss();
        }
    }

    /**
     * 展示成功的提示框
     *
     * @param activity
     * @param show_msg
     */
    public void showSucessful(Activity activity, String show_msg) {
        ToastDialogFragment.success(activity, show_msg);
    }

    public void showBackDialog(String title) {
        // A new dialog is built on each call. Confirm finishes the activity; cancel dismisses the
        // dialog and clears the field.
        backDialog = new BackDialog(this, title, "", "取消", "确认");
        backDialog.setCancelable(false);
        backDialog.setDialogListener(new BackDialog.DialogListener() {
            @Override
            public void onClick(boolean isSure) {
                if (isSure) {
                    finish();
                } else {
                    dismissBackDialog();
                }
            }
        });
        backDialog.show();
    }

    /**
     * 隐藏backDialog
     */
    public void dismissBackDialog() {
        if (null != backDialog && backDialog.isShowing()) {
            backDialog.dismiss();
        }
        backDialog = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes the loading dialog and cancels its timeout once the activity is no longer
        // visible.
        dismissNetDialog();
    }

    /**
     * 点击输入框以外区域时隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Only ACTION_DOWN is checked. The keyboard hides when the focused view is an EditText and
        // the touch falls outside it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideInput(view, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // view is non-null here because isShouldHideInput returns true only for a
                    // non-null EditText.
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }


    /**
     * 判断点击的是否是输入框
     *
     * @param v
     * @param event
     * @return
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The bounds are strict. For a field at left 100 with width 200, right is 300, so a
            // touch at x = 300 counts as outside and returns true.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }


    /**
     * 按下返回键时关闭页面
     *
     * @param keyCode
     * @param event
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity without calling super. Every key, including back, returns
        // false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    /**
     * 判断网络是否连接
     *
     * @return
     */
    public boolean checkConnect() {
        return NetworkUtil.isNetworkAvailable(this);
    }

    /**
     * 显示接口请求失败的异常信息
     *
     * @param tips        提示
     * @param show_text   展示信息
     * @param button_text 按钮信息
     */
    public void onFailOrError(String tips, String show_text, String button_text) {
        CommonDialogUtils.getInstance().simpleDialog(this, new CommonDialogUtils.DialogListener() {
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
        CommonDialogUtils.getInstance().simpleDialog(this, new CommonDialogUtils.DialogListener() {
            @Override
            public void confirm() {
                // The activity finishes before exitLogin opens the login screen.
                finish();
                //退出
                ApplicationInfo.getInstance().exitLogin();
            }

            @Override
            public void cancel() {

            }
        }, tips, show_text, button_text);
    }

    public void onNotPermission(String tips, String show_text, String button_text) {
        CommonDialogUtils.getInstance().simpleDialog(this, new CommonDialogUtils.DialogListener() {
            @Override
            public void confirm() {
                finish();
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
        // code must be non-null or equals throws. "100" shows the logout dialog; any other code
        // does nothing.
        if (code.equals("100")) {
            onExitLogin(getResources().getString(R.string.tv_update_permission_title),
                    getResources().getString(R.string.tv_update_permission_content),
                    getResources().getString(R.string.tv_update_permission_ok));
        }

    }
}
