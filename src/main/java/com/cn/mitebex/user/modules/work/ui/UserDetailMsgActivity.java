/*
 * Shows one member's details in three stacked lists and a note field, filled from the
 * ApplicationInfo singleton rather than from a request. Each onResume runs setData, which copies
 * the singleton's main, card and source lists into local lists, shows or hides the two cards and
 * derives Status from the last card row, or else the last main row. Status and two permission
 * checks decide whether the title edit action and the unbind button appear; getUserDetailInfo then
 * hands the lists to the adapters. The unbind button sends a request keyed by the intent's "id"
 * extra and, on code "200", posts an event and closes the screen.
 */
package com.cn.mitebex.user.modules.work.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.mitebex.user.R;
import com.cn.mitebex.user.application.ApplicationInfo;
import com.cn.mitebex.user.base.BaseActivity;
import com.cn.mitebex.user.base.BaseResponse;
import com.cn.mitebex.user.eventbus.Event;
import com.cn.mitebex.user.eventbus.EventBusUtil;
import com.cn.mitebex.user.modules.work.adapter.UserInfoAdapter;
import com.cn.mitebex.user.modules.work.adapter.UserInfoOtherAdapter;
import com.cn.mitebex.user.modules.work.bean.NewDataInfo;
import com.cn.mitebex.user.net.ApiCenter;
import com.cn.mitebex.user.net.DefaultApiCallBack;
import com.cn.mitebex.user.net.requstparams.RequstParams;
import com.cn.mitebex.user.utils.JumpUtils;
import com.cn.mitebex.user.utils.ToastUtil;
import com.cn.mitebex.user.utils.UserPermissionsUtil;
import com.cn.mitebex.user.view.FullyLinearLayoutManager;
import com.cn.mitebex.user.view.TitleManager;
import com.cn.mitebex.user.view.decoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class UserDetailMsgActivity extends BaseActivity {

    @BindView(R.id.rl_user_info)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_source_info)
    RecyclerView rvMidList;
    @BindView(R.id.rl_card_info)
    RecyclerView rvTopList;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.cv_card_info)
    CardView mCvCardInfo;
    @BindView(R.id.cv_source_info)
    CardView mCvSourceInfo;

    @BindView(R.id.btn_unbind)
    Button btnUnbind;
    /**
     * Local lists backing the main, card and source adapters; the adapters are built on them in
     * initView and given them again in getUserDetailInfo.
     */
    private List<NewDataInfo> mList = new ArrayList<>();
    private List<NewDataInfo> mTop = new ArrayList<>();
    private List<NewDataInfo> mMid = new ArrayList<>();
    private UserInfoAdapter userInfoAdapter;
    private String remark;
    private UserInfoOtherAdapter mTopAdapter, mNextAdapter;
    /**
     * Set in setData from the last row's right-hand value; "-1" means both the card and main lists
     * were empty, which hides both the edit action and the unbind button.
     */
    private String Status = "-1";

    private TitleManager titleManaget;
    /**
     * Customer id from the launching intent's "id" extra; unBindContract sends it in the unbind
     * request.
     */
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_base_msg;
    }

    @Override
    protected void initView() {
        titleManaget = new TitleManager(this, getResources().getString(R.string.tv_member_data), this);
        id = getIntent().getStringExtra("id");
        // Each of the three lists gets a layout manager that refuses vertical scrolling, has
        // nested scrolling turned off, a view cache of 10 and a divider, so none of them scrolls
        // on its own.
        mRecyclerView.setItemViewCacheSize(10);
        LinearLayoutManager linearLayoutManagers = new LinearLayoutManager(this) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManagers.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManagers);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));

        userInfoAdapter = new UserInfoAdapter(mList);
        mRecyclerView.setAdapter(userInfoAdapter);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        rvMidList.setHasFixedSize(true);
        rvMidList.setNestedScrollingEnabled(false);
        rvTopList.setHasFixedSize(true);
        rvTopList.setNestedScrollingEnabled(false);

        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        rvTopList.setItemViewCacheSize(10);
        linearLayoutManagers.setOrientation(LinearLayoutManager.VERTICAL);
        rvTopList.setLayoutManager(manager);
        rvTopList.addItemDecoration(new DividerItemDecoration(this, 1));

        mTopAdapter = new UserInfoOtherAdapter(mTop);
        rvTopList.setAdapter(mTopAdapter);


        LinearLayoutManager linearLayout = new LinearLayoutManager(this) {


            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        rvMidList.setItemViewCacheSize(10);
        linearLayoutManagers.setOrientation(LinearLayoutManager.VERTICAL);
        rvMidList.setLayoutManager(linearLayout);
        rvMidList.addItemDecoration(new DividerItemDecoration(this, 1));

        mNextAdapter = new UserInfoOtherAdapter(mMid);
        rvMidList.setAdapter(mNextAdapter);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Reloads from the singleton on every resume rather than once in initData, so any change
     * stored there while another screen was in front appears when this one returns; setData must
     * run first because it fills the lists getUserDetailInfo passes on.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setData();
        getUserDetailInfo();

    }

    private void setData() {
        if (mList != null) {
            mList.clear();
        }
        if (mTop != null) {
            mTop.clear();
        }
        if (mMid != null) {
            mMid.clear();
        }
        // Clearing before adding keeps the local lists equal to the singleton's current data
        // instead of growing on each resume.
        mList.addAll(ApplicationInfo.getInstance().getmListData());
        mTop.addAll(ApplicationInfo.getInstance().mTopListData);
        remark = ApplicationInfo.getInstance().getRemark();
        if (mTop != null && mTop.size() > 0) {
            mCvCardInfo.setVisibility(View.VISIBLE);
        } else {
            mCvCardInfo.setVisibility(View.GONE);

        }
        // The source card checks the singleton's list directly because mMid is not refilled until
        // after Status is computed.
        if (ApplicationInfo.getInstance().mMidListData != null && ApplicationInfo.getInstance().mMidListData.size() > 0) {
            mCvSourceInfo.setVisibility(View.VISIBLE);
        } else {
            mCvSourceInfo.setVisibility(View.GONE);
        }

        // Status is the last row's right-hand value: with three card rows it is
        // mTop.get(2).getRight(); with no card rows but five main rows it is the value at index 4
        // of the singleton's main list; with both empty it is "-1".
        List<NewDataInfo> mTops = mTop;
        if (mTop != null && mTop.size() > 0) {
            int size = mTops.size();
            Status = mTops.get(size - 1).getRight();
        } else if (mList != null && mList.size() > 0) {
            List<NewDataInfo> mLists = ApplicationInfo.getInstance().getmListData();
            int size = mList.size();
            Status = mLists.get(size - 1).getRight();
        } else {
            Status = "-1";
        }
        mMid.addAll(ApplicationInfo.getInstance().mMidListData);
        etNote.setText(remark);

        // The title edit action appears only when Status is "新客户" and the first permission check
        // passes; in every other case the right title is hidden.
        if (!TextUtils.isEmpty(Status) && Status.equals("新客户") && UserPermissionsUtil.isSamePermission("83868711ca2511e5b156001d7d447cf79817")) {
            titleManaget.showTextView(1, "编辑");
        } else {
            titleManaget.hintRightTitle();
        }

        // The unbind button shows only when Status is non-empty, equals "签约客户" and the second
        // permission check passes; failing any one of the three hides it.
        if (TextUtils.isEmpty(Status) || !Status.equals("签约客户") || !UserPermissionsUtil.isSamePermission("a17c8cfcca2411e5b156001d7d447cf79438")) {
            btnUnbind.setVisibility(View.GONE);
        } else {
            btnUnbind.setVisibility(View.VISIBLE);

        }

    }

    @Override
    protected void otherViewClick(View v) {

    }


    @OnClick({R.id.title_left_text, R.id.btn_unbind})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_text:
                finish();
                break;
            case R.id.title_right_text:
                JumpUtils.JumpTo(this, EditUserDetailMsgActivity.class);
                break;
            case R.id.btn_unbind:
                unBindContract();
                break;
            default:
                break;
        }
    }

    /**
     * Makes no request; passes the three lists filled by setData to their adapters.
     */
    private void getUserDetailInfo() {
        userInfoAdapter.setNewData(mList);
        mTopAdapter.setNewData(mTop);
        mNextAdapter.setNewData(mMid);
    }

    /**
     * Back closes the screen; returning false for every key reports the event as not consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    /**
     * Shows a progress dialog, sends the unbind request for id, and dismisses the dialog once the
     * call completes, whatever the outcome.
     */
    private void unBindContract() {
        showNetDialog(getResources().getString(R.string.tv_unbinding));
        ApiCenter.unBindContract(RequstParams.getTermate(id), new DefaultApiCallBack<BaseResponse>() {
            @Override
            public void onComplete(@Nullable BaseResponse t, @Nullable BaseResponse rawResponse, @Nullable Throwable e) {
                super.onComplete(t, rawResponse, e);
                dismissNetDialog();
                // A transport error only shows a failure toast and leaves the screen open.
                if (null != e) {
                    ToastUtil.setToast("解约失败");
                    return;
                }
                // Code "200" shows success, posts the event and finishes; "10001" opens a failure
                // dialog with the server message; any other code toasts the message. A null
                // response shows nothing.
                if (t != null) {
                    isHasUpdatePermission(t.code);
                    if (t.getCode().equals("200")) {
                        showSucessful(UserDetailMsgActivity.this, "解约成功");
                        sendUserMsgHasUpdate();
                        finish();
                    } else if (t.getCode().equals("10001")) {
                        onFailOrError("解约失败", t.getMsg(), "确定");
                    } else {
                        ToastUtil.setToast(t.getMsg());
                    }

                }
            }
        });
    }

    /**
     * Posts an event with code 6710886 and value true, so any subscriber listening for that code
     * is notified after a successful unbind.
     */
    private void sendUserMsgHasUpdate() {
        Event<Boolean> event = new Event<>(6710886, true);
        EventBusUtil.sendEvent(event);
    }


}
