/*
 * Shows membership execution statistics for one store. The top is a two-column grid of four
 * summary counts: new customers, contacts, visits/invitations and orders. Below it is a paged list
 * of member records. initView takes the user, store and date filters from UserConfig, then from
 * the intent extras, wires up the tab bar, segmented control, swipe layout and pop-ups, and starts
 * the store, summary and first-page requests. The tab bar sets the request type and the segmented
 * control sets the request label; a change to either goes through onRefresh, which resets to page
 * 1 and reloads both the summary and the list. All four list adapters share mDataList, and
 * notifyAdapter attaches the one that matches the current label after each successful page.
 */
package com.cn.mitebex.user.modules.datacharts.ui;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.base.BaseActivity;
import com.cn.mitebex.user.base.BaseResponse;
import com.cn.mitebex.user.modules.add.entry.AddItemBean;
import com.cn.mitebex.user.modules.datacharts.adapter.InviteVisitAdapter;
import com.cn.mitebex.user.modules.datacharts.adapter.ItemMemberGradeAdapter;
import com.cn.mitebex.user.modules.datacharts.adapter.MemberExecutiveAdapter;
import com.cn.mitebex.user.modules.datacharts.adapter.MemberShipContractAdapter;
import com.cn.mitebex.user.modules.datacharts.adapter.MemberShipOrderAdapter;
import com.cn.mitebex.user.modules.datacharts.bean.FindVisibleStore;
import com.cn.mitebex.user.modules.datacharts.bean.MemberShipStaticsBean;
import com.cn.mitebex.user.modules.datacharts.bean.SummaryDataBean;
import com.cn.mitebex.user.net.ApiCenter;
import com.cn.mitebex.user.net.DefaultApiCallBack;
import com.cn.mitebex.user.net.requstparams.RequstParams;
import com.cn.mitebex.user.net.url.RequestURL;
import com.cn.mitebex.user.usermanager.UserConfig;
import com.cn.mitebex.user.utils.DateUtil;
import com.cn.mitebex.user.utils.LOG;
import com.cn.mitebex.user.utils.PackageUtils;
import com.cn.mitebex.user.utils.StringUtil;
import com.cn.mitebex.user.utils.ToastUtil;
import com.cn.mitebex.user.utils.Utils;
import com.cn.mitebex.user.view.FloatingItemDecoration;
import com.cn.mitebex.user.view.SegmentedView;
import com.cn.mitebex.user.view.StoreNamePopwindow;
import com.cn.mitebex.user.view.TitleManager;
import com.cn.mitebex.user.view.dateview.view.ChangeDatePopwindow;
import com.cn.mitebex.user.view.decoration.GridItemDecoration;
import com.cn.mitebex.user.view.lisener.AppBarStateChangeListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own pull-to-refresh, load-more and segment listener: the swipe layout calls
 * onRefresh and onLoadMore, and svTag calls onSelected.
 */
public class MembershipExecutiveStatisticsActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, SegmentedView.OnItemSelectedListener {

    private static final String TAG = MembershipExecutiveStatisticsActivity.class.getCanonicalName();
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.swipe_target)
    CoordinatorLayout mSwipTarget;
    @BindView(R.id.al_bar_layout)
    AppBarLayout alBarLayout;
    @BindView(R.id.iv_bg_data)
    ImageView ivBgData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_no_more_data)
    TextView tvNoMoreData;
    @BindView(R.id.ll_nomore_data)
    LinearLayout llNoMoreData;
    @BindView(R.id.rl_no_statics_data)
    RelativeLayout rlNoStaticData;
    @BindView(R.id.tv_no_statics_data)
    TextView tvNoStaticData;
    @BindView(R.id.tvLoadMore)
    TextView tvLoadMore;
    @BindView(R.id.nv_slide)
    NestedScrollView nvSlide;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeRefresh;
    @BindView(R.id.rv_header)
    RecyclerView rvHeader;
    @BindView(R.id.rv_membership_card) 
    RecyclerView mRecyclerView;
    @BindView(R.id.ivSuccess)
    ImageView ivSuccess;
    @BindView(R.id.tv_summary_title)
    TextView tvSummaryTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.middlePanel)
    View middlePanel;
    @BindView(R.id.sv_tag)
    SegmentedView svTag;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.layout_header)
    TabLayout tab;
    /**
     * Current 1-based page. onLoadMore raises it before requesting, and getData lowers it again
     * when a later page fails, so a failed load-more leaves it at the last page shown.
     */
    private int page = 1;
    /**
     * Page size sent with each list request. Multiplied by page, it gives the number of items the
     * loaded pages can hold, e.g. page 3 gives 120 when compared with result.total.
     */
    private int num = 40;
    private String mTitle;
    private String name;
    private String mainTitle;
    private MemberExecutiveAdapter mAdapter;
    private MemberShipOrderAdapter memberShipOrderAdapter;
    private MemberShipContractAdapter memberShipContractAdapter;
    private ItemMemberGradeAdapter memberGradeAdapter;
    private TitleManager titleManaget;//title
    private List<MemberShipStaticsBean.DatasBean> mDataList = new ArrayList<>();
    private List<AddItemBean> datas=new ArrayList<>();
    private ChangeDatePopwindow mChangeBirthDialog;
    private String date;
    /**
     * Last successful list response. Its total decides whether more pages exist; it stays null
     * until the first page arrives, which the scroll listener checks before using it.
     */
    private MemberShipStaticsBean result;
    /**
     * mTile, pic and mValue are index-aligned: entry i of each becomes one grid cell in
     * getItemData, so all three must keep the same length and order.
     */
    private String[] mTile={"新客量","联系量","到访/邀约量","成单量"};
    private String[] mTagTile={"新客","联系","到访/邀约","成单"};
    int[] pic={R.drawable.new_custom, R.drawable.lianxiliang, R.drawable.qianyueliasng,  R.drawable.chengdanliang};
    /**
     * Summary values shown in the grid, "0" until setSummaryData fills them. Index 2 holds visits
     * and invitations joined as "visits/invitations".
     */
    private String[] mValue={"0", "0","0","0"};
    private String userid;
    private String storeid;
    private String startdate;
    private String enddate;
    private List<FindVisibleStore.DatasBean> mTitleList = new ArrayList<>();
    StoreNamePopwindow coachFollowPopwindow;
    /**
     * Request type sent to both the summary and the list APIs, set from the tab position as its
     * decimal string.
     */
    private String type = "0";//类型（0：新客 1：联系 2：约访 3：成单）
    private String typeLabel=null;//类型（0：新客 1：联系 2：约访 3：成单）按照类型类型点击进来
    /**
     * Segment indexes map onto this out of order (index 1 gives "3", index 2 gives "1").
     * notifyAdapter and setNoData both switch on this string, so changing the mapping means
     * changing all three places.
     */
    private String label = "0";//标签（0：新客 3：联系 1：到访/邀约 2：成单）
    private String pageType="1";
    private String start;//开始时间
    private String end;//结束时间
    private ImageView ivCallPhone;//呼叫电话按钮
    private String userPhone;//用户电话

    private ImageView ivContractPhone;//查看合同电话按钮
    /**
     * Set when the activity is opened from the list page on the orders tab; selectTag consults and
     * clears it before deciding whether to open the date picker for the orders tab.
     */
    private boolean isLastPage=false;
    private FloatingItemDecoration floatingItemDecoration;
    
    /**
     * Tab position whose data is on screen, kept as an int matching type. cancelCalender reselects
     * it when the date picker closes without a range, and selectStartAndEndTime sets it to 3 so
     * that later dismissals keep the orders tab.
     */
    private int tempType=0;

    private InviteVisitAdapter mInviteAdapter;
    /**
     * Rebuilds the grid items from the aligned title, image and value arrays. datas is cleared
     * first because the same list instance is handed to memberGradeAdapter, so appending would
     * duplicate cells on each summary update.
     */
    private void getItemData() {
        if(datas!=null){
            datas.clear();
        }
    for (int i=0;i<mTile.length;i++){
        AddItemBean addItemBean=new AddItemBean();
        addItemBean.title=mTile[i];
        addItemBean.mBgResourse=pic[i];
        addItemBean.valueNum=mValue[i];
        datas.add(addItemBean);
    }

    }

    /**
     * Overwrites the UserConfig defaults with the launching intent's extras; a key absent from the
     * extras leaves its field null. When extras exist, "type" must be a numeric string because it
     * is parsed into tempType, and "page" must be present for the equals check below.
     */
    private void getLastPageParam() {
        if(null!=getIntent().getExtras()){
            name=getIntent().getExtras().getString("name");
            userid=getIntent().getExtras().getString("id");
            storeid=getIntent().getExtras().getString("storeid");
            mTitle=getIntent().getExtras().getString("title");
            type=getIntent().getExtras().getString("type");
            typeLabel=getIntent().getExtras().getString("label");
            startdate=getIntent().getExtras().getString("start");
            enddate=getIntent().getExtras().getString("end");
            pageType=getIntent().getExtras().getString("page");
            tempType= Integer.parseInt(type);
            if(pageType.equals("2")){//从列表页点过来
                if(type.equals("3")){//类型为成单
                    isLastPage=true;
                }
            }
            }
    }

    @Override
    protected void initView() {

        mainTitle = getResources().getString(R.string.tv_adviser_execute);

        // The logged-in user's store and name are read before getLastPageParam, so that values
        // passed in the intent take precedence over them.
        mTitle=UserConfig.getInstance().getUserinfo().storename;
         storeid=UserConfig.getInstance().getUserinfo().store;
         name=UserConfig.getInstance().getUserinfo().getUsername();
        //获取传过来的参数
        getLastPageParam();
        date = DateUtil.getNowDate();
        titleManaget = new TitleManager(this ,mainTitle,this);
        titleManaget.setTitleIsClick(false);
        getItemData();

        svTag.setVisibility(View.VISIBLE);
        svTag.setOnItemSelectedListener(this);
        svTag.setTexts(mTagTile);

        // When opened from the list page, this preselects the tab and segment that match the
        // passed type and label. These selections run before the tab listener is registered
        // further down, so they start no request; the initial load comes from getNewData at the
        // end of initView.
        if(pageType.equals("2")){//从列表页点过来
            int type1=-1;
            switch (type) {
                case "0":
                    type1 = 0;
                    break;
                case "1":
                    type1 = 1;
                    break;
                case "2":
                    type1 = 2;
                    break;
                case "3":
                    type1 = 3;//成单量
                    break;
            }
            switch (type1) {
                case 0:
                    tab.getTabAt(0).select();
                    break;
                case 1:
                    tab.getTabAt(1).select();
                    break;
                case 2:
                    tab.getTabAt(2).select();
                    break;
                case 3:
                    tab.getTabAt(3).select();
                    break;
            }
            int type2=-1;
            // The passed label is treated as a segment index and translated to a request label,
            // e.g. "1" selects segment 1 and sets label to "3". Switching on a null String throws,
            // so the extras must carry "label" whenever page is "2".
            switch (typeLabel) {
                case "0":
                    type2 = 0;
                    break;
                case "1":
                    type2 = 1;
                    break;
                case "2":
                    type2 = 2;
                    break;
                case "3":
                    type2 = 3;//成单量
                    break;
            }
            switch (type2) {
                case 0:
                    label="0";
                    svTag.setCurrentIndex(0);
                    break;
                case 1:
                    label="3";
                    svTag.setCurrentIndex(1);
                    break;
                case 2:
                    label="1";
                    svTag.setCurrentIndex(2);
                    break;
                case 3:
                    label="2";
                    svTag.setCurrentIndex(3);
                    break;
            }
        }

        tab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                selectTag(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting a tab clears isLastPage, so reselecting the orders tab opens the
                // date picker instead of skipping it.
                isLastPage=false;
                int position = tab.getPosition();
                selectTag(position);
            }
        });

        intAdapter();

        int color = getResources().getColor(R.color.c_f4);
        // Two columns for the four summary cells, with c_f4 dividers drawn between them.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this,2);
        rvHeader.setLayoutManager(gridLayoutManager);
        rvHeader.addItemDecoration(new GridItemDecoration(2, color));
        memberGradeAdapter.setContext(this);
        rvHeader.setAdapter(memberGradeAdapter);

        mRecyclerView.setItemViewCacheSize(10);
        // The list does not scroll by itself: its layout manager refuses vertical scrolling and
        // nested scrolling is off. The surrounding NestedScrollView scrolls the whole page, and
        // the list lays out every row.
        LinearLayoutManager linearLayoutManager1=new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager1.setSmoothScrollbarEnabled(true);
        linearLayoutManager1.setAutoMeasureEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(linearLayoutManager1);

        floatingItemDecoration = new FloatingItemDecoration(this,getResources().getColor(R.color.c_f4), Utils.getScreenWidth(MembershipExecutiveStatisticsActivity.this), 6.0F);
        floatingItemDecoration.setShowFloatingHeaderOnScrolling(false);
        mRecyclerView.addItemDecoration(floatingItemDecoration);

        // The heading gets the staff name appended when one is known; otherwise it shows the bare
        // heading.
        tvSummaryTitle.setText(StringUtil.isEmpty(name)?"会籍执行统计":
                new StringBuffer("会籍执行统计-")
                        .append(name));
        titleManaget.setTitleText(String.valueOf(new StringBuffer(mainTitle).append("-").append(mTitle)));
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setOnLoadMoreListener(this);
        mSwipeRefresh.setLoadMoreEnabled(true);

        // Load-more is switched off on every scroll. It is switched back on only when the scroll
        // view sits exactly at its bottom (child height minus viewport height) and page*num is
        // still below result.total. For example, page 1 with a total of 55 gives 40 < 55, so
        // load-more is enabled. Reaching the top also expands the app bar.
        nvSlide.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                mSwipeRefresh.setLoadMoreEnabled(false);
                if(scrollY > oldScrollY){
                    Log.i(TAG,"Scroll DOWN");
                }
                if(scrollY < oldScrollY){
                    Log.i(TAG,"Scroll UP");
                }
                if(scrollY == 0){
                    Log.i(TAG,"TOP SCROLL");
                    alBarLayout.setExpanded(true,true);
                }
                if(scrollY == ( v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())){
                    Log.i(TAG,"BOTTOM SCROLL");
                    if(result==null||getPageTotalItem()>=result.total){
                        mSwipeRefresh.setLoadMoreEnabled(false);
                    }else {
                        mSwipeRefresh.setLoadMoreEnabled(true);
                    }
                }else {
                    mSwipeRefresh.setLoadMoreEnabled(false);
                }
            }
        });
        //刷新控制
        alBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (!mSwipeRefresh.isRefreshing()){
                    mSwipeRefresh.setRefreshEnabled(state==State.EXPANDED);
                }
                if (!mSwipeRefresh.isLoadingMore()){
                    mSwipeRefresh.setLoadMoreEnabled(state==State.COLLAPSED);
                }
            }
        });
        // The date picker is created here so that it exists before any orders-tab selection calls
        // selectDate. The store list, the summary and the first page are then requested in
        // parallel.
        initTimePop();
        getStoreName();
        getSummaryData();
        getNewData();
    }

    /**
     * Builds the grid adapter and the four list adapters. All four list adapters wrap the same
     * mDataList, so clearing or appending to it affects whichever one is attached.
     */
    private void intAdapter() {
        memberGradeAdapter = new ItemMemberGradeAdapter(datas);
        memberGradeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        mAdapter = new MemberExecutiveAdapter(mDataList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The dial button's listener is attached only when its row is clicked. A row's
                // call button therefore responds after that row has been tapped once, and it uses
                // the mobile number taken from the row at that moment.
                final String phone=mDataList.get(position).mobile;//获取用户手机号码
                ivCallPhone = view.findViewById(R.id.iv_call_phone);
                ivCallPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        userPhone=phone;
                        setIvCallPhone();
                    }
                });
            }
        });

        memberShipContractAdapter=new MemberShipContractAdapter(mDataList,this);

        memberShipOrderAdapter=new MemberShipOrderAdapter(mDataList);
        memberShipOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


            }
        });
        mInviteAdapter=new InviteVisitAdapter(mDataList);
        mInviteAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


            }
        });
    }

    /**
     * 拨打用户电话
     */
    private void setIvCallPhone() {
    // ACTION_DIAL opens the dialer prefilled with the number and leaves placing the call to the
    // user. An empty number shows a toast instead.
    if(!StringUtil.isEmpty(userPhone)){
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + userPhone);
        intent.setData(data);
        startActivity(intent);
    }else {
        toast("暂无联系方式");
    }

    }

    /**
     * Loads the stores this user may view. The result decides whether the title opens the store
     * pop-up and which entry is marked as selected.
     */
    private void getStoreName() {
        ApiCenter.getStoreMsg(RequestURL.FIND_VISIBLE_STORE, RequstParams.findVisibleStore(userid), new DefaultApiCallBack<FindVisibleStore>() {
            @Override
            public void onComplete(FindVisibleStore findVisibleStore, BaseResponse response, Throwable throwable) {
                super.onComplete(findVisibleStore, response, throwable);
                dismissNetDialog();
                if (throwable != null) {
                    return;
                }
                setStoreMsg(findVisibleStore);
            }
        });
    }

    /**
     * On code "200" the stores are appended to mTitleList rather than replacing it, and then the
     * title arrow and the selection flags are set. An empty list for an employee of type 0 shows
     * the no-permission dialog. Any other code toasts the server message.
     */
    private void setStoreMsg(FindVisibleStore findVisibleStore) {
        if (findVisibleStore != null) {

            if (findVisibleStore.code.equals("200")) {

                mTitleList.addAll(findVisibleStore.getDatas());

                setTitleOnclick();
                setDefaultStore();

                if(isNotPermission()){
                    onNotPermission(getResources().getString(R.string.tv_not_permission_title),
                            getResources().getString(R.string.tv_not_permission_content),
                            getResources().getString(R.string.tv_not_permission_ok)
                    );
                }
            } else {
                ToastUtil.setToast(findVisibleStore.getMsg());
            }

        }
    }

    /**
     * The title is clickable when there is more than one store, or when the single store differs
     * from the user's own store. With no stores, or with only the user's own store, the arrow is
     * hidden and taps are ignored.
     */
    private void setTitleOnclick() {
        if (mTitleList.size() > 1) {
            titleManaget.setTitleIamge(R.drawable.ic_arrow_down_s);
            titleManaget.setTitleIsClick(true);
        } else if (mTitleList.size() == 1) {

            if (mTitleList.get(0).id.equals(UserConfig.getInstance().getUserinfo().store)) {
                titleManaget.setTitleIamgeGone();
                titleManaget.setTitleIsClick(false);
            } else {
                titleManaget.setTitleIamge(R.drawable.ic_arrow_down_s);
                titleManaget.setTitleIsClick(true);
            }

        } else {
            titleManaget.setTitleIamgeGone();
            titleManaget.setTitleIsClick(false);
        }
    }

    private boolean isNotPermission() {
        return (mTitleList==null||mTitleList.size()==0)&&UserConfig.getInstance().getUserinfo().getEmployeeType()==0;
    }

    /**
     * Marks the store whose id equals storeid so the pop-up highlights the current store. storeid
     * must be non-null here, because equals is called on it.
     */
    private void setDefaultStore() {
        if (mTitleList.size() > 0) {

            for(int i=0;i<mTitleList.size();i++){

                mTitleList.get(i).isSelect = storeid.equals(mTitleList.get(i).id);

            }

        }
    }

    /**
     * 获取汇总信息
     */
    private void getSummaryData() {
        // Requests the four summary counts for the current user, type, store and date range. label
        // is not sent, so switching segments reloads the same totals. Completion also stops any
        // refresh spinner.
        showNetDialog(getResources().getString(R.string.tv_loading));
        ApiCenter.getMemberShipStatSummary(RequstParams.getSummaryDatas(userid,type,storeid,startdate,enddate,2), new DefaultApiCallBack<SummaryDataBean>() {
            @Override
            public void onComplete(SummaryDataBean summaryDataBean, BaseResponse response, Throwable throwable) {
                super.onComplete(summaryDataBean, response, throwable);
                dismissNetDialog();
                onStopRefresh();
                if (throwable != null) {
                    return;
                }
                if (summaryDataBean != null) {
                    isHasUpdatePermission(summaryDataBean.code);
                    if (summaryDataBean.getCode().equals("200")) {
                        setSummaryData(summaryDataBean);
                    } else {
                        ToastUtil.setToast(summaryDataBean.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Copies the counts into mValue, rebuilds the grid and then formats the range. If either date
     * is empty, only the start date is shown as yyyy.MM.dd. If the two dates fall in different
     * years, both are shown in full; otherwise the end date drops the year, giving
     * yyyy.MM.dd-MM.dd.
     */
    private void setSummaryData(SummaryDataBean summaryDataBean) {
        mValue[0]=String.valueOf(summaryDataBean.newCustomerNum);//新客量
        mValue[1]=String.valueOf(summaryDataBean.contactNum);//联系量
        mValue[2]=summaryDataBean.visitNum+"/"+summaryDataBean.invitationNum;//到访/邀约量
        mValue[3]=String.valueOf(summaryDataBean.orderNum);//成单量
        getItemData();
        memberGradeAdapter.setNewData(datas);

        if (StringUtil.isEmpty(summaryDataBean.startDate) || StringUtil.isEmpty(summaryDataBean.endDate)) {

            tvTime.setText(getDate(summaryDataBean.startDate, "yyyy.MM.dd"));

        } else {

            if (!DateUtil.isSameDate(DateUtil.transToDate(summaryDataBean.startDate), DateUtil.transToDate(summaryDataBean.endDate), "yyyy")) {
                tvTime.setText(new StringBuffer(getDate(summaryDataBean.startDate, "yyyy.MM.dd")).append("-").append(getDate(summaryDataBean.endDate, "yyyy.MM.dd")));
            } else {
                tvTime.setText(new StringBuffer(getDate(summaryDataBean.startDate, "yyyy.MM.dd")).append("-").append(getDate(summaryDataBean.endDate, "MM.dd")));
            }
        }

    }

    /**
     * Parses the server date string with DateUtil.transToDate and reformats it with the given
     * pattern.
     */
    private String getDate(String startDate, String form) {
        return DateUtil.format(DateUtil.transToDate(startDate), form);
    }

    /**
     * With the range cleared, tabs 0 to 2 request without dates. Only the orders tab keeps a
     * range, which comes from the date picker.
     */
    private void  setTimeEmpty(){
         startdate=null;
         enddate=null;
    }

    /**
     * Maps a tab position to type and reloads. Positions 0 to 2 clear the date range, record
     * tempType and refresh at once. Position 3 only sets type and normally opens the date picker,
     * whose range selection triggers the refresh; a cancel restores the previous tab through
     * cancelCalender.
     */
    private void selectTag(int position) {
        setLoadMoreTrue(true);
        if(position!=3){
            isLastPage=false;
        }
        switch (position) {
            case 0:
                setTimeEmpty();//置空时间参数
                type = "0";
                tempType=0;
                onRefresh();
                break;
            case 1:
                setTimeEmpty();//置空时间参数
                type = "1";
                tempType=1;
                onRefresh();
                break;
            case 2:
                setTimeEmpty();//置空时间参数
                type = "2";
                tempType=2;
                onRefresh();
                break;
            case 3://成单量
                type = "3";
                LOG.INFO(TAG, "onDismiss=" + tempType);
                // When opened from the list page, a pending isLastPage consumes this selection
                // without opening the picker. In every other case the picker opens.
                if(pageType.equals("2")){//从列表页点过来

                    if(isLastPage){
                        isLastPage=false;

                    }else {
                        selectDate();
                    }
                }else {
                    selectDate();
                }

                break;


        }
    }

    private void setLoadMoreTrue(boolean b) {
       mSwipeRefresh.setLoadMoreEnabled(b);
    }

    /**
     * A segment change maps the index to a request label and reloads page 1; type and the date
     * range are kept.
     */
    @Override
    public void onSelected(int index, String text) {
        resetTag(index);
        setLoadMoreTrue(true);
        switch (index) {
            case 0://新客
                label = "0";
                break;
            case 1://联系
                label = "3";
                break;
            case 2://到访/邀约量
                label = "1";
                break;
            case 3://成单
                label = "2";
                break;
        }
        onRefresh();
    }

    private void resetTag(int index) {
        // Only moves the control when the index differs from the current one.
        if (svTag.getCurrentIndex() != index) {
            svTag.setCurrentIndex(index);
        }
    }

    private void loadData() {
        mSwipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefresh.setRefreshing(true);
            }
        });


    }

    /**
     * Stops whichever spinner is running; each state is checked first so an idle one is not
     * toggled.
     */
    private void stopRefresh() {

        if (mSwipeRefresh.isLoadingMore()) {
            mSwipeRefresh.setLoadingMore(false);
        }

        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }

    }
    /**
     * Resets to page 1 and reloads both the summary and the list. setData clears mDataList only
     * when page is 1, so this reset is what makes the reload replace the rows instead of appending
     * to them.
     */
    @Override
    public void onRefresh() {
        page = 1;
        setLoadMoreTrue(true);
        getSummaryData();
        getData();
    }

    /**
     * Raises page before fetching; getData undoes the increment if the request fails.
     */
    @Override
    public void onLoadMore() {
        page ++;
        getData();
    }


    /**
     * Stops both spinners when the screen pauses so that neither is left running.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mSwipeRefresh.isRefreshing()) //如果正在刷新，则停止刷新
            mSwipeRefresh.setRefreshing(false);
        if (mSwipeRefresh.isLoadingMore()) //如果正在加载更多，则停止加载
            mSwipeRefresh.setLoadingMore(false);
    }

    /**
     * Page 1 replaces the list and later pages append to it. On page 1, a total of zero shows the
     * empty view for the current label; otherwise noMoreData sets the footer and dataIsNoEmpty
     * attaches the adapter for the current label. Load-more is turned off here and decided again
     * in getData after this method returns.
     */
    private void setData(MemberShipStaticsBean memberShip) {
        this.result = memberShip;
        rlNoData.setVisibility(View.GONE);
        mSwipeRefresh.setLoadMoreEnabled(false);

        if (page==1) {
            if (mDataList != null) {
                mDataList.clear();
            }
            mDataList.addAll(result.getDatas());
            if(result.total==0){
                noData();
            }else {

                noMoreData();
                dataIsNoEmpty();
            }
        } else {
            mDataList.addAll(result.getDatas());
            noMoreData();
            dataIsNoEmpty();
        }
    }

    /**
     * The footer appears once page*num reaches total. For example, page 2 with a total of 75 gives
     * 80 ≥ 75, so the footer shows and load-more is turned off; with a total of 95 the footer
     * stays hidden.
     */
    private void noMoreData() {
        if (getPageTotalItem() >= result.total) {
            mSwipeRefresh.setLoadMoreEnabled(false);
            llNoMoreData.setVisibility(View.VISIBLE);
        } else {
            llNoMoreData.setVisibility(View.GONE);
        }
    }

    /**
     * With nothing loaded, the full-page no-network view is shown and enabled, and tapping it
     * retries via onClick. With rows already shown, only a toast appears and the existing rows
     * stay visible.
     */
    private void netErrorOrException() {

        if(mDataList!=null&&mDataList.size()==0){
            LOG.INFO(TAG,"网络异常");
            rlNoData.setEnabled(true);
            rlNoData.setVisibility(View.VISIBLE);
            tvNoData.setText(getResources().getString(R.string.tv_no_net));
            ivBgData.setBackgroundResource(R.drawable.ic_no_net);
        }else{
            toast(getResources().getString(R.string.tv_net_disconnect));
        }
    }

    private void onStopRefresh() {
        stopRefresh();
        dismissNetDialog();
    }

    /**
     * Upper bound of items the loaded pages can hold, not the actual size of mDataList.
     */
    private int getPageTotalItem() {
        return page * num;
    }

    /**
     * Hides the list and the footer, shows the empty message for the current label, and turns
     * load-more off.
     */
    private void noData() {
        setNoData();
        LOG.INFO(TAG,"数据异常显示");
        llNoMoreData.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        mSwipeRefresh.setLoadMoreEnabled(false);
    }

    private void setNoData() {
        llNoMoreData.setVisibility(View.GONE);
        rlNoStaticData.setVisibility(View.VISIBLE);
        // This local int shadows the label field; the field's string is translated into it. An
        // unknown string leaves the message text unchanged.
        int label=-1;
        switch (this.label) {
            case "0":
                label = 0;
                break;
            case "1":
                label = 1;
                break;
            case "2":
                label = 2;//成单量
                break;
            case "3":
                label = 3;//联系量
                break;
        }
        switch (label) {
            case 0: //新客量
                tvNoStaticData.setText("暂无新客记录");
                break;
            case 1:
                tvNoStaticData.setText("暂无到访/邀约记录");//到访量
                break;
            case 2:
                tvNoStaticData.setText("暂无成单记录");//成单量
                break;
            case 3:
                tvNoStaticData.setText("暂无联系记录");//联系量
                break;
        }
    }

    private void dataIsNoEmpty() {
        rlNoData.setVisibility(View.GONE);
        rlNoStaticData.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        notifyAdapter();
    }

    /**
     * Chooses the list adapter by request label: "0" new customers, "1" visits/invitations, "2"
     * orders, "3" contacts. setAdapter runs for every page, so the attached adapter follows the
     * label of the latest data. Any other label string leaves the previous adapter attached.
     */
    private void notifyAdapter() {
        LOG.INFO(TAG,"label="+label);
        int label=-1;
        switch (this.label) {
            case "0":
                label = 0;
                break;
            case "1":
                label = 1;
                break;
            case "2":
                label = 2;//成单量
                break;
            case "3":
                label = 3;//联系量
                break;
        }
        switch (label) {
            case 0:
                mAdapter.setData(mDataList);
                mRecyclerView.setAdapter(mAdapter);
                break;
            case 1://到访量
                mInviteAdapter.setData(mDataList);
                mRecyclerView.setAdapter(mInviteAdapter);
                break;
            case 2://成单量
                memberShipOrderAdapter.setData(mDataList);
                mRecyclerView.setAdapter(memberShipOrderAdapter);
                break;
            case 3://联系量
                memberShipContractAdapter.setData(mDataList);
                mRecyclerView.setAdapter(memberShipContractAdapter);
                break;
        }

    }

    /**
     * Loads page 1 of the list without the summary; initView requests the summary separately just
     * before this.
     */
    private void getNewData() {
        page = 1;
        getData();
    }


    @Override
    @OnClick({R.id.title_left_text, R.id.rl_no_data, R.id.title_click_view})
    public void onClick(View view) {
        // Tapping the title flips its arrow up and opens the store pop-up through showDateDiaLog;
        // the pop-up's dismiss listener flips the arrow back. Tapping the empty view retries the
        // full reload.
        switch (view.getId()) {
            case R.id.title_left_text://返回
                finish();
                break;
            case R.id.rl_no_data:
                onRefresh();
                break;
            case R.id.title_click_view:
                titleManaget.setTitleIamge(R.drawable.ic_arrow_up);
                showDateDiaLog();
                break;
        }
    }

    private void showDateDiaLog() {


        // The pop-up is created once and reused with the same mTitleList. Picking a non-empty
        // title updates storeid and the title text, then reloads page 1 with the current type,
        // label and date range.
        if (coachFollowPopwindow == null) {
            coachFollowPopwindow = new StoreNamePopwindow(this, new StoreNamePopwindow.ChooseInterface() {
                @Override
                public void getTitleData(String title,String id) {

                    if (!StringUtil.isEmpty(title)) {

                        coachFollowPopwindow.dismiss();
                        storeid=id;
                        mTitle=title;
                        mSwipeRefresh.setLoadMoreEnabled(true);
                        if(!StringUtil.isEmpty(mTitle)){
                            titleManaget.setTitleText(String.valueOf(new StringBuffer(mainTitle).append("-").append(mTitle)));
                            onRefresh();
                        }
                    }
                }
            }, mTitleList);
            coachFollowPopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    titleManaget.setTitleIamge(R.drawable.ic_arrow_down_s);
                }
            });
        }

        coachFollowPopwindow.showAtLocation(mSwipTarget, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, Utils.px(45.0F)+PackageUtils.getStateBarHeigh());


    }
    /**
     * Requests one page of records for the current type, label, store, date range, page and num.
     * On a throwable, or on a code other than "200", page is moved back when above 1, followed by
     * the error view or a toast. After any non-null response, rlNoData is disabled, so the empty
     * view accepts taps only after a network error enables it again.
     */
    private void getData() {
        showNetDialog(getResources().getString(R.string.tv_loading));
        ApiCenter.getMemberShipStatDetail(RequstParams.getMemberShipStatics(userid,type,label,storeid,startdate,enddate,page,num), new DefaultApiCallBack<MemberShipStaticsBean>() {
            @Override
            public void onComplete(MemberShipStaticsBean memberShipStaticsBean, BaseResponse response, Throwable throwable) {
                super.onComplete(memberShipStaticsBean, response, throwable);
                dismissNetDialog();

                onStopRefresh();
                if (throwable != null) {
                    if(page>1){
                        page--;
                    }
                    netErrorOrException();
                    return;
                }

                if (memberShipStaticsBean != null) {
                    isHasUpdatePermission(memberShipStaticsBean.code);
                    rlNoData.setEnabled(false);
                    if (memberShipStaticsBean.getCode().equals("200")) {
                        setData(memberShipStaticsBean);
                        // This overrides the flag set in setData: a full page (40 of 40) leaves
                        // load-more on even when page*num has reached total, and a short page,
                        // e.g. 15 items, turns it off.
                        mSwipeRefresh.setLoadMoreEnabled(memberShipStaticsBean.getDatas().size()==num);
                    } else {
                        if(page>1){
                            page--;
                        }
                        ToastUtil.setToast(memberShipStaticsBean.getMsg());
                    }
                }
            }
        });
    }
    /**
     * Whether closing the date picker counts as a cancel. selectDate resets it to true each time
     * the picker opens, and the picker's cancelSelect callback overwrites it.
     */
    private boolean iscancel=true;
    private void selectDate() {

        iscancel=true;
        // Anchored below the tab bar, offset by Utils.px(90) plus the status bar height.
        mChangeBirthDialog.showAtLocation(tab, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, Utils.px(90.0F)+PackageUtils.getStateBarHeigh());
    }

    /**
     * Creates the date picker once, seeded with any range passed in the extras. Choosing a range
     * stores it, sets tempType to 3 and reloads page 1; any dismissal runs cancelCalender.
     */
    private void initTimePop() {
        if (mChangeBirthDialog == null) {
            mChangeBirthDialog  = new ChangeDatePopwindow (this,startdate,enddate);
            mChangeBirthDialog.setBirthdayListener(new ChangeDatePopwindow.OnBirthListener() {
                @Override
                public void onClick(String year, String month, String day) {

                }

                @Override
                public void cancelSelect(boolean calender) {
                    if(calender){
                        iscancel=calender;
                        LOG.INFO(TAG,"onDismiss3"+tempType);
                    }else {
                        iscancel=calender;
                        LOG.INFO(TAG,"onDismiss4"+tempType);
                    }
                }

                @Override
                public void selectStartAndEndTime(String start, String end) {
                    startdate=start;
                    enddate=end;
                    tempType=3;
                    LOG.INFO(TAG,"onDismiss5 "+tempType);
                    onRefresh();
                }

            });

            mChangeBirthDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    LOG.INFO(TAG,"onDismiss0"+tempType);
                    cancelCalender();
                }
            });
        }
    }

    /**
     * When the picker closes as a cancel and the orders tab never loaded (tempType is not 3), the
     * previous tab is reselected. That selection fires onTabSelected and then selectTag, which
     * clears the dates and refreshes. For example: on tab 1, tap the orders tab and dismiss
     * without a range; type returns to "1" and tab 1 reloads.
     */
    private void cancelCalender() {//关闭时会回调
        if(iscancel){
            if(tempType!=3){
                type=String.valueOf(tempType);
                tab.getTabAt(tempType).select();//恢复之前选中的标签
            }
        }


    }

    /**
     * initView does all the setup and loading, so this hook is left empty.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_executive_statistics;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void otherViewClick(View view) {

    }
}
