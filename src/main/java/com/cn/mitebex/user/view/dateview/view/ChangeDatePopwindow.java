/*
 * Shows a popup where the user picks a start date and an end date on three linked wheels for year,
 * month and day, then checks the pair and reports it to an OnBirthListener. The field defultType
 * says which of the two dates the wheels are editing. Tapping a time tab switches it, repaints the
 * tabs and moves the wheels to that date. The wheels are chained through the shared fields month
 * and day, which hold the upper bounds for the month and day wheels. setYear and setDate set
 * month, calDays sets day, and initMonths and initDays rebuild the lists from them, so these must
 * run in that order before a wheel's adapter is replaced. Confirming runs setOkTime, which keeps
 * the popup open with a toast while any rule fails.
 */
package com.cn.mitebex.user.view.dateview.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cn.mitebex.user.R;
import com.cn.mitebex.user.utils.DateUtil;
import com.cn.mitebex.user.utils.LOG;
import com.cn.mitebex.user.utils.PackageUtils;
import com.cn.mitebex.user.utils.StringUtil;
import com.cn.mitebex.user.utils.ToastUtil;
import com.cn.mitebex.user.utils.Utils;
import com.cn.mitebex.user.view.dateview.view.wheelview.OnWheelChangedListener;
import com.cn.mitebex.user.view.dateview.view.wheelview.OnWheelScrollListener;
import com.cn.mitebex.user.view.dateview.view.wheelview.WheelView;
import com.cn.mitebex.user.view.dateview.view.wheelview.adapter.AbstractWheelTextAdapter1;

import java.util.ArrayList;
import java.util.Calendar;

public class ChangeDatePopwindow extends PopupWindow implements View.OnClickListener {

    private String TAG = ChangeDatePopwindow.class.getSimpleName();
    private Context context;


    /**
     * 年
     */
    private WheelView wvYear;

    /**
     * 月
     */
    private WheelView wvMonth;
    /**
     * 日
     */
    private WheelView wvDay;
    /**
     * Display texts for the wheels, each a number followed by its unit character; the listeners
     * strip that last character to get the value back. initMonths and initDays clear and refill
     * these same lists in place.
     */
    private ArrayList<String> arry_years = new ArrayList<String>();
    private ArrayList<String> arry_months = new ArrayList<String>();
    private ArrayList<String> arry_days = new ArrayList<String>();

    /**
     * Recreated whenever the wheel above changes, since their item count depends on the month and
     * day bounds.
     */
    private CalendarTextAdapter mYearAdapter;
    private CalendarTextAdapter mMonthAdapter;
    private CalendarTextAdapter mDaydapter;

    private TextView btnSure;
    private TextView btnCancel;

    private LinearLayout llStartTime;
    private LinearLayout llEndTime;

    private TextView tvStartTime;
    private TextView tvEndTime;

    /**
     * These start from the date given by DateUtil.getYesterday(). currentYear is then replaced by
     * whatever the year wheel shows, and it decides which month bound setYear and calDays pick.
     */
    private String currentYear = getYear();
    private String currentMonth = getMonth();
    private String currentDay = getDay();

    /**
     * Upper bounds rather than selections for most of the code: month is how many months the month
     * wheel lists (12, or the month of DateUtil.getYesterday() in that year), and day is how many
     * days the day wheel lists. The month listener also stores the picked month here before
     * calling calDays.
     */
    private String month;
    private String day;

    private int maxTextSize = 20;
    private int minTextSize = 14;
    private boolean issetdata = true;

    /**
     * Chosen start date parts as zero-padded strings without unit characters, e.g. "2018", "03",
     * "05"; setOkTime joins them with dashes.
     */
    private String selectYear;
    private String selectMonth;
    private String selectDay;

    /**
     * Chosen end date parts, in the same form as the start parts.
     */
    private String selectYearE;
    private String selectMonthE;
    private String selectDayE;

    /**
     * Either "start" or "end": which date the wheel listeners write into and which tab
     * setTimeTagBg highlights.
     */
    private String defultType = "start";
    private OnBirthListener onBirthListener;

    /**
     * startTime and endTime are parsed with DateUtil.transToDate; if either one is empty, both
     * default dates are used instead.
     */
    public ChangeDatePopwindow(Context context, String startTime, String endTime) {
        super(context);
        this.context = context;
        View view = View.inflate(context, R.layout.dialog_myinfo_changebirth, null);
        wvYear = view.findViewById(R.id.wv_birth_year);
        wvMonth = view.findViewById(R.id.wv_birth_month);
        wvDay = view.findViewById(R.id.wv_birth_day);
        btnSure = view.findViewById(R.id.btn_myinfo_sure);
        btnCancel = view.findViewById(R.id.btn_myinfo_cancel);
        llStartTime = view.findViewById(R.id.ll_start_time);
        llEndTime = view.findViewById(R.id.ll_end_time);
        tvStartTime = view.findViewById(R.id.tv_start_time);
        tvEndTime = view.findViewById(R.id.tv_end_time);

        setContentView(view);
        // 设置弹出窗口的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗口的高
        this.setHeight(PackageUtils.deviceHeight() - Utils.px(90.0F) - PackageUtils.getStateBarHeigh());

        this.setFocusable(true);
        // Translucent black backdrop (alpha 0xb0) behind the panel.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
        btnSure.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        llStartTime.setOnClickListener(this);
        llEndTime.setOnClickListener(this);

        // defultType is still "start" here, so the start tab is drawn as active.
        setTimeTagBg();
        // Default range: start on the first day of the previous month and end on that month's last
        // day; opened in April 2018, for example, it yields 2018-03-01 to 2018-03-31.
        if (StringUtil.isEmpty(startTime) || StringUtil.isEmpty(endTime)) {
            // If the first of last month falls before 2017-11-21 (a negative difference, the same
            // test setOkTime uses), the start falls back to November 21 of the current year from
            // getEarlieastMonthDate.
            long startTiem = DateUtil.timeDifferent(getLastMonthDate(1) + "-" + getLastMonthDate(2) + "-" + getLastMonthDate(3), "2017-11-21", "yyyy-MM-dd");

            if (startTiem < 0) {
                selectYear = getEarlieastMonthDate(1);
                selectMonth = getEarlieastMonthDate(2);
                selectDay = getEarlieastMonthDate(3);
            } else {
                selectYear = getLastMonthDate(1);
                selectMonth = getLastMonthDate(2);
                selectDay = getLastMonthDate(3);
            }
            selectYearE = getLastMonthEndDay(1);
            selectMonthE = getLastMonthEndDay(2);
            selectDayE = getLastMonthEndDay(3);
        } else {
            selectYear = DateUtil.getCanlenderDate(1, DateUtil.transToDate(startTime));
            selectMonth = DateUtil.getCanlenderDate(2, DateUtil.transToDate(startTime));
            selectDay = DateUtil.getCanlenderDate(3, DateUtil.transToDate(startTime));

            selectYearE = DateUtil.getCanlenderDate(1, DateUtil.transToDate(endTime));
            selectMonthE = DateUtil.getCanlenderDate(2, DateUtil.transToDate(endTime));
            selectDayE = DateUtil.getCanlenderDate(3, DateUtil.transToDate(endTime));
        }
        LOG.INFO(TAG, "currentYear=" + currentYear + ",currentMonth=" + currentMonth + ",currentDay=" + currentDay);
        // The labels show the chosen dates right away, before any wheel moves.
        tvStartTime.setText(selectYear + "-" + selectMonth + "-" + selectDay);
        tvEndTime.setText(selectYearE + "-" + selectMonthE + "-" + selectDayE);
        initYears();

        // setYear(currentYear) is also evaluated here for its side effect: it sets the month bound
        // that initMonths reads a few lines below, so the year adapter has to be built first.
        mYearAdapter = new CalendarTextAdapter(context, arry_years, setYear(currentYear), maxTextSize, minTextSize);
        wvYear.setVisibleItems(3);
        wvYear.setViewAdapter(mYearAdapter);

        // setMonth on the next line calls calDays for currentYear, but the calDays call further
        // down overwrites day with the bound for the chosen start month.
        initMonths(Integer.parseInt(month));
        mMonthAdapter = new CalendarTextAdapter(context, arry_months, setMonth(currentMonth), maxTextSize, minTextSize);
        wvMonth.setVisibleItems(3);
        wvMonth.setViewAdapter(mMonthAdapter);

        // The day wheel's length follows the start date's month; e.g. February of a year divisible
        // by 4 but not by 100 gives 29 items.
        calDays(selectYear, selectMonth);
        initDays(Integer.parseInt(day));
        // The initial highlighted index is currentDay read as a number; setWheelTime at the end
        // moves the wheels to the start date.
        mDaydapter = new CalendarTextAdapter(context, arry_days, Integer.parseInt(currentDay), maxTextSize, minTextSize);
        wvDay.setVisibleItems(3);
        wvDay.setViewAdapter(mDaydapter);

        // On a year change, stores the year in the date being edited, resets the month bound for
        // that year and rebuilds the month wheel at its first item. Picking the year of
        // DateUtil.getYesterday() therefore cuts the month list off at that date's month.
        wvYear.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) mYearAdapter.getItemText(wheel.getCurrentItem());
                if (defultType.equals("start")) {
                    // Strip the trailing unit character: "2018年" becomes "2018".
                    selectYear = currentText.substring(0, currentText.length() - 1).toString();
                }
                if (defultType.equals("end")) {
                    selectYearE = currentText.substring(0, currentText.length() - 1).toString();
                }
                Log.d("selectYear=change=", selectYear + "newValue=" + newValue);
                setTextviewSize(currentText, mYearAdapter);
                currentYear = currentText.substring(0, currentText.length() - 1).toString();
                setYear(currentYear);
                // calDays runs with month already set to the bound by setYear, so day becomes the
                // length of the last listed month.
                calDays(currentYear, month);
                initMonths(Integer.parseInt(month));
                // A new adapter is needed because initMonths refilled the list it wraps; the wheel
                // is reset to index 0, which is the 01月 item.
                mMonthAdapter = new CalendarTextAdapter(context, arry_months, 0, maxTextSize, minTextSize);
                wvMonth.setVisibleItems(3);
                wvMonth.setViewAdapter(mMonthAdapter);
                wvMonth.setCurrentItem(0);
                setTime();
            }
        });

        wvYear.addScrollingListener(new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView wheel) {

            }

            // Only re-applies the large and small text sizes once scrolling stops; the values
            // themselves were stored by the change listener.
            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) mYearAdapter.getItemText(wheel.getCurrentItem());
                setTextviewSize(currentText, mYearAdapter);
                Log.d(TAG, "selectYear=onScrollingFinished=" + selectYear);
            }
        });

        // On a month change, recomputes the day bound for currentYear and that month, rebuilds the
        // day wheel at day 01, and stores the month in the date being edited.
        wvMonth.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) mMonthAdapter.getItemText(wheel.getCurrentItem());
                // month now holds the picked month, e.g. "03" from "03月", and the calDays call
                // below turns it into the day bound.
                month = currentText.substring(0, currentText.length() - 1).toString();
                setTextviewSize(currentText, mMonthAdapter);
                setMonth(currentText.substring(0, 1));
                calDays(currentYear, month);
                initDays(Integer.parseInt(day));
                Log.e(TAG, "onChanged: ---->day------->" + day);
                mDaydapter = new CalendarTextAdapter(context, arry_days, 0, maxTextSize, minTextSize);
                if (defultType.equals("start")) {

                    selectMonth = month;
                }
                if (defultType.equals("end")) {
                    selectMonthE = month;
                }
                wvDay.setVisibleItems(3);
                wvDay.setViewAdapter(mDaydapter);
                wvDay.setCurrentItem(0);
                setTime();
            }
        });

        wvMonth.addScrollingListener(new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView wheel) {

            }

            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) mMonthAdapter.getItemText(wheel.getCurrentItem());
                setTextviewSize(currentText, mMonthAdapter);
            }
        });
        // On a day change, only the day of the date being edited is stored, and its label is
        // refreshed.
        wvDay.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) mDaydapter.getItemText(wheel.getCurrentItem());
                setTextviewSize(currentText, mDaydapter);
                if (defultType.equals("start")) {
                    selectDay = currentText.substring(0, currentText.length() - 1).toString();
                }
                if (defultType.equals("end")) {
                    selectDayE = currentText.substring(0, currentText.length() - 1).toString();
                }
                Log.d("selectDay==", selectDay);
                setTime();
            }
        });
        wvDay.addScrollingListener(new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView wheel) {

            }

            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) mDaydapter.getItemText(wheel.getCurrentItem());
                setTextviewSize(currentText, mDaydapter);
            }
        });
        // Move the wheels to the start date, which matches the default start tab.
        setWheelTime(selectYear, selectMonth, selectDay);
    }

    /**
     * Fills the year list from 2017 up to the year of DateUtil.getYesterday(), e.g. 2017年 to 2019年
     * when that year is 2019. A year's index is its value minus 2017, which setYear relies on.
     */
    public void initYears() {
        for (int i = 2017; i < Integer.parseInt(getYear()) + 1; i++) {
            arry_years.add(i + "年");
        }
    }

    /**
     * 初始化月,表盘显示的月
     */
    public void initMonths(int month) {
        // Clearing first lets the same list, already held by an adapter, be reused; a month
        // argument of 3 yields 01月, 02月, 03月.
        arry_months.clear();
        for (int i = 1; i <= month; i++) {
            String tmp = i < 10 ? "0" + i : i + "";
            arry_months.add(tmp + "月");
        }
    }

    /**
     * 初始化天,初始化日期表盘
     */
    public void initDays(int day) {
        // Same scheme as initMonths: a day argument of 9 yields 01日 through 09日.
        arry_days.clear();
        for (int i = 1; i <= day; i++) {
            String tmp = i < 10 ? "0" + i : i + "";
            arry_days.add(tmp + "日");
        }
    }


    /**
     * Must be called before the confirm or cancel button is tapped, because onClick calls the
     * listener without checking for null.
     */
    public void setBirthdayListener(OnBirthListener onBirthListener) {
        this.onBirthListener = onBirthListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // cancelSelect(false) is sent before validation, so the listener receives it even when
            // setOkTime rejects the range and the popup stays open.
            case R.id.btn_myinfo_sure:
                onBirthListener.cancelSelect(false);
                setOkTime();
                break;
            case R.id.btn_myinfo_cancel:
                onBirthListener.cancelSelect(true);
                this.dismiss();
                break;
            // Switching tabs changes which fields the wheel listeners write to and moves the
            // wheels to that tab's stored date.
            case R.id.ll_start_time:
                defultType = "start";
                setTimeTagBg();
                setWheelTime(selectYear, selectMonth, selectDay);
                break;
            case R.id.ll_end_time:
                defultType = "end";
                LOG.INFO(TAG, "selectYearE=" + selectYearE + ",selectMonthE=" + selectMonthE+",selectDayE="+selectDayE);
                setTimeTagBg();
                setWheelTime(selectYearE, selectMonthE, selectDayE);
                break;
            default:
                break;
        }
    }

    /**
     * Checks in order that the start is not before 2017-11-21, that the start is not after the
     * end, and that the start is not earlier than the end date less three months. The first
     * failure shows a toast and returns without dismissing.
     */
    private void setOkTime() {
        String starttime = selectYear + "-" + selectMonth + "-" + selectDay;
        String endtime = selectYearE + "-" + selectMonthE + "-" + selectDayE;
        long startTime=DateUtil.timeDifferent(starttime, "2017-11-21", "yyyy-MM-dd");
        if (startTime< 0) {
            ToastUtil.setToast("开始日期最早只能选择2017-11-21!");
            return;
        }
        // A positive difference is treated as the start lying after the end; equal dates pass.
        if (DateUtil.timeDifferent(starttime, endtime, "yyyy-MM-dd") > 0) {
            ToastUtil.setToast("开始日期必须早于结束日期");
            return;
        }
        // 开始日期不能早于结束日期往前三个月
        long rangeDifferent = DateUtil.timeDifferent(starttime, DateUtil.ConverToStringDate(DateUtil.reduceMonth(DateUtil.transToDate(endtime), 3)), "yyyy-MM-dd");
        // With an end of 2018-03-15, the limit three months earlier is 2017-12-15, so a start of
        // 2017-12-10 is rejected and 2017-12-15 passes.
        LOG.INFO(TAG,"reduceMonth="+DateUtil.ConverToStringDate(DateUtil.reduceMonth(DateUtil.transToDate(endtime), 3)));
        if (rangeDifferent < 0) {
            ToastUtil.setToast("起止时间跨度不能超过三个月");
            return;
        }
        // The listener gets the start parts through onClick and both dash-joined dates through
        // selectStartAndEndTime.
        if (onBirthListener != null) {

            onBirthListener.onClick(selectYear, selectMonth, selectDay);
            onBirthListener.selectStartAndEndTime(starttime, endtime);
            Log.d("cy", selectYear + selectMonth + selectDay);
        }
        dismiss();
    }

    /**
     * Highlights the active tab with a light grey background and the green text colour, and greys
     * out the text of the other tab.
     */
    private void setTimeTagBg() {
        if (defultType.equals("start")) {
            llStartTime.setBackgroundColor(Color.parseColor("#fafafa"));
            llEndTime.setBackgroundColor(Color.parseColor("#ffffff"));
            tvStartTime.setTextColor(context.getResources().getColor(R.color.c_btn_green_n));
            tvEndTime.setTextColor(context.getResources().getColor(R.color.c_et_gray));
        }
        if (defultType.equals("end")) {
            llEndTime.setBackgroundColor(Color.parseColor("#fafafa"));
            llStartTime.setBackgroundColor(Color.parseColor("#ffffff"));
            tvStartTime.setTextColor(context.getResources().getColor(R.color.c_et_gray));
            tvEndTime.setTextColor(context.getResources().getColor(R.color.c_btn_green_n));
        }
    }

    /**
     * Refreshes only the label of the date being edited.
     */
    private void setTime() {
        if (defultType.equals("start")) {
            tvStartTime.setText(selectYear + "-" + selectMonth + "-" + selectDay);
        }
        if (defultType.equals("end")) {
            tvEndTime.setText(selectYearE + "-" + selectMonthE + "-" + selectDayE);
        }
    }

    /**
     * Positions all three wheels and their adapters' highlight at a date. setYear and setMonth are
     * used here for their returned indexes, but they also reset the month and day bounds as a side
     * effect.
     */
    private void setWheelTime(String year, String month, String day) {
        LOG.INFO(TAG, "year=" + year + ",month=" + month + ",day=" + day);
        mYearAdapter.setCurrentIndex(setYear(year));
        wvYear.setCurrentItem(setYear(year));
        Log.e(TAG, "setWheelTime:setMonth(month)--> " + setMonth(month));
        mMonthAdapter.setCurrentIndex(setMonth(month));
        wvMonth.setCurrentItem(setMonth(month));
        // Days are listed from 01, so a day of "05" maps to index 4.
        mDaydapter.setCurrentIndex(Integer.parseInt(day) - 1);
        wvDay.setCurrentItem(Integer.parseInt(day) - 1);
    }

    /**
     * 设置文字大小
     */
    public void setTextviewSize(String curriteItemText, CalendarTextAdapter adapter) {
        // Matching is by text, so the view whose text equals the chosen item, e.g. "03月", gets
        // maxTextSize and every other returned view gets minTextSize.
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        String currentText;
        for (int i = 0; i < size; i++) {
            TextView textvew = (TextView) arrayList.get(i);
            currentText = textvew.getText().toString();
            if (curriteItemText.equals(currentText)) {
                textvew.setTextSize(maxTextSize);
            } else {
                textvew.setTextSize(minTextSize);
            }
        }
    }

    /**
     * All three getters read the date from DateUtil.getYesterday(), so the pickers top out at that
     * date.
     */
    public String getYear() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateUtil.getYesterday());
        return "" + calendar.get(Calendar.YEAR);
    }

    public String getMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateUtil.getYesterday());
        // Calendar months are zero based, so index 2 becomes "03"; days are zero-padded the same
        // way in getDay.
        String tmp = calendar.get(Calendar.MONTH) + 1 < 10 ? "0" + (calendar.get(Calendar.MONTH) + 1) : (calendar.get(Calendar.MONTH) + 1) + "";
        return tmp;
    }

    /**
     * 获取昨天的日
     */
    public String getDay() {
        String dayString;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateUtil.getYesterday());
        dayString = calendar.get(Calendar.DAY_OF_MONTH) < 10 ? "0" + calendar.get(Calendar.DAY_OF_MONTH) : calendar.get(Calendar.DAY_OF_MONTH) + "";
        return dayString;
    }

    /**
     * 初始化当前选中
     */
    public void initData() {
        setDate(getYear() + "1", getMonth(), getDay());
        currentDay = "1";
        currentMonth = "1";
    }

    /**
     * Types 1, 2 and 3 return the year, zero-padded month and zero-padded day of the first day of
     * the previous month; any other type returns an empty string. In January 2019, for example, it
     * gives "2018", "12", "01".
     */
    public String getLastMonthDate(int type) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        String dayString = "";
        switch (type) {
            case 1:
                dayString = calendar.get(Calendar.YEAR) + "";
                break;
            case 2:
                String month = calendar.get(Calendar.MONTH) + 1 < 10 ?
                        "0" + (calendar.get(Calendar.MONTH) + 1) : (calendar.get(Calendar.MONTH) + 1) + "";
                dayString = month;
                break;
            case 3:
                dayString = calendar.get(Calendar.DAY_OF_MONTH) < 10 ?
                        "0" + calendar.get(Calendar.DAY_OF_MONTH) : calendar.get(Calendar.DAY_OF_MONTH) + "";
                break;
        }
        return dayString;
    }

    /**
     * Same type scheme, for November 21 (Calendar month index 10) of the current year.
     */
    public String getEarlieastMonthDate(int type) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MONTH, 10);
        calendar.set(Calendar.DAY_OF_MONTH, 21);
        String dayString = "";
        switch (type) {
            case 1:
                dayString = calendar.get(Calendar.YEAR) + "";
                break;
            case 2:
                String month = calendar.get(Calendar.MONTH) + 1 < 10 ?
                        "0" + (calendar.get(Calendar.MONTH) + 1) : (calendar.get(Calendar.MONTH) + 1) + "";
                dayString = month;
                break;
            case 3:
                dayString = calendar.get(Calendar.DAY_OF_MONTH) < 10 ?
                        "0" + calendar.get(Calendar.DAY_OF_MONTH) : calendar.get(Calendar.DAY_OF_MONTH) + "";
                break;
        }
        return dayString;
    }

    /**
     * Setting day 1 and then stepping back one day lands on the last day of the previous month;
     * any day in March 2019 yields 2019-02-28.
     */
    public String getLastMonthEndDay(int type) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        String dayString = "";
        switch (type) {
            case 1:
                dayString = calendar.get(Calendar.YEAR) + "";
                break;
            case 2:
                String month = calendar.get(Calendar.MONTH) + 1 < 10 ?
                        "0" + (calendar.get(Calendar.MONTH) + 1) : (calendar.get(Calendar.MONTH) + 1) + "";
                dayString = month;
                break;
            case 3:
                dayString = calendar.get(Calendar.DAY_OF_MONTH) < 10 ?
                        "0" + calendar.get(Calendar.DAY_OF_MONTH) : calendar.get(Calendar.DAY_OF_MONTH) + "";
                break;
        }
        return dayString;
    }


    /**
     * 设置年月日
     *
     * @param currentYear
     * @param currentMonth
     * @param currentDay
     */
    public void setDate(String currentYear, String currentMonth, String currentDay) {
        // Unlike the wheel listeners, this stores the selection parts with their unit characters
        // appended. It sets the month bound the same way setYear does.
        selectYear = currentYear + "年";
        selectMonth = currentMonth + "月";
        selectDay = currentDay + "日";
        this.currentYear = currentYear;
        this.currentMonth = currentMonth;
        this.currentDay = currentDay;
        if (currentYear.equals(getYear())) {
            month = getMonth();
        } else {
            month = "12";
        }

        calDays(currentYear, currentMonth);
        LOG.INFO(TAG, "setDate=selectYear=" + selectYear);

    }

    /**
     * 设置年份，返回索引值
     */
    public int setYear(String yearDate) {
        // Returns yearDate's index in the year list, counting from 2017; e.g. "2019" gives 2. A
        // year outside the range returns the number of listed years. It also resets the month
        // bound: 12 for other years, and the month of DateUtil.getYesterday() for that date's
        // year.
        int yearIndex = 0;
        if (!yearDate.equals(getYear())) {
            month = "12";
        } else {
            month = getMonth();
        }
        for (int i = 2017; i < Integer.parseInt(getYear()) + 1; i++) {
            if (i == Integer.parseInt(yearDate)) {
                return yearIndex;
            } else {
                yearIndex++;
            }
        }
        LOG.INFO(TAG, "yearIndex=" + yearIndex);
        return yearIndex;
    }

    /**
     * 设置月份，返回索引值
     */
    public int setMonth(String monthDate) {
        // Returns monthDate minus one, capped at the month bound minus one: with a bound of "05",
        // "03" gives 2 and "07" gives 4. It also calls calDays with currentYear and monthDate,
        // which overwrites day.
        int monthIndex = 0;
        calDays(currentYear, monthDate);
        for (int i = 1; i < Integer.parseInt(month); i++) {
            if (Integer.parseInt(monthDate) == i) {
                return monthIndex;
            } else {
                monthIndex++;
            }
        }
        return monthIndex;
    }

    /**
     * 刷新天数，根据年、月，判断这个月多少天
     *
     * @param year
     * @param month
     */
    public void calDays(String year, String month) {
        boolean isLeapyear = false;  //是否为闰年
        // A year counts as leap only when it is divisible by 4 and not by 100.
        if (Integer.parseInt(year) % 4 == 0 && Integer.parseInt(year) % 100 != 0) {
            isLeapyear = true;
        } else {
            isLeapyear = false;
        }
        // For the year and month of DateUtil.getYesterday(), the day bound is that date's day, so
        // later days are not offered.
        if (year.equals(getYear()) && month.equals(getMonth())) {
            day = getDay();
            return;
        }
        for (int i = 1; i <= 12; i++) {
            // Months outside 1 to 12 match no case and leave day unchanged.
            switch (Integer.parseInt(month)) {
                case 1:
                case 3:
                case 5:
                case 7:
                case 8:
                case 10:
                case 12:
                    day = "31";
                    break;
                case 4:
                case 6:
                case 9:
                case 11:
                    day = "30";
                    break;
                case 2:
                    if (isLeapyear) {
                        day = "29";
                    } else {
                        day = "28";
                    }
                    break;
            }
        }
    }

    /**
     * 生日选择监听
     *
     */
    public interface OnBirthListener {
        /**
         * 当前选择内容
         *
         * @param year
         * @param month
         * @param day
         */
        public void onClick(String year, String month, String day);

        /**
         * Receives the validated start and end dates as year-month-day strings joined by dashes.
         */
        public void selectStartAndEndTime(String startTime, String endTime);

        /**
         * Receives true when the cancel button is tapped, and false when confirm is tapped, before
         * validation runs.
         */
        public void cancelSelect(boolean iscancel);
    }

    /**
     * Wheel adapter over a list it holds by reference, so refilling an arry_ list changes what it
     * reports. Item views come from R.layout.item_birth_year, with the text placed in
     * R.id.tempValue.
     */
    private class CalendarTextAdapter extends AbstractWheelTextAdapter1 {
        ArrayList<String> list;

        protected CalendarTextAdapter(Context context, ArrayList<String> list, int currentItem, int maxsize, int minsize) {
            super(context, R.layout.item_birth_year, 0, currentItem, maxsize, minsize);
            this.list = list;
            setItemTextResource(R.id.tempValue);
        }


        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        public int getItemsCount() {
            // The count follows the wrapped list's current size.
            return list.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            return list.get(index) + "";
        }

    }


}
