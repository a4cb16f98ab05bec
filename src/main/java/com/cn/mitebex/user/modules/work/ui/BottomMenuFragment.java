/*
 * A bottom dialog that lists a store's advisers, or its coaches, in a two-column grid, lets the
 * user pick one, and assigns one or several customers to that person. initView picks coach or
 * membership mode and builds the grid, then loadData fetches the list. A tap marks a single row,
 * records adviserId and opens a confirmation dialog whose confirm calls getBatchAllocData. On code
 * "200" the dialog closes and the OnRefreshRepository listener is told to refresh; on "1" or
 * "10001" a failure dialog offers a refresh. hasDoneCode carries that outcome to the next confirm,
 * and setOnRefreshRepository must be called before an allocation returns, since the callbacks use
 * the listener directly.
 */
package com.cn.mitebex.user.modules.work.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.cn.mitebex.user.utils.StringUtil;
import com.cn.mitebex.user.utils.ToastUtil;
import com.cn.mitebex.user.view.decoration.GridItemDecoration;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class BottomMenuFragment extends BaseDialogFragment {

    @BindView(R.id.rv_adviser)
    RecyclerView rvAdviser;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private MultAdviserAdapter multAdviserAdapter;
    /**
     * The same list instance is handed to the adapter and is only cleared and refilled, never
     * replaced, so the adapter and this fragment always see the same rows.
     */
    List<PromotionList.DatasBean> mDatasList = new ArrayList<>();
    /**
     * Passed to the adapter through setOriginId after each load.
     */
    private String oldAdviserId;
    /**
     * Set when a row is tapped; it re-marks the selection after a reload and is the target sent
     * with the allocation request.
     */
    private String adviserId;
    private String storeId;
    private View adapterView;
    private ImageView ivBgData;
    private TextView tvNoData;
    private RelativeLayout rlNoData;
    private OnRefreshRepository onRefreshRepository;
    /**
     * 1 allocates the single customerId, 2 allocates all customerIds; any other value opens no
     * dialog on tap.
     */
    private int bacthType;
    /**
     * 1 after the server answers "1" or "10001", so the next "刷新" confirm refreshes instead of
     * retrying; reset to 2 after that refresh.
     */
    private int hasDoneCode = 2;
    private List<String> customerIds;
    private String customerId;
    private boolean isCoach;
    private String fromType;//来源

    public BottomMenuFragment() {
        super();
    }

    /**
     * The arguments live only in fields, so a fragment re-created by the system through the
     * no-argument constructor starts with them empty.
     */
    @SuppressLint("ValidFragment")
    public BottomMenuFragment( String mStoreId, List<String> customerIds, String customerId, int batch, String oldAdviserId,String fromType) {
        this.storeId = mStoreId;
        this.customerIds = customerIds;
        this.customerId = customerId;
        this.bacthType = batch;
        this.oldAdviserId = oldAdviserId;
        this.fromType = fromType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_menu;
    }

    @Override
    protected void initView() {
        // Only the exact value "coach" selects coach mode; null, empty or any other source falls
        // back to membership advisers.
        isCoach = !TextUtils.isEmpty(fromType) && fromType.equals("coach");
        tvTitle.setText(getResources().getString(isCoach?R.string.customer_select_coach:R.string.customer_select_membership));
        int dividerColor = getActivity().getResources().getColor(R.color.c_f4);
        GridLayoutManager manager = new GridLayoutManager(getActivity(),2);
        rvAdviser.setLayoutManager(manager);
        rvAdviser.addItemDecoration(new GridItemDecoration(2, dividerColor, 1));
        multAdviserAdapter = new MultAdviserAdapter(mDatasList,isCoach);
        rvAdviser.setAdapter(multAdviserAdapter);
        // The grid is fixed at 60% of the screen height, e.g. a 2000 px screen gives 1200 px.
        rvAdviser.getLayoutParams().height = (int) (DensityUtils.getScreenHeight(getActivity()) * .6f);
        multAdviserAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Single selection: the tapped row is set and every other row is cleared before
                // the adapter redraws.
                for (int i = 0; i < mDatasList.size(); i++) {
                    if (position == i) {
                        mDatasList.get(position).isSelect = true;
                    } else {
                        mDatasList.get(i).isSelect = false;
                    }
                }
                adviserId = mDatasList.get(position).id;
                multAdviserAdapter.setData(mDatasList);
                multAdviserAdapter.notifyDataSetChanged();

                // Confirming this dialog calls getBatchAllocData through okDispatchAdviser, with
                // "确定" as the confirm text.
                if (bacthType == 1) {
                    okDispatchAdviser("分配资源", "是否要将资源分配给" + mDatasList.get(position).name, "关闭", "确定");
                } else if (bacthType == 2) {
                    //批量分配
                    okDispatchAdviser("批量分配资源", "是否要将这些资源分配给" + mDatasList.get(position).name, "关闭", "确定");
                }
            }
        });
        // The empty view is built once here; setEmptyView later changes only its text and image.
        getEmptyView();
        multAdviserAdapter.setEmptyView(adapterView);
    }

    @Override
    protected void loadData() {
        getData();
    }

    private void getData() {
        showNetDialog(getResources().getString(R.string.tv_loading));
        // Both the endpoint and the request parameters follow isCoach, so coach and adviser lists
        // never mix.
        ApiCenter.getAdviserList(isCoach? RequestURL.Coach_Resource_CoachList: RequestURL.ADVISER_LIST, isCoach?RequstParams.getCoachList("",storeId):RequstParams.getAdviser("", storeId), new DefaultApiCallBack<PromotionList>() {
            @Override
            public void onComplete(PromotionList data, BaseResponse response, Throwable throwable) {
                super.onComplete(data, response, throwable);
                dismissNetDialog();
                // A failed call goes to setNetError; a non-"200" code only shows the server
                // message, and null data changes nothing.
                if (throwable != null) {
                    setNetError();
                    return;
                }
                if (data != null) {
                    if (data.getCode().equals("200")) {
                        setData(data);
                    }else {
                        ToastUtil.setToast(data.getMsg());
                    }
                }
            }
        });
    }
    private void setNetError(){
        // If rows are already shown, a toast keeps them visible; otherwise the empty view shows
        // the network-error text and image.
        if (mDatasList!= null && mDatasList.size()>0){
            ToastUtil.setToast("网络异常");
        }else {
            setEmptyView(R.string.tv_net_error, R.drawable.ic_no_net);
        }
    }
    private void setData(PromotionList data) {
        if (mDatasList != null) {
            mDatasList.clear();
        }
        mDatasList.addAll(data.getDatas());
        if (mDatasList != null && mDatasList.size() > 0) {
            for (int i = 0; i < mDatasList.size(); i++) {
                // Restores an earlier choice by id, e.g. with adviserId "7" only the reloaded row
                // whose id is "7" stays selected.
                if (!StringUtil.isEmpty(adviserId) && adviserId.equals(mDatasList.get(i).id)) {
                    mDatasList.get(i).isSelect = true;
                }else {
                    mDatasList.get(i).isSelect = false;
                }

            }
        } else {
            // An empty result shows the no-coach text in the empty view.
            setEmptyView(R.string.tv_no_coach, R.drawable.ic_no_customer);
        }
        multAdviserAdapter.setData(mDatasList);
        multAdviserAdapter.setOriginId(oldAdviserId);
        multAdviserAdapter.notifyDataSetChanged();
    }

    private void setEmptyView(int noData, int drawable) {
        // Attaches the empty view only if the adapter has none yet; either branch then sets the
        // given text and image.
        if (multAdviserAdapter.getEmptyView() == null) {
            multAdviserAdapter.setEmptyView(adapterView);
            rlNoData.setEnabled(false);
            tvNoData.setText(getResources().getString(noData));
            ivBgData.setBackgroundResource(drawable);
        } else {
            tvNoData.setText(getResources().getString(noData));
            ivBgData.setBackgroundResource(drawable);
        }
        multAdviserAdapter.notifyDataSetChanged();
    }

    private void getEmptyView() {
        // Inflated against rvAdviser for its layout params but not attached; the adapter hosts it
        // as the empty view.
        adapterView = LayoutInflater.from(getActivity()).inflate(R.layout.no_data_layout, rvAdviser, false);
        rlNoData = (RelativeLayout) adapterView.findViewById(R.id.rlNoTask);
        ivBgData = (ImageView) adapterView.findViewById(R.id.iv_bg_data);
        tvNoData = (TextView) adapterView.findViewById(R.id.tv_no_data);
        rlNoData.setVisibility(View.VISIBLE);
        // Tapping the empty view reloads the list, which serves as a retry after a network error.
        rlNoData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
    }
    /**
     * 分配/单客户/批量分配
     */
    public void getBatchAllocData() {
        //资源分配单客户
        if (bacthType == 1) {
            // Single mode replaces customerIds with a one-element list holding customerId, so both
            // modes send the same request shape.
            customerIds = new ArrayList<String>() {{
                add(customerId);
            }};
        }
        showNetDialog(getResources().getString(R.string.tv_loading));
        // Only the coach request also carries storeId.
        RequestBody body = isCoach ?RequstParams.getBatchAlloc(customerIds, adviserId,storeId):
                            RequstParams.getBatchAlloc(customerIds, adviserId);
        ApiCenter.batchAlloc(isCoach?RequestURL.Coach_Resource_Batch_Allocate:RequestURL.Batch_Alloc, body, new DefaultApiCallBack<BaseResponse>() {
            @Override
            public void onComplete(BaseResponse data, BaseResponse response, Throwable throwable) {
                super.onComplete(data, response, throwable);
                dismissNetDialog();
                if (throwable != null) {
                    // On a transport error only the loading dialog is dismissed; no message or
                    // retry dialog appears.
                    return;
                }
                if (data != null) {
                    String code = data.code;
                    // && binds tighter than ||, so this reads as code "1" or code "10001", each
                    // with a non-empty check.
                    if (!TextUtils.isEmpty(code) && code.equals("1") || !TextUtils.isEmpty(code) && code.equals("10001")) {
                        hasDoneCode = 1;
                        //资源分配单客户
                        if (bacthType == 1) {
                            okDispatchAdviser("分配失败", getResources().getString(isCoach?R.string.resource_assign_coach_single_fail_dialog_title:R.string.resource_assign_membership_single_fail_dialog_title), "关闭", "刷新");
                        }
                        //批量分配
                        else if (bacthType == 2) {
                            okDispatchAdviser("批量分配失败", getResources().getString(isCoach?R.string.resource_assign_coach_all_fail_dialog_title:R.string.resource_assign_membership_all_fail_dialog_title), "关闭", "刷新");
                        }
                    } else if (data.code.equals("200")) {
                        // Success closes this dialog and asks the listener to refresh with true.
                        dismiss();
                        onRefreshRepository.onRefreshData(true);
                    }
                }

            }
        });
    }

    /**
     * Log tag for the lifecycle messages below.
     */
    private static final String TAG = "BottomMenuFragment";

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.i(TAG, "onDestroyView: ");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.i(TAG, "onAttach: ");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.i(TAG, "onDetach: ");
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 确定分配
     */
    public void okDispatchAdviser(String title, String msg, String sucBtnTx, final String btnOk) {
        CommonDialogUtils.getInstance().complexDialog(getActivity(), new CommonDialogUtils.DialogListener() {
            @Override
            public void confirm() {
                // Reached from the failure dialog's "刷新" while hasDoneCode is 1, it refreshes with
                // false, closes and resets the flag; the "确定" confirm from a row tap sends the
                // allocation instead.
                if (btnOk.equals("刷新") && hasDoneCode == 1) {
                    onRefreshRepository.onRefreshData(false);
                    dismiss();
                    hasDoneCode = 2;
                } else {
                    getBatchAllocData();
                }
            }

            @Override
            public void cancel() {
            }
        }, title, msg, sucBtnTx, btnOk);
    }

    /**
     * Returns the listener that the allocation callbacks notify.
     */
    public OnRefreshRepository getOnRefreshRepository() {
        return onRefreshRepository;
    }

    public void setOnRefreshRepository(OnRefreshRepository onRefreshRepository) {
        this.onRefreshRepository = onRefreshRepository;
    }
}
