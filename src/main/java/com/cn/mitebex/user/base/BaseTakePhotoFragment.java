/*
 * Abstract base for photo-capable fragments. onCreateView inflates the subclass layout, binds its
 * views, optionally registers for events, then calls initView and then loadData; onDestroyView
 * undoes the registration and the binding. Events of type Event arrive on the main thread and go
 * to the overridable receiveEvent and receiveStickyEvent hooks. A shared blocking progress dialog
 * closes itself after 20 seconds through a handler on the main looper. Helper methods raise simple
 * dialogs for request errors and for signing out.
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

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cn.mitebex.user.R;
import com.cn.mitebex.user.application.ApplicationInfo;
import com.cn.mitebex.user.eventbus.Event;
import com.cn.mitebex.user.eventbus.EventBusUtil;
import com.cn.mitebex.user.utils.CommonDialogUtils;
import com.cn.mitebex.user.view.NetDialog;
import com.cn.mitebex.user.view.ToastDialogFragment;

import org.devio.takephoto.app.TakePhotoFragment;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseTakePhotoFragment extends TakePhotoFragment implements View.OnClickListener {

    private final String TAG = getClass().getSimpleName();
    private Unbinder unbinder;
    protected Activity mAct;
    protected View decorView;
    /**
     * Created in onCreate, and both showNetDialog and dismissNetDialog use it, so neither may be
     * called before onCreate has run.
     */
    private Handler mainHandler=null;
    private NetDialog netDialog;
    /**
     * One shared instance, so removeCallbacks in dismissNetDialog cancels exactly the timeout that
     * showNetDialog posted.
     */
    private Runnable DelayDismissRunnable = new Runnable() {
        @Override
        public void run() {
            dismissNetDialog();
        }
    };


    protected abstract void initView();

    protected abstract void loadData();

    protected abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAct = getActivity();
        mainHandler=new Handler(Looper.getMainLooper());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container adds the returned view itself.
        decorView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, decorView);
        // Subscribes with each new view and unsubscribes in onDestroyView under the same check, so
        // isRegisterEventBus must return a constant value.
        if(isRegisterEventBus()){
            //注册事件
            EventBusUtil.register(this);
        }
        // Runs after binding and after any registration, so bound views exist here. An event
        // delivered during registration reaches the receive hooks before initView runs. loadData
        // follows initView and can fill views it set up.
        initView();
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
        // Closed first so that neither a visible dialog nor a pending 20-second timeout outlives
        // the view.
        dismissNetDialog();
        super.onDestroyView();
        if(isRegisterEventBus()){
            //注销事件
            EventBusUtil.unregister(this);
        }
        // unbinder is assigned only in onCreateView, so this assumes that onCreateView ran for
        // this view.
        unbinder.unbind();
    }

    /**
     * 如果需要接收eventbus事件，重写此方法并返回true。
     *
     * @return 是否注册eventbus
     */
    protected boolean isRegisterEventBus() {
        return false;
    }


    /**
     * 接收普通（非sticky）事件，交给receiveEvent处理
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        // Null events are dropped before they reach the subclass hook.
        if (event != null) {
            receiveEvent(event);
        }
    }

    /**
     * 子类接收消息处理
     *
     * @param event
     */
    protected void receiveEvent(Event event) {
    }


    /**
     * 接收 sticky事件，交给receiveStickyEvent处理
     *
     * @param event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEventBusCome(Event event) {
        if (event != null) {
            receiveStickyEvent(event);
        }
    }


    /**
     * 如果重写了isRegisterEventBus()，并返回了true，则一定要重写此方法，用来接收sticky类事件。
     *
     * @param event
     */
    protected void receiveStickyEvent(Event event) {
    }


    /**
     * 显示提交等待
     * @param tip
     */
    public void showNetDialog(String tip) {
        // Created lazily on the first call and reused by every later call.
        if (netDialog == null) {
            netDialog = new NetDialog(getActivity());
        }
        // Dismissing a visible dialog also removes its pending timeout, so showing it again starts
        // a fresh 20-second window instead of keeping the older deadline.
        if (netDialog.isShowing()) {
            dismissNetDialog();
        }
        // The back key cannot close it; only dismissNetDialog does, whether called directly or by
        // the timeout.
        netDialog.setCancelable(false);
        netDialog.setTip(tip);
        netDialog.show();
        // After 20000 ms (20 s), DelayDismissRunnable calls dismissNetDialog.
        mainHandler.postDelayed(DelayDismissRunnable, 20000);
    }

    /**
     * 取消等待
     */
    public void dismissNetDialog() {
        // Removing the callback does nothing when no timeout is pending, so this method can be
        // called at any time after onCreate.
        mainHandler.removeCallbacks(DelayDismissRunnable);
        if(netDialog!=null && netDialog.isShowing()){
            netDialog.stopLoading();
            netDialog.dismiss();
        }
    }

    /**
     * 显示操作结果吐司
     * @param act
     * @param tvToast
     */
    public void showSucessful(Activity act,String tvToast){
        ToastDialogFragment.success(act,tvToast);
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
     * Default answer is false, and nothing in this class calls it.
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * 请求错误提示
     * @param title
     * @param content
     * @param yesContent
     */
    public void onFailOrError(String title, String content, String yesContent){
        // Both listener callbacks are empty, so neither button triggers any further action here.
        CommonDialogUtils.getInstance().simpleDialog(mAct, new CommonDialogUtils.DialogListener() {
            @Override
            public void confirm() {

            }

            @Override
            public void cancel() {

            }
        },title,content,yesContent);
    }

    /**
     * 退出登录提示
     * @param title
     * @param content
     * @param yesContent
     */
    public void onExitLogin(String title, String content, String yesContent){
        CommonDialogUtils.getInstance().simpleDialog(getActivity(), new CommonDialogUtils.DialogListener() {
            @Override
            public void confirm() {
                // Only confirm ends the session; cancel leaves the user signed in.
                ApplicationInfo.getInstance().exitLogin();
            }

            @Override
            public void cancel() {

            }
        },title,content,yesContent);
    }

    /**
     * 是否有更新权限 100退出认证
     * @param code
     */
    public void isHasUpdatePermission(String code){
        // code must not be null, because equals is called on it. Only the exact text "100" opens
        // the sign-out dialog; for example, "200" or " 100" do nothing.
        if(code.equals("100")){
            onExitLogin(getResources().getString(R.string.tv_update_permission_title),
                    getResources().getString(R.string.tv_update_permission_content),
                    getResources().getString(R.string.tv_update_permission_ok));
        }
    }

}
