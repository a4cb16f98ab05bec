/*
 * Helpers for TextView compound images, RecyclerView scroll position, and restoring text colours
 * in reused rows. The two setDrawables overloads load images through the application context held
 * in mContext and give each image the bounds that setCompoundDrawables requires. They replace all
 * four sides at once, so any side they don't set is cleared.
 */
package com.cn.mitebex.user.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.mitebex.user.R;
import com.cn.mitebex.user.application.ApplicationInfo;

public class ViewUtils {
    /**
     * Taken once when the class loads, so ApplicationInfo must already hold its context before any
     * method here runs; every drawable is loaded through it.
     */
    private static Context mContext = ApplicationInfo.getmContext();

    /**
     * 给TextView 设置图片
     * @param tv        设置图片对象
     * @param position 图片位置  0,1,2,3
     * @param imgId     图片id
     */
    public static void setDrawables(TextView tv, int position, int imgId) {
        // Only the side picked by position gets the image, and the other three stay null, so any
        // images already on them are removed. A position outside 0 to 3, or an imgId of -1, leaves
        // all four null and clears every side.
        Drawable drawable_left = null;
        Drawable drawable_top = null;
        Drawable drawable_right = null;
        Drawable drawable_bottom = null;
        switch (position) {
            case 0:
                if (imgId != -1) {
                    drawable_left = mContext.getResources().getDrawable(
                            imgId);
                    // setCompoundDrawables expects bounds to be set already, so each image is
                    // sized to its minimum width and height.
                    drawable_left.setBounds(0, 0, drawable_left.getMinimumWidth(),
                            drawable_left.getMinimumHeight());
                }
                break;
            case 1:
                if (imgId != -1) {
                    drawable_top = mContext.getResources().getDrawable(imgId);
                    drawable_top.setBounds(0, 0, drawable_top.getMinimumWidth(),
                            drawable_top.getMinimumHeight());
                }
                break;
            case 2:
                if (imgId != -1) {
                    drawable_right = mContext.getResources().getDrawable(
                            imgId);
                    drawable_right.setBounds(0, 0, drawable_right.getMinimumWidth(),
                            drawable_right.getMinimumHeight());
                }
                break;
            case 3:
                if (imgId != -1) {
                    drawable_bottom = mContext.getResources().getDrawable(
                            imgId);
                    drawable_bottom.setBounds(0, 0,
                            drawable_bottom.getMinimumWidth(),
                            drawable_bottom.getMinimumHeight());
                }
                break;
            default:
                break;
        }
        tv.setCompoundDrawables(drawable_left, drawable_top, drawable_right,
                drawable_bottom);
    }

    /**
     * 给TextView 设置四周图片
     * @param tv                 设置图片的对象
     * @param drawable_left_id   为0时设置左侧图片
     * @param drawable_top_id    为1时设置顶部图片
     * @param drawable_right_id  为2时设置右侧图片
     * @param drawable_bottom_id 为3时设置底部图片
     * @param drawable_left      左侧图片id，-1不设置
     * @param drawable_top       顶部图片id，-1不设置
     * @param drawable_right     右侧图片id，-1不设置
     * @param drawable_bottom    底部图片id，-1不设置
     */
    public static void setDrawables(TextView tv, int drawable_left_id, int drawable_top_id, int drawable_right_id ,int drawable_bottom_id,int drawable_left,
                                    int drawable_top,int drawable_right,int drawable_bottom) {
        // A side is set only if its selector holds that side's fixed value (0 left, 1 top, 2
        // right, 3 bottom) and its id is not -1. For example, selectors 0, 9, 2, 3 with ids A, B,
        // C, -1 put A on the left and C on the right. Top is skipped because 9 is not 1, and
        // bottom because its id is -1.
        Drawable drawable_left_driver = null;
        Drawable drawable_top_driver = null;
        Drawable drawable_right_driver = null;
        Drawable drawable_bottom_driver = null;
        if (drawable_left_id == 0 && drawable_left != -1) {
            drawable_left_driver = mContext.getResources().getDrawable(
                    drawable_left);
            drawable_left_driver.setBounds(0, 0, drawable_left_driver.getMinimumWidth(),
                    drawable_left_driver.getMinimumHeight());
        }
        if (drawable_top_id == 1 && drawable_top != -1) {
            drawable_top_driver = mContext.getResources().getDrawable(
                    drawable_top);
            drawable_top_driver.setBounds(0, 0, drawable_top_driver.getMinimumWidth(),
                    drawable_top_driver.getMinimumHeight());
        }
        if (drawable_right_id == 2 && drawable_right != -1) {
            drawable_right_driver = mContext.getResources().getDrawable(
                    drawable_right);
            drawable_right_driver.setBounds(0, 0, drawable_right_driver.getMinimumWidth(),
                    drawable_right_driver.getMinimumHeight());
        }
        if (drawable_bottom_id == 3 && drawable_bottom != -1) {
            drawable_bottom_driver = mContext.getResources().getDrawable(
                    drawable_bottom);
            drawable_bottom_driver.setBounds(0, 0, drawable_bottom_driver.getMinimumWidth(),
                    drawable_bottom_driver.getMinimumHeight());
        }
        tv.setCompoundDrawables(drawable_left_driver,drawable_top_driver, drawable_right_driver,drawable_bottom_driver);
    }
    /**
     * 判断列表是否已经滚到底部。
     */
    public static boolean isSlideToBottom(RecyclerView recyclerView) {
        // Counts the list as at the bottom once the visible extent plus the scroll offset reaches
        // the total range: extent 400 and offset 600 against a range of 1000 counts as the bottom.
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    /**
     * Gives a reused row's text view the colours of its layout back. The first call on a view only
     * remembers them, since nothing has changed them yet.
     */
    public static void restoreTextColor(TextView tv) {
        // The colours are kept as a view tag under R.id.layout_text_colors. Call this before
        // anything recolours the view, because whatever colours it has at the first call become
        // the ones later calls restore.
        Object layoutColors = tv.getTag(R.id.layout_text_colors);
        if (layoutColors == null) {
            tv.setTag(R.id.layout_text_colors, tv.getTextColors());
        } else {
            tv.setTextColor((ColorStateList) layoutColors);
        }
    }
}
