/*
 * Work tab: lays out membership and coach features as two four-column grids built from permission
 * lists, and opens the matching screen when a cell is tapped. A cell's type selects a branch in
 * openMembershipItem or openCoachItem, which records a statistics event (except membership type 7)
 * and navigates, sometimes passing extras in a Bundle. receiveEvent updates the header's message
 * badge from an unread count. A section with no items is hidden, and the no-permission view
 * appears only when both sections are empty.
 */
package com.cn.mitebex.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.base.BaseFragment;
import com.cn.mitebex.user.eventbus.C;
import com.cn.mitebex.user.eventbus.Event;
import com.cn.mitebex.user.modules.add.entry.AddItemBean;
import com.cn.mitebex.user.modules.add.ui.ContractRecordActivity;
import com.cn.mitebex.user.modules.work.adapter.WorkItemAdapter;
import com.cn.mitebex.user.modules.work.ui.AllMsgActivity;
import com.cn.mitebex.user.modules.work.ui.AppointManagerActivity;
import com.cn.mitebex.user.modules.work.ui.CoachFollowActivity;
import com.cn.mitebex.user.modules.work.ui.CoachManagerActivity;
import com.cn.mitebex.user.modules.work.ui.IntoStoredActivity;
import com.cn.mitebex.user.modules.work.ui.MemberExecuteActivity;
import com.cn.mitebex.user.modules.work.ui.MemberStateActivity;
import com.cn.mitebex.user.modules.work.ui.MembershipFollowActivity;
import com.cn.mitebex.user.modules.work.ui.OfferManagementActivity;
import com.cn.mitebex.user.modules.work.ui.PublicRepositoryActivity;
import com.cn.mitebex.user.statistics.StatisticsParams;
import com.cn.mitebex.user.statistics.StatisticsUtils;
import com.cn.mitebex.user.utils.JumpUtils;
import com.cn.mitebex.user.utils.UserPermissionsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作页：按权限显示会籍和教练的功能格子，右上角消息入口显示未读数
 */
public class NewWorkFragment extends BaseFragment {
    /**
     * Injected by ButterKnife by id from fragment_new_work; these fields are usable only after
     * binding.
     */
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.fl_msg)
    FrameLayout flMsg;
    @BindView(R.id.tv_msg_no)
    TextView tvMsgNo;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.rv_membership)
    RecyclerView rvMembership;
    @BindView(R.id.rv_coach)
    RecyclerView rvCoach;
    @BindView(R.id.tv_coach_title)
    TextView tvCoachTitle;
    @BindView(R.id.tv_member_title)
    TextView tvMemberTitle;
    @BindView(R.id.ll_no_permission)
    LinearLayout llNoPemission;
    @BindView(R.id.slv)
    NestedScrollView slv;

    /**
     * Backing lists for the two grids; each adapter's click position indexes into its own list.
     */
    private final List<AddItemBean> mMemberData = new ArrayList<>();
    private final List<AddItemBean> mCoachData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_work;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Opts this fragment in to event delivery, which receiveEvent below depends on.
        return true;
    }

    @Override
    protected void initView() {
        title.setText("工作");
        mMemberData.addAll(UserPermissionsUtil.getMembershipItemData());
        mCoachData.addAll(UserPermissionsUtil.getCoachItemData());

        // Four cells per row; for example, seven membership items fill one row and three cells of
        // the next.
        rvMembership.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        WorkItemAdapter memberAdapter = new WorkItemAdapter(mMemberData);
        rvMembership.setAdapter(memberAdapter);
        memberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the item's type, not its position, so the right branch is chosen even
                // when the permission filter drops earlier items.
                openMembershipItem(mMemberData.get(position).type);
            }
        });

        rvCoach.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        WorkItemAdapter coachAdapter = new WorkItemAdapter(mCoachData);
        rvCoach.setAdapter(coachAdapter);
        coachAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                openCoachItem(mCoachData.get(position).type);
            }
        });

        // Set after both lists are filled; each section's title and grid are hidden or shown
        // together.
        tvMemberTitle.setVisibility(mMemberData.isEmpty() ? View.GONE : View.VISIBLE);
        rvMembership.setVisibility(mMemberData.isEmpty() ? View.GONE : View.VISIBLE);
        tvCoachTitle.setVisibility(mCoachData.isEmpty() ? View.GONE : View.VISIBLE);
        rvCoach.setVisibility(mCoachData.isEmpty() ? View.GONE : View.VISIBLE);
        // Shown only when neither list has any items.
        llNoPemission.setVisibility(mMemberData.isEmpty() && mCoachData.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void loadData() {
    }

    /**
     * 会籍功能，type为Constants.mMemberShipTitle的下标加1
     */
    private void openMembershipItem(int type) {
        // A fresh Bundle on each call; only some branches put extras into it, and the rest
        // navigate without it.
        Bundle bundle = new Bundle();
        switch (type) {
            case 1:
                StatisticsUtils.setComEnvent(StatisticsParams.txt_membership_manager);
                // Membership branches pass type "sort", while the coach branches pass "coach";
                // PublicRepositoryActivity is opened from both with these different values.
                bundle.putString("type", "sort");
                JumpUtils.JumpTo(getActivity(), ContractRecordActivity.class, bundle);
                break;
            case 2:
                StatisticsUtils.setComEnvent(StatisticsParams.txt_membership_follow);
                JumpUtils.JumpTo(getActivity(), MembershipFollowActivity.class);
                break;
            case 3:
                StatisticsUtils.setComEnvent(StatisticsParams.txt_membership_into_store);
                // IntoStoredActivity is opened from openCoachItem too; the role extra, "0" here
                // and "1" there, is the only difference between the two calls.
                bundle.putString("role", "0");
                JumpUtils.JumpTo(getActivity(), IntoStoredActivity.class, bundle);
                break;
            case 4:
                StatisticsUtils.setComEnvent(StatisticsParams.txt_membership_state);
                JumpUtils.JumpTo(getActivity(), MemberStateActivity.class);
                break;
            case 5:
                StatisticsUtils.setComEnvent(StatisticsParams.txt_membership_invite_manager);
                JumpUtils.JumpTo(getActivity(), OfferManagementActivity.class);
                break;
            case 6:
                StatisticsUtils.setComEnvent(StatisticsParams.txt_membership_repository);
                bundle.putString("type", "sort");
                JumpUtils.JumpTo(getActivity(), PublicRepositoryActivity.class, bundle);
                break;
            // The only branch that navigates without recording a statistics event.
            case 7:
                JumpUtils.JumpTo(getActivity(), MemberExecuteActivity.class);
                break;
            // Unknown types do nothing.
            default:
                break;
        }
    }

    /**
     * 教练功能，type为Constants.mCoachTitle的下标加1
     */
    private void openCoachItem(int type) {
        // Shares its shape with openMembershipItem; only types 1 to 5 are handled here.
        Bundle bundle = new Bundle();
        switch (type) {
            case 1:
                StatisticsUtils.setComEnvent(StatisticsParams.txt_coach_manager);
                bundle.putString("type", "coach");
                JumpUtils.JumpTo(getActivity(), CoachManagerActivity.class, bundle);
                break;
            case 2:
                StatisticsUtils.setComEnvent(StatisticsParams.txt_coach_manager_follow);
                JumpUtils.JumpTo(getActivity(), CoachFollowActivity.class);
                break;
            case 3:
                StatisticsUtils.setComEnvent(StatisticsParams.txt_coach_manager_into_store);
                bundle.putString("role", "1");
                JumpUtils.JumpTo(getActivity(), IntoStoredActivity.class, bundle);
                break;
            case 4:
                StatisticsUtils.setComEnvent(StatisticsParams.txt_coach_manager_appoint);
                JumpUtils.JumpTo(getActivity(), AppointManagerActivity.class);
                break;
            case 5:
                StatisticsUtils.setComEnvent(StatisticsParams.txt_coach_public_resource);
                bundle.putString("type", "coach");
                JumpUtils.JumpTo(getActivity(), PublicRepositoryActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    @OnClick(R.id.fl_msg)
    public void onClick(View v) {
        if (v.getId() == R.id.fl_msg) {
            StatisticsUtils.setComEnvent(StatisticsParams.txt_message_list);
            JumpUtils.JumpTo(getActivity(), AllMsgActivity.class);
        }
    }

    @Override
    protected void receiveEvent(Event event) {
        // Only this code is handled; any other event is ignored.
        if (event.getCode() == C.EventCode.A) {
            // The data of this event must be an Integer; the cast and unboxing happen before any
            // view changes.
            int count = (Integer) event.getData();
            // A positive count switches to the alert icon and shows the number, so 3 shows "3";
            // zero or a negative count restores the normal icon and hides and clears the badge.
            ivMsg.setImageResource(count > 0 ? R.drawable.ic_notify_msg : R.drawable.ic_notify_nomal);
            tvMsgNo.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            tvMsgNo.setText(count > 0 ? String.valueOf(count) : "");
        }
    }
}
