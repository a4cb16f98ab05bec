/*
 * First step of changing the phone number: the user enters the current password. onClick rejects
 * an empty input and otherwise calls updatePhoneNo. That method shows a loading dialog and sends
 * the password through ApiCenter.updateMobileByPwd, with parameters built by
 * RequstParams.getChangeTel. On code "200" it opens NewTelActivity and closes itself; any other
 * code shows a wrong-password toast.
 */
package com.cn.mitebex.user.modules.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.mitebex.user.R;
import com.cn.mitebex.user.base.BaseActivity;
import com.cn.mitebex.user.base.BaseResponse;
import com.cn.mitebex.user.net.ApiCenter;
import com.cn.mitebex.user.net.DefaultApiCallBack;
import com.cn.mitebex.user.net.requstparams.RequstParams;
import com.cn.mitebex.user.utils.JumpUtils;
import com.cn.mitebex.user.view.TitleManager;

/**
 * 注  释：手机号更换
 */

public class ChangeTelActivity extends BaseActivity {


    @BindView(R.id.btn_next)
    Button buNext;
    @BindView(R.id.et_tel)
    EditText etTel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_tel;
    }

    @Override
    protected void initView() {
        new TitleManager(this,getResources().getString(R.string.tv_input_pwd),this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.title_left_text,R.id.btn_next})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.title_left_text:
                finish();
                break;
            case R.id.btn_next:
                String s = etTel.getText().toString().trim();
                // Only emptiness is checked here, after trimming, with no length rule, unlike the
                // password-change screen.
                if (TextUtils.isEmpty(s)){
                    toast("请输入密码");
                    // Returning here instead of breaking has the same effect, because nothing
                    // follows the switch.
                    return;
                }
                updatePhoneNo(s);
                break;

        }
    }

    private void updatePhoneNo(final String s){
        showNetDialog(getResources().getString(R.string.tv_loading));
        ApiCenter.updateMobileByPwd(RequstParams.getChangeTel(s), new DefaultApiCallBack<BaseResponse>() {
            @Override
            public void onComplete(BaseResponse data, BaseResponse originalData, Throwable throwable) {
                super.onComplete(data, originalData, throwable);
                // Dismissed before any check, so the dialog does not stay open after a reply or an
                // error.
                dismissNetDialog();
                if (throwable != null) {
                    return;
                }
                if (data != null) {
                    // Runs with the raw response code before the success check, whatever the
                    // outcome.
                    isHasUpdatePermission(data.code);
                    if (data.getCode().equals("200")) {
                       // Finishing right after the jump removes this screen from the back stack,
                       // so going back from NewTelActivity skips the password step.
                       JumpUtils.JumpTo(ChangeTelActivity.this,NewTelActivity.class);
                       finish();
                    }else {
                        Toast.makeText(ChangeTelActivity.this, "输入密码有误", Toast.LENGTH_LONG).show();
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
}
