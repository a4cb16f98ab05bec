/*
 * Second step of the password reset. It receives the phone number and the server's code response
 * from the previous screen and starts a 60 s countdown that locks the resend text. The watcher
 * writes each edit of the code field into codeMsg and enables Next only at exactly 4 characters.
 * Next sends codeMsg and the phone to checkCodeIsValidate; code "200" opens InputPwdActivity with
 * the phone. Resend restarts the countdown and calls getCheckCode, and a "200" reply replaces
 * codeMsg.
 */
package com.cn.mitebex.user.modules.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.mitebex.user.R;
import com.cn.mitebex.user.base.BaseActivity;
import com.cn.mitebex.user.base.BaseResponse;
import com.cn.mitebex.user.net.ApiCenter;
import com.cn.mitebex.user.net.DefaultApiCallBack;
import com.cn.mitebex.user.net.response.AccountVcodeResponse;
import com.cn.mitebex.user.utils.JumpUtils;
import com.cn.mitebex.user.utils.ToastUtil;
import com.cn.mitebex.user.view.TitleManager;

/**
 * 输入验证码
 */
public class InputCodeActivity extends BaseActivity {
    private static final String TAG = "InputCodeActivity";
    //头部标题控件的管理器
    private TitleManager titleManaget;
    @BindView(R.id.tv_reset_code)
    TextView tvResetCode;
    @BindView(R.id.et_input_code)
    EditText etInputCode;
    @BindView(R.id.btn_next)
    Button btnNext;
    private String verCode;

    //服务端返回的数据
    private AccountVcodeResponse codeMsg;

    private TimeCount time;

    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_code;
    }

    @Override
    protected void initListener() {
        etInputCode.addTextChangedListener(watcher);
    }

    @Override
    protected void initView() {
        titleManaget = new TitleManager(this, getResources().getString(R.string.tv_update_password), this);
        // The total is 60000 ms with a tick every 1000 ms. The first tick shows 60000 / 1000 = 60
        // seconds, and integer division turns 1500 ms into 1.
        time = new TimeCount(60000, 1000);
        time.start();
        // Read with the same keys the previous screen wrote.
        phone = getIntent().getStringExtra("account_phone");
        //服务端返回的数据
        codeMsg = (AccountVcodeResponse) getIntent().getSerializableExtra("account_code");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void otherViewClick(View view) {

    }

    @Override
    @OnClick({R.id.btn_next, R.id.title_left_text, R.id.tv_reset_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_reset_code:
                // Restarts the countdown, whose ticks make the text unclickable again until
                // onFinish.
                time.start();
                getUserVerCode();
                break;
            case R.id.btn_next:
                checkCodeIsValidate();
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
            verCode = etInputCode.getText().toString();
            codeMsg.setVcode(verCode);
            //验证码为4位
            if (verCode.length() == 4) {
                btnNext.setEnabled(true);
            } else {
                btnNext.setEnabled(false);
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
        ToastUtil.setToast("获取验证码");
        getData();
    }

    /**
     * 校验输入的验证码是否正确
     */
    private void checkCodeIsValidate() {
        // The verification code sent is the one the watcher stored in codeMsg, not one read from
        // the field here.
        ApiCenter.checkCodeIsValidate(codeMsg, phone, new DefaultApiCallBack<BaseResponse>() {
            @Override
            public void onComplete(BaseResponse result, BaseResponse response, Throwable error) {
                super.onComplete(result, response, error);
                // A transport error produces no message or state change.
                if (error != null) {
                    // TODO 网络异常
                } else {
                    if (result != null) {
                        // Only the phone is passed on; any other code shows the server message and
                        // stays here.
                        if (result.getCode().equals("200")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("account_phone", phone);
                            JumpUtils.JumpTo(InputCodeActivity.this, InputPwdActivity.class, bundle);
                        } else {
                            toast(result.getMsg());
                        }

                    }
                }
            }
        });
    }


    /**
     * 再次用手机号获取验证码
     */
    private void getData() {
        ApiCenter.getCheckCode(phone, new DefaultApiCallBack<AccountVcodeResponse>() {
            @Override
            public void onComplete(AccountVcodeResponse result, BaseResponse response, Throwable error) {
                super.onComplete(result, response, error);
                if (error != null) {
                    // TODO 网络异常
                } else {
                    if (result != null) {
                        if (result.getCode().equals("200")) {
                            // A successful resend replaces the whole object that
                            // checkCodeIsValidate will send next.
                            codeMsg = result;
                        } else {
                            toast(result.getMsg());
                        }

                    }
                }
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled so no further tick or finish callback updates the text after the activity is
        // destroyed.
        time.cancel();
    }

    /**
     * Non-static inner class, so its callbacks reach tvResetCode and time on the enclosing
     * activity.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 总时长,计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            tvResetCode.setClickable(true);
            // Shows the resend text underlined through the HTML u tag, and makes it clickable
            // again.
            tvResetCode.setText(Html.fromHtml("<u>" + "重新发送" + "</u>"));
            time.cancel();
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Reapplied on every tick, so the text stays unclickable for the whole countdown.
            tvResetCode.setClickable(false);
            tvResetCode.setText(millisUntilFinished / 1000 + "秒后可重发");
        }
    }
}
