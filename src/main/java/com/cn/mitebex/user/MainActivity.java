package com.cn.mitebex.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.cn.mitebex.user.activity.DataChartsFragment;
import com.cn.mitebex.user.activity.DayFragment;
import com.cn.mitebex.user.activity.MyFragment;
import com.cn.mitebex.user.activity.NewWorkFragment;
import com.cn.mitebex.user.application.ApplicationInfo;
import com.cn.mitebex.user.base.BaseActivity;
import com.cn.mitebex.user.base.BaseResponse;
import com.cn.mitebex.user.bean.Constants;
import com.cn.mitebex.user.bean.JPushBean;
import com.cn.mitebex.user.eventbus.C;
import com.cn.mitebex.user.eventbus.Event;
import com.cn.mitebex.user.eventbus.EventBusUtil;
import com.cn.mitebex.user.modules.login.LoginActivity;
import com.cn.mitebex.user.modules.schedule.entry.UnReadMsgBean;
import com.cn.mitebex.user.net.ApiCenter;
import com.cn.mitebex.user.net.DefaultApiCallBack;
import com.cn.mitebex.user.receive.JPushReceiver;
import com.cn.mitebex.user.usermanager.UserConfig;
import com.cn.mitebex.user.utils.FastJsonUtils;
import com.cn.mitebex.user.utils.JumpUtils;
import com.cn.mitebex.user.view.MainPublishDialog;

/**
 * 首页：未登录时打开登录页；登录后底部为日程、工作、[+]、数据、我的，默认显示日程。
 * 从推送启动时（ApplicationInfo.jPushBean），打开推送对应的页面
 */
public class MainActivity extends BaseActivity {
    public static boolean isForeground = false;
    private static final int[] TAB_IDS = {R.id.tv_tab_day, R.id.tv_tab_work, R.id.tv_tab_data, R.id.tv_tab_my};
    private final Fragment[] fragments = new Fragment[TAB_IDS.length];
    private final TextView[] tabs = new TextView[TAB_IDS.length];
    private int currentTab = -1;
    private boolean loggedIn;

    /** 推送在前台时转发来的消息：刷新未读数 */
    private final BroadcastReceiver pushMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getUnReadMsg();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        loggedIn = UserConfig.getInstance().exist(UserConfig.getInstance().getNickName());
        super.onCreate(savedInstanceState);
        if (!loggedIn) {
            JumpUtils.JumpTo(this, LoginActivity.class);
            finish();
            return;
        }
        IntentFilter filter = new IntentFilter("ACTION_RECEIVE_PUSH_MESSAGE");
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(pushMessageReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(pushMessageReceiver, filter);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        if (!loggedIn) {
            return;
        }
        for (int i = 0; i < TAB_IDS.length; i++) {
            tabs[i] = findViewById(TAB_IDS[i]);
            tabs[i].setText(Constants.mMainTitle[i]);
            tabs[i].setOnClickListener(this);
        }
        findViewById(R.id.fl_main_publish).setOnClickListener(this);
        selectTab(0);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void otherViewClick(View v) {
        if (v.getId() == R.id.fl_main_publish) {
            new MainPublishDialog(this).show();
            return;
        }
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (v.getId() == TAB_IDS[i]) {
                selectTab(i);
            }
        }
    }

    private Fragment newFragment(int index) {
        switch (index) {
            case 0:
                return new DayFragment();
            case 1:
                return new NewWorkFragment();
            case 2:
                return new DataChartsFragment();
            default:
                return new MyFragment();
        }
    }

    private void selectTab(int index) {
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            transaction.hide(fragments[currentTab]);
        }
        if (fragments[index] == null) {
            fragments[index] = newFragment(index);
            transaction.add(R.id.fl_main_content, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commitNow();
        currentTab = index;
        for (int i = 0; i < tabs.length; i++) {
            boolean selected = i == index;
            Drawable icon = ContextCompat.getDrawable(this, selected ? Constants.mSelectIcons[i] : Constants.mNormalIcon[i]);
            icon.setBounds(0, 0, icon.getIntrinsicWidth() / 2, icon.getIntrinsicHeight() / 2);
            tabs[i].setCompoundDrawables(null, icon, null, null);
            tabs[i].setTextColor(ContextCompat.getColor(this, selected ? R.color.c_btn_green_n : R.color.c_et_gray));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
        if (loggedIn) {
            getUnReadMsg();
            openStoredPush();
        }
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loggedIn) {
            unregisterReceiver(pushMessageReceiver);
        }
    }

    /**
     * 未读消息数，通过EventBus通知日程页和工作页
     */
    private void getUnReadMsg() {
        ApiCenter.getUnReadMsg(new DefaultApiCallBack<UnReadMsgBean>() {
            @Override
            public void onComplete(UnReadMsgBean data, BaseResponse response, Throwable e) {
                super.onComplete(data, response, e);
                if (data != null && "200".equals(data.getCode())) {
                    EventBusUtil.sendEvent(new Event<>(C.EventCode.A, data.number));
                } else if (data != null) {
                    isHasUpdatePermission(data.getCode());
                }
            }
        });
    }

    /**
     * 应用由推送启动时，JPushReceiver把推送内容存在ApplicationInfo.jPushBean，
     * 这里交回给JPushReceiver按推送类型打开页面
     */
    private void openStoredPush() {
        final JPushBean push = ApplicationInfo.getInstance().jPushBean;
        if (push == null) {
            return;
        }
        ApplicationInfo.getInstance().jPushBean = null;
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
                opened.putExtra("cn.jpush.android.EXTRA", FastJsonUtils.toJSONString(push));
                new JPushReceiver().onReceive(MainActivity.this, opened);
            }
        });
    }
}
