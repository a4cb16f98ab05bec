/*
 * Shows the details of one course, identified by the "buyid" extra. initView reads that id and
 * sets up a list whose adapter wraps courseContent. initData fetches the course detail, and on
 * code "200" setCourseData loads the background image, name and description and builds five
 * label/value rows for the list. The request uses buyId from initView, so initView must have run
 * before initData.
 */
package com.cn.mitebex.user.modules.work.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.mitebex.user.R;
import com.cn.mitebex.user.base.BaseActivity;
import com.cn.mitebex.user.base.BaseResponse;
import com.cn.mitebex.user.modules.work.adapter.CourseContentAdapter;
import com.cn.mitebex.user.modules.work.bean.CourseContent;
import com.cn.mitebex.user.modules.work.bean.NewDataInfo;
import com.cn.mitebex.user.net.ApiCenter;
import com.cn.mitebex.user.net.DefaultApiCallBack;
import com.cn.mitebex.user.net.requstparams.RequstParams;
import com.cn.mitebex.user.usermanager.UserConfig;
import com.cn.mitebex.user.utils.FrescoUtils;
import com.cn.mitebex.user.utils.LOG;
import com.cn.mitebex.user.utils.StringUtil;
import com.cn.mitebex.user.utils.ToastUtil;
import com.cn.mitebex.user.view.TitleManager;
import com.cn.mitebex.user.view.decoration.DividerItemDecoration;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class CourseProduceActivity extends BaseActivity {
    private static final String TAG = CourseProduceActivity.class.getName();

    @BindView(R.id.iv_course_bg)
    SimpleDraweeView ivCourseBg;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_course_type)
    TextView tvCourseType;
    @BindView(R.id.tv_course_detail)
    TextView tvCourseDetail;
    @BindView(R.id.rv_course_detail)
    RecyclerView rvCourseDetail;
    private TitleManager titleManaget;
    private String buyId;
    private List<NewDataInfo> courseContent = new ArrayList<>();
    /**
     * Row labels; the label at index i is paired with mCourseValue[i], and both arrays hold five
     * entries.
     */
    private static final String[] mCourseContent = {"课程时长", "燃脂卡路里", "运动类型", "运动强度", "课程类型"};

    /**
     * Filled by setCourseData before the rows are built.
     */
    String[] mCourseValue = new String[5];
    private CourseContentAdapter courseContentAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_introduce;
    }

    @Override
    protected void initData() {
        getData();
    }

    /**
     * 获取团操课内容数据
     */
    private void getData() {
        showNetDialog((getResources().getString(R.string.tv_loading)));
        ApiCenter.getCourseDetail(RequstParams.getCourseContent(buyId), new DefaultApiCallBack<CourseContent>() {
            @Override
            public void onComplete(CourseContent courseData, BaseResponse response, Throwable e) {
                super.onComplete(courseData, response, e);
                dismissNetDialog();
                // On a network error only the dialog is closed, and the views keep their layout
                // defaults.
                if (e != null) {
                    return;
                }
                if (courseData != null) {
                    if (courseData.getCode().equals("200")) {
                        setCourseData(courseData);
                    } else {
                        ToastUtil.setToast(courseData.getMsg());
                    }
                }
            }
        });
    }

    /**
     * 设置课程内容数据
     */
    private void setCourseData(CourseContent courseData) {


        String imgUrl = courseData.getData().courseImage;//课程背景图片
        // The user's stored saas value is passed with the image URL to the Fresco helper, and
        // bg_course is shown if loading fails.
        String saas = UserConfig.getInstance().getUserinfo().getSaas();
        FrescoUtils.loadImageSetFailImg(saas,imgUrl, ivCourseBg, R.drawable.bg_course, false);

        tvCourseName.setText(courseData.getData().courseName);
        // An empty description falls back to placeholder text.
        tvCourseDetail.setText(!StringUtil.isEmpty(courseData.getData().memo) ? courseData.getData().memo : "暂无课程介绍");

        // Missing values show "--". For example, a duration of 45 becomes "45分钟", a duration of 0
        // becomes "--", and a calorie value of "300" becomes "300千卡".
        mCourseValue[0] = courseData.getData().duration != 0 ? String.valueOf(courseData.getData().duration) + "分钟" : "--";
        mCourseValue[1] = !StringUtil.isEmpty( courseData.getData().calorie) ? courseData.getData().calorie + "千卡" : "--";
        mCourseValue[2] = !StringUtil.isEmpty( courseData.getData().motionType) ? courseData.getData().motionType : "--";
        mCourseValue[3] = !StringUtil.isEmpty( courseData.getData().strength) ? courseData.getData().strength : "--";
        // One specific course type value is relabelled, other values are shown as given, and an
        // empty value becomes "--"; the header shows the same text.
        mCourseValue[4] = !StringUtil.isEmpty( courseData.getData().courseType) ? (courseData.getData().courseType.equals("团操课") ? "收费团操课" : courseData.getData().courseType) : "--";
        tvCourseType.setText(mCourseValue[4]);

        // Builds row i from label i and value i; the loop bound comes from the label array.
        for (int i = 0; i < mCourseContent.length; i++) {
            NewDataInfo courseData1 = new NewDataInfo();
            courseData1.left = mCourseContent[i];
            courseData1.right = mCourseValue[i];
            courseContent.add(courseData1);
        }
        // Hands the adapter the same list it was built with in initView.
        courseContentAdapter.setNewData(courseContent);

    }

    @Override
    protected void initView() {
        titleManaget = new TitleManager(this, getResources().getString(R.string.tv_course_product), this);
        // Requires the "buyid" extra that CourseListActivity puts into its bundle.
        buyId = getIntent().getExtras().getString("buyid");
        LOG.INFO(TAG,"buyId=" + buyId);
        rvCourseDetail.setItemViewCacheSize(10);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvCourseDetail.setLayoutManager(layoutManager);
        rvCourseDetail.setHasFixedSize(true);
        rvCourseDetail.setNestedScrollingEnabled(false);
        rvCourseDetail.addItemDecoration(new DividerItemDecoration(this, 1));
        courseContentAdapter = new CourseContentAdapter(courseContent);
        rvCourseDetail.setAdapter(courseContentAdapter);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void otherViewClick(View view) {

    }

    @OnClick(R.id.title_left_text)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_left_text) {
            finish();
        }
    }
}
