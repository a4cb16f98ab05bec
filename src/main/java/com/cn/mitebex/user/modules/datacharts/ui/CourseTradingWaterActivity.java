/*
 * Shows the detail of one course transaction. initView reads the "id" and "performance" extras,
 * sets up two vertical lists and calls getData, which requests the flow list for that id behind a
 * loading dialog. On a reply whose code is "200", setData appends the courses and flow entries to
 * the lists the adapters already hold, then fills the member, voucher, seller and amount views and
 * wires the dial button. The views are injected by @BindView before initView uses them.
 */
package com.cn.mitebex.user.modules.datacharts.ui;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cn.mitebex.user.R;
import com.cn.mitebex.user.base.BaseActivity;
import com.cn.mitebex.user.base.BaseResponse;
import com.cn.mitebex.user.modules.datacharts.adapter.CourseInformationAdpter;
import com.cn.mitebex.user.modules.datacharts.adapter.NewResultsAdpter;
import com.cn.mitebex.user.modules.datacharts.bean.FindTransactionFlowList;
import com.cn.mitebex.user.net.ApiCenter;
import com.cn.mitebex.user.net.DefaultApiCallBack;
import com.cn.mitebex.user.net.requstparams.RequstParams;
import com.cn.mitebex.user.usermanager.UserConfig;
import com.cn.mitebex.user.utils.FrescoUtils;
import com.cn.mitebex.user.utils.StringUtil;
import com.cn.mitebex.user.utils.ToastUtil;
import com.cn.mitebex.user.utils.Utils;
import com.cn.mitebex.user.view.FloatingItemDecoration;
import com.cn.mitebex.user.view.TitleManager;
import com.cn.mitebex.user.view.decoration.DividerItemDecoration;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class CourseTradingWaterActivity extends BaseActivity {
    @BindView(R.id.myRecycle)
    RecyclerView myRecycle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_user_header)
    SimpleDraweeView iv_user_header;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_user_type)
    TextView tv_user_type;
    @BindView(R.id.iv_call_phone)
    ImageView iv_call_phone;
    @BindView(R.id.tv_member_name)
    TextView tv_member_name;
    @BindView(R.id.tv_voucher_number)
    TextView tv_voucher_number;
    @BindView(R.id.tv_voucher_number_type)
    TextView tv_voucher_number_type;
    @BindView(R.id.number_name_one)
    TextView number_name_one;
    @BindView(R.id.number_name_two)
    TextView number_name_two;
    @BindView(R.id.tv_new_add)
    TextView tv_new_add;
    @BindView(R.id.tv_new_add_two)
    TextView tv_new_add_two;
    /**
     * Both adapters are built over courseslist and flowinfolist, so changing those lists and
     * notifying is what refreshes the screen.
     */
    CourseInformationAdpter courseInformationAdpter;
    NewResultsAdpter newResultsAdpter;
    TitleManager titleManaget;
    /**
     * Transaction id from the launching Intent, sent as the only request parameter; it is null if
     * the extra was not supplied.
     */
    String id ;
    /**
     * Shown after the ￥ sign in tv_new_add_two exactly as passed in; the server reply does not
     * supply this amount.
     */
    String performance;
    /**
     * setData appends and nothing clears these lists, so each successful reply adds rows to what
     * is already shown.
     */
    ArrayList<FindTransactionFlowList.DatasBean> courseslist = new ArrayList<>();
    ArrayList<FindTransactionFlowList.Flowinfo> flowinfolist = new ArrayList<>();
    FloatingItemDecoration floatingItemDecoration;
    /**
     * Last successful reply, kept so setData and the dial listener read from one object.
     */
    FindTransactionFlowList result;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_trading_water;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        titleManaget = new TitleManager(this, getResources().getString(R.string.tv_grade_detail), this);
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        performance = intent.getStringExtra("performance");
        // Keeps up to 10 off-screen item views bound, so scrolling back a short way reuses them
        // without rebinding.
        mRecyclerView.setItemViewCacheSize(10);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        myRecycle.setLayoutManager(manager1);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        // Draws the c_f4 colour across the full screen width; the last argument is passed through
        // as given, and the floating header is turned off during scrolling.
        floatingItemDecoration = new FloatingItemDecoration(this, getResources().getColor(R.color.c_f4),
                Utils.getScreenWidth(this), 10.0f);
        floatingItemDecoration.setShowFloatingHeaderOnScrolling(false);
        myRecycle.addItemDecoration(floatingItemDecoration);
        // The adapters get the empty lists here, before any data arrive, so the lists render empty
        // until setData notifies them.
        courseInformationAdpter = new CourseInformationAdpter(courseslist);
        newResultsAdpter = new NewResultsAdpter(flowinfolist);
        newResultsAdpter.setContext(this);
        myRecycle.setAdapter(courseInformationAdpter);
        mRecyclerView.setAdapter(newResultsAdpter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ViewCompat.canScrollVertically(recyclerView, 1);
                }
            }
        });
        // Called last, so both adapters and decorations exist before a reply can reach setData.
        getData();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void otherViewClick(View v) {

    }

    /**
     * Expects courses, flowinfo, memberinfo and voucherinfo to be present, flowinfo to hold at
     * least one entry and salerinfo at least one seller, since each is read directly.
     */
    private void setData(FindTransactionFlowList result) {
        this.result = result;
        courseslist.addAll(this.result.courses);
        flowinfolist.addAll(this.result.flowinfo);
        // Hands the adapters the same list objects they already hold; the notify calls below make
        // the new rows visible.
        courseInformationAdpter.setCourseslist(courseslist);
        newResultsAdpter.setData(flowinfolist);
        courseInformationAdpter.notifyDataSetChanged();
        newResultsAdpter.notifyDataSetChanged();
        String sex = this.result.memberinfo.sex;
        String headPic = this.result.memberinfo.headPic;
        // Only the first flow entry picks the headline style: recType "3" gives red text and the
        // label 会员退款, and any other value gives c_time_t text and 新增业绩; the amount text is the
        // same in both branches.
        if (this.result.flowinfo.get(0).recType.equals("3")) {
            tv_new_add.setTextColor(Color.RED);
            tv_new_add_two.setTextColor(Color.RED);
            tv_new_add_two.setText("￥" + performance);
            tv_new_add.setText("会员退款");
        } else {
            tv_new_add.setTextColor(getResources().getColor(R.color.c_time_t));
            tv_new_add_two.setTextColor(getResources().getColor(R.color.c_time_t));
            tv_new_add_two.setText("￥" + performance);
            tv_new_add.setText("新增业绩");
        }

        // A value of "男" picks iv_boy as the fallback avatar, and any other value picks iv_girl;
        // the saas value from the current user is passed with headPic to the image loader.
        if (sex.equals("男")) {
            FrescoUtils.loadImageSetFailImg(UserConfig.getInstance().getUserinfo().getSaas(), headPic, iv_user_header, R.drawable.iv_boy, true);
        } else {
            FrescoUtils.loadImageSetFailImg(UserConfig.getInstance().getUserinfo().getSaas(), headPic, iv_user_header, R.drawable.iv_girl, true);
        }
        tv_name.setText(this.result.memberinfo.memberName);
        tv_user_type.setText(this.result.memberinfo.memberStatus);
        tv_member_name.setText("购买时间:" + this.result.voucherinfo.time);
        tv_voucher_number.setText("凭证号:" + this.result.voucherinfo.voucherid);
        tv_voucher_number_type.setText("凭证类型:" + this.result.voucherinfo.voucherType);
        // With two or more sellers the first two are shown and line two is made visible; a third
        // seller is never shown. For example, sellers A at 60 and B at 40 give "销售员1:A(60%)" and
        // "销售员2:B(40%)". With one seller, number_name_two keeps whatever visibility the layout
        // gives it.
        if (this.result.voucherinfo.salerinfo.size() > 1) {
            number_name_one.setText("销售员1:" + this.result.voucherinfo.salerinfo.get(0).saler + "(" + this.result.voucherinfo.salerinfo.get(0).pernum + "%" + ")");
            number_name_two.setText("销售员2:" + this.result.voucherinfo.salerinfo.get(1).saler + "(" + this.result.voucherinfo.salerinfo.get(1).pernum + "%" + ")");
            number_name_two.setVisibility(View.VISIBLE);
        } else {
            number_name_one.setText("销售员1:" + this.result.voucherinfo.salerinfo.get(0).saler + "(" + this.result.voucherinfo.salerinfo.get(0).pernum + "%" + ")");
        }

        // Copied into a final local so the click listener keeps the number from this reply.
        final String tel_num = this.result.memberinfo.mobile;
        iv_call_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty number shows a toast instead of opening the dialer.
                if (!StringUtil.isEmpty(tel_num)) {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + tel_num));
                    startActivity(intent);
                } else {
                    toast("暂无联系方式");
                }
            }
        });
    }

    private void getData() {
        // The dialog is dismissed in onComplete before any branch, so errors and non-200 replies
        // also close it.
        showNetDialog(getResources().getString(R.string.tv_loading));
        ApiCenter.getCourseTransactionFlowList(RequstParams.getTransactionFlowList(id), new DefaultApiCallBack<FindTransactionFlowList>() {
            @Override
            public void onComplete(FindTransactionFlowList o, BaseResponse response, Throwable err) {
                super.onComplete(o, response, err);
                CourseTradingWaterActivity.this.dismissNetDialog();
                // On a transport error nothing more happens here beyond what the base callback
                // does, so the screen stays empty.
                if (err != null) {
                    return;
                }
                if (o != null) {
                    // The code is compared as a string; any other code shows the server message,
                    // and a null body does nothing.
                    if (o.getCode().equals("200")) {
                        setData(o);
                    } else {
                        ToastUtil.setToast(o.getMsg());
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the title's left text is handled here, closing the screen; other ids are left to
        // the base class.
        switch (v.getId()) {
            case R.id.title_left_text:
                finish();
                break;
        }
    }
}
