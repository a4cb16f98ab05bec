/*
 * Plain RecyclerView adapter over menu entries: it binds the title and a type icon and forwards
 * row clicks to an optional listener. The list passed in is read directly on each count and bind.
 * Changes to that list show only after the caller notifies the adapter.
 */
package com.cn.mitebex.user.modules.add.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.mitebex.user.R;
import com.cn.mitebex.user.modules.add.entry.AddItemBean;

import java.util.List;

public class MainItemAdapter extends RecyclerView.Adapter<MainItemAdapter.ViewHolder> {
    private ItemClickListener itemClickListener;

    /**
     * May be set or replaced at any time, because clicks read the field when they happen; while it
     * is null, clicks are dropped.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener{
        void onItemClicked(View view, int position);
    }

    private List<AddItemBean> dataList;

    public MainItemAdapter(List<AddItemBean> data) {
        this.dataList = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_select, parent, false);
        return new ViewHolder(view);
    }
    private AddItemBean getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        AddItemBean data = getItem(position);
        holder.tvTitle.setText( data.title);
        // Only types 1 to 4 get an icon here; other types, 5 included, keep whatever background
        // the reused view had.
        switch (data.type) {
            case 1:
                holder.icon.setBackgroundResource(R.drawable.ic_contract_record);
                break;
            case 2:
                holder.icon.setBackgroundResource(R.drawable.ic_appont_course);
                break;
            case 3:
                holder.icon.setBackgroundResource(R.drawable.ic_schedule_plan);
                break;
            case 4:
                holder.icon.setBackgroundResource(R.drawable.ic_add_user);
                break;
        }
        // Each bind replaces the row's previous click listener, and the new one reports the
        // position captured at bind time.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener!=null){
                    itemClickListener.onItemClicked(v,position);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView icon;
        private TextView tvTitle;
        private View root;

        public ViewHolder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.iv_content);
            tvTitle = (TextView) view.findViewById(R.id.tv_content);
            // The row layout must have views with ids iv_content, tv_content and root; root is the
            // view that receives the click listener.
            root = view.findViewById(R.id.root);
        }
    }
}
