/*
 * A dialog that lists the coaches available for a store and price in a two-column grid and lets
 * the user switch a purchase to another coach. loadData calls getChangeCoachList, whose callback
 * fills mDatasList through setData or shows an error. Tapping a row marks it as the only
 * selection, stores its id and name, and opens a confirmation dialog. Confirming calls
 * getChangeCoach with buyId and the chosen id; on code 200 the dialog closes and
 * onRefreshRepository is told to refresh. The ids come from the arguments set by the four-argument
 * constructor and are read back in onCreate.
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
import com.cn.mitebex.user.modules.work.bean.ChangeCoach;
import com.cn.mitebex.user.modules.work.bean.PromotionList;
import com.cn.mitebex.user.modules.work.lisenter.OnRefreshRepository;
import com.cn.mitebex.user.net.ApiCenter;
import com.cn.mitebex.user.net.DefaultApiCallBack;
import com.cn.mitebex.user.net.requstparams.RequstParams;
import com.cn.mitebex.user.utils.CommonDialogUtils;
import com.cn.mitebex.user.utils.DensityUtils;
import com.cn.mitebex.user.utils.StringUtil;
import com.cn.mitebex.user.utils.ToastUtil;
import com.cn.mitebex.user.view.decoration.GridItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ReplaceCoachFragment extends BaseDialogFragment {
    @BindView(R.id.rv_adviser)
    RecyclerView rvAdviser;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Rows shared with the adapter; each row's isSelect flag drives the selection mark, and clicks
     * index into this list by position.
     */
    List<PromotionList.DatasBean> mDatasList = new ArrayList<>();
    private View adapterView;
    private ImageView ivBgData;
    private TextView tvNoData;
    private RelativeLayout rlNoData;
    private MultAdviserAdapter multAdviserAdapter;
    private OnRefreshRepository onRefreshRepository;
    private String storeId;
    public String priceId;
    /**
     * Id of the coach last tapped; getChangeCoach sends it, and setData marks that row again when
     * the list reloads.
     */
    private String adviserId;
    private static final String TAG = "ReplaceCoachFragment";
    String buyId;

    /**
     * Current coach of the purchase; it cannot be chosen and is passed to the adapter.
     */
    private String oldCoachId;

    public ReplaceCoachFragment() {
    }

    /**
     * The ids go into the arguments, so a dialog that the system recreates through the empty
     * constructor gets them back in onCreate.
     */
    @SuppressLint("ValidFragment")
    public ReplaceCoachFragment(String storeId, String priceId, String oldCoachId, String buyId) {
        Bundle args = new Bundle();
        args.putString("storeId", storeId);
        args.putString("priceId", priceId);
        args.putString("buyId", buyId);
        args.putString("oldCoachId", oldCoachId);
        setArguments(args);
    }

    /**
     * Name of the tapped coach, used only in the confirmation message.
     */
    String name;

    /**
     * A recreated dialog reports a change to its new host, the screen that opened it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            storeId = getArguments().getString("storeId");
            priceId = getArguments().getString("priceId");
            buyId = getArguments().getString("buyId");
            oldCoachId = getArguments().getString("oldCoachId");
        }
        // A listener set through setOnRefreshRepository before onCreate is kept; otherwise the
        // host activity must implement OnRefreshRepository or this cast throws ClassCastException.
        if (onRefreshRepository == null) {
            onRefreshRepository = (OnRefreshRepository) getActivity();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_menu;
    }

    @Override
    protected void initView() {
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        int dividerColor = getActivity().getResources().getColor(R.color.c_f4);
        rvAdviser.setLayoutManager(manager);
        rvAdviser.addItemDecoration(new GridItemDecoration(2, dividerColor, 1));
        multAdviserAdapter = new MultAdviserAdapter(mDatasList, true);
        rvAdviser.setAdapter(multAdviserAdapter);
        // Fixes the grid at 60% of screen height, for example 1200 px on a 2000 px screen.
        rvAdviser.getLayoutParams().height = (int) (DensityUtils.getScreenHeight(getActivity()) * 0.6f);
        tvTitle.setText(getResources().getString(R.string.change_coach));
        multAdviserAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the current coach only shows a toast; the selection and adviserId stay
                // as they were.
                if (!TextUtils.isEmpty(oldCoachId)) {
                    if (oldCoachId.equals(mDatasList.get(position).id)) {
                        ToastUtil.setToast("不能选择当前的教练");
                        return;
                    }
                }
                // Single selection: the tapped row is set and every other row cleared.
                for (int i = 0; i < mDatasList.size(); i++) {
                    if (position == i) {
                        mDatasList.get(position).isSelect = true;
                    } else {
                        mDatasList.get(i).isSelect = false;
                    }
                }
                adviserId = mDatasList.get(position).id;
                name = mDatasList.get(position).name;
                Log.i(TAG, "coachId:" + adviserId + "  buyid:" + buyId);
                multAdviserAdapter.setData(mDatasList);
                multAdviserAdapter.notifyDataSetChanged();
                // The change is not sent here; it waits for the confirm button.
                okDispatchAdviser("更换教练", "是否要将此课程教练更换为" + name, "关闭", "确定");
            }
        });
        // The empty view is built and attached before any data arrives, so the grid shows it until
        // rows load.
        getEmptyView();
        multAdviserAdapter.setEmptyView(adapterView);
    }

    @Override
    protected void loadData() {
        getChangeCoachList();
    }

    /**
     * 获取支持更换的教练列表
     */
    public void getChangeCoachList() {
        showNetDialog(getResources().getString(R.string.tv_loading));
        ApiCenter.getCoachPriceList(RequstParams.getPriceCoach(storeId, priceId), new DefaultApiCallBack<PromotionList>() {
            @Override
            public void onComplete(PromotionList promotionList, BaseResponse baseResponse, Throwable throwable) {
                super.onComplete(promotionList, baseResponse, throwable);
                dismissNetDialog();
                // A failed request goes to setNetError; a null body does nothing, and a non-200
                // code shows the server message.
                if (throwable != null) {
                    setNetError();
                    return;
                }
                if (promotionList != null) {
                    if (promotionList.getCode().equals("200")) {
                        setData(promotionList);
                    } else {
                        ToastUtil.setToast(promotionList.getMsg());
                    }
                }
            }
        });
    }

    private void setNetError() {
        // If rows are on screen they stay and only a toast appears; with none, the empty view
        // switches to the network error.
        if (mDatasList != null && mDatasList.size() > 0) {
            ToastUtil.setToast("网络异常");
        } else {
            setEmptyView(R.string.tv_net_error, R.drawable.ic_no_net);
        }
    }

    private void setData(PromotionList promotionList) {
        if (mDatasList != null) {
            mDatasList.clear();
        }
        // The list is replaced, not appended to.
        mDatasList.addAll(promotionList.getDatas());
        if (mDatasList != null && mDatasList.size() > 0) {
            for (int i = 0; i < mDatasList.size(); i++) {
                // Keeps a previous choice marked across a reload: a row is selected only if it
                // matches adviserId, and all rows are cleared when nothing was chosen.
                if (!StringUtil.isEmpty(adviserId)) {
                    if (adviserId.equals(mDatasList.get(i).id)) {
                        mDatasList.get(i).isSelect = true;
                    } else {
                        mDatasList.get(i).isSelect = false;
                    }
                } else {
                    mDatasList.get(i).isSelect = false;
                }

            }
        } else {
            // No coaches returned: the empty view shows the no-coach text and image.
            setEmptyView(R.string.tv_price_no_coach, R.drawable.ic_no_customer);
        }
        multAdviserAdapter.setData(mDatasList);
        multAdviserAdapter.setOriginId(oldCoachId);
        multAdviserAdapter.notifyDataSetChanged();
    }

    //空页面展示
    private void setEmptyView(int emptyText, int bgId) {
        // The empty area is disabled only when the empty view is first attached here; the branch
        // below only changes the text and image.
        if (multAdviserAdapter.getEmptyView() == null) {
            multAdviserAdapter.setEmptyView(adapterView);
            rlNoData.setEnabled(false);
            tvNoData.setText(getResources().getString(emptyText));
            ivBgData.setBackgroundResource(bgId);
        } else {
            tvNoData.setText(getResources().getString(emptyText));
            ivBgData.setBackgroundResource(bgId);
        }
        multAdviserAdapter.notifyDataSetChanged();
    }

    private void getEmptyView() {
        adapterView = LayoutInflater.from(getActivity()).inflate(R.layout.no_data_layout, rvAdviser, false);
        rlNoData = (RelativeLayout) adapterView.findViewById(R.id.rlNoTask);
        ivBgData = (ImageView) adapterView.findViewById(R.id.iv_bg_data);
        tvNoData = (TextView) adapterView.findViewById(R.id.tv_no_data);
        rlNoData.setVisibility(View.VISIBLE);
        // Tapping the empty view reloads the list.
        rlNoData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getChangeCoachList();
            }
        });
    }

    /**
     * 更换教练
     */
    public void getChangeCoach() {
        showNetDialog(getResources().getString(R.string.tv_loading));
        ApiCenter.getChangeCoach(RequstParams.getChangCoach(buyId, adviserId), new DefaultApiCallBack<ChangeCoach>() {
            @Override
            public void onComplete(ChangeCoach changeCoach, BaseResponse baseResponse, Throwable throwable) {
                super.onComplete(changeCoach, baseResponse, throwable);
                dismissNetDialog();
                // On failure the dialog stays open without a message, so the user can confirm
                // again.
                if (throwable != null) {
                    return;
                }
                if (changeCoach != null) {
                    if (changeCoach.code.equals("200")) {
                        // Dismisses before notifying the host, which receives true.
                        dismiss();
                        onRefreshRepository.onRefreshData(true);
                        return;
                    } else {
                        ToastUtil.setToast(changeCoach.getMsg());
                    }
                }
            }
        });
    }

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
     * 教练更换的确认
     */
    public void okDispatchAdviser(String title, String message, String leftText, String rightText) {
        CommonDialogUtils.getInstance().complexDialog(getActivity(), new CommonDialogUtils.DialogListener() {
            @Override
            public void confirm() {
                getChangeCoach();
            }

            @Override
            public void cancel() {

            }
        }, title, message, leftText, rightText);
    }

    public OnRefreshRepository getOnRefreshRepository() {
        return onRefreshRepository;
    }

    /**
     * Lets a caller supply the listener directly; if it is set before onCreate, the host activity
     * is not used.
     */
    public void setOnRefreshRepository(OnRefreshRepository onRefreshRepository) {
        this.onRefreshRepository = onRefreshRepository;
    }
}
