/*
 * Android screen that edits a member's basic details in a shared member object and posts them to
 * the server. initView copies the fields of ApplicationInfo's memberInfoBean into working fields
 * and row views, then loads the info-source and customer-type lists. Sex and phone-visit values
 * come from a two-item bottom popup that reports back through dataCallBack. Source and type come
 * from a wheel in a bottom sheet, whose confirm button commits the pending temp values. Submit
 * reads the text inputs, writes all working values into the shared bean and sends them; on code
 * "200" it rebuilds the summary rows, stores them in ApplicationInfo, posts an update event and
 * closes.
 */
package com.cn.mitebex.user.modules.work.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.mitebex.user.R;
import com.cn.mitebex.user.application.ApplicationInfo;
import com.cn.mitebex.user.base.BaseActivity;
import com.cn.mitebex.user.base.BaseResponse;
import com.cn.mitebex.user.eventbus.Event;
import com.cn.mitebex.user.eventbus.EventBusUtil;
import com.cn.mitebex.user.modules.add.entry.CustomerSaveBean;
import com.cn.mitebex.user.modules.add.entry.ResourceSortsEntry;
import com.cn.mitebex.user.modules.work.bean.MemberDetail;
import com.cn.mitebex.user.modules.work.bean.NewDataInfo;
import com.cn.mitebex.user.net.ApiCenter;
import com.cn.mitebex.user.net.DefaultApiCallBack;
import com.cn.mitebex.user.net.requstparams.RequstParams;
import com.cn.mitebex.user.usermanager.UserConfig;
import com.cn.mitebex.user.utils.FrescoUtils;
import com.cn.mitebex.user.utils.LOG;
import com.cn.mitebex.user.utils.StringUtil;
import com.cn.mitebex.user.utils.Utils;
import com.cn.mitebex.user.view.BottomPopupWindow;
import com.cn.mitebex.user.view.ItemBarView;
import com.cn.mitebex.user.view.TitleManager;
import com.cn.mitebex.user.view.WheelView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.rey.material.app.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 编辑用户基本信息
 */

public class EditUserDetailMsgActivity extends BaseActivity implements BottomPopupWindow.ItemCallBack {

    private static final String TAG = "EditUserDetailMsgActivity";

    @BindView(R.id.item_edit_name)
    ItemBarView itemEditName;
    @BindView(R.id.item_edit_phone)
    ItemBarView itemEditPhone;
    @BindView(R.id.item_edit_wx)
    ItemBarView itemEditWx;
    @BindView(R.id.item_edit_sex)
    ItemBarView itemEditSex;
    @BindView(R.id.item_edit_resource)
    ItemBarView itemEditResource;
    @BindView(R.id.item_edit_visit)
    ItemBarView itemEditVisit;
    @BindView(R.id.item_edit_sort)
    ItemBarView itemEditSort;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.iv_user_header)
    SimpleDraweeView ivUserHeader;

    private TitleManager titleManaget;
    private BottomPopupWindow bottomPopupWindow;
    //底部弹出
    private BottomSheetDialog bottomInterPasswordDialog;

    /**
     * Backing list for the two-item popup; setData clears and refills this same instance before
     * each show.
     */
    private List<String> data = new ArrayList<>();

    /**
     * One-shot flag: packageNewData sets it, and the first setItem call consumes it.
     */
    private boolean isSex;
    /**
     * 0 means the popup is choosing sex, 1 means phone visit; dataCallBack reads it to route the
     * picked item.
     */
    private int selectType;

    /**
     * Both name arrays stay null until transToDatas runs, and onClick ignores source and type taps
     * while they are null.
     */
    private String[] PLANETSRESOURCE;
    private String[] PLANETSSORTS;
    /**
     * 0 for info source, 1 for customer type; chooses the wheel's items and which temp pair the
     * confirm button commits.
     */
    private int resAndSort;

    /**
     * Working copies of the submitted fields, seeded from the bean in initView; the text ones are
     * overwritten by getInputText at submit time.
     */
    private String mobile;
    private String sex;
    private String weixin;
    private String customerType;
    private String customerTypeId;

    /**
     * Pending wheel choice, cleared every time a wheel view is built and copied into the working
     * fields only by the confirm button.
     */
    private String tempInfoResource;
    private String tempInfoResourceId;
    private String tempCustomerType;
    private String tempCustomerTypeId;

    private String infosource;
    private String infosourceId;

    private String customerName;
    private String remark;
    private String headerUrl;
    /**
     * 1 or 0 form of isTell sent to the server; stays 0 when the bean's isTellIn is null.
     */
    private int isTellin;
    private String id = "";

    /**
     * Kept so a wheel index can be mapped back to the id of the matching list entry.
     */
    private ResourceSortsEntry resourceSortsEntry;

    EditText etName;
    EditText etPhone;
    EditText etWx;
    TextView tvUserSex;
    TextView tvInfoResource;
    TextView tvIsTellIn;
    TextView tvCusSort;
    private boolean isTell;
    private String isTellCall;
    private List<NewDataInfo> mListData = new ArrayList<>();
    /**
     * The shared instance from ApplicationInfo, not a copy here: saveTempData writes into it
     * before the request is sent, so other readers of that instance see the edits whatever the
     * server answers.
     */
    private MemberDetail.MemberInfoBean memberInfoBean;

    /**
     * Writes display values only; the bean's infosourceid and customerTypeid fields are not
     * touched here.
     */
    private void saveTempData() {
        memberInfoBean.name = customerName;
        memberInfoBean.infosource = infosource;
        memberInfoBean.mobile = mobile;
        memberInfoBean.weixin = weixin;
        memberInfoBean.sex = sex;

        memberInfoBean.isTellIn = isTell;
        memberInfoBean.customerType = customerType;
        memberInfoBean.remark = remark;
    }


    @Override
    protected void initView() {

        etName = itemEditName.getEtRight();
        etPhone = itemEditPhone.getEtRight();
        etWx = itemEditWx.getEtRight();

        tvUserSex = itemEditSex.getTvRight();
        tvInfoResource = itemEditResource.getTvRight();
        tvIsTellIn = itemEditVisit.getTvRight();
        tvCusSort = itemEditSort.getTvRight();

        titleManaget = new TitleManager(this, getResources().getString(R.string.tv_edit_base_user_massage), this);

        // Its fields are read with no null check, so ApplicationInfo must hold a member before
        // this screen is shown.
        memberInfoBean = ApplicationInfo.getInstance().memberInfoBean;


        String headPhoto = memberInfoBean.headPhoto;
        headerUrl = headPhoto;
        sex = memberInfoBean.sex;
        // "男" uses the boy image as the fallback when the photo fails to load; any other value,
        // null included, uses the girl image.
        if ("男".equals(sex)) {
            FrescoUtils.loadImageSetFailImg(UserConfig.getInstance().getUserinfo().getSaas(), headPhoto, ivUserHeader, R.drawable.iv_boy, true);
        } else {
            FrescoUtils.loadImageSetFailImg(UserConfig.getInstance().getUserinfo().getSaas(), headPhoto, ivUserHeader, R.drawable.iv_girl, true);
        }

        customerName = memberInfoBean.name;
        mobile = memberInfoBean.mobile;
        weixin = memberInfoBean.weixin;
        infosource = memberInfoBean.infosource;
        infosourceId = memberInfoBean.infosourceid;
        customerType = memberInfoBean.customerType;
        customerTypeId = memberInfoBean.customerTypeid;
        remark = memberInfoBean.remark;
        // isTellIn is a Boolean; when it is null, isTell stays false and isTellin stays 0.
        if (memberInfoBean.isTellIn != null) {
            isTell = memberInfoBean.isTellIn;
            isTellin = isTell ? 1 : 0;
        }

        etName.setText(memberInfoBean.name);
        etPhone.setText(memberInfoBean.mobile);
        etWx.setText(memberInfoBean.weixin);
        setRightValue(tvUserSex, memberInfoBean.sex);
        setRightValue(tvInfoResource, infosource);
        // A null isTellIn is shown as "否", the same as false.
        if (memberInfoBean.isTellIn != null && memberInfoBean.isTellIn) {
            isTellCall = "是";
        } else {
            isTellCall = "否";
        }
        setRightValue(tvIsTellIn, isTellCall);
        setRightValue(tvCusSort, customerType);
        etNote.setText(memberInfoBean.remark);
        id = memberInfoBean.id;
        remark = memberInfoBean.getRemark();

        LOG.INFO(TAG, "id=" + id);
        // Starts the asynchronous list load; the source and type pickers do nothing until it
        // succeeds.
        getResourceSorts();
        customerType = memberInfoBean.getCustomerType();
        infosource = memberInfoBean.getInfosource();

    }

    /**
     * An empty or null value leaves the row's existing text and color as they are, so blank bean
     * fields keep the layout's default.
     */
    private void setRightValue(TextView view, String str) {
        if (!TextUtils.isEmpty(str)) {
            view.setText(str);
            view.setTextColor(getResources().getColor(R.color.c_et_gray));
        }
    }

    /**
     * The loading dialog is dismissed on every completion. An exception or a null result ends
     * silently, code "200" builds the name arrays, and any other code shows the server message.
     */
    private void getResourceSorts() {
        showNetDialog(getResources().getString(R.string.tv_loading));
        ApiCenter.getInfoResouces(new HashMap<>(), new DefaultApiCallBack<ResourceSortsEntry>() {
            @Override
            public void onComplete(ResourceSortsEntry result, BaseResponse response, Throwable exception) {
                super.onComplete(result, response, exception);
                dismissNetDialog();
                if (exception != null) {
                    return;
                }
                if (result != null) {
                    if (result.getCode().equals("200")) {
                        transToDatas(result);
                    } else {
                        toast(result.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Sends the working fields. The result code goes to isHasUpdatePermission before the success
     * check; a non-"200" code only shows the message and leaves the screen open for another try.
     */
    private void submitNewUserMsg() {
        showNetDialog(getResources().getString(R.string.tv_uploading));
        ApiCenter.addNewUser(RequstParams.submitNewUserMsg(customerName, mobile, weixin, sex,
                        infosourceId, isTellin, customerTypeId, id, remark),
                new DefaultApiCallBack<CustomerSaveBean>() {
                    @Override
                    public void onComplete(CustomerSaveBean result, BaseResponse response, Throwable exception) {
                        super.onComplete(result, response, exception);
                        dismissNetDialog();
                        if (exception != null) {
                            return;
                        }
                        if (result != null) {

                            isHasUpdatePermission(result.code);

                            if (result.getCode().equals("200")) {
                                packageNewData();
                                ApplicationInfo.getInstance().setmListData(mListData);
                                //修改user页面数据
                                sendUserMsgHasUpdate();
                                finish();
                            } else {
                                toast(result.getMsg());
                            }
                        }
                    }
                });
    }

    private void sendUserMsgHasUpdate() {
        // Posts id 2236962 with payload true through EventBusUtil; receivers match on that id.
        Event<Boolean> event = new Event<>(2236962, true);
        EventBusUtil.sendEvent(event);
    }

    /**
     * Builds name arrays that run parallel to the entry lists: name i belongs to list item i. The
     * picker's id lookup depends on this. The logging of the first item is skipped for an empty
     * list.
     */
    private void transToDatas(ResourceSortsEntry entry) {
        // Stored before the arrays are built, because the wheel listener indexes into these same
        // lists.
        resourceSortsEntry = entry;
        if (!entry.getInfosources().isEmpty()) {
            LOG.INFO(TAG, entry.getInfosources().get(0).toString());
        }
        PLANETSRESOURCE = new String[entry.getInfosources().size()];
        PLANETSSORTS = new String[entry.getCustomerTypes().size()];
        for (int i = 0; i < entry.getInfosources().size(); i++) {
            PLANETSRESOURCE[i] = entry.getInfosources().get(i).getName();
        }
        for (int i = 0; i < entry.getCustomerTypes().size(); i++) {
            PLANETSSORTS[i] = entry.getCustomerTypes().get(i).getName();
        }
        if (PLANETSSORTS.length > 0) {
            LOG.INFO(TAG, PLANETSSORTS[0]);
        }
        if (PLANETSRESOURCE.length > 0) {
            LOG.INFO(TAG, PLANETSRESOURCE[0]);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_detail_edit;

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    @OnClick({R.id.title_left_text, R.id.btn_submit, R.id.item_edit_resource, R.id.item_edit_sort,
            R.id.item_edit_sex, R.id.item_edit_visit})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.title_left_text:
                finish();
                break;
            // Order matters: getInputText must run first or saveTempData would write stale text
            // into the shared bean, and both run before the request reads the working fields.
            case R.id.btn_submit:
                getInputText();
                saveTempData();
                submitNewUserMsg();
                break;
            case R.id.item_edit_sex:
                // selectType is set before setData because setData chooses the items from it.
                selectType = 0;
                setData();
                showComBottomDialog();
                break;
            case R.id.item_edit_resource:
                // Null means the lists have not loaded yet, so the tap is ignored rather than
                // opening an empty wheel.
                if (PLANETSRESOURCE == null) {
                    break;
                }
                resAndSort = 0;
                showComDialog();
                break;
            case R.id.item_edit_visit:
                selectType = 1;
                setData();
                showComBottomDialog();
                break;
            case R.id.item_edit_sort:
                if (PLANETSSORTS == null) {
                    break;
                }
                resAndSort = 1;
                showComDialog();
                break;
        }
    }

    @Override
    protected void otherViewClick(View view) {

    }

    /**
     * Only the four free-text fields are read here; sex, source, visit and type were already
     * updated by the pickers.
     */
    private void getInputText() {
        weixin = etWx.getText().toString();
        remark = etNote.getText().toString();
        customerName = etName.getText().toString();
        mobile = etPhone.getText().toString();
    }

    /**
     * A new popup is made on every tap over the shared data list; the picked item comes back
     * through dataCallBack.
     */
    private void showComBottomDialog() {
        bottomPopupWindow = new BottomPopupWindow(this, data);
        bottomPopupWindow.show(this);
        bottomPopupWindow.setItemLisener(this);
    }

    /**
     * For example, selectType 0 gives ["男", "女"] and selectType 1 gives ["是", "否"]; any other
     * value leaves the list empty.
     */
    private void setData() {
        if (data != null) {
            data.clear();
        }
        if (selectType == 0) {
            data.add("男");
            data.add("女");
        }
        if (selectType == 1) {
            data.add("是");
            data.add("否");
        }
    }

    /**
     * Rebuilds nine rows in a fixed order. Because isSex is set just before, the first row ("照片"
     * with the photo URL) also carries the sex string in its headerUrl. The member id and remark
     * go to ApplicationInfo separately.
     */
    private void packageNewData() {
        if (mListData != null) {
            mListData.clear();
        }
        isSex = true;
        setItem("照片", headerUrl);
        setItem("姓名", customerName);
        setItem("性别", sex);
        setItem("电话", mobile);
        setItem("微信", weixin);
        setItem("信息来源", infosource);
        setItem("电话来访", isTellCall);
        setItem("客户分类", customerType);
        setItem("会员状态", memberInfoBean.getStatus());
        ApplicationInfo.getInstance().setId(memberInfoBean.getId());
        ApplicationInfo.getInstance().setRemark(remark);
    }

    /**
     * While isSex is true, the sex value goes into headerUrl and the flag is flipped, so only the
     * first row built after packageNewData sets it gets it.
     */
    private void setItem(String left, String right) {
        NewDataInfo mInfo = new NewDataInfo();
        if (isSex) {
            mInfo.headerUrl = sex;
            isSex = !isSex;
        }
        mInfo.right = right;
        mInfo.left = left;
        mListData.add(mInfo);
    }

    /**
     * Empty items are ignored. For example, with selectType 1 and item "否", isTellin becomes 0,
     * isTell false, and the row and isTellCall show "否".
     */
    @Override
    public void dataCallBack(String item) {
        LOG.INFO(TAG, "item=" + item);
        if (selectType == 0 && !StringUtil.isEmpty(item)) {
            sex = item;
            setRightValue(tvUserSex, sex);
        }
        if (selectType == 1 && !StringUtil.isEmpty(item)) {
            if (item.equals("是")) {
                isTellin = 1;
                isTell = true;
            } else {
                isTellin = 0;
                isTell = false;
            }
            setRightValue(tvIsTellIn, item);
            isTellCall = item;
        }
    }


    /**
     * Builds a new wheel for the current resAndSort. Clearing the temps first means a pick from an
     * earlier dialog cannot be committed here; confirm changes nothing unless the wheel's listener
     * has reported a non-empty item.
     */
    private View initWheelView() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_com_choose, null);
        final WheelView wv = (WheelView) contentView.findViewById(R.id.wheel_view_wv);
        Button sureBtn = (Button) contentView.findViewById(R.id.sure_btn);
        Button closeBtn = (Button) contentView.findViewById(R.id.date_choose_close_btn);
        tempInfoResource = null;
        tempInfoResourceId = null;
        tempCustomerType = null;
        tempCustomerTypeId = null;

        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (resAndSort == 0 && !StringUtil.isEmpty(tempInfoResource)) {
                    setRightValue(tvInfoResource, tempInfoResource);
                    infosourceId = tempInfoResourceId;
                    infosource = tempInfoResource;
                }
                if (resAndSort == 1 && !StringUtil.isEmpty(tempCustomerType)) {
                    setRightValue(tvCusSort, tempCustomerType);
                    customerTypeId = tempCustomerTypeId;
                    customerType = tempCustomerType;
                }
                dismissBottomDialog();
            }
        });

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissBottomDialog();
            }
        });

        wv.setOffset(2);
        if (resAndSort == 0) {
            wv.setItems(Arrays.asList(PLANETSRESOURCE));
        }
        if (resAndSort == 1) {
            wv.setItems(Arrays.asList(PLANETSSORTS));
        }
        // setSeletion(0) only positions the wheel; the temps are filled solely by onSelected.
        wv.setSeletion(0);
        wv.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                LOG.INFO(TAG, "[Dialog]selectedIndex: " + selectedIndex + ", item: " + item);
                if (!TextUtils.isEmpty(item)) {
                    // 选中下标包含滚轮的偏移量 2
                    if (resAndSort == 0) {
                        tempInfoResource = item;
                        // Example: with offset 2, the first name is reported as selectedIndex 2
                        // and maps to list element 0, whose id becomes the pending id.
                        tempInfoResourceId = resourceSortsEntry.getInfosources().get(selectedIndex - 2).getId();
                    }
                    if (resAndSort == 1) {
                        tempCustomerType = item;
                        tempCustomerTypeId = resourceSortsEntry.getCustomerTypes().get(selectedIndex - 2).getId();
                    }
                }
            }
        });

        return contentView;
    }

    //关闭底部选择对话框
    public void dismissBottomDialog() {
        if (bottomInterPasswordDialog.isShowing()) {
            bottomInterPasswordDialog.dismiss();
        }
        bottomInterPasswordDialog = null;
    }

    /**
     * Creates a new sheet on each tap, with the wheel built for the current resAndSort, a height
     * from Utils.px(245.0F) and 250 ms decelerating in and out animations. Closing it by cancel
     * skips dismissBottomDialog, so the field keeps the old sheet until the next tap replaces it.
     */
    private void showComDialog() {
        bottomInterPasswordDialog = new BottomSheetDialog(this);
        bottomInterPasswordDialog.contentView(initWheelView())
                .heightParam(Utils.px(245.0F))
                .inDuration(250)
                .outDuration(250)
                .inInterpolator(new DecelerateInterpolator())
                .outInterpolator(new DecelerateInterpolator())
                .cancelable(true)
                .show();
    }
}
