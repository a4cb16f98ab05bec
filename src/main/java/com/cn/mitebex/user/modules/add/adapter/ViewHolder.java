/*
 * Generic list-row holder. getHolder inflates a new row for a null convertView; otherwise it takes
 * the holder back from the view's tag and updates its position. Child views are looked up by id
 * once and then cached. The setters return the holder so calls can be chained.
 */
package com.cn.mitebex.user.modules.add.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 万能复用ViewHolder (传统ListView复用ViewHolder的改良版)
 */
public class ViewHolder {
    private SparseArray<View> mViews;//以id,view的形式存储控件，不需要每次都findViewById
    private int mPosition;//传递进来的position位置
    private View mConvertView;//复用的mConvertView
    private Context mContext;

    public ViewHolder(Context context, int layoutId, ViewGroup parent, int position) {
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mViews = new SparseArray<View>();
        mPosition = position;
        // getHolder depends on this tag: a convertView whose tag is some other type makes its cast
        // throw, and one with no tag yields a null holder.
        mConvertView.setTag(this);//把ViewHolder对象在复用对象中存起来
    }

    public static ViewHolder getHolder(Context context, View convertView, int layoutId,
                                             ViewGroup parent, int position) {
        if (convertView == null) {
            return new ViewHolder(context, layoutId, parent, position);
        }
        else {
            ViewHolder holder = (ViewHolder) convertView.getTag();
            // Rebinding a reused row changes only its position; cached child views stay valid
            // because the row layout is the same.
            holder.mPosition = position;
            return holder;
        }
    }

    /*
    * 返回复用mConvertView
    * */
    public View getConvertView() {
        return mConvertView;
    }

    /**
     * 通过控件ID来获取对应的控件
     */
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        //该控件的id没有在mViews中存储
        if (view == null) {
            // An id missing from the layout caches null, so later calls search again, and setText
            // or the image setters then throw on the null view.
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked, so a T that does not match the stored view throws
        // ClassCastException where the caller assigns the result.
        return (T) view;
    }

    /***
     * 给TextView设置文本
     */
    public ViewHolder setText(int viewId, String text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }

    /***
     * 设置图片
     */
    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView iv = getView(viewId);
        iv.setImageResource(resId);
        return this;
    }

    /***
     * 设置图片
     */
    public ViewHolder setImageBitmap(int viewId, Bitmap bm) {
        ImageView iv = getView(viewId);
        iv.setImageBitmap(bm);
        return this;
    }
}
