/*
 * Dialog that fetches the coaches for the store and price passed to the two-argument constructor,
 * shows them in a two-column grid, and hands the tapped coach to the registered callback. initView
 * builds the adapter, the grid and a reusable empty view, and loadData's response handler and
 * showEmpty both rely on those, so the views must exist before a response is handled. Tapping a
 * coach marks it as the only selected item, closes the dialog, and then passes the coach on. All
 * list changes go through the single mDatasList instance that the adapter also holds.
 */
package com.cn.mitebex.user.modules.add.ui;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.base.BaseDialogFragment;
import com.cn.mitebex.user.base.BaseResponse;
import com.cn.mitebex.user.modules.work.adapter.MultAdviserAdapter;
import com.cn.mitebex.user.modules.work.bean.PromotionList;
import com.cn.mitebex.user.modules.work.lisenter.ItemDataCallback;
import com.cn.mitebex.user.net.ApiCenter;
import com.cn.mitebex.user.net.DefaultApiCallBack;
import com.cn.mitebex.user.net.requstparams.RequstParams;
import com.cn.mitebex.user.utils.DensityUtils;
import com.cn.mitebex.user.utils.ToastUtil;
import com.cn.mitebex.user.view.decoration.GridItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮私教约课时选择上课教练：列出门店里能上这门课的教练，选中的教练交给ItemDataCallback
 */
public class CoachSelectFragment extends BaseDialogFragment {
    /**
     * Sent as the request parameters for the coach list. They are set only by the two-argument
     * constructor, so the no-argument one leaves both null.
     */
    private String storeId;
    private String priceId;
    /**
     * Optional receiver of the chosen coach; when it is null, a tap only updates the selection and
     * closes the dialog.
     */
    private ItemDataCallback<PromotionList.DatasBean> itemDataCallback;
    /**
     * The same list object is given to the adapter and is refilled in place with clear/addAll, so
     * the adapter sees every change once it is notified.
     */
    private final List<PromotionList.DatasBean> mDatasList = new ArrayList<>();
    private MultAdviserAdapter adapter;
    private View emptyView;
    private TextView tvNoData;

    public CoachSelectFragment() {
    }

    /**
     * The platform recreates fragments through the no-argument constructor, so a recreated dialog
     * loses storeId and priceId. The lint warning about this is suppressed here.
     */
    @SuppressLint("ValidFragment")
    public CoachSelectFragment(String storeId, String priceId) {
        this.storeId = storeId;
        this.priceId = priceId;
    }

    public void setItemDataCallback(ItemDataCallback<PromotionList.DatasBean> callback) {
        this.itemDataCallback = callback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_menu;
    }

    @Override
    protected void initView() {
        ((TextView) decorView.findViewById(R.id.tv_title)).setText(getResources().getString(R.string.customer_select_coach));
        RecyclerView rvCoach = decorView.findViewById(R.id.rv_adviser);
        // Two columns, matched by the span count of 2 given to GridItemDecoration along with the
        // divider colour and width 1.
        rvCoach.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvCoach.addItemDecoration(new GridItemDecoration(2, getResources().getColor(R.color.c_f4), 1));
        adapter = new MultAdviserAdapter(mDatasList, true);
        rvCoach.setAdapter(adapter);
        // Fixes the list height at 60% of the screen height, for example 1200 px on a 2000 px tall
        // screen, whatever the number of coaches.
        rvCoach.getLayoutParams().height = (int) (DensityUtils.getScreenHeight(getActivity()) * .6f);
        // Inflated against rvCoach without attaching it, so it gets list layout params but is
        // shown only when showEmpty hands it to the adapter.
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.no_data_layout, rvCoach, false);
        tvNoData = emptyView.findViewById(R.id.tv_no_data);
        ((ImageView) emptyView.findViewById(R.id.iv_bg_data)).setBackgroundResource(R.drawable.ic_no_customer);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                PromotionList.DatasBean coach = mDatasList.get(position);
                // Keeps exactly one coach selected: the tapped item is matched by reference and
                // every other item is cleared.
                for (PromotionList.DatasBean item : mDatasList) {
                    item.isSelect = item == coach;
                }
                adapter.setData(mDatasList);
                adapter.notifyDataSetChanged();
                // The dialog is dismissed first, and the callback still runs afterwards because
                // the listener already holds the chosen coach.
                dismiss();
                if (itemDataCallback != null) {
                    itemDataCallback.getItemDataBean(coach);
                }
            }
        });
    }

    @Override
    protected void loadData() {
        showNetDialog(getResources().getString(R.string.tv_loading));
        ApiCenter.getCoachPriceList(RequstParams.getPriceCoach(storeId, priceId), new DefaultApiCallBack<PromotionList>() {
            @Override
            public void onComplete(PromotionList data, BaseResponse response, Throwable throwable) {
                super.onComplete(data, response, throwable);
                dismissNetDialog();
                // On a network failure the current list is left as it is, and the empty view shows
                // the network-error text.
                if (throwable != null) {
                    showEmpty(R.string.tv_net_error);
                    return;
                }
                // Only code "200" replaces the list. Any other code only toasts the server
                // message, and a null body with no error changes nothing.
                if (data != null && data.getCode().equals("200")) {
                    mDatasList.clear();
                    mDatasList.addAll(data.getDatas());
                    adapter.setData(mDatasList);
                    // An empty but successful result shows the no-coach text. notifyDataSetChanged
                    // runs in both cases, so the grid redraws either the coaches or the empty
                    // view.
                    if (mDatasList.isEmpty()) {
                        showEmpty(R.string.tv_price_no_coach);
                    }
                    adapter.notifyDataSetChanged();
                } else if (data != null) {
                    ToastUtil.setToast(data.getMsg());
                }
            }
        });
    }

    private void showEmpty(int text) {
        // The text is set before the view is attached, so one inflated empty view serves both the
        // network-error and the no-coach message.
        tvNoData.setText(getResources().getString(text));
        adapter.setEmptyView(emptyView);
    }
}
