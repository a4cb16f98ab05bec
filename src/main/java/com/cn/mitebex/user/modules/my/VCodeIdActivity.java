/*
 * Last step of changing the phone number. It reads the verification id and the new number from the
 * intent, enables OK only while the trimmed code is exactly 4 characters, and sends the number,
 * code and id to updateMobile. On code "200" the new number is written into the stored user info
 * and the screen closes. initView must create btnOk before initData disables it and before
 * initListener attaches the watcher.
 */
package com.cn.mitebex.user.modules.my;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cn.mitebex.user.R;
import com.cn.mitebex.user.base.BaseActivity;
import com.cn.mitebex.user.base.BaseResponse;
import com.cn.mitebex.user.net.ApiCenter;
import com.cn.mitebex.user.net.DefaultApiCallBack;
import com.cn.mitebex.user.net.requstparams.RequstParams;
import com.cn.mitebex.user.net.response.UserDataInfo;
import com.cn.mitebex.user.usermanager.UserConfig;
import com.cn.mitebex.user.utils.ToastUtil;
import com.cn.mitebex.user.view.TitleManager;

/**
 * 更换手机号第三步：输入发到新手机号的验证码，保存新手机号
 */
public class VCodeIdActivity extends BaseActivity {
    private EditText etCode;
    private Button btnOk;
    /**
     * Read from the extras "vcodeid" and "changetel". If an extra is missing the field is null,
     * and the hint label then shows the text "null" through string concatenation.
     */
    private String vcodeid;
    private String newPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vcode_id;
    }

    @Override
    protected void initView() {
        new TitleManager(this, getResources().getString(R.string.tv_input_code), this);
        etCode = findViewById(R.id.et_code);
        btnOk = findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        vcodeid = getIntent().getStringExtra("vcodeid");
        newPhone = getIntent().getStringExtra("changetel");
        ((TextView) findViewById(R.id.tv_phone)).setText("验证码已发送至 " + newPhone);
        // Starts disabled, because the watcher only reacts to later edits.
        btnOk.setEnabled(false);
    }

    @Override
    protected void initListener() {
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the ends are trimmed: " 1234 " has length 4 and enables OK, while "12 34"
                // has length 5 and keeps it disabled.
                btnOk.setEnabled(s.toString().trim().length() == 4);
            }
        });
    }

    @Override
    protected void otherViewClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_text:
                finish();
                break;
            case R.id.btn_ok:
                // Trimmed the same way as in the watcher, so the sent code is the 4 characters
                // that enabled the button.
                saveNewPhone(etCode.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    private void saveNewPhone(String code) {
        showNetDialog(getResources().getString(R.string.tv_uploading));
        ApiCenter.updateMobile(RequstParams.getUpdateMobile(newPhone, code, vcodeid), new DefaultApiCallBack<BaseResponse>() {
            @Override
            public void onComplete(BaseResponse data, BaseResponse originalData, Throwable throwable) {
                super.onComplete(data, originalData, throwable);
                dismissNetDialog();
                // A network error or an empty body closes the progress dialog and shows nothing
                // else; the screen stays open so the user can retry.
                if (throwable != null || data == null) {
                    return;
                }
                isHasUpdatePermission(data.getCode());
                if (data.getCode().equals("200")) {
                    // The cached user is read, updated and saved back, so later reads of
                    // UserConfig return the new number.
                    UserDataInfo user = UserConfig.getInstance().getUserinfo();
                    user.setPhone(newPhone);
                    UserConfig.getInstance().saveUserInfo(user);
                    // The server message is toasted in both the success and the failure branch.
                    ToastUtil.setToast(data.getMsg());
                    finish();
                } else {
                    ToastUtil.setToast(data.getMsg());
                }
            }
        });
    }
}
