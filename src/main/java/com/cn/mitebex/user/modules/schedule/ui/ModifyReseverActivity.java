/*
 * Lets a member move an existing course appointment to a new time. initView reads the appointment
 * id and current start time from the launching Intent, shows that time, and loads the appointment
 * details into the course, member and store views. A time picked in the wheel dialog goes through
 * a check against a window of 30 days either side of today, is stored in classTime and enables the
 * confirm button. Confirming sends the id and new time, and a "200" reply closes the screen; the
 * phone icon opens the dialer with the member's number from the detail reply.
 */
package com.cn.mitebex.user.modules.schedule.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.mitebex.user.R;
import com.cn.mitebex.user.base.BaseActivity;
import com.cn.mitebex.user.base.BaseResponse;
import com.cn.mitebex.user.modules.schedule.entry.ModifyReseverDetailsBean;
import com.cn.mitebex.user.net.ApiCenter;
import com.cn.mitebex.user.net.DefaultApiCallBack;
import com.cn.mitebex.user.net.requstparams.RequstParams;
import com.cn.mitebex.user.usermanager.UserConfig;
import com.cn.mitebex.user.utils.DateUtil;
import com.cn.mitebex.user.utils.FrescoUtils;
import com.cn.mitebex.user.utils.StringUtil;
import com.cn.mitebex.user.utils.ToastUtil;
import com.cn.mitebex.user.view.ItemBarView;
import com.cn.mitebex.user.view.TitleManager;
import com.cn.mitebex.user.view.timeview.DateChooseWheelViewDialog;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 修改预约Activity
 */

public class ModifyReseverActivity extends BaseActivity {

    private static final String TAG = "ModifyReseverActivity";
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.iv_user_header)
    SimpleDraweeView ivUserHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_call_phone)
    ImageView ivCallPhone;
    @BindView(R.id.rl_user_info)
    RelativeLayout rlUserInfo;

    @BindView(R.id.tv_use_coursetype)
    TextView tvUseCoursetype;
    @BindView(R.id.item_course_store)
    ItemBarView itemCourseStore;
    @BindView(R.id.item_course_time)
    ItemBarView itemCourseTime;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.item_course_num)
    ItemBarView itemCourseNum;
    @BindView(R.id.tv_user_type)
    TextView tvUserType;


    /**
     * Read from the "expendingId" Intent extra and used as the key for both the detail request and
     * the update request.
     */
    private String expendingId;//预约ID
    /**
     * Only displayed as the starting value of the time row and never submitted, so the user must
     * pick a new time before confirming.
     */
    private String classStartTime;//上课时间日期
    /**
     * Stays null until a valid time is picked in the dialog; the confirm click and checkMustValue
     * both test it for emptiness.
     */
    private String classTime;//上课时间确切时间

    /**
     * Filled from the detail reply; while empty or null, the call icon shows a toast instead of
     * dialing.
     */
    private String userPhone;

    @Override
    protected void initData() {

    }

    TitleManager titleManaget;

    @Override
    protected void initView() {
        titleManaget = new TitleManager(this, getResources().getString(R.string.tv_update_appoint), this);
        expendingId = getIntent().getStringExtra("expendingId");
        classStartTime = getIntent().getStringExtra("classStartTime");
        itemCourseTime.setRightTitle(classStartTime);

        // Runs after the id is read from the Intent, because the request is built from
        // expendingId; its callback fills the rest of the screen.
        getAppointDetail();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_resever;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void otherViewClick(View view) {

    }

    @Override
    @OnClick({R.id.btn_ok, R.id.item_course_time, R.id.iv_call_phone, R.id.title_left_text})
    public void onClick(final View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btn_ok:
                // Guards against submitting with no new time, since the shown classStartTime is
                // not sent.
                if (StringUtil.isEmpty(classTime)) {
                    ToastUtil.setToast("请选择上课时间");
                    return;
                }

                submitCourseMsg();
                break;
            case R.id.item_course_time:
                showTime();
                break;
            case R.id.iv_call_phone:
                setIvCallPhone();
                break;
            case R.id.title_left_text:
                finish();
                break;

        }
    }


    /**
     * 显示时间选择器
     */
    private void showTime() {
        new DateChooseWheelViewDialog(this,
                new DateChooseWheelViewDialog.DateChooseInterface() {

                    @Override
                    public void getDateTime(String time, boolean longTimeChecked) {
                        // An empty pick is ignored, leaving any earlier classTime and the button
                        // state as they were.
                        if (!StringUtil.isEmpty(time)) {
                            // Out-of-range picks are rejected before classTime changes, so the
                            // last accepted choice stays in place.
                            if (checkDateIsOver(time)) {
                                toast("当前日期只能选择前后30天");
                                return;
                            }

                            classTime = time;
                            itemCourseTime.setRightTitle(classTime);
                            itemCourseTime.setTvRightColor(getResources().getColor(R.color.c_et_gray));
                            //检查必填项目
                            checkMustValue();
                        }
                    }
                }, 0).showDateChooseDialog();
    }

    /**
     * Builds the bounds by parsing today as yyyy-MM-dd, shifting it by -30 and +30 days and
     * formatting both back the same way. DateUtil.isDateOneBigger then compares the picked time
     * with these two bounds, and a true result means the pick is rejected. For example, counting
     * today as day 0, the bounds passed are day -30 and day +30.
     */
    private boolean checkDateIsOver(String time) {
        String nowDate = DateUtil.getNowDate();
        String beforeNowDay = DateUtil.ConverToString(DateUtil.addDay(DateUtil.ConverToDate(nowDate, "yyyy-MM-dd"), -30), "yyyy-MM-dd");
        String afterNowDay = DateUtil.ConverToString(DateUtil.addDay(DateUtil.ConverToDate(nowDate, "yyyy-MM-dd"), 30), "yyyy-MM-dd");
        boolean nowBig = DateUtil.isDateOneBigger(beforeNowDay, time, afterNowDay);
        if (nowBig) {
            return true;
        }
        return false;
    }

    /**
     * 检查必填是否填写
     */
    private void checkMustValue() {
        // Button state simply follows classTime: non-empty enables it, empty disables it.
        if (!StringUtil.isEmpty(classTime)) {
            btnOk.setEnabled(true);
        } else {
            btnOk.setEnabled(false);
        }
    }

    /**
     * 获取预约详情
     */
    private void getAppointDetail() {
        // The loading dialog is dismissed in the callback before the error check, so it closes on
        // every outcome.
        showNetDialog(getResources().getString(R.string.tv_loading));
        ApiCenter.updateAppointDetail(RequstParams.ModifyReseverDetails(expendingId), new DefaultApiCallBack<ModifyReseverDetailsBean>() {
            @Override
            public void onComplete(ModifyReseverDetailsBean bean, BaseResponse response, Throwable tw) {
                super.onComplete(bean, response, tw);
                dismissNetDialog();
                // On a transport error no view is filled in; only super.onComplete receives the
                // throwable.
                if (tw != null)
                    return;
                // Only a reply with code "200" updates the views; any other code leaves the detail
                // views unfilled while the screen stays open.
                if (bean != null && bean.code.equals("200")) {
                    tvCourseName.setText(bean.datas.courseName);
                    tvName.setText(bean.member.name);
                    tvUserType.setText(bean.member.memberStatus);
                    userPhone = bean.member.Mobile;
                    String imageUrl = bean.member.headPhoto;
                    // gender later picks the avatar fallback image: "男" selects the boy drawable,
                    // any other value the girl one.
                    String gender = bean.member.sex;

                    // The three checks are independent; an ExpendcourseType matching none of them
                    // leaves tvUseCoursetype with whatever text it already had.
                    if (bean.datas.ExpendcourseType.equals("71FF29CE-D2A5-4944-AC02-9E40010CF1DF")) {
                        tvUseCoursetype.setText("使用赠送课预约");
                    }
                    if (bean.datas.ExpendcourseType.equals("C131F662-7906-4740-82B3-9E40010CD82E")) {
                        tvUseCoursetype.setText("使用购买课预约");
                    }
                    if (bean.datas.ExpendcourseType.equals("efa53028c5ca11e6b964f832e46e757b8617")) {
                        tvUseCoursetype.setText("使用免费课预约");
                    }
                    itemCourseStore.setRightTitle(bean.datas.classStore);
                    // The count gets the 节 suffix appended, so a classNum of 3 shows as "3节".
                    itemCourseNum.setRightTitle(bean.datas.classNum + "节");

                    //加载头像
                    FrescoUtils.loadImageSetFailImg(UserConfig.getInstance().getUserinfo().getSaas(),
                            imageUrl, ivUserHeader, gender.equals("男") ? R.drawable.iv_boy : R.drawable.iv_girl, true);
                }
            }
        });
    }

    /**
     * 拨打电话
     */
    private void setIvCallPhone() {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        if (!StringUtil.isEmpty(userPhone)) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + userPhone);
            intent.setData(data);
            startActivity(intent);
        } else {
            ToastUtil.setToast("暂无联系方式");
        }
    }

    private void submitCourseMsg() {
        // Sends expendingId with the newly picked classTime; the upload dialog is dismissed in the
        // callback on every outcome.
        showNetDialog(getResources().getString(R.string.tv_uploading));
        ApiCenter.updateAppointTime(RequstParams.SumbmitCourceAppoint(expendingId, classTime),
                new DefaultApiCallBack<BaseResponse>() {
                    @Override
                    public void onComplete(BaseResponse bean, BaseResponse response, Throwable tw) {
                        super.onComplete(bean, response, tw);
                        dismissNetDialog();
                        if (tw != null)
                            return;
                        // A transport error or null body ends with no message; a code other than
                        // "200" shows the server's message and keeps the screen open so another
                        // time can be picked.
                        if (bean != null) {
                            if (bean.code.equals("200")) {
                                showSucessful(ModifyReseverActivity.this, "修改预约成功");
                                // Success closes the screen right after the success message is
                                // shown.
                                finish();
                            } else {
                                Toast.makeText(ModifyReseverActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }


}
