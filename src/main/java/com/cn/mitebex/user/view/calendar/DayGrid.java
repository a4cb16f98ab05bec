/*
 * Draws a list of dates seven to a row, marks the selected day with a filled circle and puts a dot
 * under in-page days whose day of month is in the hint list. A tap is mapped to a cell, the day is
 * selected and the listener is told. Subclasses fill days in row order and decide which days count
 * as in-page.
 */
package com.cn.mitebex.user.view.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.cn.mitebex.user.R;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.List;

/**
 * 月视图和周视图共用的日期格子：按行画出days中的日期，选中的一天画绿色圆，
 * 有日程的日期（setTaskHintList给出的日）下方画小圆点，点击某天时回调
 */
public abstract class DayGrid extends View {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint hintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Each row is 44dp tall once scaled by screen density; both height and touch mapping use it.
     */
    private final int rowHeight;
    /**
     * Subclasses fill this in their constructors, Sunday first and row by row; getStartDate and
     * getEndDate need it to be non-empty.
     */
    protected final List<DateTime> days = new ArrayList<>();
    /**
     * Day-of-month numbers (1 to 31), not full dates.
     */
    private final List<Integer> taskHints = new ArrayList<>();
    private DateTime selected;
    private OnDayClickListener onDayClickListener;

    public interface OnDayClickListener {
        void onDayClick(DayGrid grid, DateTime day);
    }

    protected DayGrid(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        rowHeight = (int) (44 * density);
        // 15sp, using scaledDensity so the user's font scale is applied.
        textPaint.setTextSize(15 * context.getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
        circlePaint.setColor(ContextCompat.getColor(context, R.color.c_btn_green_n));
        hintPaint.setColor(ContextCompat.getColor(context, R.color.c_red));
    }

    /** 本页中应加深显示的日期（月视图为本月） */
    protected abstract boolean isInPage(DateTime day);

    public void setOnDayClickListener(OnDayClickListener listener) {
        this.onDayClickListener = listener;
    }

    public void setSelected(DateTime day) {
        selected = day;
        invalidate();
    }

    public DateTime getSelectedDate() {
        return selected;
    }

    public void setTaskHintList(List<Integer> hints) {
        taskHints.clear();
        if (hints != null) {
            taskHints.addAll(hints);
        }
        invalidate();
    }

    public List<Integer> getTaskHintList() {
        // Returns the stored list itself, so changes made through it are only drawn on the next
        // invalidate.
        return taskHints;
    }

    public DateTime getStartDate() {
        return days.get(0);
    }

    public DateTime getEndDate() {
        return days.get(days.size() - 1);
    }

    private int rows() {
        // Rounds up to whole weeks: 35 days give 41 / 7 = 5 rows and 7 days give 1 row.
        return (days.size() + 6) / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height comes from the row count alone and ignores the height spec, which is what
        // lets CalendarPager measure pages unbounded.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), rowHeight * rows());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / 7f;
        for (int i = 0; i < days.size(); i++) {
            DateTime day = days.get(i);
            // Index i sits in column i % 7 and row i / 7; for example i = 9 is column 2, row 1.
            float cx = cell * (i % 7) + cell / 2;
            float cy = rowHeight * (i / 7) + rowHeight / 2f;
            // Days are compared as LocalDate, so a different time of day does not stop a match.
            boolean isSelected = selected != null && selected.toLocalDate().equals(day.toLocalDate());
            if (isSelected) {
                canvas.drawCircle(cx, cy, Math.min(cell, rowHeight) * 0.4f, circlePaint);
            }
            int color = isSelected ? R.color.c_white : isInPage(day) ? R.color.c_title : R.color.c_de;
            textPaint.setColor(ContextCompat.getColor(getContext(), color));
            // Moving the baseline down by half of (ascent + descent) centers the digits on cy.
            canvas.drawText(String.valueOf(day.getDayOfMonth()), cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
            // Only in-page days get a dot, so in a month grid hint 5 marks only that month's 5th,
            // not the 5th of a spilled-over neighbouring month.
            if (isInPage(day) && taskHints.contains(day.getDayOfMonth())) {
                canvas.drawCircle(cx, cy + rowHeight * 0.32f, rowHeight * 0.05f, hintPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int column = (int) (event.getX() / (getWidth() / 7f));
            int row = (int) (event.getY() / rowHeight);
            // The column is clamped to 0..6 but the row is not, so a tap below the last row gives
            // an index past the end and is dropped by the check below.
            int index = row * 7 + Math.max(0, Math.min(column, 6));
            if (index >= 0 && index < days.size()) {
                clickDay(days.get(index));
            }
        }
        // Returning true for every event, including DOWN, is what makes the UP event arrive here.
        return true;
    }

    /** 选中某天并回调 */
    public void clickDay(DateTime day) {
        setSelected(day);
        if (onDayClickListener != null) {
            onDayClickListener.onDayClick(this, day);
        }
    }
}
