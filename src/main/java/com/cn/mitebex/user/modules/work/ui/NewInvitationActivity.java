/*
 * Shows a form for creating, editing or stopping a membership invitation, picked by the int extra
 * "type": 1 and 3 create a new one, and 2 edits an existing record. initView reads the extras and,
 * for types 2 and 3, starts a request whose callback fills the shared fields customer, storeId,
 * inviteDate and id. showTime sets inviteDate from a date picker, and submitInvitationMsg later
 * sends these fields with the trimmed note. For type 2 the bottom button instead stops the
 * invitation after a confirmation dialog. Each request shows a progress dialog and dismisses it in
 * its callback before checking for a transport error and then for the "200" code.
 */
package com.cn.mitebex.user.modules.work.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.mitebex.user.R;
import com.cn.mitebex.user.base.BaseActivity;
import com.cn.mitebex.user.base.BaseResponse;
import com.cn.mitebex.user.modules.add.entry.MemberListEntry;
import com.cn.mitebex.user.modules.work.bean.InviteDetailsEntry;
import com.cn.mitebex.user.net.ApiCenter;
import com.cn.mitebex.user.net.DefaultApiCallBack;
import com.cn.mitebex.user.net.requstparams.RequstParams;
import com.cn.mitebex.user.statistics.StatisticsUtils;
import com.cn.mitebex.user.utils.CommonDialogUtils;
import com.cn.mitebex.user.utils.JumpUtils;
import com.cn.mitebex.user.utils.LOG;
import com.cn.mitebex.user.utils.StringUtil;
import com.cn.mitebex.user.utils.ToastUtil;
import com.cn.mitebex.user.utils.UserPermissionsUtil;
import com.cn.mitebex.user.view.ItemBarView;
import com.cn.mitebex.user.view.TitleManager;
import com.cn.mitebex.user.view.timeview.DateChooseWheelViewDialog;

/**
 * 新建会籍邀约
 */
public class NewInvitationActivity extends BaseActivity {
    public static final String TAG = "NewInvitationActivity";
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.item_select_customer)
    ItemBarView itemSelectCustomer;
    @BindView(R.id.item_invite_time)
    ItemBarView itemInviteTime;
    @BindView(R.id.item_invite_store)
    ItemBarView itemInviteStore;
    /**
     * Created in initView only for types 1, 2 and 3; any other type leaves it null.
     */
    TitleManager titleManaget;
    /**
     * Last picked date text, read by checkMustValue, while submission reads inviteDate, which
     * showTime sets to the same value.
     */
    private String classTime;

    /**
     * Customer id, taken from the "customerId" extra for types 1 and 3 and from the loaded record
     * for type 2.
     */
    private String customer;
    private String inviteDate;
    private String memo;
    /**
     * Record id from the "id" extra, used only to load the details and to stop the invitation; the
     * id field is what gets sent on submit.
     */
    private String inviteId;
    /**
     * Set to "1" in initView and never changed; sent as the invitation type on submit.
     */
    private String inviteType;
    private String storeId;

    private String name;
    private String storeName;

    private int type;//1、3 新建，2 更新

    /**
     * Sent on submit: empty for types 1 and 3, and replaced by the loaded record's id for type 2
     * once the detail request succeeds.
     */
    private String id;
    private InviteDetailsEntry.DataBean data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_invitation;
    }

    @Override
    protected void initView() {
        inviteType = "1";
        // getExtras() must not be null and must carry "type"; a missing key yields 0, which
        // matches no branch and leaves the screen unconfigured.
        type = getIntent().getExtras().getInt("type");
        if (type == 1) {
            StatisticsUtils.setComEnvent("进入新建会籍邀约");
            customer = getIntent().getExtras().getString("customerId");
            name = getIntent().getExtras().getString("name");
            storeId = getIntent().getExtras().getString("storeId");
            storeName = getIntent().getExtras().getString("storeName");
            itemSelectCustomer.setRightTitle(name);
            itemInviteStore.setRightTitle(storeName);
            titleManaget = new TitleManager(this, getResources().getString(R.string.tv_new_invite), this);
            id = "";
            btnOk.setBackgroundResource(R.drawable.selector_btn_green);
            btnOk.setText("新建邀约");
        }
        if (type == 2) {
            titleManaget = new TitleManager(this, getResources().getString(R.string.tv_update_invite), this);
            // Permission checks with fixed keys decide whether the title shows a save action and
            // whether the bottom button is offered as a stop action.
            if (UserPermissionsUtil.isSamePermission("207e84f0-abcc-11e6-8c51-6e30a7b2878d")) {
                titleManaget.showTextView(1, "保存");
            } else {
                titleManaget.hintRightTitle();
            }
            if (UserPermissionsUtil.isSamePermission("32d9e970-abcc-11e6-8c51-6e30a7b2878d")) {
                btnOk.setVisibility(View.VISIBLE);
                btnOk.setBackgroundResource(R.drawable.selector_btn_red);
                btnOk.setText("停用邀约");
                btnOk.setEnabled(true);
            } else {
                btnOk.setVisibility(View.GONE);
            }
            // When editing, the customer cannot be changed, and clearing the row's compound
            // drawables removes its right-side icon.
            itemSelectCustomer.setEnabled(false);
            inviteId = getIntent().getExtras().getString("id");
            itemSelectCustomer.setRightTitle("");
            itemSelectCustomer.getTvRight().setCompoundDrawables(null, null, null, null);
            itemInviteTime.setTvRightColor(getResources().getColor(R.color.c_et_gray));
            // The fields stay empty until this request succeeds, so a save tapped earlier stops at
            // the missing-time toast.
            getInviteDetail();
        }
        if (type == 3) {
            StatisticsUtils.setComEnvent("进入新建会籍邀约");
            customer = getIntent().getExtras().getString("customerId");
            titleManaget = new TitleManager(this, getResources().getString(R.string.tv_new_invite), this);
            id = "";
            btnOk.setBackgroundResource(R.drawable.selector_btn_green);
            btnOk.setText("新建邀约");
            // Type 3 passes only the customer id; getDetailInvite supplies the store and the
            // customer name.
            getDetailInvite();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    @OnClick({R.id.item_select_customer, R.id.btn_ok, R.id.item_invite_time, R.id.title_left_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_text://返回
                finish();
                break;
            case R.id.item_select_customer:
                JumpUtils.JumpTo(this, InviteMemberListActivity.class);
                break;
            case R.id.item_invite_time:
                showTime();
                break;
            // The binding registers no listener for title_right_text, so this case runs only when
            // something else calls onClick with that view.
            case R.id.title_right_text:
                submitInvitationMsg();
                break;
            case R.id.btn_ok:
                // The same button creates for types 1 and 3 and stops for type 2, matching the
                // text set in initView.
                if (type == 1 || type == 3) {
                    submitInvitationMsg();
                }
                if (type == 2) {
                    stopInvitation();
                }
                break;
        }
    }

    @Override
    protected void otherViewClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_text:
                finish();
                break;
        }
    }

    private void showTime() {
        new DateChooseWheelViewDialog(NewInvitationActivity.this, new DateChooseWheelViewDialog.DateChooseInterface() {
            @Override
            public void getDateTime(String time, boolean longTimeChecked) {
                LOG.INFO(TAG, "time=" + time);
                // An empty time string leaves the previous date and the button state untouched.
                if (!StringUtil.isEmpty(time)) {
                    classTime = time;
                    inviteDate = classTime;
                    itemInviteTime.setRightTitle(classTime);
                    itemInviteTime.setTvRightColor(getResources().getColor(R.color.c_et_gray));
                    checkMustValue();
                }
            }
        }, 0).showDateChooseDialog();
    }

    private void checkMustValue() {
        // Enables the button when either the date or the customer is set; for example, customer
        // "c1" with no date still enables it, and submitInvitationMsg then rejects the missing
        // date.
        if (!StringUtil.isEmpty(classTime) || !StringUtil.isEmpty(customer)) {
            btnOk.setEnabled(true);
        } else {
            btnOk.setEnabled(false);
        }
    }

    /**
     * 提交新建or更新邀约
     */
    private void submitInvitationMsg() {
        // Only the date is checked; customer and storeId are sent as they are, possibly null.
        if (StringUtil.isEmpty(inviteDate)) {
            ToastUtil.setToast("请选择时间");
            return;
        }
        // The note is read from the field at submit time, so it replaces any memo loaded by
        // setUpdateDetail.
        memo = etNote.getText().toString().trim();
        if (type == 1 || type == 3) {
            showNetDialog(getResources().getString(R.string.tv_new_creating));
        } else {
            showNetDialog(getResources().getString(R.string.tv_saving));
        }
        ApiCenter.newBuildInvitation(RequstParams.newInvitation(id, customer, inviteType, inviteDate, memo, storeId), new DefaultApiCallBack<BaseResponse>() {
            @Override
            public void onComplete(BaseResponse baseResponse, BaseResponse response, Throwable t) {
                super.onComplete(baseResponse, response, t);
                // The dialog is dismissed on every outcome; a null body with no error shows
                // nothing further.
                dismissNetDialog();
                if (t != null) {
                    onFailOrError(getResources().getString(R.string.tv_net_error), getResources().getString(R.string.tv_net_check), getResources().getString(R.string.btn_net_ok));
                    return;
                }
                if (baseResponse != null) {
                    // The code reaches isHasUpdatePermission before the success check, for success
                    // and failure codes alike.
                    isHasUpdatePermission(baseResponse.code);
                    if (baseResponse.getCode().equals("200")) {
                        if (type == 1 || type == 3) {
                            toast("创建成功");
                        } else {
                            toast("保存成功");
                        }
                        // The screen closes only on code "200"; any other code keeps the form open
                        // with the server message shown.
                        finish();
                    } else {
                        onFailOrError("新建邀约失败", baseResponse.getMsg(), "确定");
                    }
                }
            }
        });
    }

    /**
     * 停用邀约
     */
    private void stopInvitation() {
        // Nothing is sent unless the user confirms; cancel does nothing.
        CommonDialogUtils.getInstance().complexDialog(this, new CommonDialogUtils.DialogListener() {
            @Override
            public void confirm() {
                stopInvitationEvent();
            }

            @Override
            public void cancel() {

            }
        }, "确认要停用此邀约么？", "停用后可以重新创建邀约记录", "取消", "确认停用");
    }

    private void stopInvitationEvent() {
        showNetDialog(getResources().getString(R.string.tv_uploading));
        // Uses inviteId from the extras rather than the loaded id, so stopping does not depend on
        // getInviteDetail having finished.
        ApiCenter.stopInvitation(inviteId, new DefaultApiCallBack<BaseResponse>() {

            @Override
            public void onComplete(BaseResponse loginEntry, BaseResponse response, Throwable t) {
                super.onComplete(loginEntry, response, t);
                dismissNetDialog();
                if (t != null) {
                    onFailOrError(getResources().getString(R.string.tv_net_error), getResources().getString(R.string.tv_net_check), getResources().getString(R.string.btn_net_ok));
                    return;
                }
                if (loginEntry != null) {
                    isHasUpdatePermission(loginEntry.code);
                    if (loginEntry.getCode().equals("200")) {
                        finish();
                    } else {
                        // Any non-200 code is shown under a no-permission title together with the
                        // server message.
                        onFailOrError("您没有权限停用邀约记录", loginEntry.getMsg(), "好的");
                    }
                }
            }
        });
    }

    //获取邀约详情
    public void getInviteDetail() {
        showNetDialog(getResources().getString(R.string.tv_loading));
        ApiCenter.getInvitationDetail(inviteId, new DefaultApiCallBack<InviteDetailsEntry>() {
            @Override
            public void onComplete(InviteDetailsEntry loginResult, BaseResponse baseResponse, Throwable t) {
                super.onComplete(loginResult, baseResponse, t);
                dismissNetDialog();
                if (t != null) {
                    onFailOrError(getResources().getString(R.string.tv_net_error), getResources().getString(R.string.tv_net_check), getResources().getString(R.string.btn_net_ok));
                    return;
                }
                if (loginResult != null) {
                    isHasUpdatePermission(loginResult.code);
                    if (loginResult.getCode().equals("200")) {
                        // Fills both the visible rows and the fields that submitInvitationMsg
                        // sends; data is expected to be non-null on code "200".
                        setUpdateDetail(loginResult.getData());
                    } else {
                        ToastUtil.setToast(loginResult.getMsg());
                    }
                }
            }
        });
    }

    private void setUpdateDetail(InviteDetailsEntry.DataBean data) {
        itemSelectCustomer.setRightTitle(data.customername);
        itemInviteTime.setRightTitle(data.invitedate);
        itemInviteStore.setRightTitle(data.invitestorename);
        etNote.setText(data.memo);
        // Replacing id lets a later save send the record's own id rather than the empty value.
        id = data.id;
        customer = data.customer;
        inviteDate = data.invitedate;
        memo = data.memo;
        storeId = data.invitestore;
    }

    /**
     * 获取会员详情
     */
    private void getDetailInvite() {
        showNetDialog(getResources().getString(R.string.tv_loading));
        // Requests the first page of up to 20 members, passing an empty first parameter and the
        // customer id.
        ApiCenter.getInviteVisitList(RequstParams.getInviteMemberParam("", 1, 20, customer), new DefaultApiCallBack<MemberListEntry>() {
            @Override
            public void onComplete(MemberListEntry baseResponse, BaseResponse response, Throwable t) {
                super.onComplete(baseResponse, response, t);
                dismissNetDialog();
                // Like the other requests, a transport error here shows the network dialog. The
                // store then stays unset.
                if (t != null) {
                    onFailOrError(getResources().getString(R.string.tv_net_error), getResources().getString(R.string.tv_net_check), getResources().getString(R.string.btn_net_ok));
                    return;
                }
                // Unlike the other two callbacks, this one does not pass the code to
                // isHasUpdatePermission.
                if (baseResponse != null) {
                    if (baseResponse.getCode().equals("200")) {
                        setDetail(baseResponse);
                    } else {
                        ToastUtil.setToast(baseResponse.getMsg());
                    }
                }
            }
        });
    }

    private void setDetail(MemberListEntry entry) {
        // Only the first entry is used; a null or empty list leaves storeId unset, so a later
        // submit sends it as null.
        if (entry.getDatas() != null && entry.getDatas().size() > 0) {
            storeId = entry.getDatas().get(0).storeId;
            itemInviteStore.setRightTitle(entry.getDatas().get(0).storeName);
            itemSelectCustomer.setRightTitle(entry.getDatas().get(0).getName());
        }
    }

}
