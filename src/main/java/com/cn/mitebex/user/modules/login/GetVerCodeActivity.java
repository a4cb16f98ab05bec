/*
 * Collects a phone number and asks the server for a verification code. The text watcher keeps
 * userPhone current and enables the button only while StringUtil.isMobile accepts it. A click
 * calls ApiCenter.forgetPassWord with that number. A response code of "0" opens a non-cancelable
 * dialog with the server's title and message. Code "200" opens InputCodeActivity with the number
 * and the whole response object.
 */
package com.cn.mitebex.user.modules.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.mitebex.user.R;
import com.cn.mitebex.user.base.BaseActivity;
import com.cn.mitebex.user.base.BaseResponse;
import com.cn.mitebex.user.net.ApiCenter;
import com.cn.mitebex.user.net.DefaultApiCallBack;
import com.cn.mitebex.user.net.response.AccountVcodeResponse;
import com.cn.mitebex.user.utils.JumpUtils;
import com.cn.mitebex.user.utils.StringUtil;
import com.cn.mitebex.user.utils.ToastUtil;
import com.cn.mitebex.user.view.LoginDialog;
import com.cn.mitebex.user.view.TitleManager;

/**
 * 获取验证码的界面
 */
public class GetVerCodeActivity extends BaseActivity {
    private static final String TAG = "GetVerCodeActivity";
    //输入手机号的控件
    @BindView(R.id.et_input_phone)
    EditText etInputPhone;
    //获取验证码的控件
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    //头部标题控件的管理器
    private TitleManager titleManaget;
    //输入的手机号码
    private String userPhone;

    /**
     * A new dialog is created on each showUpdateDialog call; this field keeps the latest one so
     * its listener can dismiss it.
     */
    private LoginDialog loginDialog;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    protected void initListener() {
        // The watcher is a field initializer, so it already exists when initListener runs.
        etInputPhone.addTextChangedListener(watcher);
    }

    @Override
    protected void initView() {
        titleManaget = new TitleManager(this, getResources().getString(R.string.tv_update_password), this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void otherViewClick(View view) {

    }

    /**
     * Clicks reach this method through the listeners set up by the binding class, not only through
     * the base class.
     */
    @Override
    @OnClick({R.id.btn_get_code, R.id.title_left_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                getUserVerCode();
                break;
            case R.id.title_left_text:
                finish();
                break;
        }
    }

    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        @Override
        public void afterTextChanged(Editable s) {

            // Read again on every edit, so the request always sends the text as it stood after the
            // last change.
            userPhone = etInputPhone.getText().toString();
            // The button is enabled only while the whole text passes the mobile-number check.
            if (StringUtil.isMobile(userPhone)) {
                btnGetCode.setEnabled(true);
            } else {
                btnGetCode.setEnabled(false);
            }
        }
    };

    public boolean checkNull() {
        if (TextUtils.isEmpty("")) {
            return true;
        }
        return false;
    }

    /**
     * 用户点击获取验证码，将手机号传到服务器端，服务端返回验证内容
     */
    public void getUserVerCode() {
        // The button is disabled right after the request starts. It is re-enabled by a non-null
        // result, by a request error or by a later edit that still holds a mobile number.
        ToastUtil.setToast("获取验证码");
        getData();
        btnGetCode.setEnabled(false);
    }

    private void getData() {
        // The callback reads userPhone when the result arrives, so that value is what gets
        // forwarded to the next screen.
        ApiCenter.forgetPassWord(userPhone, new DefaultApiCallBack<AccountVcodeResponse>() {
            @Override
            public void onComplete(AccountVcodeResponse result, BaseResponse response, Throwable error) {
                super.onComplete(result, response, error);
                // A transport error re-enables the button and shows a generic network message; any
                // server body is ignored.
                if (error != null) {
                    // 网络异常
                    btnGetCode.setEnabled(true);
                    ToastUtil.setToast("网络异常");
                } else {
                    if (result != null) {
                        btnGetCode.setEnabled(true);
                        // Any code other than "0" or "200" leaves the user on this screen with
                        // only the button re-enabled.
                        if (result.getCode().equals("0")) {
                            showUpdateDialog(result);
                        }else if(result.getCode().equals("200")){
                            Bundle bundle = new Bundle();
                            // The keys "account_phone" and "account_code" must match what
                            // InputCodeActivity reads from its Intent.
                            bundle.putString("account_phone", userPhone);
                            bundle.putSerializable("account_code", result);
                            JumpUtils.JumpTo(GetVerCodeActivity.this, InputCodeActivity.class, bundle);
                        }
                    }
                }
            }


        });

    }

    /**
     * 弹出升级的对话框
     *
     * @param response 服务端返回的数据实体
     */
    private void showUpdateDialog(AccountVcodeResponse response) {
        // Not cancelable, so the listener's dismiss is the only way to close it; either flag value
        // closes it.
        loginDialog = new LoginDialog(this);
        loginDialog.setCancelable(false);//使不能够取消显示
        loginDialog.setTip(response.getTitle(),response.getMsg());
        loginDialog.setDialogListener(new LoginDialog.DialogListener() {
            @Override
            public void onClick(boolean flag) {
                loginDialog.dismiss();
            }
        });
        loginDialog.show();
    }

}
