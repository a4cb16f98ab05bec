/*
 * Confirms a course booking for a member. It reads the course and member beans from the intent,
 * fills the header, and loads the stores the member can book at. The user then picks a store in a
 * wheel dialog, a time within 30 days of today, a coach when the screen runs in proxy mode, and a
 * lesson count. Finally it submits the booking and returns to the main activity. storeId,
 * classTime and coachId are the shared state that checkMustValue turns into btnOk's enabled state.
 * The members JSON is built once in setHeaderMsg and sent unchanged on submit.
 */
package com.cn.mitebex.user.modules.add.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.mitebex.user.R;
import com.cn.mitebex.user.application.ApplicationInfo;
import com.cn.mitebex.user.base.BaseActivity;
import com.cn.mitebex.user.base.BaseResponse;
import com.cn.mitebex.user.modules.add.entry.AppointCourseBean;
import com.cn.mitebex.user.modules.add.entry.AppointMembershipEntry;
import com.cn.mitebex.user.modules.add.entry.MemberStoreList;
import com.cn.mitebex.user.modules.add.entry.MembersBean;
import com.cn.mitebex.user.modules.work.bean.PromotionList;
import com.cn.mitebex.user.modules.work.lisenter.ItemDataCallback;
import com.cn.mitebex.user.net.ApiCenter;
import com.cn.mitebex.user.net.DefaultApiCallBack;
import com.cn.mitebex.user.net.requstparams.RequstParams;
import com.cn.mitebex.user.statistics.StatisticsUtils;
import com.cn.mitebex.user.usermanager.UserConfig;
import com.cn.mitebex.user.utils.DateUtil;
import com.cn.mitebex.user.utils.FrescoUtils;
import com.cn.mitebex.user.utils.JumpUtils;
import com.cn.mitebex.user.utils.LOG;
import com.cn.mitebex.user.utils.StringUtil;
import com.cn.mitebex.user.utils.ToastUtil;
import com.cn.mitebex.user.utils.Utils;
import com.cn.mitebex.user.view.ItemBarView;
import com.cn.mitebex.user.view.SegmentedView;
import com.cn.mitebex.user.view.TitleManager;
import com.cn.mitebex.user.view.WheelView;
import com.cn.mitebex.user.view.timeview.DateChooseWheelViewDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.rey.material.app.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

//预约课程信息
public class CheckInfoActivity extends BaseActivity implements SegmentedView.OnItemSelectedListener,
        ItemDataCallback<PromotionList.DatasBean> {

    public static final String TAG = CheckInfoActivity.class.getSimpleName();
    TitleManager titleManaget;
    @BindView(R.id.iv_call_phone)
    ImageView ivCallPhone;
    @BindView(R.id.iv_user_header)
    SimpleDraweeView ivUserHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_user_type)
    TextView tvUserType;
    @BindView(R.id.rl_user_info)
    RelativeLayout rlUserInfo;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_use_coursetype)
    TextView tvUseCourseType;
    @BindView(R.id.item_course_store)
    ItemBarView itemCourseStore;
    @BindView(R.id.item_course_time)
    ItemBarView itemCourseTime;
    @BindView(R.id.sv_tag)
    SegmentedView svTag;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.item_coach)
    ItemBarView itemCoach;
    @BindView(R.id.v_coach_div)
    View vCoachDiv;

    /**
     * Right-hand text views of the store and time rows, taken from the item bars in initView and
     * rewritten as choices are made.
     */
    private TextView tvClubName, tvTimeClass;
    private AppointCourseBean.DatasBean courseData;

    /**
     * Holds the single MembersBean added in setHeaderMsg; it exists only to be serialised into
     * members.
     */
    private List<MembersBean> mCourseMsg = new ArrayList<>();
    private List<MemberStoreList.DatasBean> mClubList = new ArrayList<>();
    /**
     * Rebuilt on every showComDialog call, so each picker starts from a fresh wheel.
     */
    private View outerView;//弹框布局
    private BottomSheetDialog bottomInterPasswordDialog;
    private String headerUrl;
    private String userName;
    private String userType;
    private String userPhone;
    private String classTime;
    private String priceId;
    /**
     * Filled in the same order as mClubList, so wheel item i names store mClubList.get(i).
     */
    private List<String> storeNames = new ArrayList<>();
    /**
     * Pending wheel selection; copied into storeId and storeName only when the picker's confirm
     * button is pressed.
     */
    private String mStoreId, mStoreName;

    private String member, fromType, orderType, course, price;
    /**
     * Lessons to book, sent on submit; starts at 1 and becomes the segment index plus one.
     */
    private int classesNum;
    private String members;
    private String coachId;
    private String storeId, storeName;
    private boolean isProxy;//是否是代约课
    private AppointMembershipEntry.DatasBean memberData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cheak_inform;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        titleManaget = new TitleManager(this, getResources().getString(R.string.tv_check_course_info), this);
        tvClubName = itemCourseStore.getTvRight();
        tvTimeClass = itemCourseTime.getTvRight();
        svTag.setOnItemSelectedListener(this);
        // Both beans are dereferenced in setHeaderMsg, so the starting intent must carry
        // "courseData" and "memberData".
        courseData = (AppointCourseBean.DatasBean) getIntent().getSerializableExtra("courseData");
        memberData = (AppointMembershipEntry.DatasBean) getIntent().getSerializableExtra("memberData");
        fromType = getIntent().getStringExtra("type");
        // Proxy mode only when the "type" extra equals "proxy"; a missing or empty extra gives
        // false.
        isProxy = TextUtils.isEmpty(fromType) ? false : fromType.equals("proxy") ? true : false;
        // Must run before getStoreList, because the store request sends member and priceId, which
        // are set here.
        setHeaderMsg();
        // Matches the first segment: onSelected gives index 0 + 1 = 1.
        classesNum = 1;
        getStoreList();
    }

    private void setHeaderMsg() {
        // The coach row and its divider exist only for proxy bookings, where checkMustValue also
        // requires coachId.
        vCoachDiv.setVisibility(isProxy ? View.VISIBLE : View.GONE);
        itemCoach.setVisibility(isProxy ? View.VISIBLE : View.GONE);
        orderType = ApplicationInfo.getInstance().orderType;
        course = courseData.courseId;
        member = memberData.member;
        priceId = courseData.priceId;
        price = String.valueOf(courseData.price);
        MembersBean courseBean = new MembersBean();
        courseBean.buyType = courseData.buyType;
        courseBean.coachBuy = courseData.id;
        courseBean.member = member;
        mCourseMsg.add(courseBean);
        // Serialises a one-element array holding buyType, coachBuy (the course bean's id) and
        // member; this string is what submitCourseMsg sends as members.
        members = new Gson().toJson(mCourseMsg).toString();
        tvCourseName.setText(courseData.courseName);
        headerUrl = memberData.headPhoto;
        FrescoUtils.loadImageSetFailImg(UserConfig.getInstance().getUserinfo().getSaas(), headerUrl,
                ivUserHeader, "男".equals(memberData.sex) ? R.drawable.iv_boy : R.drawable.iv_girl, true);
        tvName.setText(memberData.name);
        tvUserType.setText(memberData.status);
        userPhone = memberData.mobile;

        // buyType 0, 1 and 2 select the purchased, gifted and free labels; any other value leaves
        // the row's text as laid out.
        if (courseData.buyType == 0) {
            tvUseCourseType.setText("使用购买课预约");
        }
        if (courseData.buyType == 1) {
            tvUseCourseType.setText("使用赠送课预约");
        }
        if (courseData.buyType == 2) {
            tvUseCourseType.setText("使用免费课预约");
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void otherViewClick(View v) {
        // Handles the title's left item when it arrives through the base class; onClick also
        // finishes on the same id.
        if (v.getId() == R.id.title_left_text) {
            finish();
        }
    }

    @Override
    @OnClick({R.id.iv_call_phone, R.id.item_course_store, R.id.item_course_time, R.id.btn_ok, R.id.item_coach, R.id.title_left_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_call_phone:
                setIvCallPhone();
                break;
            case R.id.item_course_store:
                // The picker opens only with two or more stores. With exactly one, getStoreList
                // already selected it; with none there is nothing to pick.
                if (mClubList.size() > 1) {
                    showComDialog();
                }
                break;
            case R.id.item_course_time:
                showTime();
                break;
            case R.id.item_coach:
                showAdviserList();
                break;
            case R.id.btn_ok:
                // Store is checked before time, so a form missing both shows only the store toast.
                // coachId is not checked here; in proxy mode it is enforced through
                // checkMustValue's control of btnOk.
                if (StringUtil.isEmpty(storeId)) {
                    ToastUtil.setToast("请选择门店");
                    return;
                }
                if (StringUtil.isEmpty(classTime)) {
                    ToastUtil.setToast("请选择上课时间");
                    return;
                }
                if (isProxy) {
                    //代约课——提交
                    StatisticsUtils.setComEnvent("新增(帮私教约课-提交)");
                }
                submitCourseMsg();
                break;
            case R.id.title_left_text:
                finish();
                break;
        }
    }

    /**
     * 教练选择
     */
    private void showAdviserList() {
        // Without a chosen store, coaches are listed for the logged-in user's own store.
        String storeIs = !TextUtils.isEmpty(storeId) ? storeId : UserConfig.getInstance().getUserinfo().store;
        CoachSelectFragment coachSelectFragment = new CoachSelectFragment(storeIs, priceId);
        coachSelectFragment.setItemDataCallback(this);
        coachSelectFragment.show(getFragmentManager(), "CoachSelectFragment");
    }


    private void initWheelView() {
        outerView = LayoutInflater.from(this).inflate(R.layout.dialog_com_choose, null);
        WheelView wheelView = (WheelView) outerView.findViewById(R.id.wheel_view_wv);
        Button btn_choose = (Button) outerView.findViewById(R.id.sure_btn);
        Button btn_close = (Button) outerView.findViewById(R.id.date_choose_close_btn);
        // Commits the pending wheel choice, greys the text as a filled value, re-evaluates the
        // submit button and closes the sheet.
        btn_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//确定
                storeId = mStoreId;
                storeName = mStoreName;
                tvClubName.setText(storeName);
                tvClubName.setTextColor(getResources().getColor(R.color.c_et_gray));
                checkMustValue();
                dismissBottomDialog();
            }
        });

        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissBottomDialog();
            }
        });
        /**
         * item的点击监听
         */
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                Log.d(TAG, "[Dialog]selectedIndex: " + selectedIndex + ", item: " + item);
                mStoreName = item;
                // With an offset of 2, selectedIndex counts the padding rows above the first item.
                // Subtracting 2 maps it back into mClubList, e.g. reported index 2 gives
                // mClubList.get(0).
                mStoreId = mClubList.get(selectedIndex - 2).id;
            }
        });
        wheelView.setOffset(2);
        wheelView.setItems(storeNames);
        wheelView.setSeletion(0);
        // Preloads the pending choice with the first store, so confirming without scrolling
        // selects item 0 as the wheel shows it. An empty list leaves the previous pending values
        // in place.
        if (mClubList.size() != 0) {
            mStoreName = mClubList.get(0).storeName;
            mStoreId = mClubList.get(0).id;
        }
    }

    private void checkMustValue() {
        // Proxy mode needs store, time and coach all non-empty; otherwise store and time suffice.
        btnOk.setEnabled(!TextUtils.isEmpty(fromType) && fromType.equals("proxy") ? (!TextUtils.isEmpty(storeId) && !TextUtils.isEmpty(classTime) && !TextUtils.isEmpty(coachId))
                : (!TextUtils.isEmpty(storeId) && !TextUtils.isEmpty(classTime)));
    }


    public void dismissBottomDialog() {
        // Precondition: a dialog has been created, since the field is dereferenced. Nulling it
        // afterwards makes the next showComDialog build a new sheet.
        if (bottomInterPasswordDialog.isShowing()) {
            bottomInterPasswordDialog.dismiss();
        }
        bottomInterPasswordDialog = null;
    }


    private void showComDialog() {
        // Must come first: contentView below uses the outerView that initWheelView inflates.
        initWheelView();
        bottomInterPasswordDialog = new BottomSheetDialog(this);
        bottomInterPasswordDialog.contentView(outerView)
                .heightParam(Utils.px(245))
                .inDuration(250)
                .outDuration(250)
                .inInterpolator(new DecelerateInterpolator())
                .outInterpolator(new DecelerateInterpolator())
                .cancelable(true)
                .show();
    }


    private void showTime() {
        DateChooseWheelViewDialog dateChooseDialog = new DateChooseWheelViewDialog(CheckInfoActivity.this,
                new DateChooseWheelViewDialog.DateChooseInterface() {
                    @Override
                    public void getDateTime(String time, boolean longTimeChecked) {
                        LOG.INFO(TAG, "time=" + time);
                        // An empty time is ignored. A date outside the window shows a toast and
                        // keeps the previous classTime and button state.
                        if (!StringUtil.isEmpty(time)) {
                            if (checkDateIsOver(time)) {
                                toast("当前日期只能选择前后30天");
                                return;
                            }
                            classTime = time;
                            tvTimeClass.setText(classTime);
                            tvTimeClass.setTextColor(getResources().getColor(R.color.c_et_gray));
                            checkMustValue();
                        }
                    }
                }, 0);
        dateChooseDialog.showDateChooseDialog();
    }

    /**
     * 判断如约日期是否在前后30天。
     *
     * @param mDate 要判断的时间
     * @return true:超过范围。false:没有超过
     */
    private boolean checkDateIsOver(String mDate) {
        // Builds the window from today's date in yyyy-MM-dd: with today as day D, the bounds are
        // D-30 and D+30. The range test is delegated to DateUtil.isDateOneBigger with mDate
        // between the two bounds.
        String nowDate = DateUtil.getNowDate();
        String lastTime = DateUtil.ConverToString(DateUtil.addDay(DateUtil.ConverToDate(nowDate, "yyyy-MM-dd"), -30), "yyyy-MM-dd");
        String endTime = DateUtil.ConverToString(DateUtil.addDay(DateUtil.ConverToDate(nowDate, "yyyy-MM-dd"), 30), "yyyy-MM-dd");
        LOG.INFO(TAG, "lastTime=" + lastTime + ",endTime=" + endTime);
        return DateUtil.isDateOneBigger(lastTime, mDate, endTime);
    }

    private void getStoreList() {
        showNetDialog(getResources().getString(R.string.tv_loading));
        // Runs once from initView, so mClubList starts empty and the appended results line up with
        // storeNames by index.
        ApiCenter.getMemberClassStores(RequstParams.memberClub(member, priceId, fromType), new DefaultApiCallBack<MemberStoreList>() {
            @Override
            public void onComplete(MemberStoreList memberStoreList, BaseResponse baseResponse, Throwable e) {
                super.onComplete(memberStoreList, baseResponse, e);
                dismissNetDialog();
                // On a transport error it only closes the loading dialog; the store row keeps its
                // layout text and storeId stays unset.
                if (e != null) {
                    return;
                }
                if (memberStoreList != null) {
                    if (memberStoreList.code.equals("200")) {
                        mClubList.addAll(memberStoreList.getDatas());
                        if (storeNames != null) {
                            storeNames.clear();
                        }
                        for (int i = 0; i < memberStoreList.getDatas().size(); i++) {
                            storeNames.add(memberStoreList.getDatas().get(i).storeName);
                        }
                        // One store is auto-selected and its row drawables removed. With zero
                        // stores a red notice is shown and storeId stays empty, so the submit
                        // check still blocks.
                        if (mClubList.size() == 1) {
                            tvClubName.setText(mClubList.get(0).storeName);
                            tvClubName.setTextColor(getResources().getColor(R.color.c_et_gray));
                            storeId = mClubList.get(0).id;
                            setStoreIconEmptry();
                        }
                        if (mClubList.size() == 0) {
                            tvClubName.setText("没有可预约门店");
                            tvClubName.setTextColor(getResources().getColor(R.color.c_red));
                            setStoreIconEmptry();
                        }
                    } else {
                        // A reply that is not "200" only shows the server message; no stores are
                        // added.
                        ToastUtil.setToast(memberStoreList.getMsg());
                    }
                }
            }
        });
    }

    private void setStoreIconEmptry() {
        // Removes all compound drawables from the store text, leaving only the text.
        tvClubName.setCompoundDrawables(null, null, null, null);
    }

    private void setIvCallPhone() {
        if (!StringUtil.isEmpty(userPhone)) {
            // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + userPhone));
            startActivity(intent);
        } else {
            ToastUtil.setToast("暂无联系方式");
        }
    }

    /**
     * 提交信息。
     */
    private void submitCourseMsg() {
        showNetDialog(getResources().getString(R.string.tv_uploading));
        // Sends the committed selections plus the members JSON and classesNum. coachId may be null
        // outside proxy mode.
        ApiCenter.submitCourseData(RequstParams.submitOrderCourse(storeId, priceId, fromType, classTime, members,
                coachId, classesNum, orderType, course), new DefaultApiCallBack<BaseResponse>() {
            @Override
            public void onComplete(BaseResponse baseResponse, BaseResponse response, Throwable e) {
                super.onComplete(baseResponse, response, e);
                dismissNetDialog();
                if (e != null) {
                    onFailOrError(getResources().getString(R.string.tv_net_error),
                            getResources().getString(R.string.tv_net_check),
                            getResources().getString(R.string.btn_net_ok));
                    return;
                }
                if (baseResponse != null) {
                    // Only code "200" counts as success and leaves for the main activity; any
                    // other code shows the server message in a failure dialog and keeps this
                    // screen.
                    if (baseResponse.getCode().equals("200")) {
                        JumpUtils.JumpToMainActivity(CheckInfoActivity.this);
                    } else {
                        onFailOrError("预约失败", baseResponse.getMsg(), "确定");
                    }
                }
            }
        });
    }

    @Override
    public void onSelected(int index, String value) {
        // Segment indices are zero-based: index 2 gives 3 lessons.
        classesNum = index + 1;
        Log.e(TAG, "onSelected: --->" + classesNum);
    }

    @Override
    public void getItemDataBean(PromotionList.DatasBean item) {
        // Callback from CoachSelectFragment. It stores the coach id, shows the coach's name greyed
        // as a filled value, and re-evaluates the submit button.
        coachId = item.id;
        itemCoach.setRightTitle(item.name);
        itemCoach.setTvRightColor(getResources().getColor(R.color.c_et_gray));
        checkMustValue();
    }


}
