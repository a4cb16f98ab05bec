/*
 * Shows and edits a single day-count setting for a store, in a member or coach variant chosen by a
 * type extra equal to "coach". One getData request both loads (setCode 1) and saves (setCode 2)
 * through ApiCenter.getConfig, and setData handles the response according to the code. After the
 * first load the field is filled, then a TextWatcher that copies the text into day and shows the
 * save button is attached, together with a soft-keyboard listener that checks day when the
 * keyboard closes. Pressing save sets setCode to 2 for the rest of the activity's life.
 */
package com.cn.mitebex.user.modules.work.ui;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.mitebex.user.R;
import com.cn.mitebex.user.base.BaseActivity;
import com.cn.mitebex.user.base.BaseResponse;
import com.cn.mitebex.user.modules.work.bean.ConfigBean;
import com.cn.mitebex.user.net.ApiCenter;
import com.cn.mitebex.user.net.DefaultApiCallBack;
import com.cn.mitebex.user.utils.StringUtil;
import com.cn.mitebex.user.view.SoftKeyboardStateHelper;
import com.cn.mitebex.user.view.TextDrawable;
import com.cn.mitebex.user.view.TitleManager;

/**
 * 资源库设置
 */
public class ResourceSettingActivity extends BaseActivity {

    @BindView(R.id.rl_et_day)
    RelativeLayout rlIdCardInput;
    @BindView(R.id.et_days)
    EditText etDays;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_set_time_title)
    TextView tvSetTimeTitle;

    @BindView(R.id.activity_main_layout)
    LinearLayout mainLayout;
    private String storeName;
    private String storeId;
    /**
     * 1 means load and 2 means save; getData sends it and setData branches on it.
     */
    private int setCode=1;
    /**
     * Current text of etDays, kept up to date by the watcher and sent by getData on save.
     */
    private String day="";
    private TitleManager titleManaget;
    private String fromType;
    /**
     * Value of day when the keyboard opened, restored after an invalid entry.
     */
    public  String oldDay;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_resource_setting;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        titleManaget = new TitleManager(this, getResources().getString(R.string.tv_repository_setting), this);
        titleManaget.showTextView(1,"保存");
        titleManaget.setRightTitleIsShow(false);
        if(!StringUtil.isEmpty(getIntent().getExtras().getString("storeName"))){
            storeName = getIntent().getExtras().getString("storeName");
        }
        if(!StringUtil.isEmpty(getIntent().getExtras().getString("store"))){
            storeId = getIntent().getExtras().getString("store");
        }

        fromType = getIntent().getStringExtra("type");
        tvSetTimeTitle.setText(getResources().getString(!TextUtils.isEmpty(fromType) && fromType.equals("coach") ? R.string.tv_coach_set_time : R.string.tv_member_set_time));
        tvStoreName.setText(String.format(getResources().getString(R.string.tv_store_setting), storeName));
        // At most 3 characters, so a valid entry is a number from 1 to 999, the range the
        // close-keyboard error message names.
        etDays.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        setUnit(false,2);
        etDays.setText("");
        getData();
        }
    @Override
    protected void initListener() {

    }

    @Override
    protected void otherViewClick(View v) {

    }
    private void initKeyLisener(){
        softKeyboardStateHelper = new SoftKeyboardStateHelper(mainLayout,true);
        softKeyboardStateHelper.setContext(this);
        softKeyboardStateHelper.addSoftKeyboardStateListener(softKeyboardStateListener);
    }
    //设置单位样式
    private void setUnit(boolean isNomal,int code){
        new TextDrawable(this);
        if(isNomal){
            //有数字，显示天
            etDays.setText(day);
            tvUnit.setText("天");
        }else{
            etDays.setText("");
            tvUnit.setText("无");
        }
        tvUnit.setVisibility(code==1?View.GONE:View.VISIBLE);
    }
    private static final String TAG=ResourceSettingActivity.class.getName();
    private void getData(){
        // A save (code 2) with an empty or all-zero day is skipped; a load always proceeds.
        if(StringUtil.isEmpty(day)||day.matches("0+")){
            if(setCode==2){
                return;
            }
        }
        showNetDialog(getResources().getString(R.string.tv_loading));
        ApiCenter.getConfig(!TextUtils.isEmpty(fromType) && fromType.equals("coach"),storeId, setCode,day, new DefaultApiCallBack<ConfigBean>(){
            @Override
            public void onComplete(final ConfigBean bean, BaseResponse response, Throwable e) {
                super.onComplete(bean, response, e);
                // The loading dialog is dismissed before the error check so it closes on failure
                // too.
                dismissNetDialog();
                if(e!=null){
                    return;
                }
               setData(bean);
            }
        });
    }
    
    private void setData(ConfigBean bean){
        // On load, a positive day fills the field with the day unit and anything else leaves it
        // empty; day then holds the server value as text, so 0 becomes "0". The watcher is
        // attached only after the field is filled, so this prefill does not update day or show the
        // save button.
        if(setCode==1){
            //设置访问
            if(bean.day>0){
                setUnit(true,2);
                etDays.setText(String.valueOf(bean.day));
            }else{
                setUnit(false,2);
                etDays.setText("");
            }
            day=""+bean.day;
            //添加监听
            etDays.addTextChangedListener(watcher);
            //初始化监听
            initKeyLisener();
        }else if(setCode==2){
            //保存
            titleManaget.setRightTitleIsShow(false);
        }
    }
    private SoftKeyboardStateHelper softKeyboardStateHelper;

    SoftKeyboardStateHelper.SoftKeyboardStateListener softKeyboardStateListener=new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
        @Override
        public void onSoftKeyboardOpened(int keyboardHeightInPx) {
            // An empty field hides the unit label while typing, and the current day is kept as
            // oldDay for a rollback.
            if(StringUtil.isEmpty(etDays.getText().toString())){
                setUnit(false,1);
            }
            oldDay=day;
            Log.e(TAG, "onGlobalLayout: ---->弹出");

        }
        @Override
        public void onSoftKeyboardClosed() {
            Log.e(TAG, "onGlobalLayout: ---->消失");
            // Empty or all-zero input shows an error dialog and restores oldDay; the watcher then
            // copies oldDay back into day. Example: "00" matches "0+" and is rejected, while "05"
            // passes and stays "05".
            if(StringUtil.isEmpty(day)||day.matches("0+")){
                onFailOrError("输入错误","请输入1-999的数字","确定");
                etDays.setText(oldDay);
                return;
            }
                Integer integer=Integer.valueOf(day);
            if(integer==null||integer<=0){
                etDays.setText(oldDay);
                return;
            }
            if(Integer.parseInt(day)<=0){
                return;
            }
            // A valid value is written back and shown with the day unit.
            etDays.setText(day);
            setUnit(true,2);
        }
    };
    @Override
    @OnClick({R.id.title_left_text, R.id.title_right_text, R.id.et_days})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_text:
                finish();
                break;
            case R.id.et_days:
                // Tapping the field moves the cursor to the end of its text.
                etDays.setSelection(etDays.getText().length());
                break;
            case R.id.title_right_text:
                // From here on every getData call is a save.
                setCode=2;
                getData();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            finish();
            return false;
        }else{
            return super.onKeyDown(keyCode, event);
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
            // day follows the text on every change, including the setText calls made by setUnit
            // and the keyboard listener.
            day=etDays.getText().toString();
            if(!StringUtil.isEmpty(etDays.getText().toString())){
                titleManaget.setRightTitleIsShow(true);
            }else{
                titleManaget.setRightTitleIsShow(false);
            }
            Log.e(TAG, "afterTextChanged: --->"+day);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // the helper only exists once the config has loaded
        if(softKeyboardStateHelper!=null){
            softKeyboardStateHelper.removeSoftKeyboardStateListener(softKeyboardStateListener);
        }
    }
}
