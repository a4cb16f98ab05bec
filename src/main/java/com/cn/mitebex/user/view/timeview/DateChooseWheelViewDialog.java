/*
 * Builds a bottom-anchored dialog in code with cancel and confirm buttons above a spinner-style
 * date picker and a 24-hour time picker, both preset to a start time that depends on mode.
 * setTimePickerGone must be called before showDateChooseDialog, since the picker's visibility is
 * set while building. Confirm formats the picked values, dismisses the dialog and passes the text
 * to the callback with false as its second argument; cancel only dismisses.
 */
package com.cn.mitebex.user.view.timeview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.core.content.ContextCompat;

import com.cn.mitebex.user.R;
import com.cn.mitebex.user.utils.Utils;

import java.util.Calendar;
import java.util.Locale;

/**
 * 日期时间选择框（滚轮式）：确定后回传"yyyy-MM-dd HH:mm"，隐藏时间时回传"yyyy-MM-dd"。
 * mode为1时（提醒时间、下次联系时间）从当前时间开始，为0时（预约、邀约）从下一个整点开始
 */
public class DateChooseWheelViewDialog {
    private final Context context;
    private final DateChooseInterface callback;
    /**
     * 0 starts at the next whole hour; any other value starts at the current time.
     */
    private final int mode;
    private boolean timePickerGone;
    /**
     * Kept as a field so the click listeners can dismiss the dialog built here.
     */
    private Dialog dialog;

    public interface DateChooseInterface {
        void getDateTime(String time, boolean longTimeChecked);
    }

    public DateChooseWheelViewDialog(Context context, DateChooseInterface callback) {
        this(context, callback, 0);
    }

    public DateChooseWheelViewDialog(Context context, DateChooseInterface callback, int mode) {
        this.context = context;
        this.callback = callback;
        this.mode = mode;
    }

    public void setTimePickerGone(boolean gone) {
        this.timePickerGone = gone;
    }

    public void showDateChooseDialog() {
        Calendar start = Calendar.getInstance();
        if (mode == 0) {
            // At 14:37 this gives 15:00; at 23:20 Calendar carries into the next day, giving 00:00
            // there.
            start.add(Calendar.HOUR_OF_DAY, 1);
            start.set(Calendar.MINUTE, 0);
        }
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(ContextCompat.getColor(context, R.color.c_white));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = button("取消", R.color.c_et_gray);
        TextView sure = button("确定", R.color.c_btn_green_n);
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(sure, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(buttons);

        final DatePicker datePicker = new DatePicker(context, null, android.R.attr.datePickerStyle);
        // Hides the calendar view so only the spinners show.
        datePicker.setCalendarViewShown(false);
        datePicker.updateDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        layout.addView(datePicker);
        final TimePicker timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        timePicker.setHour(start.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(start.get(Calendar.MINUTE));
        // A hidden picker still exists; on confirm its values are simply left out of the text.
        timePicker.setVisibility(timePickerGone ? View.GONE : View.VISIBLE);
        layout.addView(timePicker);

        dialog = new Dialog(context, R.style.dialog_black);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        if (window != null) {
            // Anchored to the bottom at full width, wrapping its content's height.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DatePicker months run 0 to 11, hence +1: month index 2 becomes 03.
                String date = String.format(Locale.CHINA, "%04d-%02d-%02d", datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth());
                // With the time shown, 9:05 appends " 09:05"; otherwise only the date is sent.
                String time = timePickerGone ? date : date + String.format(Locale.CHINA, " %02d:%02d", timePicker.getHour(), timePicker.getMinute());
                dialog.dismiss();
                // The dialog is dismissed before the callback runs, and a null callback just
                // closes it.
                if (callback != null) {
                    callback.getDateTime(time, false);
                }
            }
        });
        dialog.show();
    }

    private TextView button(String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(16);
        view.setTextColor(ContextCompat.getColor(context, color));
        view.setPadding(0, Utils.px(12), 0, Utils.px(12));
        return view;
    }
}
