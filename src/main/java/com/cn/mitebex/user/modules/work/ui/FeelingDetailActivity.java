/*
 * Shows the detail of one experience card as two label/value lists. initView reads the "cardId"
 * extra and builds both lists over the shared mTop and mMid row lists. initData starts the detail
 * request. On a "200" reply, setData stores type and status, then processData fills the value
 * arrays rtop and rmid. addItem then pairs each value with its label from ltop1/ltop2 and lmid
 * into NewDataInfo rows, and the adapters are refreshed. processData must run before addItem
 * because addItem reads the arrays it fills.
 */
package com.cn.mitebex.user.modules.work.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.mitebex.user.R;
import com.cn.mitebex.user.base.BaseActivity;
import com.cn.mitebex.user.base.BaseResponse;
import com.cn.mitebex.user.modules.work.adapter.FeelCardAdapter;
import com.cn.mitebex.user.modules.work.bean.ExpricenceCardDetail;
import com.cn.mitebex.user.modules.work.bean.NewDataInfo;
import com.cn.mitebex.user.net.ApiCenter;
import com.cn.mitebex.user.net.DefaultApiCallBack;
import com.cn.mitebex.user.net.requstparams.RequstParams;
import com.cn.mitebex.user.utils.DateUtil;
import com.cn.mitebex.user.utils.ToastUtil;
import com.cn.mitebex.user.view.TitleManager;
import com.cn.mitebex.user.view.decoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class FeelingDetailActivity extends BaseActivity {
    private final static String TAG = FeelingDetailActivity.class.getName();
    private TitleManager titleManaget;

    @BindView(R.id.rv_top_list)
    RecyclerView rvTopList;

    @BindView(R.id.rv_mid_list)
    RecyclerView rvMidList;

    private FeelCardAdapter mTopAdapter;
    private FeelCardAdapter mNextAdapter;
    private List<NewDataInfo> mTop = new ArrayList<>();
    private List<NewDataInfo> mMid = new ArrayList<>();
    /**
     * Card kind from the reply; 2 selects the five-row top layout that includes the
     * remaining-count row, any other value the four-row one.
     */
    private int type;
    private int status;
    private String cardId;
    /**
     * Value column of the top list, index-aligned with ltop2 when type is 2 and with ltop1
     * otherwise; sized to match in processData.
     */
    String[] rtop;
    String[] rmid;
    /**
     * Top labels for type 2 cards; each entry pairs with the rtop value at the same index.
     */
    String[] ltop2 = {"体验卡名称", "有效期", "剩余有效期", "剩余次数", "体验卡状态"};
    String[] ltop1 = {"体验卡名称", "有效期", "剩余有效期", "体验卡状态"};
    /**
     * Labels for the three claim rows, paired by index with rmid.
     */
    String[] lmid = {"领取时间", "领取门店", "领取活动"};


    @Override
    protected void initData() {
        getUserDetailInfo();
    }

    @Override
    protected void initListener() {


    }

    @Override
    protected void initView() {
        // The launching Intent must carry a "cardId" string extra; it is the only request
        // parameter for the detail call.
        cardId = getIntent().getExtras().getString("cardId");
        titleManaget = new TitleManager(this, getResources().getString(R.string.tv_experience_card_detail), this);

        rvTopList.setItemViewCacheSize(10);
        // Vertical scrolling is turned off so the list lays out every row in place instead of
        // scrolling on its own; nested scrolling is also disabled below.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvTopList.setLayoutManager(layoutManager);
        rvTopList.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        // The adapter is built over mTop, which addItem later fills before setNewData is called.
        mTopAdapter = new FeelCardAdapter(mTop);
        rvTopList.setAdapter(mTopAdapter);

        rvMidList.setHasFixedSize(true);
        rvTopList.setHasFixedSize(true);
        rvMidList.setNestedScrollingEnabled(false);
        rvTopList.setNestedScrollingEnabled(false);

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvMidList.setItemViewCacheSize(10);

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMidList.setLayoutManager(layoutManager1);
        rvMidList.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        mNextAdapter = new FeelCardAdapter(mMid);
        rvMidList.setAdapter(mNextAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feelcard_detail;
    }

    @Override
    @OnClick({R.id.title_left_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_text:
                finish();
                break;
        }
    }


    @Override
    protected void otherViewClick(View v) {

    }


    private void getUserDetailInfo() {
        showNetDialog(getResources().getString(R.string.tv_loading));
        // The request is keyed by cardId, and the loading dialog is dismissed on every outcome
        // before the reply is inspected.
        ApiCenter.getExperienceDetail(RequstParams.getExCardDetail(cardId), new DefaultApiCallBack<ExpricenceCardDetail>() {
            @Override
            public void onComplete(ExpricenceCardDetail expricenceCardDetail, BaseResponse response, Throwable throwable) {
                super.onComplete(expricenceCardDetail, response, throwable);
                dismissNetDialog();
                // On a transport failure nothing is shown beyond what the base callback does, and
                // the lists stay empty.
                if (throwable != null) {
                    return;
                }
                if (expricenceCardDetail != null) {
                    // Only the exact code "200" fills the screen; any other code shows the server
                    // message as a toast, and a null body does nothing.
                    if (expricenceCardDetail.getCode().equals("200")) {
                        FeelingDetailActivity.this.setData(expricenceCardDetail);
                    } else {
                        ToastUtil.setToast(expricenceCardDetail.getMsg());
                    }
                }
            }
        });
    }


    /**
     * Stores status and type first, because processData and addItem branch on the type field
     * rather than re-reading the body.
     */
    private void setData(ExpricenceCardDetail body) {
        status = body.getDatas().status;
        type = body.getDatas().type;
        processData(body);
        addItem();

        mTopAdapter.setNewData(mTop);
        mNextAdapter.setNewData(mMid);
    }

    private void processData(ExpricenceCardDetail body) {
        // The array size follows type so that addItem's label loop never reads past rtop: type 2
        // gives five slots, any other type four.
        if (type == 2) {
            rtop = new String[5];
        } else {
            rtop = new String[4];
        }
        rtop[0] = body.getDatas().name;//体验卡名称

        // Validity is shown as start and end dates joined by "~", each formatted yyyy-MM-dd.
        rtop[1] = DateUtil.getStrDate(body.getDatas().startDate, "yyyy-MM-dd") + "~" + DateUtil.getStrDate(body.getDatas().endDate, "yyyy-MM-dd");//有效期

        // Remaining validity: a type 2 card with times -1 shows zero days. Otherwise days -1 means
        // the text is computed from start to end by DateUtil.dateDiff. Any other value is shown
        // directly, e.g. days 12 gives "12天".
        if (body.getDatas().times == -1 && body.getDatas().type == 2) {
            rtop[2] = "0天";//剩余有效期
        } else if (body.getDatas().days == -1) {
            rtop[2] = DateUtil.dateDiff(body.getDatas().startDate, body.getDatas().endDate, "yyyy-MM-dd hh:mm:ss", 1);//剩余有效期
        } else {
            rtop[2] = String.valueOf(new StringBuffer(String.valueOf(body.getDatas().days)).append("天"));
        }

        // For type 2, slot 3 holds remaining uses (times -1 shows 0, times 3 shows "3次") and slot
        // 4 holds status. Other types put status in slot 3. A status other than 1 or 2 leaves its
        // slot null.
        if (type == 2) {
            if (body.getDatas().times == -1) {
                rtop[3] = "0次";//剩余次数
            } else {
                rtop[3] = String.valueOf(body.getDatas().times + "次");//剩余次数
            }
            if (body.getDatas().status == 1) {
                rtop[4] = "正常";//状态
            } else if (body.getDatas().status == 2) {
                rtop[4] = "已失效";//状态
            }

        } else {
            if (body.getDatas().status == 1) {
                rtop[3] = "正常";//状态
            } else if (body.getDatas().status == 2) {
                rtop[3] = "已失效";//状态
            }
        }


        rmid = new String[3];
        // Claim time keeps hours and minutes, unlike the date-only validity range.
        rmid[0] = DateUtil.getStrDate(body.getDatas().regdate, "yyyy-MM-dd HH:mm");//领取时间
        rmid[1] = body.getDatas().storeName;//领取门店
        rmid[2] = body.getDatas().promotion;//领取活动

    }


    /**
     * Appends rows to mTop and mMid without clearing them first, taking the loop length from the
     * label array that matches the type used to size rtop.
     */
    private void addItem() {
        if (type == 2) {
            for (int i = 0; i < ltop2.length; i++) {
                NewDataInfo newDataInfo = new NewDataInfo();
                newDataInfo.left = ltop2[i];
                newDataInfo.right = rtop[i];
                mTop.add(newDataInfo);
            }
        } else {
            for (int i = 0; i < ltop1.length; i++) {
                NewDataInfo newDataInfo = new NewDataInfo();
                newDataInfo.left = ltop1[i];
                newDataInfo.right = rtop[i];
                mTop.add(newDataInfo);
            }
        }
        for (int i = 0; i < lmid.length; i++) {
            NewDataInfo newDataInfo = new NewDataInfo();
            newDataInfo.left = lmid[i];
            newDataInfo.right = rmid[i];
            mMid.add(newDataInfo);
        }
    }
}
