/*
 * Lets the user set a new password for the phone number passed in the launching intent. Typing
 * enables the next button, the eye icon switches between masked and plain text, and the next
 * button sends the password and phone to the server. The text watcher copies the field into
 * passWord on every edit, and updateNewPwd sends that value, so the request carries the last typed
 * text. On a "200" reply the screen opens LoginActivity and closes itself; any other reply only
 * shows the server message.
 */
package com.cn.mitebex.user.modules.login;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.mitebex.user.R;
import com.cn.mitebex.user.base.BaseActivity;
import com.cn.mitebex.user.base.BaseResponse;
import com.cn.mitebex.user.net.ApiCenter;
import com.cn.mitebex.user.net.DefaultApiCallBack;
import com.cn.mitebex.user.utils.JumpUtils;
import com.cn.mitebex.user.view.TitleManager;

public class InputPwdActivity extends BaseActivity {


    private static final String TAG = "InputPwdActivity";
    @BindView(R.id.et_input_pwd)
    EditText etInputPwd;
    @BindView(R.id.iv_hint_pwd)
    ImageView ivHintPwd;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * initView replaces this with the "account_phone" extra; getStringExtra returns null when the
     * extra is absent, so the empty default does not survive a missing extra.
     */
    private String phone = "";
    private String passWord;
    private TitleManager titleManaget;
    //默认密码隐藏

    private boolean isHidden = true;

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // The watcher is registered only here, so passWord stays null until the first edit, and
        // the button's first state comes from the layout.
        etInputPwd.addTextChangedListener(watcher);

    }

    @Override
    protected void initView() {
        phone = getIntent().getStringExtra("account_phone");
        titleManaget = new TitleManager(this, getResources().getString(R.string.tv_update_password), this);
        ivHintPwd.setImageResource(R.drawable.ic_hint_pwd);
    }

    @Override
    @OnClick({R.id.btn_next, R.id.iv_hint_pwd, R.id.title_left_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                updateNewPwd();
                break;
            case R.id.iv_hint_pwd:
                changePwdState();
                break;
            case R.id.title_left_text:
                finish();
                break;
        }
    }

    private TextWatcher watcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

            passWord = etInputPwd.getText().toString();
            // Any non-empty text enables the button, even a single character; clearing the field
            // disables it again.
            if (passWord.length() >= 1) {
                btnNext.setEnabled(true);
            } else {
                btnNext.setEnabled(false);
            }
        }
    };

    /**
     * 动态修改密码的显示
     */
    private void changePwdState() {
        // Hidden means switching to the show icon and plain text; otherwise the hint icon and dots
        // come back.
        if (isHidden) {
            ivHintPwd.setImageResource(R.drawable.ic_show_pwd);
            etInputPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            ivHintPwd.setImageResource(R.drawable.ic_hint_pwd);
            etInputPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        isHidden = !isHidden;
        etInputPwd.postInvalidate();
        // 切换后将EditText光标置于末尾
        CharSequence charSequence = etInputPwd.getText();
        // A selection can only be set on Spannable text, which an EditText normally holds;
        // otherwise the cursor is left alone.
        if (charSequence instanceof Spannable) {
            Spannable spannable = (Spannable) charSequence;
            Selection.setSelection(spannable, charSequence.length());
        }
    }

    /**
     * 跟新用户密码
     */
    private void updateNewPwd() {
        ApiCenter.updatePwd(passWord, phone, new DefaultApiCallBack<BaseResponse>() {
            @Override
            public void onComplete(BaseResponse baseResponse, BaseResponse sourceResponse, Throwable throwable) {
                super.onComplete(baseResponse, sourceResponse, throwable);
                // The superclass callback gets the error first; a failed or null response ends
                // here without navigating.
                if (throwable != null) return;
                if (baseResponse != null) {

                    // Success is the string "200"; the server message is shown in both branches,
                    // and only success returns to login and closes this screen.
                    if (baseResponse.getCode().equals("200")) {
                        toast(baseResponse.getMsg());
                        JumpUtils.JumpToActivity(InputPwdActivity.this,LoginActivity.class);
                        finish();
                    } else {
                        toast(baseResponse.getMsg());
                    }
                }

            }
        });
    }


    @Override
    protected void otherViewClick(View view) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_pwd;
    }


}
