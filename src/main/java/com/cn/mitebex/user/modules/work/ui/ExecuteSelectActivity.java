/*
 * Lets the user pick filter criteria and sends them back to the calling screen: an adviser, plus
 * either a calendar date range or one of several day-range buckets, depending on the incoming
 * type. The extras read in getIntentParams seed the fields, and initView sets up the calendar and
 * the selection grid from them. Taps then update the fields through the listener callbacks, and
 * the adviser is picked in a separate screen whose answer arrives in onActivityResult. OK packs
 * the fields into an Intent with result code 1000 and finishes, while reset returns them to their
 * defaults.
 */
package com.cn.mitebex.user.modules.work.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.dragselectrecyclerview.DragSelectRecyclerView;
import com.afollestad.dragselectrecyclerview.DragSelectRecyclerViewAdapter;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.application.ApplicationInfo;
import com.cn.mitebex.user.base.BaseActivity;
import com.cn.mitebex.user.modules.work.adapter.MainAdapter;
import com.cn.mitebex.user.modules.work.bean.CustomerStatusList;
import com.cn.mitebex.user.utils.DateUtil;
import com.cn.mitebex.user.utils.DrawableUtil;
import com.cn.mitebex.user.utils.JumpUtils;
import com.cn.mitebex.user.view.ItemBarView;
import com.cn.mitebex.user.view.TitleManager;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.List;

public class ExecuteSelectActivity extends BaseActivity
        implements MainAdapter.ClickListener, DragSelectRecyclerViewAdapter.SelectionListener, CalendarView.OnCalendarInterceptListener, CalendarView.OnCalendarRangeSelectListener, CalendarView.OnMonthChangeListener {

    private static final String TAG = ExecuteSelectActivity.class.getSimpleName();
    @BindView(R.id.item_select_adviser)
    ItemBarView itemSelectAdviser;
    @BindView(R.id.tv_time_title)
    TextView tvTimeTitle;
    @BindView(R.id.tv_select_date)
    TextView tvDate;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.ll_date_layout)
    LinearLayout llDateLayout;
    @BindView(R.id.dsr_range_time)
    DragSelectRecyclerView dsrRangeTime;
    @BindView(R.id.btn_reset)
    Button btnReset;
    @BindView(R.id.btn_ok)
    Button btnOk;
    /**
     * Grid labels, split on spaces into three entries; a label's position in this array is the
     * rangeTimeType value that is sent back.
     */
    private String[] ALPHABET_TYPE = "14天~30天 31天~60天 60天以上".split(" ");
    private MainAdapter mAdapter;
    private String fromType;
    /**
     * Default label for no adviser, but getIntentParams overwrites it with the extra, which may be
     * null.
     */
    private String adviserName = "不限制";
    private String adviserId;
    private String mStoreId;
    /**
     * Index of the selected grid cell; 0 is both the default and the value that reset restores.
     */
    private int rangeTimeType = 0;
    private TitleManager titleManaget;
    private List<CustomerStatusList.DatasBean> userTypeList = new ArrayList<>();
    /**
     * Endpoints of the calendar range, where null means not chosen; picking a new start clears the
     * end.
     */
    private Calendar calendarStart=null;
    private Calendar calendarEnd=null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_excute_manager_select;
    }

    @Override
    protected void initView() {
        // Shows the current month straight away, and onMonthChange keeps the label in step
        // afterwards.
        tvDate.setText(DateUtil.getNowFormat("yyyy年MM月"));
        // Must run before the calendar and grid setup below, because that setup reads the start,
        // end and rangeTimeType values loaded here from the extras.
        getIntentParams();



        mCalendarView.setOnCalendarRangeSelectListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        mCalendarView.scrollToCurrent();
        mCalendarView.setOnCalendarInterceptListener(this);
        // Selection is limited to a window that starts on day 1 of the current month, and DateUtil
        // supplies the end year, month and day.
        mCalendarView.setRange(mCalendarView.getCurYear(), mCalendarView.getCurMonth(), 1, DateUtil.getSomeMonthLater(1, 3), DateUtil.getSomeMonthLater(2, 3), DateUtil.getSomeMonthLater(3, 3));

        // The label's left and right drawables page the calendar one month back or forward, which
        // fires onMonthChange and retitles the label.
        new DrawableUtil(tvDate, new DrawableUtil.OnDrawableListener() {
            @Override
            public void onLeft(View v, Drawable left) {
                mCalendarView.scrollToPre();
            }

            @Override
            public void onRight(View v, Drawable right) {
                mCalendarView.scrollToNext();
            }
        });

        itemSelectAdviser.setLeftTitle("所有会籍顾问");
        titleManaget = new TitleManager(this,getResources().getString(R.string.tv_select),this);

        mAdapter = new MainAdapter(this, ALPHABET_TYPE, 0);
        mAdapter.setSelectionListener(this);
        // Restores any selection saved by onSaveInstanceState; the setSelected call below still
        // marks the index from the extras.
        mAdapter.restoreInstanceState(savedInstanceState);
        dsrRangeTime.setLayoutManager(new GridLayoutManager(this, this.getResources().getInteger(R.integer.grid_width)));
        dsrRangeTime.setAdapter(mAdapter);
        mAdapter.setSelected(rangeTimeType, true);

        // With only a start, a one-day range on that date is shown; with neither, nothing is
        // preselected.
        if (calendarStart!=null && calendarEnd!=null){
            mCalendarView.setSelectCalendarRange(calendarStart, calendarEnd);
        }else if (calendarStart!=null){
            mCalendarView.setSelectCalendarRange(calendarStart, calendarStart);
        }

        // Guards against the extra being absent, so setRightTitle is never handed null or an empty
        // name.
        if (!TextUtils.isEmpty(adviserName)){
            itemSelectAdviser.setRightTitle(adviserName);
        }
    }

    private void getIntentParams() {
        fromType = getIntent().getStringExtra("type");
        mStoreId = getIntent().getStringExtra("store");
        calendarStart = (Calendar) getIntent().getSerializableExtra("calendarStart");//开始时间
        calendarEnd = (Calendar) getIntent().getSerializableExtra("calendarEnd");//结束时间
        adviserName = getIntent().getStringExtra("adviserName");
        adviserId = getIntent().getStringExtra("adviserId");
        rangeTimeType = getIntent().getIntExtra("rangeTimeType", 0);


        boolean visibleType = false;
        // Only type "2" shows the calendar; any other value, including a missing one, shows the
        // range grid and its title instead.
        if (!TextUtils.isEmpty(fromType) && fromType.equals("2")) {
            visibleType = true;
        }
        tvTimeTitle.setText(visibleType ? getResources().getString(R.string.tv_excute_range_date) : getResources().getString(R.string.tv_excute_range_time));
        llDateLayout.setVisibility(visibleType ? View.VISIBLE : View.GONE);
        dsrRangeTime.setVisibility(visibleType ? View.GONE : View.VISIBLE);
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Left empty, so the system back key does nothing; the title's left text closes the screen,
     * and it does so without setting a result.
     */
    @Override
    public void onBackPressed() {
    }





    @Override
    protected void initData() {

    }

    @Override
    @OnClick({R.id.btn_reset, R.id.btn_ok,R.id.item_select_adviser,R.id.title_left_text})
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.btn_reset:
                resetData();
                break;
            case R.id.btn_ok:
                setSelectData();
                break;
            // Uses request code 1002, and onActivityResult reacts to a result code of that same
            // number.
            case R.id.item_select_adviser://会籍列表
                Bundle bundle=new Bundle();
                bundle.putString("store", mStoreId);
                bundle.putString("type", fromType);
                bundle.putString("adviserId", adviserId);
                JumpUtils.JumpToForResult(ExecuteSelectActivity.this, AdviserListActivity.class, 1002, bundle);

                break;
            case R.id.title_left_text://返回
                finish();

                break;
        }
    }

    private void resetData() {
        itemSelectAdviser.setRightTitle("不限制");
        adviserId = "";
        // Types other than "2" and "3" only have their adviser cleared.
        if (fromType.equals("2")) {
            mCalendarView.clearSelectRange();
            calendarStart = null;
            calendarEnd = null;
        }else if (fromType.equals("3")) {
            rangeTimeType = 0;
            mAdapter.clearSelected();
            // Clearing before selecting leaves exactly one cell, index 0, highlighted.
            mAdapter.setSelected(rangeTimeType, true);
        }
    }

    @Override
    protected void otherViewClick(View view) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code, not the request code, so the adviser screen must finish
        // with code 1002 for its choice to be applied.
        switch (resultCode) {
            case 1002:
                if (data != null) {
                    adviserId = data.getStringExtra("adviserId");
                    adviserName = data.getStringExtra("adviserName");
                    itemSelectAdviser.setRightTitle(adviserName);

                    Log.e(TAG, "onActivityResult: -->"+adviserId+",adviserName-->"+adviserName );
                }
                break;
        }
    }


    /**
     * Replaces the grid labels with the names from bean in list order, so a cell's index matches
     * its entry in userTypeList, then notifies the adapter and reapplies the app-wide selection.
     */
    private void setData(CustomerStatusList bean) {
        userTypeList = bean.getDatas();
        ALPHABET_TYPE = new String[bean.getDatas().size()];
        for (int i = 0; i < bean.getDatas().size(); i++) {
            ALPHABET_TYPE[i] = bean.getDatas().get(i).name;
        }
        mAdapter.setALPHABET(ALPHABET_TYPE);
        mAdapter.notifyDataSetChanged();
        setIsSelectData();
    }

    /**
     * Marks each cell whose id appears in the app-wide userType list and leaves the other cells as
     * they were; an id listed twice just selects the same cell again. For example, ids a and c
     * against entries a, b, c select cells 0 and 2.
     */
    private void setIsSelectData() {
        if (null != ApplicationInfo.getInstance().userType && ApplicationInfo.getInstance().userType.size() > 0) {
            for (int i = 0; i < userTypeList.size(); i++) {
                for (String userId : ApplicationInfo.getInstance().userType) {
                    if (userId.equals(userTypeList.get(i).id)) {
                        mAdapter.setSelected(i, true);
                    }
                }
            }
        }
    }

    /**
     * The adviser values are always put; rangeTimeType is put only for type "3", and the two
     * calendars only for type "2", where either calendar may still be null.
     */
    private void setSelectData() {
        Intent intent = new Intent();
        intent.putExtra("adviserId", adviserId);
        intent.putExtra("adviserName", adviserName);
        if (fromType.equals("3")) {
            intent.putExtra("rangeTimeType", rangeTimeType);
        }else if (fromType.equals("2")){
            intent.putExtra("calendarStart", calendarStart);
            intent.putExtra("calendarEnd", calendarEnd);
        }
        // The caller receives result code 1000, and the screen closes right after.
        setResult(1000, intent);
        finish();
    }

    private void setTempSaveData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e(TAG, "onResume: --->");

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the grid selection in the same bundle that restoreInstanceState reads in
        // initView.
        mAdapter.saveInstanceState(outState);
    }

    /**
     * 点击回调
     */
    @Override
    public void onClick(int index, int mode) {
        // Clearing before toggling keeps a single cell selected: tapping cell 2 while cell 0 is
        // lit leaves only cell 2 lit and sets rangeTimeType to 2. Taps in any other mode are
        // ignored.
        if (mode == 0) {
            mAdapter.clearSelected();
            mAdapter.toggleSelected(index);
            rangeTimeType = index;
        }
    }

    /**
     * 长按回调
     */
    @Override
    public void onLongClick(int index, int mode) {
        if (mode == 0) {
            // Starts drag selection from the pressed cell; onDragSelectionChanged is empty, so
            // dragging never changes rangeTimeType.
            dsrRangeTime.setDragSelectActive(true, index);
        }
    }

    /**
     * 滑动的回调
     */
    @Override
    public void onDragSelectionChanged(int count) {

    }

    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        // Returning false blocks no date, so any day inside the setRange window can be picked.
        return false;
    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {

    }

    @Override
    public void onCalendarSelectOutOfRange(Calendar calendar) {

    }

    @Override
    public void onSelectOutOfRange(Calendar calendar, boolean isOutOfRange) {

    }

    @Override
    public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {
        Log.e(TAG, "onCalendarRangeSelect: --->"+calendar+",isEnd--->"+isEnd );
        // A new start drops any earlier end, so OK cannot send the end of a previous range
        // together with the new start.
        if (!isEnd) {//起始点
            if (calendarEnd != null) {
                calendarEnd = null;
            }
            calendarStart = calendar;
        }else{//结束点
            calendarEnd = calendar;
            // When the end falls in a different month from the start, the view's selection is
            // redrawn as the end day alone, while both fields keep their values.
            if (calendarStart!=null&&calendarEnd!=null&&!calendarEnd.isSameMonth(calendarStart)){
                mCalendarView.setSelectCalendarRange(calendar, calendar);
            }
        }
    }

    @Override
    public void onMonthChange(int year, int month) {
        setCenterTitle(year,month);

    }

    /**
     * 设置居中标题
     */
    private void setCenterTitle(int year, int month) {
        // Zero-pads the month, so month 3 gives "03" between the year and the month character.
        String newTitle = year + "年"+String.format("%02d", month)+"月";
        tvDate.setText(newTitle);
    }

}
