/*
 * Second step of changing the phone number. initData reads the current phone from UserConfig,
 * masks its middle digits and shows it in black inside a prompt. Tapping send trims the new
 * number, checks it with StringUtil.isMobile, and calls updatePhoneNo, which sends it through
 * ApiCenter.updatePwdByCode. On code "200" it opens VCodeIdActivity with the returned vcodeid, the
 * current phone and the new phone as extras, then closes; other codes show the message from the
 * reply.
 */
package com.cn.mitebex.user.modules.my;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.mitebex.user.R;
import com.cn.mitebex.user.base.BaseActivity;
import com.cn.mitebex.user.base.BaseResponse;
import com.cn.mitebex.user.modules.add.entry.NewTelEntry;
import com.cn.mitebex.user.net.ApiCenter;
import com.cn.mitebex.user.net.DefaultApiCallBack;
import com.cn.mitebex.user.net.requstparams.RequstParams;
import com.cn.mitebex.user.usermanager.UserConfig;
import com.cn.mitebex.user.utils.StringUtil;
import com.cn.mitebex.user.view.TitleManager;

/**
 * 注  释：输入新手机
 */

public class NewTelActivity extends BaseActivity {
    @BindView(R.id.tv_change_tel)
    TextView tvChangeTel;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.et_change_tel)
    EditText etChangeTel;

    /**
     * The current bound phone, set in initData and passed on as the "phone" extra.
     */
    private String phone;
    /**
     * The trimmed new phone, set on each send tap and read by updatePhoneNo and for the
     * "changetel" extra.
     */
    private String newPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_tel;
    }

    @Override
    protected void initView() {
        new TitleManager(this,getResources().getString(R.string.tv_input_new_phone),this);
    }

    @Override
    protected void initData() {
        phone = UserConfig.getInstance().getUserinfo().getPhone();
        // Keeps characters 0 to 2 and everything from index 7 on, replacing indices 3 to 6 with
        // four stars, so 12345678901 becomes 123****8901 at the same length.
        String s = phone.substring(0,3)+"****"+phone.substring(7,phone.length());
        String s1 = "当前绑定的手机号是"+s+", 请输入新的手机号。";

        SpannableStringBuilder spannableString = new SpannableStringBuilder(s1);
        // The fixed prefix is 9 characters long, so indices 9 to 20 cover exactly the masked
        // number when the phone has 11 digits.
        spannableString.setSpan(new ForegroundColorSpan(Color.BLACK),9,20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvChangeTel.setText(spannableString);
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.title_left_text,R.id.btn_send})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.title_left_text:
                finish();
                break;
            case R.id.btn_send:
                // Stored in a field instead of passed as an argument, because updatePhoneNo and
                // its callback both read it.
                newPhone = etChangeTel.getText().toString().trim();
                if (StringUtil.isMobile(newPhone)) {
                    updatePhoneNo();
                } else {
                    // Nothing is sent when the number fails the check.
                    Toast.makeText(this, "请确认输入的手机号！", Toast.LENGTH_LONG).show();
                }
                break;

        }

    }

    @Override
    protected void otherViewClick(View view) {

    }

    private void updatePhoneNo(){
        showNetDialog(getResources().getString(R.string.tv_loading));
        ApiCenter.updatePwdByCode(RequstParams.getChangeNewTel(newPhone), new DefaultApiCallBack<NewTelEntry>() {
            @Override
            public void onComplete(NewTelEntry data, BaseResponse originalData, Throwable throwable) {
                super.onComplete(data, originalData, throwable);
                // Dismissed first, so the dialog closes whether the call fails or returns.
                dismissNetDialog();
                if (throwable != null) {
                    return;
                }
                if (data != null) {
                    if (data.getCode().equals("200")){
                        Toast.makeText(NewTelActivity.this, "已发送", Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(NewTelActivity.this,VCodeIdActivity.class);
                        // The vcodeid from the reply is handed to the next screen together with
                        // both numbers.
                        intent.putExtra("vcodeid",data.getVcodeid());
                        intent.putExtra("phone",phone);
                        intent.putExtra("changetel",newPhone);
                        startActivity(intent);
                        finish();
                    }else {
                        // On a non-"200" code the reply's own message is shown, and the screen
                        // stays open for another try.
                        Toast.makeText(NewTelActivity.this, data.getMsg(), Toast.LENGTH_LONG).show();
                    }

                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
