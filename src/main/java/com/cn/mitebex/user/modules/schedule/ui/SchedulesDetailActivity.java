/*
 * Shows one schedule entry and lets the user act on it. On every resume it picks a detail endpoint
 * from eventType, fetches the entry by mDayId and fills the bound rows, member header and note in
 * setDetailData. Both eventType and mDayId are read from the launching intent in initView, so that
 * must run before the fetch. The fill also stores memberId, scheduleId and phoneNo, which the
 * click handlers later use to dial the member, open the contact-record screen or mark a work
 * schedule done. The note field takes touches away from its scrolling parent while it can scroll
 * itself.
 */
package com.cn.mitebex.user.modules.schedule.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.mitebex.user.R;
import com.cn.mitebex.user.base.BaseActivity;
import com.cn.mitebex.user.base.BaseResponse;
import com.cn.mitebex.user.net.ApiCenter;
import com.cn.mitebex.user.net.DefaultApiCallBack;
import com.cn.mitebex.user.net.requstparams.RequstParams;
import com.cn.mitebex.user.net.response.ScheduleDetail;
import com.cn.mitebex.user.net.url.RequestURL;
import com.cn.mitebex.user.usermanager.UserConfig;
import com.cn.mitebex.user.utils.FrescoUtils;
import com.cn.mitebex.user.utils.JumpUtils;
import com.cn.mitebex.user.utils.LOG;
import com.cn.mitebex.user.utils.StringUtil;
import com.cn.mitebex.user.view.ItemBarView;
import com.cn.mitebex.user.view.TitleManager;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 日程详情
 */
public class SchedulesDetailActivity extends BaseActivity implements View.OnTouchListener {

    private static final String TAG = "SchedulesDetailActivity";
    @BindView(R.id.iv_user_header)
    SimpleDraweeView ivUserHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_user_type)
    TextView tvUserType;
    @BindView(R.id.iv_call_phone)
    ImageView ivCallPhone;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.btn_process_detail)
    Button btnProcessDetail;
    @BindView(R.id.cv_user_base_msg)
    CardView cvUserBaseMsg;
    @BindView(R.id.cv_user_no)
    CardView cvUserNo;
    @BindView(R.id.cv_user_event)
    CardView cvUserEvent;
    @BindView(R.id.cv_user_detail)
    CardView cvUserDetail;
    @BindView(R.id.item_theme)
    ItemBarView itemTheme;
    @BindView(R.id.item_plan_time)
    ItemBarView itemPlanTime;
    @BindView(R.id.item_remind_time)
    ItemBarView itemRemindTime;
    @BindView(R.id.item_schedule_status)
    ItemBarView itemScheduleStatus;
    @BindView(R.id.item_card_no)
    ItemBarView itemCardNo;
    @BindView(R.id.item_phone)
    ItemBarView itemPhone;

    /**
     * Right-hand and left-hand text views of the ItemBarView rows, cached in initView;
     * setDetailData writes through these rather than the rows.
     */
    private TextView tvUserCardNo;
    private TextView tvUsePhone;
    private TextView tvTitle;
    private TextView tvPlanTime;
    private TextView tvNotifyTime;
    private TextView tvScheduleStatus;
    private TextView tvTitleType;

    private TitleManager titleManaget;


    /**
     * Set from the member photo on each successful load and used only as the avatar URL.
     */
    private String headerUrl;
    private int eventType;//安排事件类型：工作日程-0，日程安排-1，课程安排-2
    private String mDayId; //工作日id

    /**
     * 会员id
     */
    private String memberId;

    /**
     * 日程id
     */
    private String scheduleId;

    /**
     * Member phone from the last successful load; null before that, and setIvCallPhone does
     * nothing while it is empty.
     */
    private String phoneNo;


    @Override
    protected void initData() {


    }
    @Override
    protected void onResume() {
        super.onResume();
        // Because the fetch runs on every resume, coming back from AddContractRecordActivity
        // reloads the entry and its status.
        getScheduleDetail();
    }
    private void getScheduleDetail() {

        // Stays null for any eventType other than 0, 1 or 2, and is passed on as is.
        String parameter = null;
        if (eventType == 0) {
            parameter = RequestURL.ACCOUNT_SCHEDULE_WORK_DETAIL;
        } else if (eventType == 1) {
            parameter = RequestURL.ACCOUNT_SCHEDULE_DETAIL;

        } else if (eventType == 2) {
            parameter = RequestURL.ACCOUNT_SCHEDULE_CORSE_DETAIL;
        }
        showNetDialog(getResources().getString(R.string.tv_loading));
        // The request is keyed by mDayId from the intent, not by scheduleId, which only becomes
        // known once this call succeeds.
        ApiCenter.getScheduleDetail(parameter, RequstParams.getSheduleDetail(mDayId, 0), new DefaultApiCallBack<ScheduleDetail>() {
            @Override
            public void onComplete(ScheduleDetail result, BaseResponse resultResponse, Throwable throwable) {
                super.onComplete(result, resultResponse, throwable);
                // Dismissing first closes the dialog on a failure, an error code or a null result
                // alike.
                dismissNetDialog();
                // A transport failure ends here with no toast from this method.
                if (throwable != null) {
                    return;
                }
                if (result != null) {
                    String code = result.getCode();
                    // Only the string "200" counts as success; any other code shows the server
                    // message and leaves the screen as it was.
                    if (code.equals("200")) {

                        setDetailData(result);
                        dismissNetDialog();
                    } else {
                        toast(result.getMsg());
                    }
                }
            }
        });
    }

    private void setDetailData(ScheduleDetail detail) {
        // Every value comes from detail.getDetail(). The avatar is loaded only when sex is
        // non-empty, with the boy or girl drawable as the failure image, so an empty sex leaves
        // the header untouched.
        headerUrl = detail.getDetail().getMemberPhoto();
        if (!StringUtil.isEmpty(detail.getDetail().getSex())) {
            if (detail.getDetail().getSex().equals("男")) {
                FrescoUtils.loadImageSetFailImg(UserConfig.getInstance().getUserinfo().getSaas(), headerUrl, ivUserHeader, R.drawable.iv_boy, true);
            } else {
                FrescoUtils.loadImageSetFailImg(UserConfig.getInstance().getUserinfo().getSaas(), headerUrl, ivUserHeader, R.drawable.iv_girl, true);
            }
        }

        //计划时间
        tvPlanTime.setText(detail.getDetail().getEventTime());
        //内容
        etNote.setText(detail.getDetail().getDescription());

        //会员卡no
        if (StringUtil.isEmpty(detail.getDetail().getMemberCard())) {
            // A missing card number shows a dash placeholder instead of a blank row.
            tvUserCardNo.setText("- -");
        } else {
            tvUserCardNo.setText(detail.getDetail().getMemberCard());
        }
        //电话
        tvUsePhone.setText(detail.getDetail().getMemberPhone());
        //会员姓名
        tvName.setText(detail.getDetail().getMemberName());

        //会员状态
        tvUserType.setText(detail.getDetail().getMemberStatus());

        //主题or标题
        if (eventType == 0) {
            // Type 0 fills the row with the title and labels the button to mark the entry done.
            // Type 1 uses the theme and a contact-record label. Any other type leaves both as they
            // were.
            tvTitle.setText(detail.getDetail().getTitle());
            btnProcessDetail.setText("标记为完成");
        } else if (eventType == 1) {
            tvTitle.setText(detail.getDetail().getTheme());
            btnProcessDetail.setText("添加联系记录");
        }

        //日程状态
        //状态  0-未开始 1-进行中 2-完成 3-未完成
        if (detail.getDetail().getStatus() == 0) {
            //未开始
            tvScheduleStatus.setText("未开始");
            tvScheduleStatus.setTextColor(getResources().getColor(R.color.c_et_gray));
            btnProcessDetail.setVisibility(View.VISIBLE);
        } else if (detail.getDetail().getStatus() == 1) {
            //进行中
            tvScheduleStatus.setText("进行中");
            tvScheduleStatus.setTextColor(getResources().getColor(R.color.c_et_gray));
            btnProcessDetail.setVisibility(View.VISIBLE);
        } else if (detail.getDetail().getStatus() == 2) {
            //已完成
            tvScheduleStatus.setText("已完成");
            tvScheduleStatus.setTextColor(getResources().getColor(R.color.c_et_gray));
            // Status 2 is the only one that hides the action button, and status 3 alone is drawn
            // in red. A status outside 0..3 changes nothing, so text, colour and visibility keep
            // their earlier values.
            btnProcessDetail.setVisibility(View.GONE);
        } else if (detail.getDetail().getStatus() == 3) {
            //未完成
            tvScheduleStatus.setText("未完成");
            tvScheduleStatus.setTextColor(getResources().getColor(R.color.c_red));
            btnProcessDetail.setVisibility(View.VISIBLE);
        }


        //通知提醒
        if (detail.getDetail().getAdvanceTimeType() == 0) {
            // advanceTimeType 0..6 maps to fixed labels: none, at the time, then 10 min, 15 min,
            // 30 min, 1 hour and 1 day ahead. A value outside that range keeps the row's earlier
            // text.
            tvNotifyTime.setText("不提醒");
        } else if (detail.getDetail().getAdvanceTimeType() == 1) {
            tvNotifyTime.setText("到时提醒");
        } else if (detail.getDetail().getAdvanceTimeType() == 2) {

            tvNotifyTime.setText("提前10分钟");
        } else if (detail.getDetail().getAdvanceTimeType() == 3) {

            tvNotifyTime.setText("提前15分钟");
        } else if (detail.getDetail().getAdvanceTimeType() == 4) {

            tvNotifyTime.setText("提前30分钟");
        } else if (detail.getDetail().getAdvanceTimeType() == 5) {

            tvNotifyTime.setText("提前1小时");
        } else if (detail.getDetail().getAdvanceTimeType() == 6) {

            tvNotifyTime.setText("提前1天");
        }

        // These ids and the phone number are what the click handlers use later. completeSchedule
        // needs scheduleId, the contact-record jump needs scheduleId and memberId, and
        // setIvCallPhone needs phoneNo. All are null until a load succeeds.
        this.memberId = detail.getDetail().getMemberid();
        this.scheduleId = detail.getDetail().getId();

        this.phoneNo = detail.getDetail().getMemberPhone();

    }


    @Override
    protected void initListener() {

        // Sends note touches to onTouch so the note can scroll inside the page.
        etNote.setOnTouchListener(this);
    }

    @Override
    protected void initView() {

        // These calls rely on the ItemBarView fields already being bound.
        tvUserCardNo = itemCardNo.getTvRight();
        tvUsePhone = itemPhone.getTvRight();

        tvTitle = itemTheme.getTvRight();
        tvPlanTime = itemPlanTime.getTvRight();
        tvNotifyTime = itemRemindTime.getTvRight();
        tvScheduleStatus = itemScheduleStatus.getTvRight();
        tvTitleType = itemTheme.getTvLeft();

        // eventType falls back to 1 when the intent has no such extra; mDayId is null when "id" is
        // absent.
        mDayId = getIntent().getStringExtra("id");
        eventType = getIntent().getIntExtra("eventType", 1);
        LOG.INFO(TAG,"mDayId="+mDayId +",eventType="+eventType);

        btnProcessDetail.setEnabled(true);
        // The note scrolls on its own and the caret goes to the end of whatever text the layout
        // holds now, because the loaded description arrives later.
        etNote.setMovementMethod(ScrollingMovementMethod.getInstance());
        etNote.setSelection(etNote.getText().length(), etNote.getText().length());
        // Type 0 hides the member number and base-info cards; type 1 shows all four cards. Only
        // these two types set the first row's label and create a TitleManager; other values keep
        // the layout's visibilities.
        if (eventType == 0) {
            cvUserEvent.setVisibility(View.VISIBLE);
            cvUserDetail.setVisibility(View.VISIBLE);
            cvUserNo.setVisibility(View.GONE);
            cvUserBaseMsg.setVisibility(View.GONE);
            tvTitleType.setText("标题");
            titleManaget = new TitleManager(this, getResources().getString(R.string.tv_work_schedule_detail), this);
        } else if (eventType == 1) {
            cvUserEvent.setVisibility(View.VISIBLE);
            cvUserDetail.setVisibility(View.VISIBLE);
            cvUserNo.setVisibility(View.VISIBLE);
            cvUserBaseMsg.setVisibility(View.VISIBLE);
            tvTitleType.setText("主题");
            titleManaget = new TitleManager(this, getResources().getString(R.string.tv_contract_plan_detail), this);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_plan_schedule;
    }

    public boolean checkNull() {
        String note = "";
        if (TextUtils.isEmpty(note)) {
            return true;
        } else {
            return false;
        }

    }

    @Override
    @OnClick({R.id.btn_process_detail, R.id.iv_call_phone, R.id.title_left_text})
    public void onClick(View v) {
        // Clicks arrive here from the ViewBinding's listeners for these three ids.
        int i = v.getId();
        if (i == R.id.iv_call_phone) {
            setIvCallPhone();

        } else if (i == R.id.title_left_text) {
            finish();
        } else if (i == R.id.btn_process_detail) {
            // Type 0 marks the schedule done on the server. Type 1 opens AddContractRecordActivity
            // with the ids under the lower-case keys "scheduleid" and "memberid". Any other type
            // does nothing.
            if (eventType == 0) {
                completeSchedule();
            } else if (eventType == 1) {
                Bundle bundle = new Bundle();
                bundle.putString("scheduleid", scheduleId);
                bundle.putString("memberid", memberId);
                JumpUtils.JumpTo(this, AddContractRecordActivity.class, bundle);
            }
        }
    }

    /**
     * 打电话
     */
    private void setIvCallPhone() {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call is placed from
        // here.
        if (!StringUtil.isEmpty(phoneNo)) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:"+phoneNo);
            intent.setData(data);
            startActivity(intent);

        }

    }

    @Override
    protected void otherViewClick(View v) {

    }

    /**
     * 标记为完成
     */
    private void completeSchedule() {

        showNetDialog(getResources().getString(R.string.tv_loading));
        // Uses scheduleId from the last successful load. On "200" the screen closes; otherwise the
        // server message is shown and the screen stays open.
        ApiCenter.markScheduleStatus(scheduleId, new DefaultApiCallBack<BaseResponse>() {
            @Override
            public void onComplete(BaseResponse result, BaseResponse resultResponse, Throwable throwable) {
                super.onComplete(result, resultResponse, throwable);
                dismissNetDialog();
                if (throwable != null) {// 捕获异常
                    return;
                }
                if (result != null) {
                    String code = result.getCode();
                    if (code.equals("200")) {
                        finish();
                    } else {
                        toast(result.getMsg());
                    }
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While the note can scroll, the parent is told not to intercept the gesture, and the
        // block is lifted on ACTION_UP. Returning false still lets the EditText handle the event
        // itself.
        if ((v.getId() == R.id.et_note && canVerticalScroll(etNote))) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }


    /***
     * 如果该EditText有竖直方向的滚动条，返回true，否者为flase.此方法主要解决EditText与ScrollView滑动冲突的问题
     *
     * @param editText
     * @return
     */

    private boolean canVerticalScroll(EditText editText) {
        // scrollRange is the layout height minus the visible text height. Example: a 600px layout
        // in a 300px view with 20px top and bottom padding gives 600-260=340. At scrollY 0, the
        // test 0<339 returns true. A text shorter than the view gives a negative range, where
        // scrollY 0 fails both tests and the method returns false.
        int scrollY = editText.getScrollY();
        int scrollRange = editText.getLayout().getHeight()
                - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        if (scrollRange == 0) {
            return false;
        }
        return scrollY > 0 || scrollY < scrollRange - 1;

    }
}
