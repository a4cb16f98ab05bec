/*
 * Shows a member's membership, course, experience-card and in-store records, each in its own
 * ItemUserCardView card with an adapter over a local list. The "id" argument is the customer id
 * sent in the request, and "member" is the member id passed on to detail and list screens. A
 * request is sent when the fragment becomes visible after its view exists, from loadData while it
 * is visible, and on an event with code 7829367; a code "200" response goes to setData, which
 * refills all four lists. Row clicks open detail screens and the cards' "more" links open full
 * lists.
 */
package com.cn.mitebex.user.modules.work.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.application.ApplicationInfo;
import com.cn.mitebex.user.base.BaseFragment;
import com.cn.mitebex.user.base.BaseResponse;
import com.cn.mitebex.user.eventbus.Event;
import com.cn.mitebex.user.modules.work.adapter.BusinessAdapter;
import com.cn.mitebex.user.modules.work.adapter.CourseAdapter;
import com.cn.mitebex.user.modules.work.adapter.ExperienceCardAdapter;
import com.cn.mitebex.user.modules.work.adapter.InStoreAdapter;
import com.cn.mitebex.user.modules.work.bean.MembershipCourse;
import com.cn.mitebex.user.modules.work.lisenter.ViewOnClick;
import com.cn.mitebex.user.net.ApiCenter;
import com.cn.mitebex.user.net.DefaultApiCallBack;
import com.cn.mitebex.user.net.requstparams.RequstParams;
import com.cn.mitebex.user.utils.JumpUtils;
import com.cn.mitebex.user.utils.ToastUtil;
import com.cn.mitebex.user.view.ItemUserCardView;

import java.util.ArrayList;
import java.util.List;

public class UserInfoFragment extends BaseFragment implements ViewOnClick {
    @BindView(R.id.item_membership_record)
    ItemUserCardView itemMembershipRecord;
    @BindView(R.id.item_course_record)
    ItemUserCardView itemCourseRecord;
    @BindView(R.id.item_feel_card_record)
    ItemUserCardView itemFeelCardRecord;
    @BindView(R.id.item_stored_record)
    ItemUserCardView itemStoredRecord;

    /**
     * Local lists the four adapters are built on; setData clears and refills them, and the row
     * click handlers index into them by position.
     */
    private List<MembershipCourse.MembershipBean> membership = new ArrayList<>();
    private List<MembershipCourse.CourseBean> courseBeanList = new ArrayList<>();
    private List<MembershipCourse.InStoreRecordBean> inStoreRecordBeanList = new ArrayList<>();

    private List<MembershipCourse.ExperienceBean> experienceBeanList = new ArrayList<>();
    private InStoreAdapter instoreAdapter;
    private BusinessAdapter businessAdapter;
    private CourseAdapter courseAdapter;
    private ExperienceCardAdapter feelAdater;

    private String customerId, memberId;
    private String userName;
    private String userPhone;
    private String userType;
    private String sex;
    private String type;
    private static final String TAG = UserInfoFragment.class.getSimpleName();

    /**
     * Each time the fragment becomes visible it sends a new request, so switching back to it
     * fetches fresh data. Before its view exists, loadData sends the request instead.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getView() != null) {
            getUserDetailInfo();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_info;
    }

    private RecyclerView rvMembershipCard;
    private RecyclerView rvIntoStoredList;
    private RecyclerView rvCourseList;
    private RecyclerView rvFeelCard;

    @Override
    protected void initView() {
        // Ids are read before initList attaches the click handlers that use memberId.
        getUserId();
        initList();
    }

    ApplicationInfo entry = ApplicationInfo.getInstance();

    private void initList() {
        rvCourseList = itemCourseRecord.getRecyclerView();
        rvFeelCard = itemFeelCardRecord.getRecyclerView();
        rvIntoStoredList = itemStoredRecord.getRecyclerView();
        rvMembershipCard = itemMembershipRecord.getRecyclerView();
        // Only these three cards report "more" clicks to onMoreClick; the experience card is not
        // registered, so it opens no list screen.
        itemStoredRecord.setViewOnClick(this);
        itemCourseRecord.setViewOnClick(this);
        itemMembershipRecord.setViewOnClick(this);
        businessAdapter = new BusinessAdapter(membership, getActivity());
        rvMembershipCard.setAdapter(businessAdapter);
        businessAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes membership, the same list setData refills, so the row and
                // the bean match as long as setData hands that list to the adapter.
                MembershipCourse.MembershipBean membershipBean = membership.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("buyid", membershipBean.getId());
                bundle.putString("id", memberId);
                JumpUtils.JumpTo(getActivity(), MembershipDetailActivity.class, bundle);
            }
        });


        feelAdater = new ExperienceCardAdapter(experienceBeanList, getActivity());
        rvFeelCard.setAdapter(feelAdater);
        feelAdater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MembershipCourse.ExperienceBean membershipBean = experienceBeanList.get(position);
                Bundle bundle = new Bundle();
                // Experience detail gets only the card's id, under "cardId".
                bundle.putString("cardId", membershipBean.id);
                JumpUtils.JumpTo(getActivity(), FeelingDetailActivity.class, bundle);
            }
        });

        courseAdapter = new CourseAdapter(courseBeanList, getActivity());
        rvCourseList.setAdapter(courseAdapter);
        courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MembershipCourse.CourseBean membershipBean = courseBeanList.get(position);
                Bundle bundle = new Bundle();
                // Course detail receives the purchase id under "buyid" but, unlike membership
                // detail, no member id.
                bundle.putString("buyid", membershipBean.getId());
                JumpUtils.JumpTo(getActivity(), CourseDetailActivity.class, bundle);
            }
        });
        // In-store rows have no click handler.
        instoreAdapter = new InStoreAdapter(inStoreRecordBeanList, getActivity());
        rvIntoStoredList.setAdapter(instoreAdapter);
    }

    private void getUserId() {
        // getArguments must be non-null, since both ids are read without a check.
        customerId = getArguments().getString("id");
        memberId = getArguments().getString("member");
        Log.e(TAG, "getUserId: "+"memberId==>"+memberId+",customerid----" +
                ">"+customerId);
    }

    /**
     * Shows a loading dialog, requests the customer's records, and dismisses the dialog when the
     * call completes. A transport error returns silently, a code other than "200" toasts the
     * server message, and a null response changes nothing.
     */
    private void getUserDetailInfo() {
        showNetDialog(getResources().getString(R.string.tv_loading));
        ApiCenter.getMemberShipCourse(RequstParams.getMemberShipCourse(customerId), new DefaultApiCallBack<MembershipCourse>() {
            @Override
            public void onComplete(@Nullable MembershipCourse t, @Nullable BaseResponse rawResponse, @Nullable Throwable e) {
                super.onComplete(t, rawResponse, e);
                dismissNetDialog();
                if (null != e) {
                    return;
                }
                if (t != null) {
                    if (t.getCode().equals("200")) {
                        setData(t);
                    } else {
                            ToastUtil.setToast(t.getMsg());
                    }
                }
            }
        });
    }

    /**
     * For each section the list is cleared, the card is told whether the response has rows, and
     * only a non-empty section hands its list to the adapter. Example: two memberships and a null
     * Experience leave membership with two rows passed to businessAdapter, while
     * experienceBeanList is emptied and its card hidden.
     */
    private void setData(MembershipCourse t) {
        membership.clear();
        // setNoData receives true when the section has rows and false when it is null or empty.
        itemMembershipRecord.setNoData(t.getMembership() != null && t.getMembership().size() > 0);
        if (t.getMembership() != null && t.getMembership().size() > 0) {
            membership.addAll(t.getMembership());
            businessAdapter.setNewData(membership);
        }

        experienceBeanList.clear();
        itemFeelCardRecord.setNoData(t.Experience != null && t.Experience.size() > 0);
        // Only the experience card is also hidden when empty; the other three cards stay visible.
        itemFeelCardRecord.setVisibility(t.Experience != null && t.Experience.size() > 0 ? View.VISIBLE : View.GONE);
        if (t.Experience != null && t.Experience.size() > 0) {
            experienceBeanList.addAll(t.Experience);
            feelAdater.setNewData(experienceBeanList);
        }

        courseBeanList.clear();
        itemCourseRecord.setNoData(t.getCourse() != null && t.getCourse().size() > 0);
        if (t.getCourse() != null && t.getCourse().size() > 0) {
            courseBeanList.addAll(t.getCourse());
            courseAdapter.setNewData(courseBeanList);
        }
        inStoreRecordBeanList.clear();
        itemStoredRecord.setNoData(t.getInStoreRecord() != null && t.getInStoreRecord().size() > 0);
        if (t.getInStoreRecord() != null && t.getInStoreRecord().size() > 0) {
            inStoreRecordBeanList.addAll(t.getInStoreRecord());
            instoreAdapter.setNewData(inStoreRecordBeanList);

        }

    }

    /**
     * Sends the request only if the fragment is already the visible one when this runs.
     */
    @Override
    protected void loadData() {
        if (getUserVisibleHint()) {
            getUserDetailInfo();
        }
    }

    /**
     * The annotation lists no ids, so this handler is bound to no view and any call ends in the
     * default branch.
     */
    @OnClick({})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }

    }

    /**
     * A branch matches only if the clicked id is that card's "more" view and object is the same
     * card, so object must be an ItemUserCardView. Each branch opens the matching list screen with
     * memberId under "id"; anything else is ignored.
     */
    @Override
    public void onMoreClick(Object object, int id) {
        if (itemMembershipRecord.getTvTitleMore().getId() == id && ((ItemUserCardView) object).getId() == itemMembershipRecord.getId()) {
            Bundle bundle = new Bundle();
            bundle.putString("id",memberId);
            JumpUtils.JumpTo(getActivity(), MembershipListActivity.class,bundle);
        } else if (itemCourseRecord.getTvTitleMore().getId() == id && ((ItemUserCardView) object).getId() == itemCourseRecord.getId()) {
            Bundle bundle = new Bundle();
            bundle.putString("id",memberId);
            JumpUtils.JumpTo(getActivity(), CourseListActivity.class,bundle);

        } else if (itemStoredRecord.getTvTitleMore().getId() == id && ((ItemUserCardView) object).getId() == itemStoredRecord.getId()) {
            Bundle bundle = new Bundle();
            bundle.putString("id",memberId);

            JumpUtils.JumpTo(getActivity(), IntoStoredListActivity.class,bundle);

        }
    }

    /**
     * Opts this fragment in to event delivery, which receiveEvent relies on.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(Event event) {
        // Events with code 7829367 reload the records; any other code is ignored.
        if (event.getCode() == 7829367) {
            Log.e(TAG, "receiveEvent: ----->推送消息");
            getUserDetailInfo();
        }
    }

}
