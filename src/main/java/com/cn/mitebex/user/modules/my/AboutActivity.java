/*
 * Shows an about screen with the app name, the version name and the current year, all filled once
 * in initView from PackageUtils and the device clock. Clicks on the title's back text, the update
 * row and the privacy row all reach onClick. Depending on the view, onClick closes the screen,
 * starts an upgrade check through Beta, or opens PrivacyPolicyActivity. initData, initListener and
 * otherViewClick are left empty, so nothing else is loaded or wired here.
 */
package com.cn.mitebex.user.modules.my;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.mitebex.user.R;
import com.cn.mitebex.user.base.BaseActivity;
import com.cn.mitebex.user.utils.JumpUtils;
import com.cn.mitebex.user.utils.PackageUtils;
import com.cn.mitebex.user.view.ItemBarView;
import com.cn.mitebex.user.view.TitleManager;
import com.tencent.bugly.beta.Beta;

import java.util.Calendar;

/**
 * 注  释：关于智能健身
 */

public class AboutActivity extends BaseActivity {
    private static final String TAG = "AboutActivity";

    private TitleManager titleManaget;
    private String appCodeName;
    private String appName;

    @BindView(R.id.tv_app_name)
    TextView tvAppName;
    @BindView(R.id.tv_app_version)
    TextView tvAppVersion;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.item_check_update)
    ItemBarView itemCheckUpdate;
    @BindView(R.id.item_private)
    ItemBarView itemPrivate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        appName = PackageUtils.getAppName();
        appCodeName = PackageUtils.getVersionName();
        titleManaget = new TitleManager(this, getResources().getString(R.string.tv_about_my), this);
        tvAppName.setText(appName);
        // The version name gets a "v" prefix, so a version name X.Y is shown as vX.Y.
        tvAppVersion.setText("v" + appCodeName);
        // Reads the year from the device clock only when the view is built, so it stays fixed
        // until the screen is recreated.
        tvYear.setText("©" + Calendar.getInstance().get(Calendar.YEAR));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.title_left_text, R.id.item_check_update, R.id.item_private})
    @Override
    public void onClick(View view) {
        // Dispatches on the id of the clicked view; an id not listed here does nothing.
        switch (view.getId()) {
            //左边返回按键
            case R.id.title_left_text:
                finish();
                break;
            case R.id.item_check_update:
                // Starts the upgrade check in the Beta library, and this screen does nothing with
                // its outcome.
                Beta.checkUpgrade();
                break;
            //隐私
            case R.id.item_private:
                JumpUtils.JumpTo(this, PrivacyPolicyActivity.class);
                break;
        }
    }

    @Override
    protected void otherViewClick(View view) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
