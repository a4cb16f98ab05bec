/*
 * Form for a contact-plan schedule entry. The customer comes in through updateUI, the time from a
 * wheel dialog, and the theme and note are typed. On submit the fields are checked in a fixed
 * order, and a single addSchedule request is sent with reminder mode 1 and event type 1, using the
 * chosen time as both start and end. On code "200" it clears the shared name and id in
 * ApplicationInfo and finishes the host activity. isEdit lets the host ask whether any input would
 * be lost.
 */
package com.cn.mitebex.user.modules.add.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cn.mitebex.user.R;
import com.cn.mitebex.user.application.ApplicationInfo;
import com.cn.mitebex.user.base.BaseFragment;
import com.cn.mitebex.user.base.BaseResponse;
import com.cn.mitebex.user.net.ApiCenter;
import com.cn.mitebex.user.net.DefaultApiCallBack;
import com.cn.mitebex.user.net.requstparams.RequstParams;
import com.cn.mitebex.user.utils.JumpUtils;
import com.cn.mitebex.user.utils.StringUtil;
import com.cn.mitebex.user.utils.ToastUtil;
import com.cn.mitebex.user.view.timeview.DateChooseWheelViewDialog;

/**
 * 添加日程的第二页“联系计划”：选择客户（SearchActivity选中后经ApplicationInfo带回，见updateUI），
 * 填写联系主题和时间，保存为类型1的日程
 */
public class ContractPlanFragment extends BaseFragment {
    /** 日程类型：联系计划 */
    private static final int EVENT_TYPE_CONTACT_PLAN = 1;
    /** 提醒方式：到时提醒 */
    private static final int ADVANCE_AT_TIME = 1;
    private TextView tvMember;
    private TextView tvTime;
    private EditText etTheme;
    private EditText etNote;
    /**
     * memberId and memberName are set only through updateUI, and eventTime only by the time
     * dialog; all three stay null until then.
     */
    private String memberId;
    private String memberName;
    private String eventTime;

    public ContractPlanFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contract_plan;
    }

    @Override
    protected void initView() {
        tvMember = decorView.findViewById(R.id.tv_plan_member);
        tvTime = decorView.findViewById(R.id.tv_plan_time);
        etTheme = decorView.findViewById(R.id.et_plan_theme);
        etNote = decorView.findViewById(R.id.et_plan_note);
        Button btnSubmit = decorView.findViewById(R.id.btn_plan_submit);
        // The fragment itself is the click listener, and onClick routes the three views by id.
        tvMember.setOnClickListener(this);
        tvTime.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
    }

    /**
     * 从客户搜索返回后显示选中的客户
     */
    public void updateUI(String userName, String memberId) {
        // The values are stored even when the view does not exist yet, which is why tvMember is
        // null-checked; submitPlan reads the stored fields, not the label.
        this.memberId = memberId;
        this.memberName = userName;
        if (tvMember != null) {
            tvMember.setText(userName);
        }
    }

    /**
     * 是否填写了内容（离开时需要确认）
     */
    public boolean isEdit() {
        // True as soon as any one of the four inputs has content; for example a note of a single
        // character is enough. The null checks let this run before initView.
        return !StringUtil.isEmpty(memberId) || !StringUtil.isEmpty(eventTime)
                || (etTheme != null && etTheme.length() > 0) || (etNote != null && etNote.length() > 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_plan_member:
                Bundle bundle = new Bundle();
                // Opens SearchActivity with type "add"; the picked customer is delivered back
                // through updateUI.
                bundle.putString("type", "add");
                JumpUtils.JumpTo(getActivity(), SearchActivity.class, bundle);
                break;
            case R.id.tv_plan_time:
                // The dialog is opened with mode 1. An empty result is ignored, so a previously
                // chosen time survives a cancelled pick, and longTimeChecked is not used.
                new DateChooseWheelViewDialog(getActivity(), new DateChooseWheelViewDialog.DateChooseInterface() {
                    @Override
                    public void getDateTime(String time, boolean longTimeChecked) {
                        if (!StringUtil.isEmpty(time)) {
                            eventTime = time;
                            tvTime.setText(time);
                        }
                    }
                }, 1).showDateChooseDialog();
                break;
            case R.id.btn_plan_submit:
                submitPlan();
                break;
            default:
                break;
        }
    }

    private void submitPlan() {
        // Trimmed, so a theme made only of spaces counts as empty and is rejected.
        String theme = etTheme.getText().toString().trim();
        // Checks run in the order customer, theme, time; the first one missing shows its toast and
        // no request is sent.
        if (StringUtil.isEmpty(memberId)) {
            ToastUtil.setToast("请选择客户");
            return;
        }
        if (StringUtil.isEmpty(theme)) {
            ToastUtil.setToast("联系主题不能为空");
            return;
        }
        if (StringUtil.isEmpty(eventTime)) {
            ToastUtil.setToast("请选择时间");
            return;
        }
        showNetDialog(getResources().getString(R.string.tv_uploading));
        // eventTime is passed twice, as start and end. The note is trimmed and may be empty, since
        // it is not validated.
        ApiCenter.addSchedule(RequstParams.submitWorkSchedule(memberName, memberId, theme, eventTime, eventTime,
                ADVANCE_AT_TIME, EVENT_TYPE_CONTACT_PLAN, etNote.getText().toString().trim()),
                new DefaultApiCallBack<BaseResponse>() {
                    @Override
                    public void onComplete(BaseResponse response, BaseResponse rawResponse, Throwable error) {
                        super.onComplete(response, rawResponse, error);
                        dismissNetDialog();
                        // On a network failure an error dialog is shown and the form keeps all its
                        // input, so the user can submit again.
                        if (error != null) {
                            onFailOrError(getResources().getString(R.string.tv_net_error),
                                    getResources().getString(R.string.tv_net_check),
                                    getResources().getString(R.string.btn_net_ok));
                            return;
                        }
                        if (response != null) {
                            // Every server response first passes its code to the base-class
                            // permission check, whether or not it succeeds.
                            isHasUpdatePermission(response.getCode());
                            if (response.getCode().equals("200")) {
                                // The shared customer name and id in ApplicationInfo are cleared
                                // only after a successful save, and then the host activity is
                                // closed.
                                ApplicationInfo.getInstance().setName(null);
                                ApplicationInfo.getInstance().setId(null);
                                getActivity().finish();
                            } else {
                                ToastUtil.setToast(response.getMsg());
                            }
                        }
                    }
                });
    }
}
