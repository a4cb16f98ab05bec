/*
 * A form for creating a work schedule entry (title, note, event time and a reminder offset), which
 * is sent to the server through ApiCenter. On start, the time row is prefilled with the current
 * time rounded up to the next ten minutes, and the reminder defaults to ten minutes before.
 * Picking a time in the date dialog, or an offset in the bottom-sheet wheel, overwrites eventTime
 * or advanceTimeType and intervalTime. On submit, remindTime is derived from eventTime and
 * intervalTime, the title is checked and the request is sent; a "200" reply closes the host
 * activity. The now* fields are scratch state written by getCurdateTime and adjusted in place by
 * setRunTime.
 */
package com.cn.mitebex.user.modules.add.ui;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.mitebex.user.R;
import com.cn.mitebex.user.base.BaseFragment;
import com.cn.mitebex.user.base.BaseResponse;
import com.cn.mitebex.user.net.ApiCenter;
import com.cn.mitebex.user.net.DefaultApiCallBack;
import com.cn.mitebex.user.net.requstparams.RequstParams;
import com.cn.mitebex.user.utils.DateUtil;
import com.cn.mitebex.user.utils.LOG;
import com.cn.mitebex.user.utils.StringUtil;
import com.cn.mitebex.user.utils.ToastUtil;
import com.cn.mitebex.user.utils.Utils;
import com.cn.mitebex.user.view.ItemBarView;
import com.cn.mitebex.user.view.KeyBoardShowListener;
import com.cn.mitebex.user.view.WheelView;
import com.cn.mitebex.user.view.timeview.DateChooseWheelViewDialog;
import com.rey.material.app.BottomSheetDialog;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

public class WorkScheduleFragment extends BaseFragment {

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.item_time)
    ItemBarView itemTime;
    @BindView(R.id.item_remind)
    ItemBarView itemRemind;

    /**
     * Content of the reminder bottom sheet, rebuilt by initWheelView each time showComDialog opens
     * the sheet.
     */
    private View outerView;
    /**
     * The current reminder sheet; set in showComDialog and nulled by dismissBottomDialog, so it
     * exists only while a sheet is open.
     */
    private BottomSheetDialog bottomInterPasswordDialog;
    /**
     * Right-hand texts of the time and reminder rows, taken from the ItemBarViews in initView.
     */
    private TextView tvNotifyTime;
    private TextView tvNotifyTitle;
    //标题
    private String title;
    //时间
    private String eventTime;
    // 提醒
    private String advanceType;
    //备注
    private String description;
    //提醒时间
    private String remindTime;//一次提醒时间

    /**
     * The rounded current time, computed once in initView and used as eventTime when the user
     * never picks a time.
     */
    private String tempTime;
    private String tempTip;
    private static final String TAG = "WorkScheduleFragment";
    /**
     * Sent with every submission; no code in this class changes it from 0.
     */
    private int eventType = 0;

    //0:不提醒；1:到时提醒；2:提前10分钟；3:提前15分钟；4:提前半小时；5:提前1小时；6:提前1天
    private int advanceTimeType; //提前多久的时间
    /**
     * Minutes between the reminder and the event, kept in step with advanceTimeType by
     * setAdvanceTimeType and by the defaults in initView.
     */
    private int intervalTime = 0;//提前多长时间（分钟）

    private int nowYear, nowMonth, nowDay, nowHour, nowMinite;

    /**
     * Wheel labels in the same order as advanceTimeType codes 0 to 6; setAdvanceTimeType matches
     * these exact strings, so changing a label needs the matching case changed too.
     */
    private static final String[] PLANETS = new String[]{
            "不提醒", "到时提醒", "提前十分钟", "提前十五分钟", "提前半小时", "提前一小时", "提前一天"
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work_schedule;
    }

    @Override
    protected void initView() {
        tvNotifyTime = itemTime.getTvRight();
        tvNotifyTitle = itemRemind.getTvRight();

        tempTime = getCurdateTime();
        LOG.INFO(TAG, "eventTime=" + tempTime);

        tvNotifyTime.setText(tempTime);
        // The label, code 2 and 10 minutes together match PLANETS[2], which is also the entry the
        // wheel preselects.
        tvNotifyTitle.setText("提前十分钟");
        advanceTimeType = 2;
        intervalTime = 10;

        KeyBoardShowListener keyBoardShowListener = new KeyBoardShowListener(getActivity());
        // The reminder row is disabled while the soft keyboard is showing and enabled again when
        // it hides.
        keyBoardShowListener.setKeyboardListener(new KeyBoardShowListener.OnKeyboardVisibilityListener() {

            @Override
            public void onVisibilityChanged(boolean visible) {
                if (visible) {
                    itemRemind.setEnabled(false);
                    LOG.INFO(TAG, "弹出。。。。。。。。。。。。。。。。。");
                } else {
                    itemRemind.setEnabled(true);
                    LOG.INFO(TAG, "消失。。。。。。。。。。。。。。。。。");
                }
            }
        }, getActivity());

    }

    /**
     * Reads the calendar into the now* fields, rounds them up with setRunTime using the current
     * month's length, and formats the result as yyyy-MM-dd HH:mm with two-digit parts; at 09:07 on
     * day 5 of month 3, the result ends in -03-05 09:10.
     */
    private String getCurdateTime() {

        Calendar calendar = Calendar.getInstance();
        nowYear = calendar.get(Calendar.YEAR);
        // Calendar months are 0-based, so 1 is added to get the range 1 to 12 that the switch
        // below expects.
        nowMonth = calendar.get(Calendar.MONTH) + 1;
        nowDay = calendar.get(Calendar.DAY_OF_MONTH);
        nowHour = calendar.get(Calendar.HOUR_OF_DAY);
        nowMinite = calendar.get(Calendar.MINUTE);

        boolean runNian = isRunNian(nowYear); //闰年

        // The month length lets setRunTime know whether today is the last day, where rolling past
        // midnight must also move to the next month.
        switch (nowMonth) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                //该月为31天
                setRunTime(31);
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                //该月为30天
                setRunTime(30);

                break;
            case 2:
                //二月份
                if (runNian) {
                    //闰年
                    setRunTime(29);
                } else {
                    //平年
                    setRunTime(28);
                }
                break;
            default:
                break;
        }

        String tempMonth, tempDay, tempHour, tempMinite;

        // Single-digit parts are zero-padded, so month 3 becomes "03" and minute 5 becomes "05".
        if (nowMonth >= 0 && nowMonth <= 9) {
            tempMonth = "0" + nowMonth;
        } else {
            tempMonth = nowMonth + "";
        }

        if (nowDay >= 0 && nowDay <= 9) {
            tempDay = "0" + nowDay;
        } else {
            tempDay = nowDay + "";
        }


        if (nowHour >= 0 && nowHour <= 9) {
            tempHour = "0" + nowHour;
        } else {
            tempHour = nowHour + "";
        }

        if (nowMinite >= 0 && nowMinite <= 9) {
            tempMinite = "0" + nowMinite;
        } else {
            tempMinite = nowMinite + "";
        }

        return nowYear + "-" + tempMonth + "-" + tempDay + " " + tempHour + ":" + tempMinite;
    }

    /**
     * 将当前时间向后取整到下一个10分钟，必要时进位到下一小时、下一天
     *
     * @param month 当月天数
     */
    private void setRunTime(int month) {

        // Here month is the number of days in the current month; being on that day decides whether
        // a midnight rollover also moves to day 1 of the next month.
        if (nowDay == month) {
            //当期月的最后一天
            if (nowHour == 23) {
                // From 23:50 on the last day, the time becomes 00:00 on day 1 of the next month,
                // and in month 12 the year also goes up.
                if (nowMinite >= 50 && nowMinite <= 59) {
                    nowMinite = 0;
                    nowHour = 0;
                    nowDay = 1;
                    if (nowMonth == 12) {
                        nowMonth = 1;
                        nowYear++;
                    } else {
                        nowMonth++;
                    }
                } else {
                    // Minutes 0 to 49 go up to the next multiple of ten: 23 gives 20 + 10 = 30,
                    // and an exact 40 gives 50, so the time never stays unchanged.
                    nowMinite = nowMinite / 10 * 10 + 10;
                }
            } else {
                // Minutes 50 to 59 roll into the next hour, so 14:55 becomes 15:00.
                if (nowMinite >= 50 && nowMinite <= 59) {
                    nowMinite = 0;
                    nowHour = nowHour + 1;
                } else {
                    nowMinite = nowMinite / 10 * 10 + 10;
                }
            }
        } else {
            //非当月最后一天
            if (nowHour == 23) {
                if (nowMinite >= 50 && nowMinite <= 59) {
                    nowMinite = 0;
                    nowHour = 0;
                    // Not the last day, so 23:50 or later moves to 00:00 of the next day without
                    // changing the month.
                    nowDay = nowDay + 1;
                } else {
                    nowMinite = nowMinite / 10 * 10 + 10;
                }
            } else {
                if (nowMinite >= 50 && nowMinite <= 59) {
                    nowMinite = 0;
                    nowHour = nowHour + 1;
                } else {
                    nowMinite = nowMinite / 10 * 10 + 10;
                }
            }
        }

    }


    private boolean isRunNian(int year) {
        //年数能被4整数，并且年数不能被100整除，符合其一
        //年数能被400整除
        return (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0);
    }

    @Override
    protected void loadData() {


    }


    @Override
    @OnClick({R.id.item_time, R.id.item_remind, R.id.btn_submit})
    public void onClick(View v) {
        // Handles the three bound views, whose clicks arrive through the listeners in the
        // generated binding.
        switch (v.getId()) {
            case R.id.item_time:
                showTime();
                break;
            case R.id.item_remind:
                showComDialog();
                break;
            case R.id.btn_submit:
                description = etNote.getText().toString();
                title = etTitle.getText().toString();

                // With no date picked, the rounded time shown at start is used.
                if (StringUtil.isEmpty(eventTime)) {
                    eventTime = tempTime;
                }
                // remindTime is computed before the title check, so it is refreshed even when the
                // submission is refused.
                getRemindTime();

                // Only the title is required; an empty note is sent as it is.
                if (StringUtil.isEmpty(title)) {
                    ToastUtil.setToast("标题不能为空");
                    return;
                } else {
                    submitSchedule();
                }

                break;
        }


    }


    /**
     * 初始化提醒时间
     */
    private void getRemindTime() {

        // remindTime is built from eventTime and intervalTime through the DateUtil helpers; it
        // relies on onClick having given eventTime its fallback value first.
        Date eventTime1 = DateUtil.ConverToDate(eventTime);
        Date date = DateUtil.reduceMin(eventTime1, intervalTime);
        remindTime = DateUtil.ConverToString(date);
        LOG.INFO(TAG, "remindTime=" + remindTime);
    }

    /**
     * 提交日程
     */
    private void submitSchedule() {
        // The loading dialog is dismissed in the callback on every outcome, error or not.
        showNetDialog(getResources().getString(R.string.tv_loading));
        // The two empty strings fill the parameters between the title and eventTime, and eventType
        // is always 0 from this form.
        ApiCenter.addSchedule(
                RequstParams.submitWorkSchedule(title, "", "", eventTime, remindTime, advanceTimeType, eventType, description),
                new DefaultApiCallBack<BaseResponse>() {
                    @Override
                    public void onComplete(BaseResponse response, BaseResponse rawResponse, Throwable error) {
                        super.onComplete(response, rawResponse, error);
                        dismissNetDialog();
                        // A transport error shows the network error dialog and leaves the form
                        // open for another try.
                        if (error != null) {
                            onFailOrError(getResources().getString(R.string.tv_net_error),
                                    getResources().getString(R.string.tv_net_check),
                                    getResources().getString(R.string.btn_net_ok));
                            return;
                        } else {
                            if (response != null) {
                                // Only a "200" code closes the host activity; any other code shows
                                // the server message, and a null response without an error does
                                // nothing.
                                if (response.getCode().equals("200")) {
                                    getActivity().finish();
                                } else {
                                    ToastUtil.setToast(response.getMsg());
                                }
                            }
                        }
                    }
                });
    }


    private void showTime() {
        DateChooseWheelViewDialog dateChooseDialog = new DateChooseWheelViewDialog(getActivity(),
                new DateChooseWheelViewDialog.DateChooseInterface() {

                    @Override
                    public void getDateTime(String time, boolean longTimeChecked) {
                        LOG.INFO(TAG, "time=" + time);
                        // An empty pick leaves both the time label and eventTime unchanged.
                        if (!StringUtil.isEmpty(time)) {
                            tvNotifyTime.setText(time);
                            eventTime = time;
                        }
                    }

                }, 1);
        dateChooseDialog.showDateChooseDialog();


    }

    /**
     * Builds the sheet content afresh each time and resets the pending choice to PLANETS[2], so
     * the wheel does not start at the reminder already applied.
     */
    private void initWheelView() {
        outerView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_com_choose, null);
        WheelView wv = (WheelView) outerView.findViewById(R.id.wheel_view_wv);
        Button sureButton = (Button) outerView.findViewById(R.id.sure_btn);
        Button closeButton = (Button) outerView.findViewById(R.id.date_choose_close_btn);

        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // advanceTimeType and intervalTime are applied from the shown choice here, together
                // with the label; closing with the close button keeps the earlier values.
                setAdvanceTimeType(advanceType);
                tvNotifyTitle.setText(advanceType);
                dismissBottomDialog();
            }
        });


        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismissBottomDialog();
            }
        });

        wv.setOffset(2);
        wv.setItems(Arrays.asList(PLANETS));
        // The preselection and advanceType both use index 2, so confirming without scrolling
        // applies the ten-minute reminder.
        wv.setSeletion(2);
        advanceType = PLANETS[2];
        wv.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                Log.d(TAG, "[Dialog]selectedIndex: " + selectedIndex + ", item: " + item);
                // advanceType holds only the pending choice; it becomes the applied setting when
                // the sure button passes it to setAdvanceTimeType.
                if (!StringUtil.isEmpty(item)) {
                    advanceType = item;
                }


            }
        });
    }

    /**
     * 选择提前时间
     *
     * @param item
     */
    private void setAdvanceTimeType(String item) {
        // Maps a wheel label to its code and minute offset; for example, "提前一小时" gives code 5 and
        // 60 minutes. An unknown label leaves both fields as they were.
        switch (item) {
            case "不提醒":
                advanceTimeType = 0;
                intervalTime = 0;
                break;
            case "到时提醒":
                advanceTimeType = 1;
                intervalTime = 0;
                break;
            case "提前十分钟":
                //提前10分钟
                advanceTimeType = 2;
                intervalTime = 10;
                break;
            case "提前十五分钟":
                //提前15分钟
                advanceTimeType = 3;
                intervalTime = 15;
                break;
            case "提前半小时":
                // 提前半小时
                advanceTimeType = 4;
                intervalTime = 30;
                break;
            case "提前一小时":
                //提前1小时
                advanceTimeType = 5;
                intervalTime = 60;
                break;
            case "提前一天":
                // 提前1天
                advanceTimeType = 6;
                // One day is 60 * 24 = 1440 minutes.
                intervalTime = 60 * 24;
                break;
            default:
                break;
        }
    }

    /**
     * Called by both sheet buttons; nulling the field means the next showComDialog builds a new
     * sheet.
     */
    public void dismissBottomDialog() {
        if (bottomInterPasswordDialog.isShowing())
            bottomInterPasswordDialog.dismiss();
        bottomInterPasswordDialog = null;
    }

    private void showComDialog() {
        // initWheelView must run first so that outerView exists when it is passed to contentView.
        initWheelView();
        bottomInterPasswordDialog = new BottomSheetDialog(getActivity())
                .contentView(outerView)
                .heightParam(Utils.px(245))
                .inDuration(250)
                .outDuration(250)
                .inInterpolator(new DecelerateInterpolator())
                .outInterpolator(new DecelerateInterpolator())
                .cancelable(true);

        bottomInterPasswordDialog.show();
    }


    /**
     * Refreshes title and description from the inputs, then reports whether any of the four values
     * is set. eventTime is set only by a date pick or a submit, and advanceType once the reminder
     * sheet has been built, so either of these alone makes the form count as edited.
     */
    public boolean isEdit() {
        title = etTitle.getText().toString();
        description = etNote.getText().toString();
        if (StringUtil.isEmpty(title) && StringUtil.isEmpty(eventTime) && StringUtil.isEmpty(advanceType) && StringUtil.isEmpty(description)) {
            return false;
        }
        return true;
    }
}
