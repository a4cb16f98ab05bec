/*
 * Drives a RecyclerView of text labels in which items can be selected by drag with the afollestad
 * drag-select adapter. Each row shows one string from the array passed in. isIndexSelected, which
 * the base adapter keeps, decides whether a row gets the green or the gray style. Clicks and long
 * clicks go from each holder to the shared ClickListener, together with the row position and the
 * type value copied into the holder when it was created.
 */
package com.cn.mitebex.user.modules.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.dragselectrecyclerview.DragSelectRecyclerViewAdapter;
import com.cn.mitebex.user.R;

public class MainAdapter extends DragSelectRecyclerViewAdapter<MainAdapter.MainViewHolder> {

    /**
     * Backing array for every row. getItem and getItemCount read it directly, so it must be
     * non-null.
     */
    private String[] ALPHABET;
    private final ClickListener mCallback;
    /**
     * Copied into each holder in onCreateViewHolder, so changing it later affects only holders
     * created after the change.
     */
    public int type;  //用户选的分组列表 或者是服务器赛选条件 什么性别多少会员等


    public MainAdapter(ClickListener callback, String[] ALPHABET, int type) {
        this.ALPHABET = ALPHABET;
        this.type = type;
        mCallback = callback;
    }

    public void setALPHABET(String[] ALPHABET) {
        // Swaps the array without notifying the RecyclerView; the caller has to request a refresh.
        this.ALPHABET = ALPHABET;
    }

    public String getItem(int index) {
        return ALPHABET[index];
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_select, parent, false);
        return new MainViewHolder(inflate, mCallback, type);
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        // The base bind runs before the label is styled, so the selection styling is applied last.
        super.onBindViewHolder(holder, position);
        holder.label.setText(getItem(position));
        Context mContext = holder.itemView.getContext();
        // Both branches set text colour and background, so a recycled row never keeps the styling
        // of its previous item.
        if (isIndexSelected(position)) {
            holder.label.setTextColor(ContextCompat.getColor(mContext, R.color.c_btn_green_n));
            holder.label.setBackgroundResource(R.drawable.shape_btn_border_green);
        } else {
            holder.label.setTextColor(ContextCompat.getColor(mContext, R.color.c_et_gray));
            holder.label.setBackgroundResource(R.drawable.shape_btn_border_gray_select);
        }
    }

    @Override
    public int getItemCount() {
        return ALPHABET.length > 0 ? ALPHABET.length : 0;
    }

    public static class MainViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        public final TextView label;
        private final ClickListener mCallback;
        public final int type;

        public MainViewHolder(View itemView, ClickListener callback, int type) {
            super(itemView);
            this.mCallback = callback;
            this.type = type;
            label = itemView.findViewById(R.id.tv_label);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the holder is unbound;
            // the value is passed on unchanged.
            if (mCallback != null)
                mCallback.onClick(getAdapterPosition(), type);
        }

        @Override
        public boolean onLongClick(View view) {
            if (mCallback != null)
                mCallback.onLongClick(getAdapterPosition(), type);
            // Returning true consumes the long press, so no click is delivered after it.
            return true;
        }
    }

    public interface ClickListener {
        void onClick(int index, int type);

        void onLongClick(int index, int type);
    }
}
