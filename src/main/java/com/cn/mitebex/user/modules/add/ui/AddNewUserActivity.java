/*
 * Screen that collects a new customer's name, phone, WeChat, sex, call-in flag, information source
 * and customer type, and posts them to the server. Text fields feed a shared watcher. Sex and
 * call-in come from a bottom popup, and source and type come from a wheel dialog whose items are
 * loaded from the server when the view is built. The submit button is enabled only while name, a
 * valid mobile, sex and source are set. The submit response code chooses the next step: close on
 * success, or, after a permission check, offer to transfer an existing customer to another store.
 * That transfer path either picks a store and adviser, or uses the current user's own store and
 * user id. The fields selectType, resAndSort, mCode, customerId and originid carry state between
 * the dialogs, callbacks and network replies.
 */
package com.cn.mitebex.user.modules.add.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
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
import com.cn.mitebex.user.modules.datacharts.bean.FindVisibleStore;
import com.cn.mitebex.user.modules.work.bean.PromotionList;
import com.cn.mitebex.user.modules.work.lisenter.ItemDataCallback;
import com.cn.mitebex.user.modules.work.ui.BacthAdviserFragment;
import com.cn.mitebex.user.modules.work.ui.BacthStoreFragment;
import com.cn.mitebex.user.net.ApiCenter;
import com.cn.mitebex.user.net.DefaultApiCallBack;
import com.cn.mitebex.user.net.requstparams.RequstParams;
import com.cn.mitebex.user.usermanager.UserConfig;
import com.cn.mitebex.user.utils.CommonDialogUtils;
import com.cn.mitebex.user.utils.LOG;
import com.cn.mitebex.user.utils.StringUtil;
import com.cn.mitebex.user.utils.UserPermissionsUtil;
import com.cn.mitebex.user.utils.Utils;
import com.cn.mitebex.user.view.BottomPopupWindow;
import com.cn.mitebex.user.view.ItemBarView;
import com.cn.mitebex.user.view.TitleManager;
import com.cn.mitebex.user.view.WheelView;
import com.rey.material.app.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 添加新用户页面
 */
public class AddNewUserActivity extends BaseActivity implements BottomPopupWindow.ItemCallBack,ItemDataCallback<FindVisibleStore.DatasBean>, BacthAdviserFragment.ItemDataBeanCallback {

    private static final String TAG = "AddNewUserActivity";
    @BindView(R.id.item_select_sex)
    ItemBarView itemSelectSex;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.item_select_resource)
    ItemBarView itemSelectResource;
    @BindView(R.id.item_input_name)
    ItemBarView itemInputName;
    @BindView(R.id.item_input_phone)
    ItemBarView itemInputPhone;
    @BindView(R.id.item_select_is_tel)
    ItemBarView itemSelectIsTel;
    @BindView(R.id.item_select_sort)
    ItemBarView itemSelectSort;
    @BindView(R.id.item_input_wx)
    ItemBarView itemInputWx;
    private View outerView;
    private BottomSheetDialog bottomInterPasswordDialog;

    private BottomPopupWindow bottomPopupWindow;
    private String sex;
    private String infosource;
    private String infosourceId;
    private String customerType;
    private String customerTypeId;
    private String customerName;
    private String mobile;
    private String weixin;
    private String isTellCall;
    /**
     * Stays -1 until the call-in popup is answered, so an unanswered choice is sent as -1; "是"
     * maps to 1 and any other non-empty choice maps to 0.
     */
    private int isTellin = -1;
    /**
     * Tells the shared popup and dataCallBack which field is being picked: 0 for sex, 1 for
     * call-in.
     */
    private int selectType;
    /**
     * One list reused by every popup; setData clears and refills it before each show.
     */
    private List<String> data = new ArrayList<>();
    private int resAndSort;//0是设置信息来源，1是设置客户类别
    /**
     * Null until transToDatas runs, so onClick opens the source or type wheel only after the
     * server lists have arrived.
     */
    private String[] PLANETSRESOURCE;
    private String[] PLANETSSORTS;
    private EditText etName;
    private EditText etPhone;
    private EditText etWx;
    /**
     * Passed unchanged to the submit request; nothing in this class assigns it.
     */
    private String id = "";
    private TitleManager titleManaget;

    //保存会员后的会员id
    private String customerId;
    //保存会员后获取所在的门店id
    private String IncomingCustomerStoreid;
    private String mTitle;
    private String mStoreId;
    //会员原顾问的id
    private String originid;
    private String advisorId;
    /**
     * Holds the code from the last submit reply; okDispatchAdviser reads it later to choose which
     * transfer path the confirm button takes.
     */
    private String mCode = "1";
    private ApplicationInfo app = ApplicationInfo.getInstance();
    private TextView tvUserSex;
    private TextView tvInfoResource;
    private TextView tvIsTellIn;
    private TextView tvCusSort;
    private ResourceSortsEntry resourceSortsEntry;
    private BacthStoreFragment bottomMenuFragment;
    /**
     * Passed as the last argument to every BacthAdviserFragment this screen opens.
     */
    private int multType = 1;

    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Runs on every edit of any of the three fields, so the submit button's state always
        // reflects the current text.
        @Override
        public void afterTextChanged(Editable s) {
            // This watcher is shared by all three fields and reads the name, phone and WeChat.
            customerName = etName.getText().toString();
            mobile = etPhone.getText().toString();
            weixin = etWx.getText().toString();
            checkMustValue();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_new_user;
    }

    @Override
    protected void initData() {
    }

    /**
     * Loads the information-source and customer-type lists with an empty parameter map. A network
     * error or a null body returns quietly, a non-"200" code shows the server message, and "200"
     * fills the wheel arrays.
     */
    private void getResourceSorts() {
        showNetDialog(getResources().getString(R.string.tv_loading));

        ApiCenter.getInfoResouces(new HashMap<>(), new DefaultApiCallBack<ResourceSortsEntry>() {
            @Override
            public void onComplete(ResourceSortsEntry resourceSortsEntry, BaseResponse baseResponse, Throwable error) {
                super.onComplete(resourceSortsEntry, baseResponse, error);
                dismissNetDialog();
                if (error != null) {
                    return;
                }
                if (resourceSortsEntry != null) {
                    if (resourceSortsEntry.getCode().equals("200")) {
                        transToDatas(resourceSortsEntry);
                    } else {
                        toast(resourceSortsEntry.getMsg());
                    }
                }
            }
        });

    }

    /**
     * Attached only to the name field. On Enter it hides the soft keyboard and consumes the key,
     * so no newline or other Enter action reaches the field.
     */
    View.OnKeyListener onKey = new View.OnKeyListener() {

        @Override
        public boolean onKey(View v, int keyCode, android.view.KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                }
                return true;
            }
            return false;
        }
    };

    @Override
    protected void initListener() {

    }

    /**
     * 提交新建用户信息
     */
    private void submitNewUserMsg() {
        // Sends the collected values; isTellin is -1 if never chosen and the last argument is
        // always an empty string.
        showNetDialog(getResources().getString(R.string.tv_uploading));

        ApiCenter.addNewUser(RequstParams.submitNewUserMsg(customerName, mobile, weixin, sex, infosourceId, isTellin, customerTypeId, id, ""), new DefaultApiCallBack<CustomerSaveBean>() {

            @Override
            public void onComplete(CustomerSaveBean customerSaveBean, BaseResponse baseResponse, Throwable error) {
                super.onComplete(customerSaveBean, baseResponse, error);
                dismissNetDialog();
                if (error != null) {
                    return;
                }
                if (customerSaveBean != null) {
                    // customerSaveBean.member is read for every non-null reply, including the
                    // default and "200" cases.
                    isHasUpdatePermission(customerSaveBean.code);
                    customerId = customerSaveBean.member.id;
                    IncomingCustomerStoreid = customerSaveBean.member.storeId;
                    // Kept in a field because the transfer dialog's confirm handler runs later and
                    // branches on this same code.
                    mCode = customerSaveBean.code;
                    switch (mCode) {
                        case "1159":
                            if (UserPermissionsUtil.isSamePermission("7c25ed51ca2511e5b156001d7d447cf33305")) {
                                // The original adviser id is stored only when the permission check
                                // passes, because only then can the dialog lead to the adviser
                                // picker that needs it.
                                okDispatchAdviser("手机号重复", "手机号在其他门店已录入是否要为客户转店？", "关闭", "转店");
                                originid = customerSaveBean.advisor.id;
                            }
                            break;
                        case "1160":
                            if (UserPermissionsUtil.isSamePermission("7c25ed51ca2511e5b156001d7d447cf44405")) {
                                okDispatchAdviser("手机号重复", "手机号在其他门店已录入是否把客户转到本店？", "关闭", "转店");
                                originid = customerSaveBean.advisor.id;
                            }
                            break;
                        // On success other screens are told through the event bus before this one
                        // closes.
                        case "200":
                            sendUserMsgHasUpdate();
                            finish();
                            break;
                        default:
                            toast(customerSaveBean.getMsg());
                            break;
                    }

                }
            }
        });
    }

    /**
     * Posts a Boolean event with the fixed id used here, both after a successful save and after a
     * successful store transfer.
     */
    private void sendUserMsgHasUpdate() {
        Event<Boolean> event = new Event<Boolean>(2236962, true);
        EventBusUtil.sendEvent(event);
    }

    @Override
    protected void otherViewClick(View view) {

    }

    /**
     * One handler for the title back button, the picker rows and submit; each picker first sets
     * selectType or resAndSort so the shared dialog and its callback know which field to fill.
     */
    @Override
    @OnClick({R.id.title_left_text, R.id.item_select_sex, R.id.item_select_resource, R.id.btn_submit, R.id.item_select_is_tel, R.id.item_select_sort})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_select_is_tel:
                selectType = 1;
                setData();
                showComBottomDialog();

                break;
            case R.id.btn_submit:
                // WeChat is read again here so the latest value is submitted.
                weixin = etWx.getText().toString();
                submitNewUserMsg();
                break;
            case R.id.item_select_resource:
                resAndSort = 0;
                if (PLANETSRESOURCE != null && PLANETSRESOURCE.length > 0)
                    showComDialog();
                break;
            case R.id.title_left_text:
                editBack();
                break;
            case R.id.item_select_sex:
                selectType = 0;
                setData();
                showComBottomDialog();
                break;
            case R.id.item_select_sort:
                resAndSort = 1;
                if (PLANETSSORTS != null && PLANETSSORTS.length > 0)
                    showComDialog();
                break;
        }
    }

    /**
     * Counts the form as edited if any picked value or typed text is present, except that the
     * phone counts only when it passes StringUtil.isMobile.
     */
    private boolean isExitEdit() {
        return !StringUtil.isEmpty(customerName) || StringUtil.isMobile(mobile) || !StringUtil.isEmpty(sex) || !StringUtil.isEmpty(infosource) || !StringUtil.isEmpty(weixin) || !StringUtil.isEmpty(isTellCall) || !StringUtil.isEmpty(customerType);
    }

    /**
     * Asks before leaving if there is unsaved input; otherwise the activity closes at once.
     */
    private void editBack() {
        if (isExitEdit()) {
            showBackDialog("返回后，本次内容将会丢失，确定返回？");
        } else {
            finish();
        }
    }

    /**
     * The right-hand views of each ItemBarView are cached here because the watcher, callbacks and
     * dialogs write to them directly. The server lists are requested last, after the listeners
     * exist.
     */
    @Override
    protected void initView() {
        initTitle();
        tvUserSex = itemSelectSex.getTvRight();
        tvInfoResource = itemSelectResource.getTvRight();
        tvIsTellIn = itemSelectIsTel.getTvRight();
        tvCusSort = itemSelectSort.getTvRight();

        etName = itemInputName.getEtRight();
        etPhone = itemInputPhone.getEtRight();
        etWx = itemInputWx.getEtRight();
        etName.addTextChangedListener(watcher);
        etName.setOnKeyListener(onKey);
        etPhone.addTextChangedListener(watcher);
        etWx.addTextChangedListener(watcher);

        itemInputName.getEtRight().requestFocus();
        // Fires on each layout pass and compares the visible window bottom with the root height to
        // tell whether the keyboard is showing.
        itemInputPhone.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                itemInputPhone.getWindowVisibleDisplayFrame(r);
                int screenHeight = itemInputPhone.getRootView().getHeight();
                // Example: with root height 1920 and r.bottom 1920 the difference is 0, so the
                // keyboard counts as hidden and the phone is checked. With r.bottom 1100 the
                // difference is 820 and nothing is checked.
                int heightDifference = screenHeight - r.bottom;
                // 软键盘收起时校验手机号
                if (heightDifference <= 200) {
                    if (!StringUtil.isEmpty(etPhone.getText().toString()) && !StringUtil.isMobile(etPhone.getText().toString())) {
                        toast("您输入的手机号有误！");
                    }
                }
            }
        });
        getResourceSorts();
    }

    private void initTitle() {
        titleManaget = new TitleManager(this, getResources().getString(R.string.tv_add_new_user), this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * A new popup is built for each show from the current contents of data, with this activity as
     * the item listener.
     */
    private void showComBottomDialog() {
        bottomPopupWindow = new BottomPopupWindow(this, data);
        bottomPopupWindow.show(this);
        bottomPopupWindow.setItemLisener(this);
    }

    /**
     * Example: selectType 1 leaves data as ["是", "否"]; any other value besides 0 or 1 leaves it
     * empty.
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
     * The parameter carries the chosen item for both popups; selectType decides whether it is
     * stored as sex or as the call-in answer. An empty item turns the label to the placeholder
     * colour without changing its text.
     */
    @Override
    public void dataCallBack(String sex) {
        LOG.INFO(TAG, "item=" + sex);
        if (selectType == 0) {
            this.sex = sex;
            if (!StringUtil.isEmpty(this.sex)) {
                tvUserSex.setText(this.sex);
                tvUserSex.setTextColor(getResources().getColor(R.color.c_et_gray));
            } else {
                tvUserSex.setTextColor(getResources().getColor(R.color.c_de));
            }
        }
        if (selectType == 1) {
            if (!StringUtil.isEmpty(sex)) {
                if (sex.equals("是")) {
                    isTellin = 1;
                } else {
                    isTellin = 0;
                }
                tvIsTellIn.setTextColor(getResources().getColor(R.color.c_et_gray));

                tvIsTellIn.setText(sex);
            } else {
                tvIsTellIn.setTextColor(getResources().getColor(R.color.c_de));

            }
            isTellCall = sex;
        }
        checkMustValue();
    }

    /**
     * Inflates a fresh wheel dialog each time and fills it from the source or type array according
     * to resAndSort. Scrolling stores the name and id, and the confirm button copies the name to
     * the matching row label.
     */
    private void initWheelView() {
        outerView = LayoutInflater.from(this).inflate(R.layout.dialog_com_choose, null);
        WheelView wheelView = (WheelView) outerView.findViewById(R.id.wheel_view_wv);

        Button mSeureBtn = (Button) outerView.findViewById(R.id.sure_btn);
        Button mCloseBtn = (Button) outerView.findViewById(R.id.date_choose_close_btn);
        mSeureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (resAndSort == 0) {
                    if (!StringUtil.isEmpty(infosource)) {
                        tvInfoResource.setText(infosource);
                        tvInfoResource.setTextColor(getResources().getColor(R.color.c_et_gray));
                    } else {
                        tvInfoResource.setTextColor(getResources().getColor(R.color.c_de));
                    }
                }
                if (resAndSort == 1) {
                    if (!StringUtil.isEmpty(customerType)) {
                        tvCusSort.setText(customerType);
                        tvCusSort.setTextColor(getResources().getColor(R.color.c_et_gray));
                    } else {
                        tvCusSort.setTextColor(getResources().getColor(R.color.c_de));
                    }
                }
                checkMustValue();
                dismissBottomDialog();
            }
        });
        mCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissBottomDialog();
            }
        });

        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                Log.e(TAG, "[Dialog]selectedIndex: " + selectedIndex + ", item: " + item);
                if (resAndSort == 0) {
                    infosource = item;
                    // The wheel index is shifted by one before the list lookup. Example:
                    // selectedIndex 3 reads element 2 of the server list, the same position the
                    // name came from in PLANETSRESOURCE.
                    infosourceId = resourceSortsEntry.getInfosources().get(selectedIndex - 1).getId();
                }
                if (resAndSort == 1) {
                    customerType = item;
                    customerTypeId = resourceSortsEntry.getCustomerTypes().get(selectedIndex - 1).getId();
                    Log.d(TAG, "[Dialog]selectedIndex: " + selectedIndex + ", item: " + item + ",customerTypeId=" + customerTypeId);
                }
            }
        });
        // The offset is set before the items and the starting selection.
        wheelView.setOffset(1);
        if (resAndSort == 0) {
            wheelView.setItems(Arrays.asList(PLANETSRESOURCE));
        }
        if (resAndSort == 1) {
            wheelView.setItems(Arrays.asList(PLANETSSORTS));
        }
        wheelView.setSeletion(0);
    }

    /**
     * Keeps the whole reply so the wheel can later map a chosen position back to an id. It copies
     * only the names into the two arrays, in server order, so array position i matches list
     * element i.
     */
    private void transToDatas(ResourceSortsEntry resourceSortsEntry) {
        this.resourceSortsEntry = resourceSortsEntry;
        List<ResourceSortsEntry.InfosourcesBean> infosources = resourceSortsEntry.getInfosources();
        if (!infosources.isEmpty()) {
            LOG.INFO(TAG, infosources.get(0).toString());
        }
        PLANETSRESOURCE = new String[resourceSortsEntry.getInfosources().size()];
        PLANETSSORTS = new String[resourceSortsEntry.getCustomerTypes().size()];
        for (int i = 0; i < resourceSortsEntry.getInfosources().size(); i++) {
            PLANETSRESOURCE[i] = resourceSortsEntry.getInfosources().get(i).getName();
        }
        for (int i = 0; i < resourceSortsEntry.getCustomerTypes().size(); i++) {
            PLANETSSORTS[i] = resourceSortsEntry.getCustomerTypes().get(i).getName();
        }

    }

    /**
     * Example: name "A", a valid mobile and sex "男" with no source chosen leave the button
     * disabled. The call-in answer, type and WeChat never affect it.
     */
    private void checkMustValue() {
        boolean isEnbel = !StringUtil.isEmpty(customerName) && StringUtil.isMobile(mobile) && !StringUtil.isEmpty(sex) && !StringUtil.isEmpty(infosource);
        btnSubmit.setEnabled(isEnbel);
    }

    /**
     * Nulls the field even when the dialog was not showing, so the next showComDialog always
     * builds a new one.
     */
    public void dismissBottomDialog() {
        if (bottomInterPasswordDialog != null && bottomInterPasswordDialog.isShowing()) {
            bottomInterPasswordDialog.dismiss();
        }
        bottomInterPasswordDialog = null;
    }

    /**
     * initWheelView must run first because it builds outerView, which this dialog uses as its
     * content.
     */
    private void showComDialog() {
        initWheelView();
        bottomInterPasswordDialog = new BottomSheetDialog(this);
        bottomInterPasswordDialog.contentView(outerView).heightParam(Utils.px(245)).inDuration(250).outDuration(250).inInterpolator(new DecelerateInterpolator()).outInterpolator(new DecelerateInterpolator()).cancelable(true).show();
    }

    /**
     * Back goes through the same unsaved-input check as the title button. Returning false here
     * keeps the default back handling from closing the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            editBack();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows a two-button dialog. Confirm rechecks the permission for the stored code. Code 1159
     * goes to store or adviser selection, and 1160 transfers at once to the current user's store
     * and user id. Cancel does nothing.
     */
    public void okDispatchAdviser(String title, String message, String negativeBtn, String positiveBtn) {
        CommonDialogUtils.getInstance().complexDialog(this, new CommonDialogUtils.DialogListener() {
            @Override
            public void confirm() {
                if (mCode.equals("1159")) {
                    if (UserPermissionsUtil.isSamePermission("7c25ed51ca2511e5b156001d7d447cf33305")) {
                        setCustomerTransStore();
                    }
                } else if (mCode.equals("1160")) {
                    if (UserPermissionsUtil.isSamePermission("7c25ed51ca2511e5b156001d7d447cf44405")) {
                        mStoreId = UserConfig.getInstance().getUserinfo().getStore();
                        advisorId = UserConfig.getInstance().getUserinfo().getUserid();
                        getBatchAllocData();
                    }
                }

            }

            @Override
            public void cancel() {

            }
        }, title, message, negativeBtn, positiveBtn);
    }

    /**
     * 客户转店
     */
    public void getBatchAllocData() {
        // Moves customerId to advisorId in mStoreId. On "200" the customer id and a jump marker
        // are stored on the application object, the update event is sent, and the contract record
        // screen opens with type "sort" before this one closes.
        showNetDialog(getResources().getString(R.string.tv_loading));

        ApiCenter.changeStore(RequstParams.getChangeStore(customerId, advisorId, mStoreId), new DefaultApiCallBack<BaseResponse>() {
            @Override
            public void onComplete(BaseResponse approvalResponse, BaseResponse baseResponse, Throwable error) {
                super.onComplete(approvalResponse, baseResponse, error);
                dismissNetDialog();
                if (error != null) {
                    return;
                }
                if (approvalResponse != null) {
                    if (approvalResponse.code.equals("200")) {
                        app.mId = customerId;
                        app.jumpCustomer = "customer";

                        String type = "sort";
                        Intent intent = new Intent(AddNewUserActivity.this, ContractRecordActivity.class);
                        intent.putExtra("type", type);
                        sendUserMsgHasUpdate();
                        startActivity(intent);
                        showSucessful(AddNewUserActivity.this, "转店成功");
                        finish();
                    } else {
                        toast(approvalResponse.getMsg());
                    }
                    dismissBackDialog();
                }
            }

        });
    }

    /**
     * The store list is offered only when the application holds more than one visible store;
     * otherwise the adviser list opens for a single store.
     */
    private void setCustomerTransStore() {
        if (app.datasBeenTitleList != null && app.datasBeenTitleList.size() > 1) {
            showStoreList();
        } else {
            showAdviserList();
        }
    }

    /**
     * Uses the store picked in getItemDataBean if there is one, or else the user's own store. The
     * original adviser id and mode 3 are passed to the picker.
     */
    private void showAdviserList() {
        String storeId;
        if (!TextUtils.isEmpty(mStoreId)) {
            storeId = mStoreId;
        } else {
            storeId = UserConfig.getInstance().getUserinfo().store;
        }
        BacthAdviserFragment bottomMenuFragment = new BacthAdviserFragment(storeId, null, null, 3, originid, multType);
        bottomMenuFragment.setItemDataCallback(this);
        bottomMenuFragment.setmTitle(mTitle);
        bottomMenuFragment.show(getFragmentManager(), "BacthAdviserFragment");
    }

    /**
     * The store picker is created once and reused on later shows, so it keeps the list it was
     * built with.
     */
    private void showStoreList() {
        if (bottomMenuFragment == null) {
            bottomMenuFragment = new BacthStoreFragment(app.datasBeenTitleList);
            bottomMenuFragment.setItemDataCallback(this);
        }
        bottomMenuFragment.show(getFragmentManager(), "BacthStoreFragment");
    }

    /**
     * A pick equal to the customer's current store is refused with a toast; any other pick becomes
     * the target store, and its name becomes the adviser picker's title.
     */
    @Override
    public void getItemDataBean(FindVisibleStore.DatasBean datasBean) {
        if (datasBean != null) {
            if (datasBean.id.equals(IncomingCustomerStoreid)) {
                toast("不能转到客户当前所在门店");
                return;
            }
            mStoreId = datasBean.id;
            mTitle = datasBean.storeName;
            showAdviserList();
        }
    }

    /**
     * An adviser choice starts the transfer straight away, using the store chosen earlier or the
     * one set in the 1160 path.
     */
    @Override
    public void callBackData(PromotionList.DatasBean datasBean) {
        if (datasBean != null) {
            advisorId = datasBean.id;
            getBatchAllocData();
        }
    }
}
