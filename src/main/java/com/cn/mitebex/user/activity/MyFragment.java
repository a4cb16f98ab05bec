/*
 * Profile tab: shows the current user's name and store, and sends taps on four menu entries to
 * their screens. Changing the password or phone first records a statistics event, and logging out
 * asks for confirmation first.
 */
package com.cn.mitebex.user.activity;

import android.view.View;
import android.widget.TextView;

import com.cn.mitebex.user.R;
import com.cn.mitebex.user.application.ApplicationInfo;
import com.cn.mitebex.user.base.BaseFragment;
import com.cn.mitebex.user.modules.my.AboutActivity;
import com.cn.mitebex.user.modules.my.ChangePassActivity;
import com.cn.mitebex.user.modules.my.ChangeTelActivity;
import com.cn.mitebex.user.net.response.UserDataInfo;
import com.cn.mitebex.user.statistics.StatisticsParams;
import com.cn.mitebex.user.statistics.StatisticsUtils;
import com.cn.mitebex.user.usermanager.UserConfig;
import com.cn.mitebex.user.utils.CommonDialogUtils;
import com.cn.mitebex.user.utils.JumpUtils;

/**
 * 我的：当前用户、修改密码、更换手机号、关于、退出登录
 */
public class MyFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initView() {
        // A single loop makes this fragment the click listener for all four entries, so onClick
        // must handle each of these ids.
        for (int id : new int[]{R.id.item_change_pass, R.id.item_change_tel, R.id.item_about, R.id.btn_exit_login}) {
            decorView.findViewById(id).setOnClickListener(this);
        }
        // Assumes a logged-in user, because the result is used without a null check; the store
        // label is just storename when clubName is null, otherwise clubName and storename joined
        // by one space, so "North" and "Main" give "North Main".
        UserDataInfo user = UserConfig.getInstance().getUserinfo();
        ((TextView) decorView.findViewById(R.id.tv_user_name)).setText(user.getUsername());
        ((TextView) decorView.findViewById(R.id.tv_user_store)).setText(user.clubName == null ? user.storename : user.clubName + " " + user.storename);
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onClick(View v) {
        // Only the password and phone entries record a statistics event; About navigates without
        // one.
        switch (v.getId()) {
            case R.id.item_change_pass:
                StatisticsUtils.setComEnvent(StatisticsParams.txt_update_password);
                JumpUtils.JumpTo(getActivity(), ChangePassActivity.class);
                break;
            case R.id.item_change_tel:
                StatisticsUtils.setComEnvent(StatisticsParams.txt_update_phone);
                JumpUtils.JumpTo(getActivity(), ChangeTelActivity.class);
                break;
            case R.id.item_about:
                JumpUtils.JumpTo(getActivity(), AboutActivity.class);
                break;
            case R.id.btn_exit_login:
                // The four strings after the listener supply the dialog's texts; cancel does
                // nothing, so the user stays on this screen.
                CommonDialogUtils.getInstance().complexDialog(getActivity(), new CommonDialogUtils.DialogListener() {
                    @Override
                    public void confirm() {
                        // Finishes the hosting activity first, then asks ApplicationInfo to end
                        // the session.
                        getActivity().finish();
                        ApplicationInfo.getInstance().exitLogin();
                    }

                    @Override
                    public void cancel() {
                    }
                }, "退出登录", "确定要退出当前账号吗？", "取消", "退出");
                break;
            default:
                break;
        }
    }
}
