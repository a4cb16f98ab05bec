/*
 * Changes the account password. The confirm button runs changePassword, which trims both inputs,
 * checks that each is 6 to 16 characters, then calls updatePassword. That method shows a loading
 * dialog and sends the old and new passwords through ApiCenter.changePassword. In the callback it
 * closes the dialog; on code "200" it reports success and closes the screen, otherwise it shows a
 * wrong-old-password message.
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
import com.cn.mitebex.user.view.TitleManager;
import com.cn.mitebex.user.view.password.PasswordView;

/**
 * 注  释：修改密码
 */

public class ChangePassActivity extends BaseActivity {

    /**
     * Read as the new password in changePassword.
     */
    @BindView(R.id.et_phone_no)
    PasswordView etPhoneNo;
    @BindView(R.id.bu_true)
    Button buTrue;
    /**
     * Read as the old password in changePassword.
     */
    @BindView(R.id.et_opinion)
    EditText etOpinion;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_pass_acticity;
    }

    @Override
    protected void initView() {
        new TitleManager(this,getResources().getString(R.string.tv_re_update_password),this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }


    @OnClick({R.id.title_left_text,R.id.bu_true})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.title_left_text:
                finish();
                break;
            case R.id.bu_true:
                changePassword();
                break;
        }
    }

    @Override
    protected void otherViewClick(View view) {

    }

    private void changePassword(){
        // Trimming happens before the length check, so an input of five characters padded with
        // spaces counts as five characters and is rejected.
        String oldPwd = etOpinion.getText().toString().trim();
        String newPwd = etPhoneNo.getText().toString().trim();
        // The new password is checked first, so with both fields empty only the new-password
        // message shows.
        if (TextUtils.isEmpty(newPwd)||newPwd.length()<6||newPwd.length()>16){
            Toast.makeText(this, "请输入6-16位新密码", Toast.LENGTH_LONG).show();
            return;
        }

        if (TextUtils.isEmpty(oldPwd)||oldPwd.length()<6||oldPwd.length()>16){
            Toast.makeText(this, "请输入6-16位原始密码", Toast.LENGTH_LONG).show();
            return;
        }

        updatePassword(oldPwd,newPwd);

    }

    //修改密码信息提交
    private void updatePassword(String oldPwd,String newPwd){
        // The dialog is dismissed at the start of onComplete, so it closes on every path,
        // including failures.
        showNetDialog(getResources().getString(R.string.tv_loading));
        ApiCenter.changePassword(oldPwd, newPwd, new DefaultApiCallBack<BaseResponse>() {
            @Override
            public void onComplete(BaseResponse data, BaseResponse originalData, Throwable throwable) {
                super.onComplete(data, originalData, throwable);
                dismissNetDialog();
                // On a failure the method returns without a toast of its own, after
                // super.onComplete has run.
                if (throwable != null) {
                    return;
                }
                if (data != null) {
                    // Runs with the raw response code before the success check, for both outcomes.
                    isHasUpdatePermission(data.code);
                    if (data.getCode().equals("200")){
                        Toast.makeText(ChangePassActivity.this, "修改成功", Toast.LENGTH_LONG).show();
                        finish();
                    }else {
                        // Every code other than "200" is shown as a wrong old password, whatever
                        // else the reply holds.
                        Toast.makeText(ChangePassActivity.this, "原密码错误", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

}
