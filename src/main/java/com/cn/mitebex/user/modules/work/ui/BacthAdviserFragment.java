/*
 * Bottom dialog that loads the advisers of storeId into a two-column grid and acts on the one the
 * user taps. loadData fills mDatasList, which the adapter shares. A tap marks that entry as the
 * only selected one and passes it to chooseAdviser. For type 3 the choice goes to
 * ItemDataBeanCallback and the dialog closes. Otherwise a confirmation dialog leads to
 * changeAdviser, which sends one or more requests and counts their replies before it reports
 * success. mTitle has to be set before initView runs, because initView reads it once.
 */
package com.cn.mitebex.user.modules.work.ui;

import android.annotation.SuppressLint;
import android.text.TextUtils;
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
import com.cn.mitebex.user.modules.work.lisenter.OnRefreshRepository;
import com.cn.mitebex.user.net.ApiCenter;
import com.cn.mitebex.user.net.DefaultApiCallBack;
import com.cn.mitebex.user.net.requstparams.RequstParams;
import com.cn.mitebex.user.net.url.RequestURL;
import com.cn.mitebex.user.utils.CommonDialogUtils;
import com.cn.mitebex.user.utils.DensityUtils;
import com.cn.mitebex.user.utils.ToastUtil;
import com.cn.mitebex.user.view.decoration.GridItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择会籍顾问的底部弹窗。type 3（新客户转店）把选中的顾问交给ItemDataBeanCallback；
 * type 1（一个客户customerId）和type 2（一批客户customerIds）确认后更换顾问：
 * multType为1时在本门店内更换，为2时（先选了别的门店）连同门店一起转过去
 */
public class BacthAdviserFragment extends BaseDialogFragment {
    /**
     * Store whose advisers are listed; when multType is 2 it is also the target store passed to
     * changeStore.
     */
    private String storeId;
    /**
     * Customers to move when type is not 1; changeAdviser sends nothing if this is null or empty.
     */
    private List<String> customerIds;
    private String customerId;
    /**
     * 3 returns the tapped adviser through itemDataBeanCallback without a request, 1 moves
     * customerId, and any other value moves customerIds.
     */
    private int type;
    /**
     * Current adviser: it is passed to the adapter with setOriginId, and chooseAdviser refuses it
     * as a new choice.
     */
    private String originAdviserId;
    /**
     * 2 sends one changeStore request per customer; any other value sends a single changeAdvisor
     * request. The no-argument constructor leaves this at 1.
     */
    private int multType = 1;
    private String mTitle;
    private ItemDataBeanCallback itemDataBeanCallback;
    private OnRefreshRepository onRefreshRepository;
    /**
     * Shared with the adapter. loadData clears and refills it, and the isSelect flags on its
     * entries record the current tap.
     */
    private final List<PromotionList.DatasBean> mDatasList = new ArrayList<>();
    private MultAdviserAdapter adapter;
    private TextView tvNoData;
    /**
     * Inflated once in initView and reused by showEmpty for both the empty and the error case.
     */
    private View emptyView;

    public interface ItemDataBeanCallback {
        void callBackData(PromotionList.DatasBean datasBean);
    }

    public BacthAdviserFragment() {
    }

    /**
     * These values live only in fields, not in fragment arguments, so an instance the system
     * rebuilds through the no-argument constructor starts with them null and multType 1.
     */
    @SuppressLint("ValidFragment")
    public BacthAdviserFragment(String storeId, List<String> customerIds, String customerId, int type, String originAdviserId, int multType) {
        this.storeId = storeId;
        this.customerIds = customerIds;
        this.customerId = customerId;
        this.type = type;
        this.originAdviserId = originAdviserId;
        this.multType = multType;
    }

    public void setItemDataCallback(ItemDataBeanCallback callback) {
        this.itemDataBeanCallback = callback;
    }

    public void setOnRefreshRepository(OnRefreshRepository listener) {
        this.onRefreshRepository = listener;
    }

    public void setmTitle(String title) {
        this.mTitle = title;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_menu;
    }

    @Override
    protected void initView() {
        String title = getResources().getString(R.string.customer_select_membership);
        ((TextView) decorView.findViewById(R.id.tv_title)).setText(TextUtils.isEmpty(mTitle) ? title : mTitle + "-" + title);
        RecyclerView rvAdviser = decorView.findViewById(R.id.rv_adviser);
        rvAdviser.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvAdviser.addItemDecoration(new GridItemDecoration(2, getResources().getColor(R.color.c_f4), 1));
        adapter = new MultAdviserAdapter(mDatasList, false);
        rvAdviser.setAdapter(adapter);
        // Fixed at 60% of the screen height whatever the list length, e.g. 1200 px on a 2000 px
        // tall screen.
        rvAdviser.getLayoutParams().height = (int) (DensityUtils.getScreenHeight(getActivity()) * .6f);
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.no_data_layout, rvAdviser, false);
        tvNoData = emptyView.findViewById(R.id.tv_no_data);
        ((ImageView) emptyView.findViewById(R.id.iv_bg_data)).setBackgroundResource(R.drawable.ic_no_customer);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                PromotionList.DatasBean adviser = mDatasList.get(position);
                // Compares by reference, so exactly the tapped entry gets isSelect true and every
                // other entry false; the grid is redrawn before the choice is acted on.
                for (PromotionList.DatasBean item : mDatasList) {
                    item.isSelect = item == adviser;
                }
                adapter.setData(mDatasList);
                adapter.notifyDataSetChanged();
                chooseAdviser(adviser);
            }
        });
    }

    @Override
    protected void loadData() {
        showNetDialog(getResources().getString(R.string.tv_loading));
        ApiCenter.getAdviserList(RequestURL.ADVISER_LIST, RequstParams.getAdviser("", storeId), new DefaultApiCallBack<PromotionList>() {
            @Override
            public void onComplete(PromotionList data, BaseResponse response, Throwable throwable) {
                super.onComplete(data, response, throwable);
                dismissNetDialog();
                // A network failure shows the empty view with the error text instead of a toast.
                if (throwable != null) {
                    showEmpty(R.string.tv_net_error);
                    return;
                }
                // Only code "200" replaces the list. Any other non-null response keeps the
                // previous list and toasts its message. Null data without a throwable only closes
                // the progress dialog.
                if (data != null && data.getCode().equals("200")) {
                    mDatasList.clear();
                    mDatasList.addAll(data.getDatas());
                    adapter.setData(mDatasList);
                    adapter.setOriginId(originAdviserId);
                    // The empty view is set only when the server returns no advisers; the grid is
                    // refreshed either way.
                    if (mDatasList.isEmpty()) {
                        showEmpty(R.string.tv_no_data);
                    }
                    adapter.notifyDataSetChanged();
                } else if (data != null) {
                    ToastUtil.setToast(data.getMsg());
                }
            }
        });
    }

    private void showEmpty(int text) {
        tvNoData.setText(getResources().getString(text));
        adapter.setEmptyView(emptyView);
    }

    private void chooseAdviser(final PromotionList.DatasBean adviser) {
        // Type 3 sends no request: the dialog closes first, then the adviser is handed to the
        // callback if one was set.
        if (type == 3) {
            dismiss();
            if (itemDataBeanCallback != null) {
                itemDataBeanCallback.callBackData(adviser);
            }
            return;
        }
        // Rejects the current adviser by id. When originAdviserId is empty, any adviser is
        // accepted.
        if (!TextUtils.isEmpty(originAdviserId) && originAdviserId.equals(adviser.id)) {
            ToastUtil.setToast("不能选择当前的会籍顾问");
            return;
        }
        // Only the confirm button triggers changeAdviser; cancel does nothing, and the tapped
        // entry stays highlighted.
        CommonDialogUtils.getInstance().complexDialog(getActivity(), new CommonDialogUtils.DialogListener() {
            @Override
            public void confirm() {
                changeAdviser(adviser.id);
            }

            @Override
            public void cancel() {
            }
        }, "更换会籍顾问", "是否要将客户更换给" + adviser.name, "关闭", "确定");
    }

    private void changeAdviser(String adviserId) {
        // For type 1 a new list holding only customerId is built, so customerIds is never changed;
        // other types use customerIds itself.
        final List<String> ids = type == 1 ? new ArrayList<String>() : customerIds;
        if (type == 1) {
            ids.add(customerId);
        }
        // If there are no customers, nothing is sent and no progress dialog is shown.
        if (ids == null || ids.isEmpty()) {
            return;
        }
        showNetDialog(getResources().getString(R.string.tv_uploading));
        DefaultApiCallBack<BaseResponse> callBack = new DefaultApiCallBack<BaseResponse>() {
            // Replies still expected: one per customer when multType is 2 (3 customers need 3
            // replies), otherwise 1, because a single request covers them all.
            private int waiting = multType == 2 ? ids.size() : 1;
            private boolean failed;

            @Override
            public void onComplete(BaseResponse data, BaseResponse response, Throwable throwable) {
                super.onComplete(data, response, throwable);
                // A reply fails on an exception, a null body or a code other than "200". Only the
                // first failure with a body is toasted, so several failures show one message.
                if (throwable != null || data == null || !data.getCode().equals("200")) {
                    if (!failed && data != null) {
                        ToastUtil.setToast(data.getMsg());
                    }
                    failed = true;
                }
                // Every reply, good or bad, decrements the counter. With 3 requests, the first two
                // replies return here, and only the third closes the progress dialog.
                if (--waiting > 0) {
                    return;
                }
                dismissNetDialog();
                // Success is reported only if no reply failed. After any failure the dialog stays
                // open and no refresh is requested.
                if (!failed) {
                    ToastUtil.setToast("更换成功");
                    dismiss();
                    if (onRefreshRepository != null) {
                        onRefreshRepository.onRefreshData(true);
                    }
                }
            }
        };
        // multType 2 moves each customer to storeId with its own request; type 1 sends customerId
        // alone; otherwise the whole ids list goes in one call.
        if (multType == 2) {
            for (String id : ids) {
                ApiCenter.changeStore(RequstParams.getChangeStore(id, adviserId, storeId), callBack);
            }
        } else if (type == 1) {
            ApiCenter.changeAdvisor(RequstParams.getAllocAdvisor(customerId, adviserId), callBack);
        } else {
            ApiCenter.changeAdvisor(ids, adviserId, callBack);
        }
    }
}
