package com.cn.mitebex.user;

import android.os.Bundle;
import android.view.View;

import com.cn.mitebex.user.base.BaseActivity;
import com.cn.mitebex.user.modules.login.LoginActivity;
import com.cn.mitebex.user.usermanager.UserConfig;
import com.cn.mitebex.user.utils.JumpUtils;

/**
 * 首页：未登录时打开登录页
 */
public class MainActivity extends BaseActivity {
    public static boolean isForeground = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!UserConfig.getInstance().exist(UserConfig.getInstance().getNickName())) {
            super.onCreate(savedInstanceState);
            JumpUtils.JumpTo(this, LoginActivity.class);
            finish();
            return;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void otherViewClick(View v) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }
}
