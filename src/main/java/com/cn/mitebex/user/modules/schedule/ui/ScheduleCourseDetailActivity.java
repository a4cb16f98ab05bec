/*
 * Shows the details of one booked course. initView reads the intent extras and sets up the
 * pull-to-refresh layout and a five-column member grid. On each onResume and each pull refresh,
 * getData picks an endpoint and parameters from type and hands a successful result to
 * setCourseData, which fills the header, price, time and member list and then calls
 * setCourseStatus to label type and status. When the user holds either appointment permission, the
 * title menu opens a bottom popup. Through dataCallBack, the popup choice either opens the
 * reschedule screen or asks for confirmation and sends a cancellation.
 */
package com.cn.mitebex.user.modules.schedule.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.application.ApplicationInfo;
import com.cn.mitebex.user.base.BaseActivity;
import com.cn.mitebex.user.base.BaseResponse;
import com.cn.mitebex.user.modules.schedule.adapter.SelectedMemberAdapter;
import com.cn.mitebex.user.modules.schedule.entry.CourseOrderDetail;
import com.cn.mitebex.user.modules.work.ui.AppointManagerActivity;
import com.cn.mitebex.user.modules.work.ui.UserBaseInfoActivity;
import com.cn.mitebex.user.net.ApiCenter;
import com.cn.mitebex.user.net.DefaultApiCallBack;
import com.cn.mitebex.user.net.requstparams.RequstParams;
import com.cn.mitebex.user.net.url.RequestURL;
import com.cn.mitebex.user.statistics.StatisticsUtils;
import com.cn.mitebex.user.usermanager.UserConfig;
import com.cn.mitebex.user.utils.CommonDialogUtils;
import com.cn.mitebex.user.utils.FrescoUtils;
import com.cn.mitebex.user.utils.JumpUtils;
import com.cn.mitebex.user.utils.LOG;
import com.cn.mitebex.user.utils.StringUtil;
import com.cn.mitebex.user.utils.ToastUtil;
import com.cn.mitebex.user.utils.UserPermissionsUtil;
import com.cn.mitebex.user.view.BottomPopupWindow;
import com.cn.mitebex.user.view.ItemBarView;
import com.cn.mitebex.user.view.TitleManager;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own pull-refresh, load-more and popup-item listener, so the swipe layout and
 * BottomPopupWindow call back into onRefresh, onLoadMore and dataCallBack here.
 */
public class ScheduleCourseDetailActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, BottomPopupWindow.ItemCallBack {

    private static final String TAG = ScheduleCourseDetailActivity.class.getCanonicalName();
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeRefresh;
    @BindView(R.id.swipe_target)
    ScrollView mSwipTarget;
    @BindView(R.id.iv_course_bg)
    SimpleDraweeView ivCourseBg;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_course_type)
    TextView tvCourseType;
    @BindView(R.id.tv_course_store)
    TextView tvCourseStore;
    @BindView(R.id.rv_course_detail)
    RecyclerView mRecyclerView;
    @BindView(R.id.item_course_price)
    ItemBarView itemCoursePrice;
    @BindView(R.id.item_course_time)
    ItemBarView itemCourseTime;
    @BindView(R.id.item_course_state)
    ItemBarView itemCourseState;

    private String id;
    private String type;
    /**
     * The -1 defaults only hold until initView, where getInt overwrites them and yields 0 for any
     * missing key, so an absent extra behaves like code 0 in setCourseStatus.
     */
    private int eventType = -1;
    private int courseType = -1;
    /**
     * Kept so dataCallBack can pass the whole time text when it could not be split.
     */
    String classTime;
    private int status;
    private int targetType = -1;
    private TextView tvCourseStatusValue;
    private TextView tvOnlineCourseTime;
    private TextView tvPriceValue;
    String coachId;
    /**
     * Chosen again on every getData call from the current type.
     */
    private String requestURL;
    private SelectedMemberAdapter selectedMemberAdapter;
    /**
     * The same list instance is handed to the adapter, so setCourseData clears and refills it in
     * place and item clicks index into it by adapter position.
     */
    private List<CourseOrderDetail.MembersBean> mDataList = new ArrayList<>();
    private TitleManager titleManaget;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_schedule_course_detail;
    }

    @Override
    protected void initData() {
        Log.i(TAG, "initData");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means returning from the reschedule screen shows the updated
        // booking without a manual refresh.
        getData();
        Log.i(TAG, "onResume");
    }

    @Override
    protected void initView() {
        titleManaget = new TitleManager(this, getResources().getString(R.string.tv_appoint_course_detail), this);
        // Assumes the launching intent always carries extras; "id" is the key used for every
        // detail request in getData.
        id = getIntent().getExtras().getString("id");
        type = getIntent().getExtras().getString("type");
        LOG.INFO(TAG, "buyId=" + id);
        courseType = getIntent().getExtras().getInt("courseType");
        targetType = getIntent().getExtras().getInt("targetType");
        tvPriceValue = itemCoursePrice.getTvRight();
        tvOnlineCourseTime = itemCourseTime.getTvRight();
        tvCourseStatusValue = itemCourseState.getTvRight();
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setOnLoadMoreListener(this);
        // Load-more is switched off in the layout, and onLoadMore is empty, so the scroll listener
        // below has no data effect beyond asking the layout to show its loading state.
        mSwipeRefresh.setLoadMoreEnabled(false);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Fires only once scrolling has stopped and the grid cannot scroll further down,
                // i.e. it is resting at its last row.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    mSwipeRefresh.setLoadingMore(true);
                }
            }
        });
        mRecyclerView.setItemViewCacheSize(10);
        // Five member avatars per row.
        GridLayoutManager manager = new GridLayoutManager(this, 5);
        mRecyclerView.setLayoutManager(manager);
        selectedMemberAdapter = new SelectedMemberAdapter(mDataList);
        mRecyclerView.setAdapter(selectedMemberAdapter);
        selectedMemberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Writes 2 into the application-wide customerDetailSource before opening the
                // member profile, so the next screen can read where it was opened from.
                ApplicationInfo.getInstance().customerDetailSource = 2;
                Bundle bundle = new Bundle();
                bundle.putString("id", mDataList.get(position).getId());
                bundle.putString("member", mDataList.get(position).getMember());
                JumpUtils.JumpTo(ScheduleCourseDetailActivity.this, UserBaseInfoActivity.class, bundle);
            }
        });
        // eventType is read only by the branch of setCourseStatus taken when no type extra was
        // given.
        eventType = getIntent().getExtras().getInt("eventType");

    }

    /**
     * Clears the pull-to-refresh spinner only when it is showing; called after every detail
     * response, success or not.
     */
    private void stopRefresh() {
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the spinner when the screen is left mid-refresh so it is not still spinning on
        // return.
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * Maps type to a request: "appoint" uses the appointment-manager detail with courseType, "msg"
     * uses the message detail with targetType, and a null or empty type uses the order detail with
     * targetType.
     */
    private void getData() {
        Map<String, Object> params = null;
        if (!StringUtil.isEmpty(type)) {
            if (type.equals("appoint")) {
                requestURL = RequestURL.ACCOUNT_COURSE_ORDER_MANAGER_DETAIL;
                params = RequstParams.getAppointManagerDetail(id, courseType);
            } else if (type.equals("msg")) {
                requestURL = RequestURL.ACCOUNT_COURSE_MSG_DETAIL;
                params = RequstParams.getSheduleDetail(id, targetType);
            }
        } else {
            requestURL = RequestURL.ACCOUNT_COURSE_ORDER_DETAIL;
            params = RequstParams.getSheduleDetail(id, targetType);
        }
        // The loading dialog and refresh spinner are both cleared in the callback before the
        // result is checked, so they close on errors too.
        showNetDialog(getResources().getString(R.string.tv_loading));
        ApiCenter.getCourseDetail(requestURL, params, new DefaultApiCallBack<CourseOrderDetail>() {

            @Override
            public void onComplete(CourseOrderDetail data, BaseResponse response, Throwable e) {
                super.onComplete(data, response, e);
                dismissNetDialog();
                stopRefresh();
                // The screen is filled only when there is no error, data is non-null and its code
                // is "200"; other codes show the server message as a toast, and errors or null
                // data leave the current content unchanged.
                if (e == null) {
                    if (data != null) {
                        if (data.getCode().equals("200")) {
                            setCourseData(data);
                        } else {
                            ToastUtil.setToast(data.getMsg());
                        }
                    }
                }
            }

        });

    }

    /**
     * Pieces of classTime split on "~"; for example "A~B" becomes {"A", "B"}, and element 0 is
     * sent as the start time when rescheduling.
     */
    String[] classStartTime;

    private void setCourseData(CourseOrderDetail data) {
        String courseImage = data.getData().courseImage;
        // Loads the course image through Fresco, using the current user's saas value, and falls
        // back to bg_course if loading fails.
        FrescoUtils.loadImageSetFailImg(UserConfig.getInstance().getUserinfo().getSaas(), courseImage, ivCourseBg, R.drawable.bg_course, false);
        // status and coachId are stored in fields because setCourseStatus, cancelReserve and
        // dataCallBack read them after this method returns.
        this.status = data.getData().status;
        coachId = data.getData().id;
        classTime = data.getData().classTime;
        // Only replaced when classTime is non-empty; otherwise the earlier split is kept, and
        // dataCallBack falls back to classTime when no split ever happened.
        if (!StringUtil.isEmpty(classTime)) {
            classStartTime = classTime.split("~");
        }
        // Must run after status is assigned above, since every status label depends on it.
        setCourseStatus();
        if (mDataList != null)
            mDataList.clear();
        mDataList.addAll(data.getMembers());
        // Refreshes the grid from the list just rebuilt above.
        selectedMemberAdapter.setNewData(mDataList);
        tvCourseName.setText(data.getData().courseName);
        // Shows the store name, a slash, then the class count followed by the lesson unit.
        tvCourseStore.setText(data.getData().classStore + "/" + data.getData().classNum + "节");
        tvOnlineCourseTime.setText(data.getData().classTime);
        // An empty price shows the free label; otherwise the price is prefixed with the yuan sign.
        if (!StringUtil.isEmpty(data.getData().price)) {
            tvPriceValue.setText("￥" + data.getData().price);
        } else {
            tvPriceValue.setText("免费");
        }
    }

    /**
     * Picks labels in three branches. "appoint" maps courseType 0 to 2 and status 0 to 3, "msg"
     * maps targetType 7 or 8 and status 0 to 3, and no type maps eventType 2 to 5 and status 0, 2
     * or 4. Codes that match no case leave the previous text in place.
     */
    private void setCourseStatus() {
        if (!StringUtil.isEmpty(type)) {
            if (type.equals("appoint")) {
                switch (courseType) {
                    case 0:
                        tvCourseType.setText("私教课");
                        break;
                    case 1:
                        tvCourseType.setText("免费团操课");
                        break;
                    case 2:
                        tvCourseType.setText("收费团操课");
                        break;
                }
                // The menu icon appears only for a private course (courseType 0) with status 0 or
                // 1, and only if the user holds at least one of the two permissions that
                // getMenuItemData checks, so the popup it opens always has at least one entry.
                if (courseType == 0) {
                    // show the menu button when the user may modify or cancel the appointment
                    if ((status == 0 || status == 1) && (UserPermissionsUtil.isSamePermission("395d0601-d3be-11e6-aeb9-390c91b1c7cf") || UserPermissionsUtil.isSamePermission("579d95e4-d3be-11e6-aeb9-390c91b1c7cf")))
                        titleManaget.showImageView(1, R.drawable.more);
                }
                switch (status) {
                    case 0:
                        tvCourseStatusValue.setText("待上课");
                        break;
                    case 1:
                        tvCourseStatusValue.setText("待消费");
                        tvCourseStatusValue.setTextColor(getResources().getColor(R.color.c_red));
                        break;
                    case 2:
                        tvCourseStatusValue.setText("已完成");
                        break;
                    case 3:
                        tvCourseStatusValue.setText("已取消");
                        break;
                }

            }
            // type cannot equal both values, so at most one of the "appoint" and "msg" branches
            // runs.
            if (type.equals("msg")) {
                switch (targetType) {
                    case 7:
                        tvCourseType.setText("私教课");
                        break;
                    case 8:
                        tvCourseType.setText("收费团操课");
                        break;
                }
                switch (status) {
                    case 0:
                        Log.i(TAG, "targetType:待上课 " + targetType);
                        tvCourseStatusValue.setText("待上课");
                        break;
                    case 1:
                        Log.i(TAG, "targetType:待消费 " + targetType);
                        tvCourseStatusValue.setText("待消费");
                        tvCourseStatusValue.setTextColor(getResources().getColor(R.color.c_red));
                        break;
                    case 2:
                        tvCourseStatusValue.setText("已完成");
                        break;
                    case 3:
                        tvCourseStatusValue.setText("已取消");
                        break;
                }
            }
        } else {
            // Without a type, course labels come from eventType, and the red awaiting-consumption
            // label is status 4 rather than 1.
            switch (eventType) {
                case 2:
                    tvCourseType.setText("私教课");
                    break;
                case 3:
                    tvCourseType.setText("团体课");
                    break;
                case 4:
                    tvCourseType.setText("免费团操课");
                    break;
                case 5:
                    tvCourseType.setText("收费团操课");
                    break;
            }
            switch (status) {
                case 0:
                    Log.i(TAG, "eventType:待上课 " + eventType);
                    tvCourseStatusValue.setText("待上课");
                    break;
                case 2:
                    tvCourseStatusValue.setText("已完成");
                    break;
                case 4:
                    Log.i(TAG, "eventType:待消费 " + eventType);
                    tvCourseStatusValue.setText("待消费");
                    tvCourseStatusValue.setTextColor(getResources().getColor(R.color.c_red));
                    break;
            }
        }
    }

    @Override
    protected void otherViewClick(View view) {

    }

    /**
     * The annotation binds title_left_text, which closes the screen; a right_image click opens the
     * appointment menu.
     */
    @Override
    @OnClick(R.id.title_left_text)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_image:
                showComBottomDialog();
                break;
            case R.id.title_left_text:
                finish();
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onRefresh() {
        getData();
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Confirming records a statistics event and then sends the cancellation; dismissing does
     * nothing.
     */
    public void cancelAppoint(String title, String message, String positiveBtn, String negativeBtn) {
        CommonDialogUtils.getInstance().complexDialog(this, new CommonDialogUtils.DialogListener() {
            @Override
            public void confirm() {
                StatisticsUtils.setComEnvent("提交取消预约");
                cancelReserve();

            }

            @Override
            public void cancel() {

            }
        }, title, message, positiveBtn, negativeBtn);
    }

    /**
     * Sends coachId, the booking id taken from the detail data. On code "200" it toasts, opens the
     * appointment manager and closes this screen; other codes only toast the server message, and
     * errors are not shown here.
     */
    private void cancelReserve() {
        ApiCenter.cancelCourseAppoint(coachId, new DefaultApiCallBack<BaseResponse>() {
            @Override
            public void onComplete(BaseResponse data, BaseResponse response, Throwable e) {
                super.onComplete(data, response, e);
                if (e == null) {
                    if (data != null) {
                        if (data.code.equals("200")) {
                            Toast.makeText(ScheduleCourseDetailActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(ScheduleCourseDetailActivity.this, AppointManagerActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            Toast.makeText(ScheduleCourseDetailActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
    }

    /**
     * Menu entries come from getMenuItemData, and this activity receives the chosen label through
     * dataCallBack.
     */
    private void showComBottomDialog() {
        BottomPopupWindow bottomPopupWindow = new BottomPopupWindow(this, getMenuItemData());
        bottomPopupWindow.show(this);
        bottomPopupWindow.setItemLisener(this);
    }

    /**
     * Adds one entry per permission held, in a fixed order: reschedule first, then cancel.
     */
    private List<String> getMenuItemData() {
        List<String> mDatas = new ArrayList<String>();
        if (UserPermissionsUtil.isSamePermission("395d0601-d3be-11e6-aeb9-390c91b1c7cf"))
            mDatas.add("修改预约时间");
        if (UserPermissionsUtil.isSamePermission("579d95e4-d3be-11e6-aeb9-390c91b1c7cf"))
            mDatas.add("取消预约");
        return mDatas;
    }

    /**
     * Dispatches on the label text itself, so these strings must stay identical to the ones added
     * in getMenuItemData.
     */
    @Override
    public void dataCallBack(String data) {
        if (data.equals("修改预约时间")) {
            Intent intent = new Intent(this, ModifyReseverActivity.class);
            intent.putExtra("expendingId", coachId);
            // Sends the part before "~" as the start time, or the whole classTime when it was
            // never split.
            intent.putExtra("classStartTime", classStartTime != null ? classStartTime[0] : classTime);
            startActivity(intent);
            StatisticsUtils.setComEnvent("提交修改预约时间");
        } else if (data.equals("取消预约")) {
            cancelAppoint("取消预约", "继续操作，这次预约将被取消，并发消息通知会员是否继续？", "取消", "继续");
        }
    }
}
