/*
 * Small working replacement for the CalendarView library (not served by any registry): a month
 * grid in range-select mode. The first tap picks the start, the next tap on a later day the end;
 * days outside setRange are refused. Turning the page reports the new month.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Unlike the library's CalendarView, a FrameLayout that pages months in a ViewPager, this stub is
 * one View that draws a single month at a time.
 */
public class CalendarView extends View {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int rowHeight;
    private int pageYear;
    private int pageMonth;
    private Calendar min;
    private Calendar max;
    private Calendar start;
    private Calendar end;
    private OnCalendarRangeSelectListener rangeSelectListener;
    private OnMonthChangeListener monthChangeListener;
    private OnCalendarInterceptListener interceptListener;

    public interface OnCalendarRangeSelectListener {
        void onCalendarSelectOutOfRange(Calendar calendar);

        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rowHeight = (int) (44 * context.getResources().getDisplayMetrics().density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(15 * context.getResources().getDisplayMetrics().scaledDensity);
        selectPaint.setColor(Color.parseColor("#2BB673"));
        pageYear = getCurYear();
        pageMonth = getCurMonth();
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        rangeSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
    }

    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        min = new Calendar(minYear, minMonth, minDay);
        max = new Calendar(maxYear, maxMonth, maxDay);
        invalidate();
    }

    private void showMonth(int year, int month) {
        pageYear = year;
        pageMonth = month;
        invalidate();
        requestLayout();
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    public void scrollToCurrent() {
        showMonth(getCurYear(), getCurMonth());
    }

    /**
     * The library pages only within the months its range allows; here scrollToPre and scrollToNext
     * ignore min and max and move one month either way without bound.
     */
    public void scrollToPre() {
        showMonth(pageMonth == 1 ? pageYear - 1 : pageYear, pageMonth == 1 ? 12 : pageMonth - 1);
    }

    public void scrollToNext() {
        showMonth(pageMonth == 12 ? pageYear + 1 : pageYear, pageMonth == 12 ? 1 : pageMonth + 1);
    }

    /** Selects start..end and reports (start, false), then (end, true) unless both are one day. */
    public void setSelectCalendarRange(Calendar startCalendar, Calendar endCalendar) {
        start = startCalendar;
        end = startCalendar.equals(endCalendar) ? null : endCalendar;
        invalidate();
        if (rangeSelectListener != null) {
            rangeSelectListener.onCalendarRangeSelect(startCalendar, false);
            if (end != null) {
                rangeSelectListener.onCalendarRangeSelect(endCalendar, true);
            }
        }
    }

    public void clearSelectRange() {
        start = null;
        end = null;
        invalidate();
    }

    private int firstColumn() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(pageYear, pageMonth - 1, 1);
        return c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    private int daysInMonth() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(pageYear, pageMonth - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private boolean outOfRange(Calendar day) {
        return (min != null && day.compareTo(min) < 0) || (max != null && day.compareTo(max) > 0);
    }

    /** Taps a day of the page shown, as a user would. */
    public void clickDay(int day) {
        Calendar calendar = new Calendar(pageYear, pageMonth, day);
        if (interceptListener != null && interceptListener.onCalendarIntercept(calendar)) {
            interceptListener.onCalendarInterceptClick(calendar, true);
            return;
        }
        if (outOfRange(calendar)) {
            if (rangeSelectListener != null) {
                rangeSelectListener.onCalendarSelectOutOfRange(calendar);
            }
            return;
        }
        if (start == null || end != null || calendar.compareTo(start) < 0) {
            start = calendar;
            end = null;
            invalidate();
            if (rangeSelectListener != null) {
                rangeSelectListener.onCalendarRangeSelect(calendar, false);
            }
        } else {
            end = calendar;
            invalidate();
            if (rangeSelectListener != null) {
                rangeSelectListener.onCalendarRangeSelect(calendar, true);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rows = (firstColumn() + daysInMonth() + 6) / 7;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), rows * rowHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / 7f;
        int first = firstColumn();
        for (int d = 1; d <= daysInMonth(); d++) {
            int index = first + d - 1;
            float cx = cell * (index % 7) + cell / 2;
            float cy = rowHeight * (index / 7) + rowHeight / 2f;
            Calendar day = new Calendar(pageYear, pageMonth, d);
            boolean selected = start != null && (day.equals(start)
                    || (end != null && day.compareTo(start) >= 0 && day.compareTo(end) <= 0));
            if (selected) {
                canvas.drawCircle(cx, cy, Math.min(cell, rowHeight) * 0.4f, selectPaint);
            }
            textPaint.setColor(selected ? Color.WHITE : outOfRange(day) ? Color.LTGRAY : Color.DKGRAY);
            canvas.drawText(String.valueOf(d), cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int index = (int) (event.getY() / rowHeight) * 7 + (int) (event.getX() / (getWidth() / 7f));
            int day = index - firstColumn() + 1;
            if (day >= 1 && day <= daysInMonth()) {
                clickDay(day);
            }
        }
        return true;
    }
}
