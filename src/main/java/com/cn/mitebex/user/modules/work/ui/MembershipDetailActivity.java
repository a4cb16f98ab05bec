/*
 * Shows the detail of one membership purchase in three fixed-height lists of label/value rows,
 * with read-only note and store fields. The screen reads the "buyid" and "id" extras, sets up the
 * lists, then requests the detail from the server. A successful reply sets type and status, fills
 * the value arrays rtop and rmid, and turns each array into rows paired by index with a matching
 * label array. If the reply has a time limit string, it is parsed into one row per weekday, sorted
 * Monday to Sunday, and shown in the bottom card.
 */
package com.cn.mitebex.user.modules.work.ui;

import android.view.MotionEvent;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.mitebex.user.R;
import com.cn.mitebex.user.base.BaseActivity;
import com.cn.mitebex.user.base.BaseResponse;
import com.cn.mitebex.user.modules.work.adapter.MembershipAdapter;
import com.cn.mitebex.user.modules.work.bean.MemberShipDetail;
import com.cn.mitebex.user.modules.work.bean.NewDataInfo;
import com.cn.mitebex.user.net.ApiCenter;
import com.cn.mitebex.user.net.DefaultApiCallBack;
import com.cn.mitebex.user.net.requstparams.RequstParams;
import com.cn.mitebex.user.utils.LOG;
import com.cn.mitebex.user.utils.StringUtil;
import com.cn.mitebex.user.utils.ToastUtil;
import com.cn.mitebex.user.view.ScorollEditText;
import com.cn.mitebex.user.view.TitleManager;
import com.cn.mitebex.user.view.decoration.DividerItemDecoration;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Also acts as the touch listener for the note field, so that field can scroll inside the page.
 */
public class MembershipDetailActivity extends BaseActivity implements View.OnTouchListener {
    private static final String TAG = MembershipDetailActivity.class.getName();
    @BindView(R.id.et_note)
    ScorollEditText etNote;
    @BindView(R.id.et_store_name)
    ScorollEditText etStoreName;
    private TitleManager titleManaget;
    private String buyId;
    private String userId;
    @BindView(R.id.rv_top_list)
    RecyclerView rvTopList;
    @BindView(R.id.rv_mid_list)
    RecyclerView rvMidList;
    /**
     * These same list instances are handed to the three adapters in initView and filled later in
     * setData, so adding rows here changes what the adapters hold.
     */
    private List<NewDataInfo> mTop = new ArrayList<>();
    private List<NewDataInfo> mMid = new ArrayList<>();
    private List<NewDataInfo> mBot = new ArrayList<>();
    // 格式：星期;星期#时间段,星期;星期#时间段
    private String weekStr = "2;3;4#00:00:00-23:59:00,1;6;7#19:00:00-23:17:00";
    private MembershipAdapter mTopAdapter;
    private MembershipAdapter mNextAdapter;
    private MembershipAdapter mBottomAdapter;
    /**
     * Row labels for the top list; the label at index i is paired with rtop[i], so each array's
     * length must equal the rtop size processData picks for the card types it serves.
     */
    String[] top02 = {"会籍名称", "有效期", "剩余有效期", "会籍状态"};
    String[] top13 = {"会籍名称", "有效期", "剩余有效期", "剩余次数", "会籍状态"};
    String[] top4 = {"会籍名称", "有效期", "剩余有效期", "剩余金额", "会籍状态"};
    /**
     * Row labels for the middle list, paired by index with rmid; mid4 is used only for type 4,
     * which builds a 7-slot rmid.
     */
    String[] mid0123 = {"购买时间", "购买门店", "凭证类型", "实付金额", "销售员"};
    String[] mid4 = {"购买时间", "购买门店", "凭证类型", "实付金额", "面值", "入场费", "销售员"};
    /**
     * Values for the top and middle lists, rebuilt by processData on each reply before addItem
     * reads them.
     */
    String[] rtop;
    String[] rmid;
    /**
     * Holds the weekday tokens of the segment being parsed; packedgeData reads them straight away.
     */
    String[] strt;
    /**
     * Both come from the server reply and must be set before processData and setState run, since
     * those branch on them.
     */
    private int status;
    private int type;
    @BindView(R.id.rv_bottom)
    RecyclerView rvBottom;

    @BindView(R.id.cv_bottom)
    CardView cvBottom;

    /**
     * Splits the time limit string on "," into segments and each segment on "#"; the part after
     * the last "#" is used as the time range for every weekday row. For the default string,
     * "2;3;4#00:00:00-23:59:00" gives Tuesday to Thursday with 00:00:00-23:59:00, and
     * "1;6;7#19:00:00-23:17:00" gives Monday, Saturday and Sunday with 19:00:00-23:17:00.
     */
    private void getWeekData() {
        String[] s = weekStr.split(",");
        for (String value : s) {
            System.out.println(value.toString());
            String[] s1 = value.split("#");
            for (String aS1 : s1) {
                System.out.println(aS1.toString());
                // The inner loop also visits the time range part; split on ";" it becomes a single
                // token such as "00:00:00-23:59:00", which matches no weekday case and so adds no
                // row.
                strt = aS1.split(";");
                packedgeData(strt, s1[s1.length - 1]);
            }
        }
    }

    /**
     * Adds one row to mBot for each token from "1" to "7", with the Chinese weekday name on the
     * left and the time range on the right; any other token is skipped.
     */
    private void packedgeData(String[] strings, String right) {
        for (int i = 0; i < strings.length; i++) {

            NewDataInfo mInfo0 = new NewDataInfo();
            switch (strings[i]) {
                case "1":
                    mInfo0.setLeft("周一");
                    mInfo0.setRight(right);
                    mInfo0.week = 1;
                    mBot.add(mInfo0);
                    break;
                case "2":
                    mInfo0.setLeft("周二");
                    mInfo0.setRight(right);
                    mInfo0.week = 2;
                    mBot.add(mInfo0);
                    break;
                case "3":
                    mInfo0.setLeft("周三");
                    mInfo0.setRight(right);
                    mInfo0.week = 3;
                    mBot.add(mInfo0);
                    break;
                case "4":
                    mInfo0.setLeft("周四");
                    mInfo0.setRight(right);
                    mInfo0.week = 4;
                    mBot.add(mInfo0);
                    break;
                case "5":
                    mInfo0.setLeft("周五");
                    mInfo0.setRight(right);
                    mInfo0.week = 5;
                    mBot.add(mInfo0);
                    break;
                case "6":
                    mInfo0.setLeft("周六");
                    mInfo0.setRight(right);
                    mInfo0.week = 6;
                    mBot.add(mInfo0);
                    break;
                case "7":
                    mInfo0.setLeft("周日");
                    mInfo0.setRight(right);
                    mInfo0.week = 7;
                    mBot.add(mInfo0);
                    break;
            }

        }
        // The whole of mBot is sorted after each segment, so the final order is by weekday
        // whatever order the segments came in. Collections.sort is stable, so two rows for the
        // same day keep their input order.
        Collections.sort(mBot, new Order());
        LOG.INFO(TAG, "mBot=" + mBot.toString());

    }

    /**
     * Orders rows by their week number; subtraction cannot overflow because week only takes values
     * from 1 to 7.
     */
    public class Order implements Comparator<NewDataInfo> {
        @Override
        public int compare(NewDataInfo o1, NewDataInfo o2) {
            // 按星期升序
            return o1.week - o2.week;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_membership_detail;
    }

    @Override
    protected void initData() {
       // The data load is triggered here, so the lists and adapters built in initView must already
       // exist when the reply arrives.
       getUserDetailInfo();
    }

    @Override
    protected void otherViewClick(View view) {

    }

    @Override
    protected void initListener() {
        // 设置监听
        etNote.setOnTouchListener(this);
    }

    @Override
    protected void initView() {
        // getExtras() is dereferenced directly, so the starting Intent must carry extras; "buyid"
        // and "id" are both passed to the detail request.
        buyId = getIntent().getExtras().getString("buyid");
        LOG.INFO(TAG, "buyId=" + buyId);

        userId = getIntent().getExtras().getString("id");
        titleManaget = new TitleManager(this, getResources().getString(R.string.tv_adviser_detail), this);
        rvTopList.setItemViewCacheSize(10);
        // Turning off vertical scrolling makes each list lay out all its rows, so the enclosing
        // layout scrolls the whole page as one piece.
        LinearLayoutManager mTopManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                //禁止RecyclerView内部滑动功能  顶部
                return false;
            }
        };
        mTopManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvTopList.setLayoutManager(mTopManager);
        rvTopList.addItemDecoration(new DividerItemDecoration(this, 1));
        // The adapter holds mTop, which is still empty at this point and is filled later in
        // setData.
        mTopAdapter = new MembershipAdapter(mTop);
        rvTopList.setAdapter(mTopAdapter);

        rvBottom.setHasFixedSize(true);
        rvMidList.setHasFixedSize(true);
        rvTopList.setHasFixedSize(true);

        //RecyclerView默认支持滑动到底部继续滚动内部Item，这样会导致滑动冲突
        rvBottom.setNestedScrollingEnabled(false);
        rvMidList.setNestedScrollingEnabled(false);
        rvTopList.setNestedScrollingEnabled(false);

        LinearLayoutManager mNextManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                //禁止RecyclerView内部滑动功能  中间
                return false;
            }
        };
        rvMidList.setItemViewCacheSize(10);
        mTopManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMidList.setLayoutManager(mNextManager);
        rvMidList.addItemDecoration(new DividerItemDecoration(this, 1));
        mNextAdapter = new MembershipAdapter(mMid);
        rvMidList.setAdapter(mNextAdapter);

        LinearLayoutManager mBottomManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                //禁止RecyclerView内部滑动功能  底部
                return false;
            }
        };
        rvBottom.setItemViewCacheSize(10);
        mTopManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvBottom.setLayoutManager(mBottomManager);
        rvBottom.addItemDecoration(new DividerItemDecoration(this, 1));
        mBottomAdapter = new MembershipAdapter(mBot);
        rvBottom.setAdapter(mBottomAdapter);

    }

    /**
     * Only the title bar's left text is handled, and it closes the screen.
     */
    @Override
    @OnClick({R.id.title_left_text})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_text:
                finish();
                break;
        }

    }


    /**
     * A loading dialog is shown before the request and dismissed in the callback whatever the
     * outcome.
     */
    private void getUserDetailInfo() {
        showNetDialog(getResources().getString(R.string.tv_loading));
        ApiCenter.getMembershipDetail(RequstParams.getMemberShipDetail(userId, buyId), new DefaultApiCallBack<MemberShipDetail>() {
            @Override
            public void onComplete(MemberShipDetail returnObject, BaseResponse response, Throwable tr) {
                super.onComplete(returnObject, response, tr);
                dismissNetDialog();
                // A network error returns without a message to the user; a null result also does
                // nothing, and any code other than "200" shows the server's message as a toast.
                if (tr != null) {
                    return;
                } else if (returnObject != null) {
                    if (returnObject.getCode().equals("200")) {
                        setData(returnObject);
                      
                    } else {
                        ToastUtil.setToast(returnObject.getMsg());
                    }
                }
            }
        });
    }


    /**
     * The order matters: status and type must be set first, processData must fill rtop and rmid
     * before addItem reads them, and only then are the filled lists passed to the adapters.
     */
    private void setData(MemberShipDetail returnObject) {
        status = returnObject.getDatas().getStatus();
        type = returnObject.getDatas().getCardType();
        processData(returnObject);
        addItem();
        mTopAdapter.setNewData(mTop);
        mNextAdapter.setNewData(mMid);
        etNote.setText(returnObject.getDatas().remark);
        etStoreName.setText(returnObject.getDatas().visibleStore);
        // The bottom card and list are made visible only when timeLimit is non-empty; otherwise
        // the weekday rows are never built for this reply.
        if (!StringUtil.isEmpty(returnObject.getDatas().timeLimit)) {
            cvBottom.setVisibility(View.VISIBLE);
            rvBottom.setVisibility(View.VISIBLE);
            weekStr = returnObject.getDatas().timeLimit;
            getWeekData();
            mBottomAdapter.setNewData(mBot);
        }
    }

    /**
     * Types 0 and 2 get four top values (name, validity range, remaining days, status). Types 1, 3
     * and 4 get a fifth, with the count or balance at index 3 and the status moved to index 4.
     */
    private void processData(MemberShipDetail returnObject) {

        // 会籍信息展示处理
        if (type == 0 || type == 2) { //  1次   3次  4金额   2限时
            // 剩余次数不显示
            rtop = new String[4];
        } else {
            rtop = new String[5];
        }

        // top==========================
        rtop[0] = returnObject.getDatas().getMembershipName();   //"会籍名称",
        rtop[1] = returnObject.getDatas().getStartDate() + "~" + returnObject.getDatas().getEndDate();  //会籍有效期
        // Status 7 shows the full validity length, statuses 4, 5, 6 and 8 show the remaining days,
        // and every other status shows "0天".
        if (status == 7) {      // 未开卡
            rtop[2] = returnObject.getDatas().getValidity() + "天"; //会籍剩余有效期
        } else if (status == 4 || status == 5 || status == 6 || status == 8) {
            //  即将到期、请假、挂起、正常
            rtop[2] = returnObject.getDatas().getDays() + "天"; //会籍剩余有效期
        } else {
            rtop[2] = 0 + "天"; //会籍剩余有效期
        }

        // setState runs only for types 0 to 4; for any other type the remaining slots of rtop stay
        // null, and addItem then adds no top rows.
        switch (type) {
            case 0:
                setState();
                break;
            case 1:
            case 3:
                rtop[3] = returnObject.getDatas().getTimes() + "次";
                setState();
                break; // 次数
            case 2:
                setState();
                break; // 限时
            case 4:
                // The balance gets two decimals, for example 12.5 becomes "12.50元" and 0 becomes
                // "0.00元".
                rtop[3] = new DecimalFormat("#0.00").format(returnObject.getDatas().getSurplusAmount()) + "元";
                setState();
                break; // 余额
        }
        // end top==============================


        // mid -------------------------------
        if (type == 4) {
            // Type 4 adds face value and entrance fee, which pushes the salesperson from index 4
            // to index 6.
            rmid = new String[7];
        } else {
            rmid = new String[5];
        }


        // left right 数据添加
        rmid[0] = returnObject.getDatas().buyTime;           //购买时间
        rmid[1] = returnObject.getDatas().storeName;             // 购买门店
        rmid[2] = returnObject.getDatas().voucherName;           // 凭证类型
        // For example a received amount of 99 is shown as "￥ 99.00".
        rmid[3] = "￥ " + new DecimalFormat("#0.00").format(returnObject.getDatas().received);  // 实付金额
         if (type == 4) {

            rmid[4] = "￥ " + new DecimalFormat("#0.00").format(returnObject.getDatas().par);          //面值
            rmid[5] = "￥ " + new DecimalFormat("#0.00").format(returnObject.getDatas().expense); //入场费
            rmid[6] = returnObject.getDatas().salesperson;

        } else {

            rmid[4] = returnObject.getDatas().salesperson;

        }
    }

    /**
     * Writes the status text into the last slot of rtop: index 3 for types 0 and 2, index 4 for
     * the others. A status outside 0 to 8 leaves that slot null.
     */
    private void setState() {


        switch (status) {
            case 0:   // 0 代表已退费
                // 状态
                if (type == 0 || type == 2) {
                    rtop[3] = "已退费";
                } else {
                    rtop[4] = "已退费";
                }
                break;
            case 1:   // 1 代表已转让
                // 状态
                if (type == 0 || type == 2) {
                    rtop[3] = "已转让";
                } else {
                    rtop[4] = "已转让";
                }

                break;
            case 2:   // 2 代表已转卡
                if (type == 0 || type == 2) {
                    rtop[3] = "已转卡";
                } else {
                    rtop[4] = "已转卡";
                }
                break;
            case 3:   // 3 代表已到期
                if (type == 0 || type == 2) {
                    rtop[3] = "已到期";
                } else {
                    rtop[4] = "已到期";

                }
                break;
            case 4:   // 4 即将到期
                if (type == 0 || type == 2) {
                    rtop[3] = "即将到期";
                } else {
                    rtop[4] = "即将到期";
                }
                break;
            case 5:   // 5 请假名单
                if (type == 0 || type == 2) {
                    rtop[3] = "请假";
                } else {
                    rtop[4] = "请假";
                }
                break;
            case 6:   // 6 挂起名单
                if (type == 0 || type == 2) {
                    rtop[3] = "挂起";
                } else {
                    rtop[4] = "挂起";
                }
                break;
            case 7:   // 7 未开卡名单
                if (type == 0 || type == 2) {
                    rtop[3] = "未开卡";
                } else {
                    rtop[4] = "未开卡";
                }
                break;
            case 8:    // 8 正常
                if (type == 0 || type == 2) {
                    rtop[3] = "正常";
                } else {
                    rtop[4] = "正常";
                }
                break;
        }
    }

    /**
     * Appends one row per label, taking the value from the same index of rtop or rmid. The rows
     * are appended to mTop and mMid rather than replacing what is already there.
     */
    private void addItem() {
        switch (type) {
            case 0:
            case 2:
                for (int i = 0; i < top02.length; i++) {
                    NewDataInfo mInfo0 = new NewDataInfo();
                    mInfo0.setLeft(top02[i]);
                    mInfo0.setRight(rtop[i]);
                    mTop.add(mInfo0);

                }
                break;
            case 1:
            case 3:
                for (int i = 0; i < top13.length; i++) {
                    NewDataInfo mInfo0 = new NewDataInfo();
                    mInfo0.setLeft(top13[i]);
                    mInfo0.setRight(rtop[i]);
                    mTop.add(mInfo0);

                }
                break;
            case 4:
                for (int i = 0; i < top4.length; i++) {
                    NewDataInfo mInfo0 = new NewDataInfo();
                    mInfo0.setLeft(top4[i]);
                    mInfo0.setRight(rtop[i]);
                    mTop.add(mInfo0);

                }
                break;

        }
        // Type 4 uses the 7-label set to match its 7-slot rmid; every other type uses the 5-label
        // set.
        if (type == 4) {
            for (int i = 0; i < mid4.length; i++) {
                NewDataInfo mInfo0 = new NewDataInfo();
                mInfo0.setLeft(mid4[i]);
                mInfo0.setRight(rmid[i]);
                mMid.add(mInfo0);

            }
        } else {
            for (int i = 0; i < mid0123.length; i++) {
                NewDataInfo mInfo0 = new NewDataInfo();
                mInfo0.setLeft(mid0123[i]);
                mInfo0.setRight(rmid[i]);
                mMid.add(mInfo0);

            }
        }
    }

    /**
     * While the finger is on the note field, the parent is asked not to intercept touches, so a
     * drag scrolls the field's text instead of the page; on ACTION_UP the parent gets its
     * interception back.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.et_note:
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // ACTION_MASK removes the pointer index bits, so the check matches the plain up
                // action.
                if ((event.getAction() & MotionEvent.ACTION_MASK)
                        == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(
                            false);
                }
                break;
        }

        // Returning false leaves the event to the field's own handling, so its text still scrolls.
        return false;
    }
}
