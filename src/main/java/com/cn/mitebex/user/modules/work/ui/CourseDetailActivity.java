/*
 * Shows the detail page of one course a member bought or was given, loaded by the "buyid" extra
 * and laid out as two label/value lists plus a note. initView hides the event and middle cards and
 * wires both lists; initData calls getUserDetailInfo, whose success path runs setData. setData
 * stores status and buyType, then processData fills the value arrays rtop and rmid (setState fills
 * the status row), and addItem pairs them with the matching label arrays. Changing the coach opens
 * ReplaceCoachFragment, and its onRefreshData callback reloads the same detail.
 */
package com.cn.mitebex.user.modules.work.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.application.ApplicationInfo;
import com.cn.mitebex.user.base.BaseActivity;
import com.cn.mitebex.user.base.BaseResponse;
import com.cn.mitebex.user.eventbus.Event;
import com.cn.mitebex.user.eventbus.EventBusUtil;
import com.cn.mitebex.user.modules.work.adapter.CourseDetailAdapter;
import com.cn.mitebex.user.modules.work.bean.CourseDetail;
import com.cn.mitebex.user.modules.work.bean.NewDataInfo;
import com.cn.mitebex.user.modules.work.lisenter.OnRefreshRepository;
import com.cn.mitebex.user.net.ApiCenter;
import com.cn.mitebex.user.net.DefaultApiCallBack;
import com.cn.mitebex.user.net.requstparams.RequstParams;
import com.cn.mitebex.user.statistics.StatisticsUtils;
import com.cn.mitebex.user.usermanager.UserConfig;
import com.cn.mitebex.user.utils.JumpUtils;
import com.cn.mitebex.user.utils.LOG;
import com.cn.mitebex.user.utils.ToastUtil;
import com.cn.mitebex.user.utils.UserPermissionsUtil;
import com.cn.mitebex.user.view.FullyLinearLayoutManager;
import com.cn.mitebex.user.view.ItemBarView;
import com.cn.mitebex.user.view.ScorollEditText;
import com.cn.mitebex.user.view.TitleManager;
import com.cn.mitebex.user.view.decoration.DividerItemDecoration;
import com.cn.mitebex.user.view.widget.CustomPopDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程详情
 */
public class CourseDetailActivity extends BaseActivity implements View.OnTouchListener, OnRefreshRepository {


    private static final String TAG = CourseDetailActivity.class.getName();
    @BindView(R.id.et_note)
    ScorollEditText etNote;
    @BindView(R.id.rv_top_list)
    RecyclerView rvTopList;
    @BindView(R.id.rv_mid_list)
    RecyclerView rvMidList;
    private CourseDetailAdapter mTopAdapter, mNextAdapter;
    @BindView(R.id.item_course_product)
    ItemBarView itemCourseProduct;
    private TextView tvCourseName;
    @BindView(R.id.cv_course_detail)
    CardView cvCourseDetail;
    @BindView(R.id.cv_user_event)
    CardView cvUserEvent;
    @BindView(R.id.cv_mid_layout)
    CardView cvMidLayout;
    @BindView(R.id.cv_store_layout)
    CardView cvStoreLayout;
    /**
     * Course purchase record id from the "buyid" extra; it keys the detail request and is passed
     * to the coach-change fragment.
     */
    private String buyId;
    private List<NewDataInfo> mTop = new ArrayList<NewDataInfo>();//商品数据
    private List<NewDataInfo> mMid = new ArrayList<NewDataInfo>();//消费数据
    private CourseDetail courseDetail;
    /**
     * Value columns built by processData; each index lines up with the label at the same index in
     * topBuy/midBuy or topFree/midFree.
     */
    String[] rtop, rmid;
    private String userId;
    private TitleManager titleManaget;
    private String courseId;
    /**
     * status picks the text of the last top row and whether the coach may be changed; buyType 0
     * picks the purchased layout and 1 the free layout.
     */
    private int status, buyType;
    /**
     * Price and previous coach from the last loaded detail, passed to ReplaceCoachFragment when
     * changing coach.
     */
    public String priceId;
    private String oldCoachId;

    /**
     * Purchased-course labels (buyType 0): 9 top rows and 7 middle rows, matching the array sizes
     * chosen in processData.
     */
    String[] topBuy = {"课程类型", "价位", "可授课门店", "教练等级", "教练", "有效期", "剩余购买课", "剩余赠送课", "课程状态"};
    String[] midBuy = {"购买时间", "购买门店", "凭证类型", "实付金额", "销售员", "购买课节数", "赠送课节数"};
    /**
     * Free-course labels (buyType 1): 8 top rows and 2 middle rows.
     */
    String[] topFree = {"课程类型", "价位", "可授课门店", "教练等级", "教练", "有效期", "剩余免费课", "课程状态"};
    String[] midFree = {"分配时间", "免费课节数"};

    @Override
    protected void initData() {
        getUserDetailInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_membership_detail;
    }


    @Override
    protected void initListener() {
        etNote.setOnTouchListener(this);
    }

    @Override
    protected void otherViewClick(View view) {

    }

    @Override
    protected void initView() {
        cvCourseDetail.setVisibility(View.VISIBLE);
        // The extras must be present; "id" is read into userId, which this class does not use
        // afterwards.
        Bundle bundle = getIntent().getExtras();
        buyId = bundle.getString("buyid");
        LOG.INFO(TAG, "buyId=" + buyId);
        userId = bundle.getString("id");
        String title = getResources().getString(R.string.tv_course_detail);
        titleManaget = new TitleManager(this, title, this);
        // The change-coach text on the title bar is shown only when the global jump flag equals
        // "replace_coach" and the user holds the fixed permission code; otherwise the right title
        // image is hidden.
        boolean isSame = !TextUtils.isEmpty(ApplicationInfo.getInstance().jumpReplaceCoach) && ApplicationInfo.getInstance().jumpReplaceCoach.equals("replace_coach") &&
                UserPermissionsUtil.isSamePermission("2EB5F4E9B5AE11E5B84FF03A4FDD6A7A9541");
        if (isSame) {
            titleManaget.showTextView(1, getResources().getString(R.string.tv_change_coach));
        } else {
            titleManaget.hideImageView(TitleManager.RIGHT_INDEX);
        }
        tvCourseName = itemCourseProduct.getTvLeft();
        // The event and middle cards stay hidden until setData has data to show in them.
        cvUserEvent.setVisibility(View.GONE);
        cvMidLayout.setVisibility(View.GONE);
        cvStoreLayout.setVisibility(View.GONE);
        rvTopList.setItemViewCacheSize(10);
        // Vertical scrolling is disabled so the list lays out all rows and scrolls with the page
        // instead of on its own.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvTopList.setLayoutManager(linearLayoutManager);
        rvTopList.addItemDecoration(new DividerItemDecoration(this, 1));
        mTopAdapter = new CourseDetailAdapter(mTop);
        // Only the top adapter gets courseType "0"; the middle adapter keeps its default.
        mTopAdapter.courseType = "0";
        rvTopList.setAdapter(mTopAdapter);
        mTopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Row 2 is the "可授课门店" (teaching stores) row in both layouts, so tapping it lists
                // those stores; rows appear only after data loads, so courseDetail is set by then.
                if (position == 2) {
                    showCustome();
                }
            }
        });
        rvMidList.setHasFixedSize(true);
        rvTopList.setHasFixedSize(true);
        rvMidList.setNestedScrollingEnabled(false);
        rvTopList.setNestedScrollingEnabled(false);
        // Same non-scrolling setup for the middle list, using the project's
        // FullyLinearLayoutManager.
        FullyLinearLayoutManager fullyLinearLayoutManager2 = new FullyLinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvMidList.setItemViewCacheSize(10);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMidList.setLayoutManager(fullyLinearLayoutManager2);
        rvMidList.addItemDecoration(new DividerItemDecoration(this, 1));
        mNextAdapter = new CourseDetailAdapter(mMid);
        rvMidList.setAdapter(mNextAdapter);
    }

    private void showCustome() {
        CustomPopDialog.Builder builder = new CustomPopDialog.Builder(this);
        builder.setTitle("授课门店");
        // Reads the stores from the last loaded detail.
        builder.setContent(courseDetail.getDatas().salesStores);
        CustomPopDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @OnClick({R.id.item_course_product, R.id.title_left_text})
    @Override
    public void onClick(View view) {
        // Handles the product row (opens the product page with courseId, not buyId), the back
        // text, and the change-coach text.
        switch (view.getId()) {
            case R.id.item_course_product:
                Bundle bundle = new Bundle();
                bundle.putString("buyid", courseId);
                JumpUtils.JumpTo(this, CourseProduceActivity.class, bundle);
                break;
            case R.id.title_left_text:
                finish();
                break;
            case R.id.title_right_text:
                ChangeCoach();
                break;
        }
    }

    private void getUserDetailInfo() {
        showNetDialog(getResources().getString(R.string.tv_loading));
        // Shows a loading dialog, then fetches the detail for buyId; the dialog is dismissed on
        // every completion before any checks.
        ApiCenter.getUserCourseDetail(RequstParams.getCourseDetail(buyId), new DefaultApiCallBack<CourseDetail>() {
            @Override
            public void onComplete(CourseDetail data, BaseResponse baseResponse, Throwable error) {
                super.onComplete(data, baseResponse, error);
                dismissNetDialog();
                // On a transport error the method returns with nothing shown; a null response is
                // ignored too.
                if (error != null) {
                    return;
                }
                if (data != null) {
                    // Only code "200" fills the page; any other code shows the server message as a
                    // toast.
                    if (data.getCode().equals("200")) {
                        setData(data);
                    } else {
                        // 错误数据
                        ToastUtil.setToast(data.getMsg());
                    }
                }
            }
        });
    }


    private void setData(CourseDetail data) {
        tvCourseName.setText(data.getDatas().courseName);
        status = data.getDatas().status;
        buyType = data.getDatas().buyType;
        // courseDetail, status and buyType must be set before processData, because setState reads
        // all three.
        courseDetail = data;
        courseId = data.getDatas().courseId;
        priceId = data.getDatas().priceId;
        oldCoachId = data.getDatas().coachId;
        Log.i(TAG, "priceId:" + priceId);
        cvUserEvent.setVisibility(View.VISIBLE);
        cvMidLayout.setVisibility(View.VISIBLE);
        processData(data);
        addItem();
        // The same list objects rebuilt by addItem are handed back to the adapters so they redraw.
        mTopAdapter.setNewData(mTop);
        mNextAdapter.setNewData(mMid);
        etNote.setText(data.getDatas().remark);
    }

    /**
     * 加载数据
     */
    private void processData(CourseDetail data) {
        // Sizes follow the label arrays: buyType 0 gives 9 top and 7 middle values, anything else
        // gives 8 and 2.
        rtop = buyType == 0 ? new String[9] : new String[8];
        rmid = buyType == 0 ? new String[7] : new String[2];
        // A group class ("团操课") is shown with the charged prefix "收费"; other course types pass
        // through unchanged.
        rtop[0] = data.getDatas().courseType.equals("团操课") ? "收费" + data.getDatas().courseType : data.getDatas().courseType;
        // Example: price 199 becomes "￥199元".
        rtop[1] = "￥" + data.getDatas().price + "元";
        rtop[2] = data.getDatas().salesStoreNum + "个门店";
        rtop[3] = data.getDatas().levelName;
        rtop[4] = data.getDatas().coachName;
        rtop[5] = data.getDatas().getStartDate() + "~" + data.getDatas().getEndDate();
        // Free courses show only the given-lesson count at index 6; purchased courses show bought
        // at 6 and given at 7, leaving the last index for status.
        if (buyType == 1) {
            rtop[6] = data.getDatas().givingcourseNum + "节";
        }
        if (buyType == 0) {
            rtop[6] = data.getDatas().buycourseNum + "节";
            rtop[7] = data.getDatas().givingcourseNum + "节";
        }
        setState();
        if (buyType == 1) {
            rmid[0] = data.getDatas().buyTime;
            rmid[1] = data.getDatas().givingNum + "节";//赠送课数或则分配课数
        }
        if (buyType == 0) {
            rmid[0] = data.getDatas().buyTime;
            rmid[1] = data.getDatas().storeName;
            rmid[2] = data.getDatas().voucherType;
            rmid[3] = "￥" + data.getDatas().received;//实收
            rmid[4] = data.getDatas().salesperson;
            rmid[5] = data.getDatas().buyNum + "节";//购买
            rmid[6] = data.getDatas().givingNum + "节";//赠送
        }

    }

    /**
     * 状态设置
     */
    private void setState() {
        // Writes status text into the last top row: index 8 for purchased, 7 otherwise. Status 0
        // shows days left, such as expiryday 5 giving "5天后到期"; 1 normal, 2 not started, 3 expired,
        // 4 completed. Any other status leaves that row null.
        switch (status) {
            case 0:
                if (buyType == 0) {
                    rtop[8] = courseDetail.getDatas().expiryday + "天后到期";
                } else {
                    rtop[7] = courseDetail.getDatas().expiryday + "天后到期";
                }
                break;
            case 1:
                if (buyType == 0) {
                    rtop[8] = "正常";
                } else {
                    rtop[7] = "正常";
                }
                break;
            case 2:
                if (buyType == 0) {
                    rtop[8] = "未开始";
                } else {
                    rtop[7] = "未开始";
                }
                break;
            case 3:
                if (buyType == 0) {
                    rtop[8] = "已过期";
                } else {
                    rtop[7] = "已过期";
                }
                break;
            case 4:
                if (buyType == 0) {
                    rtop[8] = "已完成";
                } else {
                    rtop[7] = "已完成";
                }
                break;

        }
    }

    private void addItem() {
        // Clears old rows so a reload after a coach change does not append duplicates.
        if (mTop.size() > 0) {
            mTop.clear();
        }
        if (mMid.size() > 0) {
            mMid.clear();
        }

        // Builds one row per label, taking the value at the same index; a buyType other than 0 or
        // 1 leaves both lists empty.
        if (buyType == 0) {
            for (int i = 0; i < topBuy.length; i++) {
                NewDataInfo d = new NewDataInfo();
                d.left = topBuy[i];
                d.right = rtop[i];
                mTop.add(d);
            }
            for (int i = 0; i < midBuy.length; i++) {
                NewDataInfo d = new NewDataInfo();
                d.left = midBuy[i];
                d.right = rmid[i];
                mMid.add(d);
            }
        } else if (buyType == 1) {
            for (int i = 0; i < topFree.length; i++) {
                NewDataInfo d = new NewDataInfo();
                d.left = topFree[i];
                d.right = rtop[i];
                mTop.add(d);
            }
            for (int i = 0; i < midFree.length; i++) {
                NewDataInfo d = new NewDataInfo();
                d.left = midFree[i];
                d.right = rmid[i];
                mMid.add(d);
            }
        }
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While the note field is touched, the parent is told not to intercept, so the field can
        // scroll its own text; on finger up the parent may intercept again.
        if (v.getId() == R.id.et_note) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        // Returning false lets the note field still handle the touch itself.
        return false;

    }


    /**
     * 更换教练
     */
    public void ChangeCoach() {
        // Only status 0, 1 or 2 (expiring, normal, not started) allow a change; expired or
        // completed courses get a dialog refusing it.
        if (status == 0 || status == 1 || status == 2) {
            showAdivserList();
        } else {
            onFailOrError("更换教练", "不能为过期的课程更换教练", "确定");
        }
    }

    private void showAdivserList() {
        // Passes the current user's store, the price, the coach being replaced and the purchase id
        // to the picker.
        ReplaceCoachFragment fragment = new ReplaceCoachFragment(UserConfig.getInstance().getUserinfo().store, priceId, oldCoachId, buyId);
        fragment.setOnRefreshRepository(this);
        fragment.show(getFragmentManager(), "BottomMenuFragment");
    }

    @Override
    public void onRefreshData(boolean isRefresh) {
        Log.i(TAG, "isRefresh:" + isRefresh);
        showSucessful(this, getResources().getString(R.string.tv_changecoach_successful));
        StatisticsUtils.setComEnvent("更换教练");
        // After a successful change, records a statistics event, reloads this page and posts an
        // event with code 7829367 and value 0 for other screens.
        getUserDetailInfo();
        EventBusUtil.sendEvent(new Event<>(7829367, 0));
    }
}
