/*
 * Shows one invitation's details. The invite id arrives as the "id" intent extra, and each
 * onResume fetches the record through ApiCenter. setData then fills the bound views and recolours
 * the header from the record's status and deletion flags. It also stores the customer's mobile
 * number, which the phone icon later hands to the dialer, and decides whether the title bar offers
 * an edit action that opens NewInvitationActivity for this id. setData relies on the title manager
 * built in initView.
 */
package com.cn.mitebex.user.modules.work.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.mitebex.user.R;
import com.cn.mitebex.user.base.BaseActivity;
import com.cn.mitebex.user.base.BaseResponse;
import com.cn.mitebex.user.modules.work.bean.InviteDetailsEntry;
import com.cn.mitebex.user.net.ApiCenter;
import com.cn.mitebex.user.net.DefaultApiCallBack;
import com.cn.mitebex.user.utils.DateUtil;
import com.cn.mitebex.user.utils.JumpUtils;
import com.cn.mitebex.user.utils.StringUtil;
import com.cn.mitebex.user.utils.ToastUtil;
import com.cn.mitebex.user.utils.UserPermissionsUtil;
import com.cn.mitebex.user.view.TitleManager;

import java.util.Date;

public class InvitationDetailActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_select_date)
    TextView tvDate;
    @BindView(R.id.iv_call_phone)
    ImageView ivTell;  // 拨打电话
    @BindView(R.id.iv_stop)
    ImageView ivStop;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_club_name)
    TextView tvClubName; //所属门店
    @BindView(R.id.tv_invite_status)
    TextView tvInviteStatus; //状态
    @BindView(R.id.tv_visit_time_title)
    TextView tvVisitTimeTitle;
    @BindView(R.id.tv_visit_time)
    TextView tvVisitTime; //到访时间
    @BindView(R.id.rl_visit_time_layout)
    RelativeLayout rlVisitTimeLayout;
    @BindView(R.id.tv_news)
    TextView tvNews;  //备注
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime; //创建时间
    @BindView(R.id.tv_create_name)
    TextView tvCreateName; //创建人
    @BindView(R.id.iv_dash_line)
    ImageView ivDashLine;
    @BindView(R.id.tv_authenticator)
    TextView tvAuthenticator; //认证人
    @BindView(R.id.ll_top_layout)
    LinearLayout llTopLayout;
    @BindView(R.id.tv_beizhu)
    TextView tv_beizhu;

    @BindView(R.id.oval)
    ImageView oval;

    @BindView(R.id.bc_middle)
    RelativeLayout bc_middle;



    /**
     * Invite id taken from the "id" extra; when StringUtil.isEmpty rejects the extra, it keeps its
     * null default, and getData sends that value.
     */
    private String inviteId;

    /**
     * Customer mobile copied from the last loaded record; it stays null until the first successful
     * load fills it.
     */
    private String userPhone;

    /**
     * Title bar helper that setData changes (it shows or hides the right-hand edit text and sets
     * the header colour), so it must exist before any response is handled.
     */
    private TitleManager title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitation;
    }

    @Override
    protected void initView() {
        // The field is set only for a non-empty extra, so a missing id leaves inviteId unset
        // rather than empty.
        if (!StringUtil.isEmpty(getIntent().getStringExtra("id"))) {
            inviteId = getIntent().getStringExtra("id");
        }
        // 设置标题
        title = new TitleManager(this, getResources().getString(R.string.tv_invite_detail), this);
        title.showImageViewLeft(R.drawable.ic_wihte_back);
        title.setTextColor(R.color.c_white);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here instead of once at start makes the screen show fresh data each time it
        // returns to the foreground, for example after the edit screen it can open.
        getData();
    }

    @Override
    protected void otherViewClick(View view) {
        // Handles the title's left text as back navigation, the same as the matching case in
        // onClick.
        int viewId = view.getId();
        switch (viewId) {
            case R.id.title_left_text:
                finish();
                break;
        }
    }

    @Override
    @OnClick({R.id.title_left_text, R.id.iv_call_phone})
    public void onClick(View view) {
        // Dispatches by view id: the phone icon dials, the left title text closes the screen, and
        // the edit case passes type 2 with this invite id to NewInvitationActivity.
        int viewId = view.getId();
        switch (viewId) {
            case R.id.iv_call_phone:
                setIvCallPhone();
                break;
            case R.id.title_left_text:
                finish();
                break;
            case R.id.title_right_text://编辑
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                bundle.putString("id", inviteId);
                JumpUtils.JumpTo(this, NewInvitationActivity.class, bundle);
                break;
        }
    }

    private void getData() {
        // On a transport error it returns after the base callback and changes nothing; a code
        // other than "200" shows the server message as a toast; a null entry is ignored.
        ApiCenter.getInviteDetail(inviteId, new DefaultApiCallBack<InviteDetailsEntry>() {
            @Override
            public void onComplete(InviteDetailsEntry entry, BaseResponse response, Throwable error) {
                super.onComplete(entry, response, error);
                if (error != null) {
                    return;
                }
                if (entry != null) {
                    if (entry.getCode().equals("200")) {
                        setData(entry.getData());
                    } else {
                        ToastUtil.setToast(entry.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Status "1" and "2" are the only statuses given text here; status "2" also turns the status
     * green, swaps the oval drawable and shows the visit row with the authenticator and visit
     * time. A delstatus of "1" shows the stop icon with a grey header and top area, and any other
     * value gives green.
     */
    private void setData(InviteDetailsEntry.DataBean dataBean) {
        userPhone = dataBean.mobile;
        // Edit is offered only for a record with delstatus "0" and status "1", and only if the
        // user holds at least one of the two permission ids checked below; every other case hides
        // the right title.
        if (dataBean.delstatus.equals("0") && dataBean.status.equals("1")) {
            if (!UserPermissionsUtil.isSamePermission("32d9e970-abcc-11e6-8c51-6e30a7b2878d")
                    && !UserPermissionsUtil.isSamePermission("207e84f0-abcc-11e6-8c51-6e30a7b2878d")) {
                title.hintRightTitle();
            } else {
                title.showTextView(1, "编辑");
            }
        } else {
            title.hintRightTitle();
        }

        tvName.setText(dataBean.customername);
        tvClubName.setText(dataBean.invitestorename);
        // The invite date is parsed once, then shown as a day part and an hour-minute part joined
        // by two spaces.
        Date date = DateUtil.ConverToDate(dataBean.invitedate);
        String dayDate = DateUtil.getFriendDateTwo(date);
        String time = DateUtil.getHourAndMin(date);
        tvDate.setText(dayDate + "  " + time);
        if (dataBean.status.equals("1")) {
            tvInviteStatus.setText("已邀约");
        } else if (dataBean.status.equals("2")) {
            tvInviteStatus.setText("已到访");
            tvInviteStatus.setTextColor(getResources().getColor(R.color.c_btn_green_n));
            oval.setBackgroundResource(R.drawable.invatoval);
            rlVisitTimeLayout.setVisibility(View.VISIBLE);
            ivDashLine.setVisibility(View.VISIBLE);
            tvAuthenticator.setText(dataBean.authenticator);
            Date date2 = DateUtil.ConverToDate(dataBean.visitdate);
            String dayDate2 = DateUtil.getFriendDateTwo(date2);
            String time2 = DateUtil.getHourAndMin(date2);
            tvVisitTime.setText(dayDate2 + "  " + time2);
        }
        if (dataBean.delstatus.equals("1")) {
            ivStop.setVisibility(View.VISIBLE);
            title.setHeaderBgColor(R.color.c_header_bg_gray);
            llTopLayout.setBackgroundColor(getResources().getColor(R.color.c_header_bg_gray));
            bc_middle.setBackgroundResource(R.drawable.stopback);
        } else {
            ivStop.setVisibility(View.GONE);
            title.setHeaderBgColor(R.color.c_btn_green_n);
            llTopLayout.setBackgroundColor(getResources().getColor(R.color.c_btn_green_n));
        }
        tvCreateTime.setText(dataBean.createdate);
        tvCreateName.setText(dataBean.creater);

        // An empty memo shows a fixed placeholder text instead of leaving the field blank.
        if (StringUtil.isEmpty(dataBean.getMemo())) {
            tvNews.setText("无备注信息");
        } else {
            tvNews.setText(dataBean.getMemo());
        }
    }

    private void setIvCallPhone() {
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user, so no call permission is needed; without a number a toast is shown instead.
        if (!StringUtil.isEmpty(userPhone)) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + userPhone);
            intent.setData(data);
            startActivity(intent);
        } else {
            ToastUtil.setToast("暂无联系方式");
        }

    }
}
