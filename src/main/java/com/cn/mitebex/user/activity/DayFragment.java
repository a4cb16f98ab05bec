package com.cn.mitebex.user.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.base.BaseFragment;
import com.cn.mitebex.user.base.BaseResponse;
import com.cn.mitebex.user.eventbus.Event;
import com.cn.mitebex.user.modules.schedule.adapter.DayScheduleAdapter;
import com.cn.mitebex.user.modules.schedule.entry.ScheduleMsgNotifyBean;
import com.cn.mitebex.user.modules.schedule.ui.ScheduleCourseDetailActivity;
import com.cn.mitebex.user.modules.schedule.ui.SchedulesDetailActivity;
import com.cn.mitebex.user.modules.work.ui.AllMsgActivity;
import com.cn.mitebex.user.modules.work.ui.InvitationDetailActivity;
import com.cn.mitebex.user.net.ApiCenter;
import com.cn.mitebex.user.net.DefaultApiCallBack;
import com.cn.mitebex.user.net.response.ScheduleList;
import com.cn.mitebex.user.utils.DateUtil;
import com.cn.mitebex.user.utils.JumpUtils;
import com.cn.mitebex.user.utils.LOG;
import com.cn.mitebex.user.view.ItemNoDataView;
import com.cn.mitebex.user.view.calendar.OnCalendarClickListener;
import com.cn.mitebex.user.view.calendar.month.MonthCalendarView;
import com.cn.mitebex.user.view.calendar.schedule.ScheduleLayout;
import com.cn.mitebex.user.view.calendar.schedule.ScheduleRecyclerView;
import com.cn.mitebex.user.view.calendar.schedule.ScheduleState;
import com.cn.mitebex.user.view.calendar.week.WeekCalendarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DayFragment extends BaseFragment implements OnCalendarClickListener {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.wcvCalendar)
    WeekCalendarView wcvCalendar;
    @BindView(R.id.mcvCalendar)
    MonthCalendarView mcvCalendar;
    @BindView(R.id.rlMonthCalendar)
    RelativeLayout rlMonthCalendar;
    @BindView(R.id.rvScheduleList)
    ScheduleRecyclerView rvScheduleList;
    @BindView(R.id.slSchedule)
    ScheduleLayout slSchedule;
    @BindView(R.id.iv_today)
    ImageView ivToday;
    @BindView(R.id.tv_msg_no)
    TextView tvMsgNo;
    @BindView(R.id.fl_msg)
    FrameLayout flMsg;
    private static final String TAG = "DayFragment";
    private int mCurrentYear;
    private int mCurrentDay;
    private int mCurrentMonth;
    private int mThisYear;
    private int mThisMonth;
    private List<ScheduleMsgNotifyBean.DatasBean> notifyList = new ArrayList<>();
    private List<Integer> mTaskHintList = new ArrayList<>();
    private LinearLayoutManager manager;
    private DayScheduleAdapter scheduleAdapter;
    private ItemNoDataView adapterEmptyView;
    private String mDate;
    private int positon = -1;
    private String mCurrentSelectYear;
    private String mCurrentSelectMonth;
    private String mCurrentSelectDay;
    private List<ScheduleList.EventsBean> scheduleList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_day;
    }

    @Override
    protected void initView() {
        mDate = DateUtil.getNowDate();
        initDate();
        slSchedule.setOnCalendarClickListener(this);
        initScheduleList();


    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getUserVisibleHint()){
            getScheduleTip();
            getScheduleList();
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onResume() {
        super.onResume();

    }


    private void initDate() {

        Calendar calendar = Calendar.getInstance();
        mThisMonth = calendar.get(Calendar.MONTH) +1;
        mThisYear = calendar.get(Calendar.YEAR);
        setCurrentSelectDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));


    }


    /**
     * 获取日程列表
     */
    private void getScheduleList() {
        showNetDialog(getActivity().getResources().getString(R.string.tv_loading));
        ApiCenter.getScheduleList(mDate, new DefaultApiCallBack<ScheduleList>() {
            @Override
            public void onComplete(ScheduleList data, BaseResponse response, Throwable error) {
                super.onComplete(data, response, error);
                //隐藏加载中对话框
                dismissNetDialog();
                if (error != null) {
                    netErrorOrException();
                    return;
                }

                if (data != null && data.getCode().equals("200")) {
                    if (scheduleList != null) {
                        scheduleList.clear();

                    }
                    if (data.getEvents() != null && data.getEvents().size() > 0) {

                        scheduleList.addAll(data.getEvents());
                        dataIsNoEmpty();
                        setCurrentTime();


                    } else {

                        setEmptyView(R.drawable.ic_no_schedule, "今日没有日程");
                    }
                }
            }
        });
    }

    private void netErrorOrException() {

        if (scheduleList == null || scheduleList.size() == 0) {
            setEmptyView(R.drawable.ic_no_net, getResources().getString(R.string.tv_no_net));
        }
    }

    /**
     * 设置空视图
     */
    private void setEmptyView(int drawable, String des) {
        if (scheduleAdapter.getEmptyView() == null) {
            getEmptyView();

        }

        adapterEmptyView.setEmptyView(drawable, des, 1, true);
        //加载空视图
        scheduleAdapter.setEmptyView(adapterEmptyView);
        //刷新布局
        scheduleAdapter.notifyDataSetChanged();

    }

    private void getEmptyView() {

        adapterEmptyView = new ItemNoDataView(getActivity());
        adapterEmptyView.getTvTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getNewData();
            }
        });

    }


    /**
     * 数据不为空
     */
    private void dataIsNoEmpty() {
        scheduleAdapter.setNewData(scheduleList);

    }

    private void getScheduleTip() {

        ApiCenter.getScheduleTip(DateUtil.getNowMonth(), new DefaultApiCallBack<ScheduleMsgNotifyBean>() {
            @Override
            public void onComplete(ScheduleMsgNotifyBean data, BaseResponse response, Throwable error) {
                super.onComplete(data, response, error);
                if (error != null) {
                    netErrorOrException();
                    return;
                }

                if (data != null && data.getCode().equals("200")) {
                    if (notifyList != null) {
                        notifyList.clear();

                        notifyList.addAll(data.getDatas());
                        setHintTask(notifyList);
                    }
                }
            }
        });
    }

    private void setHintTask(List<ScheduleMsgNotifyBean.DatasBean> notifyList) {


        if (mTaskHintList != null) {
            mTaskHintList.clear();


        }
        int mCurrentWeekEndYear = 0;
        int mCurrentWeekEndMoth = 0;

        if (slSchedule.mState == ScheduleState.CLOSE) {
            mCurrentWeekEndYear = Integer.parseInt(DateUtil.getDayOrYearOrMonth(wcvCalendar.getCurrentWeekView().getEndDate().toDate(),"yyyy"));
            mCurrentWeekEndMoth = Integer.parseInt(DateUtil.getDayOrYearOrMonth(wcvCalendar.getCurrentWeekView().getEndDate().toDate(),"MM"));

        }

        Log.e(TAG, "setHintTask---->>> endMonth="+mCurrentWeekEndMoth);
        Log.e(TAG, "setHintTask-------->>> mThisMonth="+mThisMonth);

        for (int i = 0; i < notifyList.size(); i++) {

            mCurrentYear = Integer.parseInt(DateUtil.getDayOrYearOrMonth(DateUtil.transToDate(notifyList.get(i).date), "yyyy"));
            mCurrentMonth = Integer.parseInt(DateUtil.getDayOrYearOrMonth(DateUtil.transToDate(notifyList.get(i).date), "MM"));
            mCurrentDay = Integer.parseInt(DateUtil.getDayOrYearOrMonth(DateUtil.transToDate(notifyList.get(i).date), "dd"));
            Log.e(TAG, "setHintTask-------->>> mCurrentMonth="+mCurrentMonth);

            if (slSchedule.mState == ScheduleState.CLOSE && ((mThisMonth == mCurrentMonth && mThisYear == mCurrentYear)&&mCurrentWeekEndMoth==mThisMonth||(mCurrentWeekEndMoth==mCurrentMonth&&mCurrentWeekEndYear==mCurrentYear))) {
                mTaskHintList.add(mCurrentDay);
            } else {
                if (slSchedule.mState == ScheduleState.OPEN && mThisMonth == mCurrentMonth && mThisYear == mCurrentYear) {
                    mTaskHintList.add(mCurrentDay);

                }
            }
        }

        if (slSchedule != null && slSchedule.getMonthCalendar() != null) {

            if (slSchedule.getMonthCalendar().getCurrentMonthView() != null) {
                slSchedule.getMonthCalendar().getCurrentMonthView().setTaskHintList(mTaskHintList);

            }

            if (slSchedule.getWeekCalendar().getCurrentWeekView() != null) {

                slSchedule.getWeekCalendar().getCurrentWeekView().setTaskHintList(mTaskHintList);
            }
        }

    }


    /**
     * 滚动定位当前时间
     */
    public void setCurrentTime() {
        if (scheduleList.size() > 1) {


            for (int i = 0; i < scheduleList.size(); i++) {
                long time = DateUtil.timeDifferent(DateUtil.getNow(), scheduleList.get(i).getTime(), "yyyy-MM-dd HH:mm");

                if (time <= 0) {

                    positon = i;
                    break;
                }

            }
            LOG.INFO(TAG, "position=" + positon);
            if (positon != -1)
                manager.scrollToPositionWithOffset(positon, 0);
        }

    }

    @Override
    @OnClick({R.id.fl_msg, R.id.iv_today})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_today:
                slSchedule.getMonthCalendar().setTodayToView();
                break;
            case R.id.fl_msg:
                JumpUtils.JumpTo(getActivity(), AllMsgActivity.class);
                break;

        }
    }

    private void getNewData() {

        getScheduleList();

    }


    @Override
    public void onClickDate(int year, int month, int day) {

        LOG.INFO(TAG, "year=" + year + ",month=" + month);
        mThisMonth = (month + 1);
        mThisYear = year;

        setCurrentSelectDate(year, month + 1, day);

        mCurrentSelectDay = day < 10 ? "0" + day : String.valueOf(day);
        mDate = year + "-" + mCurrentSelectMonth + "-" + mCurrentSelectDay;
        if (scheduleList != null) {
            scheduleList.clear();
        }
        getScheduleList();

        boolean today = (day == Calendar.getInstance().get(Calendar.DAY_OF_MONTH)) && ((month + 1) == (Calendar.getInstance().get(Calendar.MONTH) + 1)) && (year == Calendar.getInstance().get(Calendar.YEAR));
        ivToday.setVisibility(today ? View.INVISIBLE : View.VISIBLE);

        if (notifyList != null) {
            setHintTask(notifyList);

        }

    }

    @Override
    public void onPageChange(int year, int month, int day) {

    }

    /**
     * 设置日程rv列表
     */
    private void initScheduleList() {
        manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvScheduleList.setLayoutManager(manager);
        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
        defaultItemAnimator.setSupportsChangeAnimations(true);
        rvScheduleList.setItemAnimator(defaultItemAnimator);


        scheduleAdapter = new DayScheduleAdapter(getActivity(), scheduleList);
        rvScheduleList.setAdapter(scheduleAdapter);
        scheduleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ScheduleList.EventsBean eventsBean = scheduleList.get(position);
                Bundle bundle = new Bundle();
                switch (eventsBean.getEventType()) {
                    case 0:
                    case 1:
                        //跳转日程详情
                        bundle.putString("id", eventsBean.getId());
                        bundle.putInt("eventType", eventsBean.getEventType());

                        JumpUtils.JumpTo(getActivity(), SchedulesDetailActivity.class, bundle);
                        break;
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        //跳转课程详情
                        bundle.putString("id", eventsBean.getId());
                        bundle.putInt("eventType", eventsBean.getEventType());

                        JumpUtils.JumpTo(getActivity(), ScheduleCourseDetailActivity.class, bundle);
                        break;
                    case 6:
                        //跳转邀约详情
                        bundle.putString("id", eventsBean.inviteId);

                        JumpUtils.JumpTo(getActivity(), InvitationDetailActivity.class, bundle);
                        break;

                }

            }
        });

    }

    /**
     * 设置当前选中的日程日期
     *
     * @param year
     * @param month
     * @param day
     */
    private void setCurrentSelectDate(int year, int month, int day) {

        mCurrentSelectMonth = month < 10 ? "0" + month : String.valueOf(month);

        mTitle.setText(year + "年" + mCurrentSelectMonth + "月");

    }

    @Override
    protected void receiveEvent(Event event) {
        if (event.getCode() == 1118481) {

            Log.d("EventBus", "接收到A类型的Event+D=" + event.getData());
            updateUnReadMsg((Integer) event.getData());
        }
    }

    /**
     * 更新未读消息数
     *
     * @param count
     */
    private void updateUnReadMsg(int count) {
        ivMsg.setImageResource(count > 0 ? R.drawable.ic_notify_msg : R.drawable.ic_notify_nomal);
        tvMsgNo.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        tvMsgNo.setText(count > 0 ? String.valueOf(count) : "");
    }

}
