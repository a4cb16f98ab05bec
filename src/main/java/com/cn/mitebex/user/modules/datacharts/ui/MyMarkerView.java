/*
 * Chart marker that, for the highlighted point, shows the caller-set time text and a price taken
 * from a string array indexed by the point's x value. An optional int array adds a count in
 * brackets after the price. getOffset places the marker centred above the point.
 */
package com.cn.mitebex.user.modules.datacharts.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.cn.mitebex.user.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * Custom implementation of the MarkerView.
 *
 */
public class MyMarkerView extends MarkerView {

    private TextView tvContent;
    private TextView tv_time;
    String time;
    /**
     * Both arrays must have an element at every x index that can be highlighted; enpendmun is used
     * only when non-empty.
     */
    String[] arr = new String[0];
    int[] enpendmun = new int[0];
    String DataTime;
    public String[] getArr() {
        return arr;
    }

    public void setArr(String[] arr) {
        this.arr = arr;
    }

    public int[] getEnpendmun() {
        return enpendmun;
    }

    public void setEnpendmun(int[] enpendmun) {
        this.enpendmun = enpendmun;
    }

    public String getDataTime() {
        return DataTime;
    }

    public void setDataTime(String dataTime) {
        DataTime = dataTime;
    }

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        this.context = context;

        // find your layout components
        tvContent = findViewById(R.id.tvContent);
        tv_time = findViewById(R.id.tv_time);
    }
    Context context;
    /**
     * The same time text is shown for every highlighted point until set again.
     */
    public void setTime(String time) {
        this.time = time;
    }
    @SuppressLint("SetTextI18n")
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Both branches do the same work; a CandleEntry is handled the same as any other Entry.
        if (e instanceof CandleEntry) {
            CandleEntry ce = (CandleEntry) e;
            tv_time.setText(time);
            // The x value is truncated to an int index, so x 2.7 reads arr[2].
            int index = (int) ce.getX();
            tvContent.setText("￥"+arr[index]);
            if (enpendmun.length >0) {
                tvContent.setText("￥"+arr[index] + " (" + enpendmun[index] + "节"+")");
            }
        } else {
            tv_time.setText(time);
            int index = (int) e.getX();
            tvContent.setText("￥"+arr[index]);
            if (enpendmun.length >0) {
                tvContent.setText("￥"+arr[index] + " (" + enpendmun[index] + "节"+")");
            }
        }

        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {

        // Shifts the marker left by half its width and up by its height plus 5 px; a 200×80 marker
        // is drawn at offset (-100, -85).
        return new MPPointF(-(getWidth() / 2), -getHeight() - 5);
    }
}
