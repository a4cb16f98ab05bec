/*
 * Shows a member or customer detail page and lets staff change the header photo or act on a
 * resource. Each start while the page is visible loads the detail for the id in the arguments. The
 * reply fills the header card, three title rows, the contact and invite lists, and three
 * label/value lists that the full detail screen reads from the ApplicationInfo singleton. Which
 * labels, icons and buttons appear depends on the status string from the server and on values that
 * getUserId reads from ApplicationInfo. Assign, abandon and photo actions run a dialog or picker,
 * then either call the API and finish the host activity with a result code, or upload the photo
 * and reload.
 */
package com.cn.mitebex.user.modules.work.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.application.ApplicationInfo;
import com.cn.mitebex.user.base.BaseResponse;
import com.cn.mitebex.user.base.BaseTakePhotoFragment;
import com.cn.mitebex.user.eventbus.Event;
import com.cn.mitebex.user.eventbus.EventBusUtil;
import com.cn.mitebex.user.modules.work.adapter.ContractAdapter;
import com.cn.mitebex.user.modules.work.adapter.InvitationAdapter;
import com.cn.mitebex.user.modules.work.bean.MemberDetail;
import com.cn.mitebex.user.modules.work.bean.NewDataInfo;
import com.cn.mitebex.user.modules.work.lisenter.OnRefreshRepository;
import com.cn.mitebex.user.modules.work.lisenter.ViewOnClick;
import com.cn.mitebex.user.net.ApiCenter;
import com.cn.mitebex.user.net.DefaultApiCallBack;
import com.cn.mitebex.user.net.requstparams.RequstParams;
import com.cn.mitebex.user.statistics.StatisticsUtils;
import com.cn.mitebex.user.usermanager.UserConfig;
import com.cn.mitebex.user.utils.CommonDialogUtils;
import com.cn.mitebex.user.utils.CustomHelper;
import com.cn.mitebex.user.utils.JumpUtils;
import com.cn.mitebex.user.utils.LOG;
import com.cn.mitebex.user.utils.StringUtil;
import com.cn.mitebex.user.utils.ToastUtil;
import com.cn.mitebex.user.utils.UserPermissionsUtil;
import com.cn.mitebex.user.view.BottomPopupWindow;
import com.cn.mitebex.user.view.ItemBarView;
import com.cn.mitebex.user.view.ItemUserCardView;
import com.cn.mitebex.user.view.ItemUserInfoView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.model.TResult;

/**
 * 会员详情
 */

@SuppressLint("ValidFragment")
public class UserBaseInfoFragment extends BaseTakePhotoFragment implements OnRefreshRepository, ViewOnClick, BottomPopupWindow.ItemCallBack {
    /**
     * Shared singleton: getUserId reads the jump type, store, customer kind and resource bean from
     * it, and this fragment writes the member info, id, remark and detail lists back into it.
     */
    private ApplicationInfo app = ApplicationInfo.getInstance();
    private static final String TAG = "UserBaseInfoFragment";
    @BindView(R.id.btn_del)
    Button btnDel;
    @BindView(R.id.btn_true)
    Button btnTrue;
    @BindView(R.id.item_detail_title1)
    ItemBarView itemDetailTitle1;
    @BindView(R.id.item_detail_title2)
    ItemBarView itemDetailTitle2;
    @BindView(R.id.item_detail_title3)
    ItemBarView itemDetailTitle3;
    @BindView(R.id.item_invite_record)
    ItemUserCardView itemInviteRecord;
    @BindView(R.id.item_contract_record)
    ItemUserCardView itemContractRecord;
    @BindView(R.id.item_user_info)
    ItemUserInfoView itemUserInfoView;
    @BindView(R.id.ll_source_btn_layout)
    LinearLayout sourceBtnLayout;
    @BindView(R.id.ll_promotion)
    LinearLayout llPromotion;
    @BindView(R.id.tv_active)
    TextView tvActive;
    @BindView(R.id.item_detail_adviser)
    ItemBarView itemDetailAdviser;
    /**
     * The contract and invite adapters are built on these two list instances, so setData clears
     * and refills them in place instead of replacing them.
     */
    private List<MemberDetail.ContactRecord> contactRecords = new ArrayList<>();
    private List<MemberDetail.InviteRecord> inviteRecords = new ArrayList<>();
    private ContractAdapter contractAdapter;
    private InvitationAdapter invitationAdapter;
    private String customerId;
    private String type;
    /**
     * Replaced by app.jumpDetailType in getUserId before initView tests it, so this default is
     * never compared.
     */
    private String fromType = "fromType";
    private String storeId;
    /**
     * getUserId overwrites this from the arguments. The value "sort" switches the header
     * placeholder icons, the header tap behaviour and the call statistics event.
     */
    private String membershipType = "membershipType";
    private boolean isCoachResource;
    private String customerType;
    private String resourceId;
    private String oldAdviserId;
    private String userName;
    private String userPhone;
    /**
     * Full image address: the saas prefix plus headPhoto. It is passed to the image viewer and
     * stored in the first detail item.
     */
    String headerUrl;
    /**
     * Raw headPhoto from the last load. Whether it is empty decides which permission allows the
     * photo menu.
     */
    String updateUrl;
    private String member;
    /**
     * Compressed path of the last picked image, set in takeSuccess and read by upLoadHeaderImg.
     */
    private String path = "";
    private String memberId;
    /**
     * One-shot flag for setItem: packageNewData sets it so the first item added (the photo row)
     * carries the sex value, and setItem clears it right after.
     */
    private boolean isSex;
    private String sex;
    /**
     * 1 for gallery, 2 for camera. Kept so the upload failure dialog can reopen the same source.
     */
    private int photoType;
    private String userType;
    private List<NewDataInfo> mListData = new ArrayList<>();
    private List<NewDataInfo> mTopListData = new ArrayList<>();
    private List<NewDataInfo> mMidListData = new ArrayList<>();
    /**
     * 1 after the server rejected a recycle, 2 otherwise. Only 1 lets the "刷新" confirm finish the
     * activity.
     */
    private int hasDoneCode = 2;
    /**
     * Set true by the refresh event in receiveEvent and exposed through getItemRefresh.
     */
    private boolean isItemRefresh = false;


    public UserBaseInfoFragment() {

    }

    /**
     * Only membershipType is stored here, and getUserId later replaces it from the arguments, so
     * it lasts only until initView.
     */
    @SuppressLint({"ValidFragment"})

    public UserBaseInfoFragment(String fromType, String membershipType) {
        this.membershipType = membershipType;
    }


    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_baseinfo;
    }


    /**
     * loadData is empty, so this is the only place the first load starts. The visibility check
     * keeps a page that is not shown from requesting, and each restart while visible reloads the
     * data.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (getUserVisibleHint())
            getData();
    }

    public boolean getItemRefresh() {
        return isItemRefresh;
    }

    @Override
    protected void initView() {
        // Must come first: fromType, which the button logic below tests, is only filled in by
        // getUserId.
        getUserId();
        itemInviteRecord.setViewOnClick(this);
        itemContractRecord.setViewOnClick(this);
        itemUserInfoView.setViewOnClick(this);
        isCoachResource = !TextUtils.isEmpty(fromType) && fromType.equals("coach_resource");
        // Assign and abandon buttons exist only for repository and coach resources. Each button
        // then shows only if the user holds the permission checked for it; coach resources check
        // one permission for both buttons.
        if (!StringUtil.isEmpty(fromType) && (fromType.equals("repository") || fromType.equals("coach_resource"))) {
            sourceBtnLayout.setVisibility(View.VISIBLE);
            btnTrue.setText(getResources().getString(isCoachResource ? R.string.customer_detail_btn_coach_ok : R.string.customer_detail_btn_member_ok));
            btnDel.setText(getResources().getString(R.string.customer_detail_btn_give));
            btnTrue.setVisibility(UserPermissionsUtil.isSamePermission(isCoachResource ? "a8e36d05494b11e98a5600163e16128f2491" : "8e3287f9ca2511e5b156001d7d447cf79835") ? View.VISIBLE : View.GONE);
            btnDel.setVisibility(UserPermissionsUtil.isSamePermission(isCoachResource ? "a8e36d05494b11e98a5600163e16128f2491" : "9d607388ca2511e5b156001d7d447cf79860") ? View.VISIBLE : View.GONE);
        } else {
            sourceBtnLayout.setVisibility(View.GONE);
        }
        contractAdapter = new ContractAdapter(contactRecords, getActivity());
        itemContractRecord.getRecyclerView().setAdapter(contractAdapter);
        invitationAdapter = new InvitationAdapter(inviteRecords, getActivity());
        itemInviteRecord.getRecyclerView().setAdapter(invitationAdapter);
        // A tapped row opens the invitation detail for that row's id. The position indexes
        // inviteRecords, the same list the adapter shows.
        invitationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String id = inviteRecords.get(position).id;
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                JumpUtils.JumpTo(getActivity(), InvitationDetailActivity.class, bundle);
            }
        });
        // Sources 1 and 2 set the card visibility here. Any other value leaves the visibility from
        // the layout.
        switch (app.customerDetailSource) {
            case 1:
                itemInviteRecord.setVisibility(View.VISIBLE);
                itemContractRecord.setVisibility(UserPermissionsUtil.isSamePermission("0730713433E611E6A11A6C92BF2C0BB1") ? View.VISIBLE : View.GONE);
                break;
            case 2:
                itemInviteRecord.setVisibility(View.GONE);
                itemContractRecord.setVisibility(UserPermissionsUtil.isSamePermission("faa742ff-d3bd-11e6-aeb9-390c91b1c7cf") ? View.VISIBLE : View.GONE);
                break;
        }
    }

    private void getUserId() {
        // getArguments must be non-null and is expected to carry "id", "member" and
        // "membershipType". Missing keys leave null, which getData and takeSuccess then see.
        customerId = getArguments().getString("id");
        memberId = getArguments().getString("member");
        membershipType = getArguments().getString("membershipType");
        Log.e(TAG, "getUserId:---memberId--> " + memberId + ",customerId--->" + customerId);
        fromType = app.jumpDetailType;
        storeId = app.mStoreId;
        customerType = app.jumpCustomer;
        // With no resource bean, resourceId and oldAdviserId stay null, and the assign picker and
        // recycle call receive null ids.
        if (app.reSourceBean != null) {
            resourceId = app.reSourceBean.id;
            // isCoachResource is only set after this method returns, so decide from fromType here
            oldAdviserId = "coach_resource".equals(fromType) ? app.reSourceBean.coach : app.reSourceBean.advisorId;
        }
    }

    /**
     * Runs from setData after type, sex and userName are set. The left titles chosen here must
     * match the right values setData picks for the same status.
     */
    private void setTopData(MemberDetail detail) {
        updateUrl = detail.getMemberInfo().headPhoto;
        switch (type) {
            case "签约客户":
                setItemTitleLeft("性别", "生日", "意向会籍类型");
                break;
            case "新客户":
                setItemTitleLeft("性别", "电话", "客户分类");
                break;
            default:
                setItemTitleLeft("电话", "生日", "会籍有效期");
                break;
        }
        // A local that hides the field of the same name. Only "男" gives the boy icon; an empty or
        // any other value gives the girl icon.
        boolean isSex = !TextUtils.isEmpty(sex) && sex.equals("男");
        // True when a photo exists and the first permission is held, or whenever the second
        // permission is held. For example, updateUrl empty with the second permission held still
        // gives true.
        boolean canLookHead = !TextUtils.isEmpty(updateUrl) && UserPermissionsUtil.isSamePermission("7bd571b6e3bf11e786a560ba846779279721") || UserPermissionsUtil.isSamePermission("e1b8fbb4e3be11e786a560ba846779279462");
        // Outside "sort", the plain placeholder is always used. Under "sort", member statuses use
        // the "up" placeholders when canLookHead is true, and statuses not listed load no image at
        // all.
        if (StringUtil.isEmpty(membershipType) || !membershipType.equals("sort")) {
            itemUserInfoView.loadHeaderImg(UserConfig.getInstance().getUserinfo().getSaas(), updateUrl, isSex ? R.drawable.iv_boy : R.drawable.iv_girl);
        } else {
            switch (type) {
                case "新客户"://新客户
                case "签约客户"://签约客户
                case "待办理"://待办理
                case "预约客户"://预约客户
                    itemUserInfoView.loadHeaderImg(UserConfig.getInstance().getUserinfo().getSaas(), updateUrl, isSex ? R.drawable.iv_boy : R.drawable.iv_girl);
                    break;
                case "未激活会员"://未激活
                case "正式会员"://正式
                case "历史会员"://历史
                    itemUserInfoView.loadHeaderImg(UserConfig.getInstance().getUserinfo().getSaas(), updateUrl, isSex ? canLookHead ? R.drawable.iv_up_boy : R.drawable.iv_boy : canLookHead ? R.drawable.iv_up_gril : R.drawable.iv_girl);
                    break;
            }
        }
        itemUserInfoView.setTvLeftTop(userName);
        itemUserInfoView.setTvLeftBottom(type);
    }

    private void setItemTitleLeft(String title1, String title2, String title3) {
        itemDetailTitle1.setLeftTitle(title1);
        itemDetailTitle2.setLeftTitle(title2);
        itemDetailTitle3.setLeftTitle(title3);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void loadData() {
    }

    /**
     * The loading dialog is dismissed in every callback outcome. A thrown error returns silently,
     * and a non-"200" code only shows the server message.
     */
    private void getData() {
        showNetDialog(getResources().getString(R.string.tv_loading));
        ApiCenter.getMemberDetail(RequstParams.getMemberDetail(customerId), new DefaultApiCallBack<MemberDetail>() {
            @Override
            public void onComplete(MemberDetail detail, BaseResponse response, Throwable e) {
                super.onComplete(detail, response, e);
                dismissNetDialog();

                if (e != null)
                    return;
                if (detail != null) {
                    // Receives the response code before the success check, so it runs for failed
                    // replies too.
                    isHasUpdatePermission(detail.code);
                    if (detail.getCode().equals("200")) {
                        setData(detail);
                        app.memberInfoBean = detail.getMemberInfo();
                        // Argument ids take priority. The reply fills memberId only when none was
                        // passed, which takeSuccess needs before it can upload.
                        if (TextUtils.isEmpty(memberId)) memberId = detail.getMemberInfo().memberId;
                    } else {
                        ToastUtil.setToast(detail.getMsg());
                    }
                }
            }
        });
    }

    private void setData(MemberDetail detail) {
        type = detail.getMemberInfo().getStatus();
        if (!StringUtil.isEmpty(type)) {
            // Tells the host to update its title. Receivers must read the status under the extra
            // key "staus", spelled exactly as here.
            Intent intent = new Intent("update.right.title.action");
            intent.putExtra("staus", type);
            getActivity().sendBroadcast(intent);
        }
        userName = detail.getMemberInfo().getName();
        userPhone = detail.getMemberInfo().getMobile();
        sex = detail.getMemberInfo().sex;
        member = detail.getMemberInfo().id;
        if (!StringUtil.isEmpty(detail.getMemberInfo().promotion)) {
            llPromotion.setVisibility(View.VISIBLE);
            tvActive.setText(String.format(getResources().getString(R.string.tv_active_detail), detail.getMemberInfo().promotion));
        } else {
            llPromotion.setVisibility(View.GONE);
        }
        // Built with string concatenation, so an empty headPhoto gives just the prefix.
        headerUrl = UserConfig.getInstance().getUserinfo().getSaas() + detail.getMemberInfo().headPhoto;
        setTopData(detail);
        LOG.INFO(TAG, "type=" + detail.getMemberInfo().getStatus());
        // Right-side values in the same order as the left titles. The default case adds a unit, so
        // a validity of 30 shows as "30天".
        if (type.equals("新客户"))
            setItemTitleRight(detail.getMemberInfo().getSex(), detail.getMemberInfo().getMobile(), detail.getMemberInfo().getCustomerType());
        else if (type.equals("签约客户"))
            setItemTitleRight(detail.getMemberInfo().getSex(), detail.getMemberInfo().getBirthday(), detail.getMemberInfo().getMembershiptype());
        else
            setItemTitleRight(detail.getMemberInfo().getMobile(), detail.getMemberInfo().getBirthday(), detail.getMemberInfo().getValidity() + "天");
        // The adviser row is only made visible here and never hidden, so it stays from an earlier
        // load.
        if (!StringUtil.isEmpty(customerType) && customerType.equals("customer")) {
            itemDetailAdviser.setVisibility(View.VISIBLE);
            itemDetailAdviser.getTvRight().setText(detail.memberInfo.advisor);
        }
        packageNewData(detail);
        // Clearing and notifying before the refill removes stale rows even when the new reply has
        // no records.
        if (null != contactRecords)
            contactRecords.clear();
        if (null != inviteRecords)
            inviteRecords.clear();
        contractAdapter.notifyDataSetChanged();
        invitationAdapter.notifyDataSetChanged();
        // setNoData gets true when records exist. The flag is passed as computed.
        itemContractRecord.setNoData(detail.getContactRecord() != null && detail.getContactRecord().size() > 0);
        if (detail.getContactRecord() != null && detail.getContactRecord().size() > 0) {
            contactRecords.addAll(detail.getContactRecord());
            contractAdapter.setNewData(contactRecords);
        }
        itemInviteRecord.setNoData((detail.inviteRecord != null && detail.inviteRecord.size() > 0));
        if (detail.inviteRecord != null && detail.inviteRecord.size() > 0) {
            inviteRecords.addAll(detail.inviteRecord);
            invitationAdapter.setNewData(inviteRecords);
        }

    }

    private void setItemTitleRight(String title1, String title2, String title3) {
        itemDetailTitle1.setRightTitle(title1);
        itemDetailTitle2.setRightTitle(title2);
        itemDetailTitle3.setRightTitle(title3);
    }


    /**
     * Rebuilds all three lists on each load. "正式会员" splits fields into the main, top and middle
     * lists. Every other status puts everything in the main list; "新客户" skips birthday, validity
     * and member type, "签约客户" shows the intended membership type, and other statuses show
     * validity.
     */
    private void packageNewData(MemberDetail detail) {
        if (null != mListData)
            mListData.clear();
        if (null != mTopListData)
            mTopListData.clear();
        if (null != mMidListData)
            mMidListData.clear();
        final MemberDetail.MemberInfoBean memberInfo = detail.getMemberInfo();
        if (type.equals("正式会员")) {
            isSex = true;
            setItem("照片", headerUrl);
            setItem("姓名", memberInfo.getName());
            setItem("性别", memberInfo.getSex());
            setItem("生日", memberInfo.birthday);
            setItem("电话", memberInfo.getMobile());
            setItem("微信", memberInfo.getWeixin());
            setItem("状态", memberInfo.membershipstatus);

            setTopItem("会员卡号", memberInfo.cardid);
            setTopItem("所属门店", memberInfo.storeName);
            setTopItem("会籍顾问", memberInfo.advisor);
            setTopItem("会籍有效期", memberInfo.getValidity() + "天");
            setTopItem("入会时间", memberInfo.joinTime);
            setTopItem("会员状态", memberInfo.getStatus());

            setMidItem("信息来源", memberInfo.getInfosource());
            // isTellIn is a Boolean, and null is treated the same as false, giving "否".
            if (memberInfo.isTellIn != null && memberInfo.isTellIn)
                setMidItem("电话来访", "是");
            else
                setMidItem("电话来访", "否");
            setMidItem("客户分类", memberInfo.getCustomerType());
            setMidItem("会员类型", memberInfo.getMemberType());

        } else {
            isSex = true;
            setItem("照片", headerUrl);
            setItem("姓名", memberInfo.getName());
            setItem("性别", memberInfo.getSex());
            if (!type.equals("新客户"))
                setItem("生日", memberInfo.birthday);
            setItem("电话", memberInfo.getMobile());
            setItem("微信", memberInfo.getWeixin());

            if (!type.equals("新客户")) {
                if (type.equals("签约客户"))
                    setItem("意向会籍类型", memberInfo.getMembershiptype());
                else
                    setItem("会籍有效期", memberInfo.getValidity() + "天");
            }

            setItem("信息来源", memberInfo.getInfosource());
            if (memberInfo.isTellIn != null && memberInfo.isTellIn)
                setItem("电话来访", "是");
            else
                setItem("电话来访", "否");

            setItem("客户分类", memberInfo.getCustomerType());
            if (!type.equals("新客户"))
                setItem("会员类型", memberInfo.getMemberType());
            setItem("会员状态", memberInfo.getStatus());
        }
        // Stored on the singleton for other screens, on every load regardless of status.
        app.setId(memberInfo.getId());
        app.setRemark(memberInfo.getRemark());

    }

    /**
     * Only the first call after isSex is set stores the sex in headerUrl. With packageNewData that
     * is always the "照片" row.
     */
    private void setItem(String left, String right) {
        NewDataInfo newDataInfo = new NewDataInfo();
        if (isSex) {
            newDataInfo.headerUrl = sex;
            isSex = !isSex;
        }

        newDataInfo.right = right;
        newDataInfo.left = left;
        mListData.add(newDataInfo);
    }

    private void setTopItem(String left, String right) {
        NewDataInfo newDataInfo = new NewDataInfo();
        newDataInfo.right = right;
        newDataInfo.left = left;
        mTopListData.add(newDataInfo);
    }

    private void setMidItem(String left, String right) {
        NewDataInfo newDataInfo = new NewDataInfo();
        newDataInfo.right = right;
        newDataInfo.left = left;
        mMidListData.add(newDataInfo);
    }

    @Override
    @OnClick({R.id.tv_look_detail, R.id.btn_true, R.id.btn_del})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_true:
                showAdivserList();
                break;
            case R.id.tv_look_detail:
                // The top and middle lists are handed over by reference, so the next
                // packageNewData clears and refills what the detail screen reads.
                ApplicationInfo.getInstance().setmListData(mListData);
                ApplicationInfo.getInstance().mTopListData = mTopListData;
                ApplicationInfo.getInstance().mMidListData = mMidListData;
                Bundle bundle = new Bundle();
                bundle.putString("id", customerId);
                JumpUtils.JumpTo(getActivity(), UserDetailMsgActivity.class, bundle);
                break;
            case R.id.btn_del:
                // The confirm text "确定" makes the dialog's confirm run bacthRecycleResource.
                okDispatchAdviser("放弃资源", getResources().getString(isCoachResource ? R.string.resource_abandon_coach_dialog_title : R.string.resource_abandon_membership_dialog_title), "关闭", "确定");
                break;
        }
    }


    @Override
    public void onMoreClick(Object object, int MoreId) {
        // Both the clicked child's id and the card's own id must match, because several cards
        // share the same child ids. The cast only runs once the first test passes, thanks to
        // short-circuit evaluation.
        if ((itemContractRecord.getTvTitleMore().getId() == MoreId)
                && (((ItemUserCardView) object).getId() == itemContractRecord.getId())) {
            Bundle bundle = new Bundle();
            bundle.putString("member", member);
            JumpUtils.JumpTo(getActivity(), MembershipContractListActivity.class, bundle);
        } else if ((itemInviteRecord.getTvTitleMore().getId() == MoreId)
                && (((ItemUserCardView) object).getId() == itemInviteRecord.getId())
                ) {
            Bundle bundle = new Bundle();
            bundle.putString("id", customerId);
            bundle.putString("userDetail", "detail");
            JumpUtils.JumpTo(getActivity(), OfferManagementActivity.class, bundle);
        } else if ((itemUserInfoView.getIvCall().getId() == MoreId)
                && (((ItemUserInfoView) object).getId() == itemUserInfoView.getId())
                ) {
            // The statistics event is recorded only under "sort". The dialer opens in every case.
            if (!StringUtil.isEmpty(membershipType) && membershipType.equals("sort"))
                StatisticsUtils.setComEnvent("拨打客户电话");
            setIvCallPhone();
        } else if (itemUserInfoView.getIvHeader().getId() == MoreId
                && (((ItemUserInfoView) object).getId() == itemUserInfoView.getId())
                ) {//大图
            if (!StringUtil.isEmpty(membershipType) && membershipType.equals("sort")) {
                // A null type becomes "" so the switch cannot throw; statuses not listed do
                // nothing on tap.
                switch (type == null ? "" : type) {
                    case "新客户"://新客户
                    case "签约客户"://签约客户
                    case "待办理"://待办理
                    case "预约客户"://预约客户
                        lookBigImage();
                        break;
                    case "未激活会员"://未激活
                    case "正式会员"://正式
                    case "历史会员"://历史
                        // With a photo, the first permission opens the photo menu; without one,
                        // the second does. Without the permission the tap only opens the viewer.
                        if (!TextUtils.isEmpty(updateUrl)) {
                            if (UserPermissionsUtil.isSamePermission("7bd571b6e3bf11e786a560ba846779279721"))
                                showComBottomDialog();
                            else
                                lookBigImage();
                        } else {
                            if (UserPermissionsUtil.isSamePermission("e1b8fbb4e3be11e786a560ba846779279462"))
                                showComBottomDialog();
                            else
                                lookBigImage();
                        }
                        break;
                }
            } else
                lookBigImage();
        }
    }

    /**
     * The menu returns the tapped label through dataCallBack on this fragment.
     */
    private void showComBottomDialog() {
        BottomPopupWindow bottomPopupWindow = new BottomPopupWindow(getActivity(), getMenuItemData());
        bottomPopupWindow.show(getActivity());
        bottomPopupWindow.setItemLisener(this);
    }

    private List<String> getMenuItemData() {
        List<String> data = new ArrayList<>();
        data.add("拍照");
        data.add("从手机相册中选择");
        data.add("查看照片");
        return data;
    }

    /**
     * Matches the exact labels from getMenuItemData, so both must change together. Camera maps to
     * 2 and gallery to 1.
     */
    @Override
    public void dataCallBack(String value) {
        switch (value) {
            case "拍照":
                selectPhoto(2);
                break;
            case "从手机相册中选择":
                selectPhoto(1);
                break;
            case "查看照片":
                lookBigImage();
                break;
        }
    }

    private void selectPhoto(int value) {
        photoType = value;
        // Results come back through takeSuccess, takeFail or takeCancel on this fragment.
        CustomHelper.of().onClick(value, getTakePhoto());
    }

    /**
     * Coach resources pass resourceId with "coach", others pass customerId with "sort". Both pass
     * the previous adviser. The picker reports back through onRefreshData.
     */
    private void showAdivserList() {
        BottomMenuFragment bottomMenuFragment = new BottomMenuFragment(storeId, null,
                isCoachResource ? resourceId : customerId, 1, oldAdviserId, isCoachResource ? "coach" : "sort");
        bottomMenuFragment.setOnRefreshRepository(this);
        bottomMenuFragment.show(getActivity().getFragmentManager(), "BottomMenuFragment");
    }

    /**
     * Used both to confirm an abandon and to report a failed one. Example: confirm "确定" recycles;
     * the server answers "1", so hasDoneCode becomes 1 and this opens again with "刷新"; confirming
     * that finishes with result 1011 and resets the code to 2.
     */
    public void okDispatchAdviser(String title, String context, String closeContext, String doContext) {
        CommonDialogUtils.getInstance().complexDialog(getActivity(), new CommonDialogUtils.DialogListener() {
            @Override
            public void confirm() {
                if (doContext.equals("刷新") && hasDoneCode == 1) {
                    getActivity().setResult(1011);
                    getActivity().finish();
                    hasDoneCode = 2;
                } else
                    bacthRecycleResource();
            }

            @Override
            public void cancel() {
            }
        }, title, context, closeContext, doContext);
    }

    public void bacthRecycleResource() {
        showNetDialog(getResources().getString(R.string.tv_loading));
        // A one-element list built with an instance initializer. It holds the resource id for
        // coach resources and the customer id otherwise.
        ApiCenter.recycleResource(new ArrayList<String>() {
            {
                add(isCoachResource ? resourceId : customerId);
            }
        }, isCoachResource, new DefaultApiCallBack<BaseResponse>() {
            @Override
            public void onComplete(BaseResponse t, BaseResponse response, Throwable e) {
                super.onComplete(t, response, e);
                dismissNetDialog();
                if (e != null)
                    return;
                if (t != null) {
                    String code = t.code;
                    // Codes "1" and "10001" count as rejection. The return keeps the "200" check
                    // from running on them.
                    if ((!TextUtils.isEmpty(code) && code.equals("1"))
                            || (!TextUtils.isEmpty(code) && code.equals("10001"))) {
                        hasDoneCode = 1;
                        okDispatchAdviser("资源放弃失败", getActivity().getResources().getString(isCoachResource
                                ? R.string.resource_assign_coach_single_fail_dialog_title
                                : R.string.resource_assign_membership_single_fail_dialog_title), "关闭", "刷新");
                        return;
                    }
                    // Only "200" finishes the host with 1010. Any other code leaves the page open
                    // with no message.
                    if (t.code.equals("200")) {
                        getActivity().setResult(1010);
                        getActivity().finish();
                    }
                }
            }
        });
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in. An empty phone does nothing.
     */
    private void setIvCallPhone() {
        if (!StringUtil.isEmpty(userPhone)) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + userPhone);
            intent.setData(data);
            startActivity(intent);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Delivered because isRegisterEventBus returns true. The data must be a Boolean; only true is
     * acted on. setItemRefreshLisener must be called before such an event, since the callback is
     * used without a null check.
     */
    @Override
    protected void receiveEvent(Event event) {
        switch (event.getCode()) {
            case 6710886:
                if ((boolean) event.getData()) {
                    isItemRefresh = (boolean) event.getData();
                    Log.e(TAG, "receiveEvent:--isItemRefresh--> " + isItemRefresh);
                    callBackItemRefresh.itemRefresh(isItemRefresh);
                    getData();
                }
                break;
        }
    }

    /**
     * Picker result true finishes with 1012 and false with 1011, so the caller can tell the
     * outcomes apart.
     */
    @Override
    public void onRefreshData(boolean value) {
        getActivity().setResult(value ? 1012 : 1011);
        getActivity().finish();
    }

    public void lookBigImage() {
        Intent intent = new Intent(getActivity(), ImageViewActivity.class);
        // Sex is passed along with the address, so the viewer can pick a placeholder when the
        // address is only the prefix.
        intent.putExtra("img_url", headerUrl);
        intent.putExtra("sex", sex);
        startActivity(intent);
    }

    /**
     * takeSuccess has already checked that path and memberId are non-empty. A network error shows
     * the base class dialog; a server rejection shows a dialog whose confirm reopens the same
     * photo source.
     */
    private void upLoadHeaderImg() {
        ApiCenter.uploadHeader(RequstParams.getHeader(new File(path), memberId), new DefaultApiCallBack<BaseResponse>() {
            @Override
            public void onComplete(BaseResponse baseResponse, BaseResponse response, Throwable e) {
                super.onComplete(baseResponse, response, e);
                if (e != null) {
                    onFailOrError(getResources().getString(R.string.tv_net_error), getResources().getString(R.string.tv_net_check), getResources().getString(R.string.btn_net_ok));
                    return;
                }
                if (baseResponse != null) {
                    if (baseResponse.getCode().equals("200")) {
                        ToastUtil.setToast("上传成功");
                        // Reloading refreshes the header, and the event below lets other
                        // subscribers update.
                        getData();
                        sendUserMsgHasUpdate();
                    } else {
                        onFailOrErrorr("照片上传失败", baseResponse.getMsg(), "好的");
                    }
                }
            }
        });
    }

    /**
     * 发送更新事件
     */
    private void sendUserMsgHasUpdate() {
        EventBusUtil.sendEvent(new Event<>(2236962, true));
    }

    private void onFailOrErrorr(String title, String msg, String ok) {
        CommonDialogUtils.getInstance().simpleDialog(mAct, new CommonDialogUtils.DialogListener() {
            @Override
            public void confirm() {
                selectPhoto(photoType);
            }

            @Override
            public void cancel() {
            }
        }, title, msg, ok);
    }

    public interface CallBackItemRefresh {
        void itemRefresh(boolean isRefresh);
    }

    private CallBackItemRefresh callBackItemRefresh;

    public void setItemRefreshLisener(CallBackItemRefresh callBackItemRefresh) {
        this.callBackItemRefresh = callBackItemRefresh;
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    /**
     * Uploads the compressed image only once a member id is known, either from the arguments or
     * from a finished load. Otherwise the pick is dropped.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        path = result.getImage().getCompressPath();
        if (!StringUtil.isEmpty(memberId) && !StringUtil.isEmpty(path)) {
            upLoadHeaderImg();
        }
    }
}
