/*
 * Screen for signing up an existing customer as a member: it loads the customer's signing details
 * from the server, fills a form of rows, lets the user pick birthday, member type, ID type and
 * intended membership card, and submits the result. Every picker, the activity result, the
 * EventBus handler and the keyboard-layout listener write into shared fields (birthday,
 * memberType, idtype, idcode, memberShipType, remark). Each of those paths then calls checkParams,
 * which alone decides whether the submit button is enabled. The detail request in initData uses
 * userId, which initView reads from the launching intent. A successful submit sets a global flag,
 * posts an update event and closes the screen.
 */
package com.cn.mitebex.user.modules.work.ui;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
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
import com.cn.mitebex.user.modules.add.entry.MemberListEntry;
import com.cn.mitebex.user.modules.work.bean.CustomerList;
import com.cn.mitebex.user.modules.work.bean.FollowupList;
import com.cn.mitebex.user.modules.work.bean.IntoStoreList;
import com.cn.mitebex.user.modules.work.bean.SignContractEntry;
import com.cn.mitebex.user.net.ApiCenter;
import com.cn.mitebex.user.net.DefaultApiCallBack;
import com.cn.mitebex.user.net.requstparams.RequstParams;
import com.cn.mitebex.user.statistics.StatisticsUtils;
import com.cn.mitebex.user.utils.DateUtil;
import com.cn.mitebex.user.utils.JumpUtils;
import com.cn.mitebex.user.utils.LOG;
import com.cn.mitebex.user.utils.StringUtil;
import com.cn.mitebex.user.utils.ToastUtil;
import com.cn.mitebex.user.view.BottomPopupWindow;
import com.cn.mitebex.user.view.ItemBarView;
import com.cn.mitebex.user.view.TitleManager;
import com.cn.mitebex.user.view.timeview.DateChooseWheelViewDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the item callback of the bottom picker, so one dataCallBack serves both the
 * member-type and ID-type lists, told apart by selectType.
 */
public class SignContractActivity extends BaseActivity implements BottomPopupWindow.ItemCallBack {

    private static final String TAG = "SignContractActivity";
    @BindView(R.id.item_name)
    ItemBarView itemName;
    @BindView(R.id.item_sex)
    ItemBarView itemSex;
    @BindView(R.id.item_phone)
    ItemBarView itemPhone;
    @BindView(R.id.item_resource)
    ItemBarView itemResource;
    @BindView(R.id.item_birth)
    ItemBarView itemBirth;
    @BindView(R.id.item_membership_card)
    ItemBarView itemMembershipCard;
    @BindView(R.id.item_member_type)
    ItemBarView itemMemberType;
    @BindView(R.id.item_card_type)
    ItemBarView itemCardType;
    @BindView(R.id.item_card_no)
    ItemBarView itemCardNo;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.btn_process_detail)
    Button btnProcessDetail;
    /**
     * Not bound by ButterKnife: initView takes it from the card-number row's right-hand edit
     * field.
     */
    EditText etIdCardNo;
    private TitleManager titleManaget;

    /**
     * Right-hand text views of the item rows, fetched in initView; setData and the pickers write
     * display values into them.
     */
    TextView tvMemberName, tvMemberSex, tvMemberPhone, tvMemberResource, tvMemberBirth, tvMembershipTag, tvMemberType, tvIdCardType;
    private SignContractEntry signContractEntry;
    private String birthday;
    private MemberListEntry.DatasBean datasBean;
    ApplicationInfo entry = ApplicationInfo.getInstance();
    private String id;
    private String memberType;
    private String idcode;
    private String storeId;
    private String remark;
    /**
     * Current date from DateUtil, set once in initView and compared against the chosen birthday.
     */
    String today;
    private String idtype;
    /**
     * 0 while the member-type list is open, 1 while the ID-type list is open; setData() and
     * dataCallBack both branch on it.
     */
    private int selectType;
    /**
     * Display name and id of the intended membership card, filled either from the activity result
     * or from an EventBus event; only the id is submitted.
     */
    private String memberShip;
    private String memberShipType;
    private IntoStoreList.DatasBean mIData;
    private FollowupList.DatasBean mFData;
    private BottomPopupWindow bottomPopupWindow;
    /**
     * Labels shown by the bottom picker, rebuilt by setData() each time a picker opens.
     */
    private List<String> data = new ArrayList<>();
    private String cardName;
    private String userId;

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_contract;
    }

    @Override
    protected void initData() {

        // The loading dialog is dismissed in the callback before any branch, so it closes on
        // success, server error and network failure alike.
        showNetDialog(getResources().getString(R.string.tv_loading));
        ApiCenter.getSigningDetail(RequstParams.getCustomerToSign(userId), new DefaultApiCallBack<SignContractEntry>() {
            @Override
            public void onComplete(SignContractEntry res, BaseResponse error, Throwable e) {
                super.onComplete(res, error, e);
                dismissNetDialog();
                // On a connection failure the screen stays empty and an error message is shown; a
                // non-200 response shows its own message.
                if (e != null) {//连无连接不到服务器
                    onFailOrError(getResources().getString(R.string.tv_net_error), getResources().getString(R.string.tv_net_check), getResources().getString(R.string.btn_net_ok));
                    return;
                }
                // A null res with no exception leaves the form untouched.
                if (res != null) {//有数据
                    //处理res
                    if (res.getCode().equals("200")) {
                        setData(res);
                    } else {
                        ToastUtil.setToast(res.getMsg());
                    }

                }
            }
        });
    }

    /**
     * Fills the form from the server response and derives the ids that will be submitted; it ends
     * by arming the layout listener that validates the ID number and refreshes the submit button.
     */
    private void setData(SignContractEntry res) {
        signContractEntry = res;
        tvMemberName.setText(res.getMemberInfo().getName());//顾客姓名
        tvMemberSex.setText(res.getMemberInfo().getSex());//顾客性别
        tvMemberPhone.setText(res.getMemberInfo().getMobile());//顾客手机号
        tvMemberResource.setText(res.getMemberInfo().getInfosource());//顾客来源
        id = res.getMemberInfo().getId();//顾客id
        if (!StringUtil.isEmpty(res.getMemberInfo().birthday)) {
            tvMemberBirth.setText(res.getMemberInfo().birthday);//顾客生日
            birthday = res.getMemberInfo().birthday;
            tvMemberBirth.setTextColor(getResources().getColor(R.color.c_et_gray));
        }
        // The member type arrives as a display name, so its id is found by matching names; the
        // loop does not break, so with duplicate names the last match wins.
        if (!StringUtil.isEmpty(res.getMemberInfo().memberType)) {
            tvMemberType.setText(res.getMemberInfo().memberType);
            tvMemberType.setTextColor(getResources().getColor(R.color.c_et_gray));
            for (int i = 0; i < res.getMembertypes().size(); i++) {
                if (res.getMemberInfo().memberType.equals(res.getMembertypes().get(i).getName())) {
                    memberType = res.getMembertypes().get(i).getId();
                }
            }
        } else {
            // No stored member type: defaults to the entry named 普通会员 (ordinary member); if the
            // list has no such entry, memberType stays null and the submit button stays disabled.
            for (int i = 0; i < signContractEntry.getMembertypes().size(); i++) {
                if ("普通会员".equals(signContractEntry.getMembertypes().get(i).getName())) {
                    tvMemberType.setText("普通会员");
                    tvMemberType.setTextColor(getResources().getColor(R.color.c_et_gray));
                    memberType = signContractEntry.getMembertypes().get(i).getId();
                }
            }
        }
        // Unlike member type, the ID type arrives as an id, so the match is on getId and the name
        // is looked up for display and for cardName.
        if (!StringUtil.isEmpty(res.getMemberInfo().idType)) {
            idtype = res.getMemberInfo().idType;

            for (int i = 0; i < res.getIdtypes().size(); i++) {
                if (idtype.equals(res.getIdtypes().get(i).getId())) {
                    tvIdCardType.setText(res.getIdtypes().get(i).getName());
                    cardName = res.getIdtypes().get(i).getName();
                }
            }
            etIdCardNo.setText(res.getMemberInfo().idCode);
        } else {
            // Without a stored ID type the first entry of the list becomes the default, so this
            // branch expects at least one ID type in the response.
            tvIdCardType.setText(res.getIdtypes().get(0).getName());
            cardName = res.getIdtypes().get(0).getName();
            idtype = res.getIdtypes().get(0).getId();
        }
        // Starts with the 18-character limit used for 身份证 (ID card); dataCallBack changes it when
        // another type is picked.
        setEditTextLength(18);
        // The note is prefilled only when the customer has a name.
        if (!StringUtil.isEmpty(res.getMemberInfo().getName())) {
            remark = res.getMemberInfo().remark;
            etNote.setText(remark);
        }
        // Reassigned even when empty, so a blank server birthday leaves birthday empty and
        // checkParams keeps the button disabled.
        birthday = res.getMemberInfo().birthday;
        // The listener added here runs on each global layout pass, which is what turns a keyboard
        // close into validation.
        checkCardNo();
    }

    @Override
    protected void initListener() {
        // The watcher sits on the ID number field but copies the note field into remark on each
        // change.
        etIdCardNo.addTextChangedListener(watcher);

    }

    @Override
    protected void initView() {
        // ItemBarView exposes its right-hand widgets; these references must exist before setData
        // writes into them.
        tvMemberName = itemName.getTvRight();
        tvMemberSex = itemSex.getTvRight();
        tvMemberPhone = itemPhone.getTvRight();
        tvMemberResource = itemResource.getTvRight();
        tvMemberBirth = itemBirth.getTvRight();
        tvMembershipTag = itemMembershipCard.getTvRight();
        tvMemberType = itemMemberType.getTvRight();
        tvIdCardType = itemCardType.getTvRight();
        etIdCardNo = itemCardNo.getEtRight();
        StatisticsUtils.setComEnvent("进入客户签约");
        titleManaget = new TitleManager(this, getResources().getString(R.string.tv_customer_signing), this);
        today = DateUtil.getNowDate();
        // Restricts typing in the ID number field to ASCII digits and letters of either case.
        etIdCardNo.setKeyListener(DigitsKeyListener.getInstance("1234567890qwertyuiopasdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM"));
        // userId is the customer id sent to the detail request; storeId is passed on to the
        // membership-card list.
        if (getIntent() != null) {
            userId = getIntent().getStringExtra("id");
            storeId = getIntent().getStringExtra("store");
        }
    }

    private void checkCardNo() {
        // Validation runs here instead of on each keystroke, so checks happen when the soft
        // keyboard is dismissed.
        itemCardNo.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        //r will be populated with the coordinates of your view that area still visible.
                        itemCardNo.getWindowVisibleDisplayFrame(r);
                        // Root height minus the bottom of the visible frame is the space the
                        // keyboard covers; for example, root 1920 and visible bottom 1100 give
                        // 820, so the keyboard counts as open.
                        int heightDiff = itemCardNo.getRootView().getHeight() - r.bottom;
                        // While the keyboard is open the submit button is hidden so it does not
                        // sit above the keyboard.
                        if (heightDiff > 200) { // if more than 200 pixels, its probably a keyboard...

                            btnProcessDetail.setVisibility(View.GONE);
                        } else {
                            btnProcessDetail.setVisibility(View.VISIBLE);
                            // The only place idcode is read from the field, so typed text reaches
                            // checkParams and the request only after a layout pass with the
                            // keyboard closed.
                            idcode = etIdCardNo.getText().toString();

                            // cardName holds the selected ID type's display name; a null name maps
                            // to an empty string, which matches no case and skips validation.
                            switch (cardName == null ? "" : cardName) {
                                case "身份证":
                                    if (!StringUtil.isEmpty(idcode)) {
                                        if (!StringUtil.isIdNo(idcode)) {
                                            toast("您输入的身份证号码有误");
                                        }
                                    }
                                    break;
                                case "驾驶证":
                                    if (!StringUtil.isEmpty(idcode)) {
                                        if (!StringUtil.isDriveCardNo(idcode)) {
                                            toast("您输入的驾驶证号码有误");
                                        }
                                    }
                                    break;
                                case "军官证":
                                    if (!StringUtil.isEmpty(idcode)) {
                                        if (idcode.length() > 21) {
                                            toast("您输入的军官证编号有误");
                                        }
                                    }
                                    break;
                                // A 护照 (passport) number warns only when it both fails isIdPassNo
                                // and exceeds 21 characters.
                                case "护照":
                                    if (!StringUtil.isEmpty(idcode)) {
                                        if (!StringUtil.isIdPassNo(idcode)) {
                                            if (idcode.length() > 21) {
                                                toast("您输入的护照编号有误");
                                            }
                                        }
                                    }
                                    break;
                                case "士官证":
                                    if (!StringUtil.isEmpty(idcode)) {
                                        if (idcode.length() > 21) {
                                            toast("您输入的士官证编号有误");
                                        }
                                    }
                                    break;
                            }
                            // Runs even after a warning toast, so an invalid number that is
                            // non-empty still counts as filled for the enable check.
                            checkParams();
                        }
                    }
                });
    }


    /**
     * Only afterTextChanged does work; the other two callbacks are required by the interface.
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads etNote, not the field the watcher is attached to.
            remark = etNote.getText().toString();
        }
    };

    @Override
    protected void otherViewClick(View v) {

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void receiveEvent(Event event) {
        // Only events with this code carry a CustomerList.DatasBean; other codes are ignored.
        if (event.getCode() == 3355443) {
            Log.d("EventBus", "接收到A类型的Event=" + event.getData().toString());
            // Same result as the activity-result path: name for display, id for submission.
            CustomerList.DatasBean datasBean = (CustomerList.DatasBean) event.getData();
            if (datasBean != null) {
                memberShip = datasBean.getName();
                memberShipType = datasBean.getId();
                setPurCardMsg();
            }
        }

    }

    /**
     * Display only; it does not call checkParams, unlike onActivityResult.
     */
    private void setPurCardMsg() {
        tvMembershipTag.setText(memberShip);
        tvMembershipTag.setTextColor(getResources().getColor(R.color.c_et_gray));
    }

    /**
     * The list mixes R ids with one literal id that has no case in the switch, so a click on that
     * view does nothing.
     */
    @Override
    @OnClick({R.id.title_left_text, 2131296886, R.id.btn_process_detail, R.id.item_membership_card, R.id.item_birth, R.id.item_member_type, R.id.item_card_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_text:
                finish();
                break;
            case R.id.item_membership_card:
                // The store id lets the membership-card list open for the current store; request
                // code 1000 matches the resultCode checked in onActivityResult.
                Bundle bundle = new Bundle();
                bundle.putString("store", storeId);
                JumpUtils.JumpToForResult(this, MembershipPurposeListActivity.class, 1000, bundle);
                break;
            case R.id.item_birth:
                showDateDiaLog();
                break;
            case R.id.item_member_type:
                // Both pickers need the loaded response, so taps before initData's request
                // succeeds are ignored.
                if (signContractEntry == null) {
                    break;
                }
                // selectType must be set before setData() fills the labels and before dataCallBack
                // reads the choice.
                selectType = 0;
                setData();
                showComBottomDialog();
                break;
            case R.id.item_card_type:
                if (signContractEntry == null) {
                    break;
                }
                selectType = 1;
                setData();
                showComBottomDialog();
                break;
            case R.id.btn_process_detail:
                // Reads the note again on submit so the latest text is sent even if the watcher
                // did not fire.
                remark = etNote.getText().toString();
                toSigning();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts to resultCode 1000, not the request code; the returned extras give the card id
        // and display name.
        if (resultCode == 1000) {
            memberShipType = data.getStringExtra("id");
            memberShip = data.getStringExtra("memberShip");
            setPurCardMsg();
            checkParams();
        }
    }

    /**
     * Enables submit only when birthday is set, isDate2Bigger(birthday, today) is true, and
     * membership card, member type, ID type and ID number are all non-empty; any miss disables it.
     */
    private void checkParams() {
        if (!StringUtil.isEmpty(birthday)) {

            // A false result here is the same case the date picker reports as a birthday later
            // than today.
            if (DateUtil.isDate2Bigger(birthday, today)) {
                if (!StringUtil.isEmpty(memberShipType) && !StringUtil.isEmpty(memberType) && !StringUtil.isEmpty(idtype) && !StringUtil.isEmpty(idcode)) {
                    btnProcessDetail.setEnabled(true);
                } else {
                    btnProcessDetail.setEnabled(false);
                }
            } else {
                btnProcessDetail.setEnabled(false);
            }
        } else {
            btnProcessDetail.setEnabled(false);
        }
    }

    private void toSigning() {
        showNetDialog(getResources().getString(R.string.tv_loading));
        // id is the customer id from the loaded detail, not the userId used to fetch it.
        ApiCenter.submitSigning(RequstParams.toCustomerSigning(id, birthday, memberShipType, memberType, idtype, idcode, remark), new DefaultApiCallBack<BaseResponse>() {
            @Override
            public void onComplete(BaseResponse result, BaseResponse error, Throwable e) {
                super.onComplete(result, error, e);
                dismissNetDialog();
                if (e != null) {
                    onFailOrError(getResources().getString(R.string.tv_net_error), getResources().getString(R.string.tv_net_check), getResources().getString(R.string.btn_net_ok));
                    return;
                }
                if (result != null) {
                    // Every response code goes through isHasUpdatePermission before the success
                    // check.
                    isHasUpdatePermission(result.getCode());
                    if (result.getCode().equals("200")) {
                        //提交签约成功，将此标志置为true
                        ApplicationInfo.getInstance().isSignSucessful = true;
                        // Other screens listening for this event can refresh before this activity
                        // finishes.
                        sendUserMsgHasUpdate();
                        toast("保存成功");
                        finish();
                    } else {
                        ToastUtil.setToast(result.getMsg());
                    }
                }
            }
        });

    }

    private void sendUserMsgHasUpdate() {
        // Posts event code 6710886 with the value true through EventBusUtil.
        Event hasUpdate = new Event<>(6710886, true);
        EventBusUtil.sendEvent(hasUpdate);
    }

    /**
     * Overload without arguments: rebuilds the picker labels from the loaded response, member
     * types for selectType 0 and ID types for 1.
     */
    private void setData() {
        // Clearing first keeps labels from an earlier opening out of the new list.
        if (data != null) {
            data.clear();
        }
        if (selectType == 0) {

            for (int i = 0; i < signContractEntry.getMembertypes().size(); i++) {
                data.add(signContractEntry.getMembertypes().get(i).getName());
            }
        }
        if (selectType == 1) {
            for (int i = 0; i < signContractEntry.getIdtypes().size(); i++) {
                data.add(signContractEntry.getIdtypes().get(i).getName());
            }
        }
    }

    private void showComBottomDialog() {

        // A new popup is built each time, over the data list just filled.
        bottomPopupWindow = new BottomPopupWindow(this, data);
        bottomPopupWindow.show(this);
        // The listener is set after show, so choices route back to dataCallBack.
        bottomPopupWindow.setItemLisener(this);

    }

    @Override
    public void dataCallBack(String item) {
        LOG.INFO(TAG, "item=" + item);
        if (item != null) {
            // Sets memberType by matching the picked name; with duplicate names the last match
            // wins.
            if (selectType == 0) {
                tvMemberType.setText(item);
                tvMemberType.setTextColor(getResources().getColor(R.color.c_et_gray));
                for (int i = 0; i < signContractEntry.getMembertypes().size(); i++) {
                    if (signContractEntry.getMembertypes().get(i).getName().equals(item)) {
                        memberType = signContractEntry.getMembertypes().get(i).getId();
                        LOG.INFO(TAG, "memberType=" + memberType);
                    }
                }
            }
            if (selectType == 1) {
                tvIdCardType.setText(item);
                // Only the ID-type list updates cardName, which the layout listener uses to pick a
                // validation rule.
                for (int i = 0; i < signContractEntry.getIdtypes().size(); i++) {
                    if (signContractEntry.getIdtypes().get(i).getName().equals(item)) {
                        idtype = signContractEntry.getIdtypes().get(i).getId();
                        cardName = item;
                    }
                }
            }

            // Switches on the picked text: each known ID type sets its own hint and maximum
            // length, 18 for ID card and driving licence, 21 for the others.
            switch (item) {
                case "身份证":
                    etIdCardNo.setHint(getResources().getString(R.string.tv_hint_id_card));
                    setEditTextLength(18);

                    break;
                case "驾驶证":
                    etIdCardNo.setHint(getResources().getString(R.string.tv_hint_driving_licence));
                    setEditTextLength(18);
                    break;
                case "军官证":
                    etIdCardNo.setHint(getResources().getString(R.string.tv_hint_wardroom_card));
                    setEditTextLength(21);
                    break;
                case "护照":

                    etIdCardNo.setHint(getResources().getString(R.string.tv_hint_passport));
                    setEditTextLength(21);
                    break;
                case "士官证":

                    etIdCardNo.setHint(getResources().getString(R.string.tv_hint_sergeant_card));
                    setEditTextLength(21);
                    break;
                // 其他 (other) changes only the hint, so the length limit left by the previous type
                // stays in force.
                case "其他":
                    etIdCardNo.setHint(getResources().getString(R.string.tv_hint_other_card));
                    break;

            }
            checkParams();
        }

    }

    /**
     * Replaces all input filters on the ID field with one length limit; text already longer than
     * the new limit is not trimmed here.
     */
    private void setEditTextLength(int lenght) {
        etIdCardNo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(lenght)});
    }

    private void showDateDiaLog() {
        DateChooseWheelViewDialog dateDiaLog = new DateChooseWheelViewDialog(this, new DateChooseWheelViewDialog.DateChooseInterface() {
            @Override
            public void getDateTime(String time, boolean longClick) {
                LOG.INFO(TAG, "time=" + time);

                // The birthday is stored and shown even when it is later than today; the toast
                // only warns, and checkParams keeps submit disabled.
                if (time != null) {
                    birthday = time;
                    tvMemberBirth.setText(birthday);
                    tvMemberBirth.setTextColor(getResources().getColor(R.color.c_et_gray));
                    // Same test as checkParams, so the warning and the disabled button always
                    // agree.
                    if (!DateUtil.isDate2Bigger(birthday, today)) {
                        toast("生日不能晚于当前日期");
                    }
                    checkParams();
                }
            }
        });
        // Only the date wheels are shown.
        dateDiaLog.setTimePickerGone(true);
        dateDiaLog.showDateChooseDialog();
    }

    @Override
    protected void onDestroy() {
        // Nothing beyond the base teardown; the base class handles EventBus registration because
        // isRegisterEventBus returns true.
        super.onDestroy();

    }
}
