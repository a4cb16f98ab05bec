/*
 * Bottom dialog listing the stores handed in by the caller; it makes no request of its own, so
 * loadData is empty. A tap records the tapped store as the only selected one in the adapter,
 * closes the dialog and passes the store to ItemDataCallback.
 */
package com.cn.mitebex.user.modules.work.ui;

import android.annotation.SuppressLint;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.base.BaseDialogFragment;
import com.cn.mitebex.user.modules.datacharts.bean.FindVisibleStore;
import com.cn.mitebex.user.modules.work.adapter.FollowStatusAdapter;
import com.cn.mitebex.user.modules.work.lisenter.ItemDataCallback;
import com.cn.mitebex.user.utils.DensityUtils;
import com.cn.mitebex.user.view.decoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户转店时选择目标门店的底部弹窗，选中后把门店交给ItemDataCallback
 */
public class BacthStoreFragment extends BaseDialogFragment {
    /**
     * Starts as an empty list, so passing null to the constructor gives an empty dialog rather
     * than a null reference in initView.
     */
    private List<FindVisibleStore.DatasBean> stores = new ArrayList<>();
    private ItemDataCallback<FindVisibleStore.DatasBean> itemDataCallback;
    private FollowStatusAdapter adapter;

    public BacthStoreFragment() {
    }

    /**
     * The list lives only in this field, so an instance rebuilt through the no-argument
     * constructor shows no stores.
     */
    @SuppressLint("ValidFragment")
    public BacthStoreFragment(List<FindVisibleStore.DatasBean> stores) {
        if (stores != null) {
            this.stores = stores;
        }
    }

    public void setItemDataCallback(ItemDataCallback<FindVisibleStore.DatasBean> callback) {
        this.itemDataCallback = callback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_menu;
    }

    @Override
    protected void initView() {
        ((TextView) decorView.findViewById(R.id.tv_title)).setText(getResources().getString(R.string.tv_select_business_store));
        RecyclerView rvStores = decorView.findViewById(R.id.rv_adviser);
        rvStores.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvStores.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        adapter = new FollowStatusAdapter(stores);
        rvStores.setAdapter(adapter);
        // With 8 or more stores the list gets a fixed height of 60% of the screen; shorter lists
        // keep the layout's own height.
        if (stores.size() >= 8) {
            rvStores.getLayoutParams().height = (int) (DensityUtils.getScreenHeight(getActivity()) * 0.6f);
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                FindVisibleStore.DatasBean store = stores.get(position);
                // A new SparseBooleanArray keyed by the hash of the store id replaces any earlier
                // selection, so only one store is marked. Two ids with the same hash would share a
                // key.
                SparseBooleanArray selected = new SparseBooleanArray();
                selected.put(store.id.hashCode(), true);
                adapter.setSparseBooleanArray(selected);
                // The dialog is dismissed before the callback runs, so the callback may open
                // another dialog without this one still on top.
                dismiss();
                if (itemDataCallback != null) {
                    itemDataCallback.getItemDataBean(store);
                }
            }
        });
    }

    @Override
    protected void loadData() {
    }
}
