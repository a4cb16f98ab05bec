/*
 * Builds the bottom sheet's content as a vertical list of white text rows, one per string, plus a
 * separate cancel row. Tapping an item dismisses the window and then passes that item's text to
 * the callback, while cancel only dismisses. The layout is generated from the base class
 * constructor, before setItemLisener can run, so the click handlers read the callback field at tap
 * time instead of capturing it.
 */
package com.cn.mitebex.user.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cn.mitebex.user.R;
import com.cn.mitebex.user.utils.Utils;

import java.util.List;

/**
 * 底部弹出的文字列表（性别、是否、证件类型、照片操作等），点击一项后回传该文字并关闭
 */
public class BottomPopupWindow extends BottomPushPopupWindow<List<String>> {
    private ItemCallBack itemCallBack;

    public interface ItemCallBack {
        void dataCallBack(String item);
    }

    public BottomPopupWindow(Activity context, List<String> items) {
        super(context, items);
    }

    public void setItemLisener(ItemCallBack callback) {
        this.itemCallBack = callback;
    }

    @Override
    protected View generateCustomView(List<String> items) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // The grey background shows through the 1 px bottom margins between rows and the top
        // margin above cancel, which act as dividers.
        layout.setBackgroundColor(ContextCompat.getColor(context, R.color.c_f4));
        for (final String item : items) {
            TextView row = row(item, R.color.c_title);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing first means the window closes before the callback runs, and it
                    // closes even when no callback is set.
                    dismiss();
                    if (itemCallBack != null) {
                        itemCallBack.dataCallBack(item);
                    }
                }
            });
            layout.addView(row);
        }
        // The cast relies on row having set LinearLayout.LayoutParams. The extra top margin sets
        // the cancel row apart from the items.
        TextView cancel = row("取消", R.color.c_et_gray);
        ((LinearLayout.LayoutParams) cancel.getLayoutParams()).topMargin = Utils.px(8);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        layout.addView(cancel);
        return layout;
    }

    private TextView row(String text, int color) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setGravity(Gravity.CENTER);
        row.setTextSize(16);
        row.setTextColor(ContextCompat.getColor(context, color));
        row.setBackgroundColor(ContextCompat.getColor(context, R.color.c_white));
        row.setPadding(0, Utils.px(14), 0, Utils.px(14));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = 1;
        row.setLayoutParams(params);
        return row;
    }
}
