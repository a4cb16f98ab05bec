/*
 * Shows the privacy policy layout under a title bar and has no data loading or extra listeners.
 */
package com.cn.mitebex.user.modules.my;

import android.view.View;

import com.cn.mitebex.user.R;
import com.cn.mitebex.user.base.BaseActivity;
import com.cn.mitebex.user.view.TitleManager;

/**
 * 隐私政策
 */
public class PrivacyPolicyActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy_policy;
    }

    @Override
    protected void initView() {
        new TitleManager(this, getResources().getString(R.string.tv_privacy_policy), this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void otherViewClick(View v) {
        // The left title text is the only click handled here, and it closes the screen.
        if (v.getId() == R.id.title_left_text) {
            finish();
        }
    }
}
