/*
 * Binds contact list rows with an optional selection checkbox, status, name, a bottom-left detail
 * line, avatar and promotion note. Selection lives in checkArray, keyed by each entry id's
 * hashCode, and isMax disables rows that are not already selected. orderName chooses whether the
 * detail line shows a contact time or the mobile number, and a non-empty keyword highlights name
 * and mobile in green.
 */
package com.cn.mitebex.user.modules.add.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.mitebex.user.BaseApp;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.application.ApplicationInfo;
import com.cn.mitebex.user.modules.add.entry.MemberListEntry;
import com.cn.mitebex.user.usermanager.UserConfig;
import com.cn.mitebex.user.utils.StringUtil;
import com.cn.mitebex.user.view.ItemUserInfoView;

import java.util.List;

public class ContractAdapter extends BaseQuickAdapter<MemberListEntry.DatasBean, BaseViewHolder> {
    /**
     * Set from outside with setCheckArray; it must be set before rows bind or clearSelectStatus
     * runs, since those read it without a null check.
     */
    private SparseBooleanArray checkArray;//选中状态的记录数组

    public ContractAdapter(List<MemberListEntry.DatasBean> data, String formType) {
        super(R.layout.contract_record_item_hint, data);
        this.formType = formType;
    }

    public void setCheckArray(SparseBooleanArray checkArray) {
        this.checkArray = checkArray;
    }

    public boolean isUnEditor;

    public boolean isOnlyMemebrShip;

    /**
     * When true, only rows already checked stay enabled, so the user can uncheck but not add more.
     */
    public boolean isMax;

    public List<MemberListEntry.DatasBean> data;

    public void clearSelectStatus() {
        checkArray.clear();
    }

    String keyword;

    /**
     * Only the value "sort" changes rows, showing the advisor name under the status.
     */
    String formType = "-1";

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String orderName;

    @SuppressLint("StringFormatMatches")
    @Override
    protected void convert(BaseViewHolder HintViewHolder, final MemberListEntry.DatasBean contractEntry) {
        // Ids are matched by hashCode, so two different ids with equal hashes share one checked
        // state.
        HintViewHolder.itemView.setEnabled(!isMax || checkArray.get(contractEntry.id.hashCode()));
        CheckBox defaultCheckBox = (CheckBox) HintViewHolder.getView(R.id.cb_item_select);
        // isUnEditor true shows the checkbox; false removes it from layout.
        defaultCheckBox.setVisibility(isUnEditor ? View.VISIBLE : View.GONE);
        defaultCheckBox.setEnabled(!isMax || checkArray.get(contractEntry.id.hashCode()));
        defaultCheckBox.setChecked(checkArray != null && checkArray.size() > 0 && checkArray.get(contractEntry.id.hashCode()));


        ItemUserInfoView itemUserInfoView = (ItemUserInfoView) HintViewHolder.getView(R.id.item_user_info);
        itemUserInfoView.setTvEndTop(contractEntry.status);
        itemUserInfoView.setTvEndBottomVisible(formType.equals("sort"));
        // Advisor name appears only in sort mode, with (无) when missing; outside sort mode the
        // hidden bottom text is still set to (无).
        itemUserInfoView.setTvEndBottom(formType.equals("sort") ? StringUtil.isEmpty(contractEntry.advisorname) ? "(无)" : contractEntry.advisorname : "(无)");

        // contactTime and nextContactTime show those times; any other or empty orderName shows the
        // mobile number.
        if (!TextUtils.isEmpty(orderName)) {
            if (orderName.equals("contactTime")) {
                itemUserInfoView.setTvLeftBottom(contractEntry.getLastContractTime());
            } else if (orderName.equals("nextContactTime")) {
                itemUserInfoView.setTvLeftBottom(contractEntry.getNextContractTime());
            } else {
                itemUserInfoView.setTvLeftBottom(contractEntry.getMobile(), keyword, !TextUtils.isEmpty(keyword) ? Color.GREEN : BaseApp.getmContext().getResources().getColor(R.color.c_title));
            }
        } else {
            itemUserInfoView.setTvLeftBottom(contractEntry.getMobile(), keyword, !TextUtils.isEmpty(keyword) ? Color.GREEN : BaseApp.getmContext().getResources().getColor(R.color.c_title));

        }
        itemUserInfoView.setTvLeftTop(contractEntry.getName(), keyword, TextUtils.isEmpty(keyword) ? BaseApp.getmContext().getResources().getColor(R.color.c_title) : Color.GREEN);

        // The fallback picture is the boy image only when sex is 男; empty or any other value uses
        // the girl image.
        itemUserInfoView.loadHeaderImg(UserConfig.getInstance().getUserinfo().getSaas(), contractEntry.headPhoto, !StringUtil.isEmpty(contractEntry.getSex()) && contractEntry.getSex().equals("男") ? R.drawable.iv_boy : R.drawable.iv_girl);

        LinearLayout linearLayout = (LinearLayout) HintViewHolder.getView(R.id.ll_promotion);
        // The promotion row is shown only for a non-empty promotion, formatted into the
        // tv_active_detail string.
        if (!StringUtil.isEmpty(contractEntry.promotion)) {
            linearLayout.setVisibility(View.VISIBLE);
            HintViewHolder.setText(R.id.tv_active, String.format(ApplicationInfo.getmContext().getResources().getString(R.string.tv_active_detail), contractEntry.promotion));
        } else {
            linearLayout.setVisibility(View.GONE);
        }
    }
}
