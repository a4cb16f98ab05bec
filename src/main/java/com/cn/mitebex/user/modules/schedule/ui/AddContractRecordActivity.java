/*
 * Lets the user write a contact record for a schedule, mark the contact as valid or not,
 * optionally pick a next contact time, and submit it to the server. The member id, schedule id and
 * flag come from the launching Intent in initView, and the flag only chooses the title. The text
 * watcher, the radio listener and the date dialog cache the note, the validity and the time in
 * fields, and submit reads those fields rather than the views. A response with code 200 closes the
 * screen, and other codes show the server's message.
 */
package com.cn.mitebex.user.modules.schedule.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.mitebex.user.R;
import com.cn.mitebex.user.base.BaseActivity;
import com.cn.mitebex.user.base.BaseResponse;
import com.cn.mitebex.user.net.ApiCenter;
import com.cn.mitebex.user.net.DefaultApiCallBack;
import com.cn.mitebex.user.net.requstparams.RequstParams;
import com.cn.mitebex.user.net.url.RequestURL;
import com.cn.mitebex.user.utils.LOG;
import com.cn.mitebex.user.utils.StringUtil;
import com.cn.mitebex.user.view.ItemBarView;
import com.cn.mitebex.user.view.TitleManager;
import com.cn.mitebex.user.view.timeview.DateChooseWheelViewDialog;

public class AddContractRecordActivity extends BaseActivity implements View.OnTouchListener {

    /**
     * Tag passed to LOG.INFO when a time is picked.
     */
    private static final String TAG = "SchedulesDetailActivity";
    private TitleManager titleManaget;
    @BindView(R.id.et_record)
    EditText etNote;
    @BindView(R.id.rb_contract_val)
    RadioButton rbContractVal;
    @BindView(R.id.rb_contract_noval)
    RadioButton rbContractNoval;
    @BindView(R.id.rg_layout)
    RadioGroup rgLayout;
    @BindView(R.id.btn_process_detail)
    Button btnProcessDetail;
    @BindView(R.id.item_select_time)
    ItemBarView itemSelectTime;
    /**
     * Read from the Intent extras memberid and scheduleid, and sent unchanged with the record.
     */
    private String memberId;
    private String scheduleId;
    /**
     * Holds "1" for valid and "0" for not valid once a radio button is checked. It is null until
     * then, which blocks submit.
     */
    private String contactRsult;
    /**
     * Current note text, refreshed by the watcher after every edit and also used by the back
     * button to decide whether to ask for confirmation.
     */
    private String mContent;
    /**
     * The last time chosen in the date dialog. It stays null if none was picked and is sent as it
     * is.
     */
    private String nextTime;
    private String flag;

    @Override
    protected void otherViewClick(View view) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_contract_record;
    }

    @Override
    protected void initData() {
    }

    /**
     * Maps the checked radio id to a result code. An id matching neither button leaves the
     * previous value in place.
     */
    private RadioGroup.OnCheckedChangeListener radiogpchange = new RadioGroup
            .OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId == rbContractVal.getId()) {
                contactRsult = "1";
            } else if (checkedId == rbContractNoval.getId()) {
                contactRsult = "0";
            }
        }
    };

    @Override
    protected void initListener() {
        etNote.setOnTouchListener(this);
        rgLayout.setOnCheckedChangeListener(radiogpchange);
    }

    @Override
    protected void initView() {
        memberId = getIntent().getStringExtra("memberid");
        scheduleId = getIntent().getStringExtra("scheduleid");
        flag = getIntent().getStringExtra("flag");
        // An empty or missing flag gives the add-record title, and any other value gives the
        // new-record title.
        if (StringUtil.isEmpty(flag)) {
            titleManaget = new TitleManager(this,
                    getResources().getString(R.string.tv_add_contract_record), this);
        } else {
            titleManaget = new TitleManager(this,
                    getResources().getString(R.string.tv_new_add_contract_record), this);
        }
        // The watcher fires only on later edits, so the submit button keeps its initial enabled
        // state until the user types.
        etNote.addTextChangedListener(watcher);
        etNote.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Puts the cursor after any text already in the field.
        etNote.setSelection(etNote.getText().length(), etNote.getText().length());
    }

    @Override
    @OnClick({R.id.title_left_text, R.id.btn_process_detail, R.id.item_select_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_text://返回
                // A non-empty note asks for confirmation through showBackDialog, while an empty
                // note closes the screen at once.
                if (!StringUtil.isEmpty(mContent)) {
                    showBackDialog(getResources().getString(R.string.tv_back_edit));
                } else {
                    finish();
                }
                break;
            case R.id.btn_process_detail://提交联系记录
                // The checks run in order, so a missing note is reported before a missing validity
                // choice. nextTime is optional.
                if (StringUtil.isEmpty(mContent)) {
                    toast("请填写联系记录");
                    return;
                }
                if (StringUtil.isEmpty(contactRsult)) {
                    toast("请选择联系是否有效");
                    return;
                }
                subMitRecord();
                break;
            case R.id.item_select_time:
                showTime();
                break;
        }
    }

    private void subMitRecord() {
        showNetDialog(getResources().getString(R.string.tv_loading));
        // Sends the schedule id, member id, note, result code and next time. The loading dialog
        // stays up until onComplete dismisses it.
        ApiCenter.addNewContractRecord(RequestURL.ACCOUNT_ADD_NEW_RECORD, RequstParams
                .submitRecord(scheduleId, memberId, mContent, contactRsult, nextTime),
                new DefaultApiCallBack<BaseResponse>() {
                    //请求完成回调
                    @Override
                    public void onComplete(BaseResponse bean, BaseResponse error,
                                           Throwable throwable) {
                        super.onComplete(bean, error, throwable);
                        dismissNetDialog();
                        //请求失败或者异常提示
                        if (null != throwable) {
                            onFailOrError(getResources().getString(R.string.tv_net_error),
                                    getResources().getString(R.string.tv_net_check),
                                    getResources().getString(R.string.btn_net_ok));
                            return;
                        }
                        // 请求结果
                        if (null != bean) {
                            // The code is passed to isHasUpdatePermission before success is
                            // judged, and only the exact string "200" finishes the screen. When
                            // both bean and throwable are null, nothing more happens once the
                            // dialog closes.
                            isHasUpdatePermission(bean.code);
                            if (bean.getCode().equals("200")) {
                                finish();
                            } else {
                                toast(bean.getMsg());
                            }
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 触摸事件
     *
     * @param v
     * @param event
     * @return
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the note field is handled. Returning false lets the EditText still process the
        // event itself.
        switch (v.getId()) {
            case R.id.et_record:
                // 解决scrollView中嵌套EditText导致不能上下滚动的问题
                if (canVerticalScroll(etNote)) {
                    // While the note can scroll, the parent is told not to intercept, so a drag
                    // scrolls the text. On ACTION_UP, interception is allowed again for later
                    // gestures.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
        }
        return false;
    }

    /**
     * EditText竖直方向是否可以滚动
     *
     * @return true：可以滚动false：不可以滚动
     */
    private boolean canVerticalScroll(EditText editText) {
        int scrollY = editText.getScrollY();
        // scrollHeight is the text height minus the visible height inside the compound padding.
        // Example: layout height 600, view height 300 and paddings of 10 and 10 give 600 - 280 =
        // 320.
        int scrollHeight = editText.getLayout().getHeight() - (editText.getHeight() - editText
                .getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        // Text that exactly fits gives 0 and returns false. Shorter text gives a negative value,
        // e.g. 200 - 280 = -80, and with scrollY 0 both tests fail, so it also returns false. With
        // a scrollHeight of 320, any scrollY returns true.
        if (scrollHeight == 0) {
            return false;
        } else {
            return (scrollY > 0 ||
                    scrollY < scrollHeight - 1);
        }
    }

    /**
     * The picked string is shown on the time row and stored in nextTime. An empty result leaves
     * both unchanged.
     */
    private void showTime() {
        DateChooseWheelViewDialog dateChooseWheelViewDialog = new
                DateChooseWheelViewDialog(AddContractRecordActivity.this,
                new DateChooseWheelViewDialog.DateChooseInterface() {
                    @Override
                    public void getDateTime(String time, boolean longTimeChecked) {
                        LOG.INFO(TAG, "time=" + time);
                        if (!StringUtil.isEmpty(time)) {
                            itemSelectTime.setRightTitle(time);
                            nextTime = time;
                        }
                    }
                }, 1);
        dateChooseWheelViewDialog.showDateChooseDialog();
    }

    //输入框验证
    private TextWatcher watcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads the whole text from the field and refreshes the cached note on every change.
            mContent = etNote.getText().toString();
            if (StringUtil.isEmpty(mContent) || mContent.length() < 1) {
                btnProcessDetail.setEnabled(false);
            } else {
                btnProcessDetail.setEnabled(true);
            }
            // This check runs after the enable check, so above 500 characters the button ends up
            // disabled and the toast repeats on each further edit. For example, at 501 characters
            // the button is enabled, then disabled.
            if (mContent.length() > 500) {
                toast("超出限制字数");
                btnProcessDetail.setEnabled(false);
            }
        }
    };

}
