/*
 * Binds customer resource records into selectable rows and reports row actions to a CheckLisener.
 * Selection lives in checkArray, keyed by the hash of each item's id, alongside mIds, which holds
 * the selected ids in click order; isMax caps selection at maxCheckNum by disabling unchecked
 * rows. fromType picks which staff name and which date line each row shows and which permission
 * codes govern the mark and delete buttons. setCheckLisener must be called before any click, as
 * every handler calls the listener without a null check.
 */
package com.cn.mitebex.user.modules.work.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.application.ApplicationInfo;
import com.cn.mitebex.user.modules.work.bean.RepositoryBean;
import com.cn.mitebex.user.usermanager.UserConfig;
import com.cn.mitebex.user.utils.DateUtil;
import com.cn.mitebex.user.utils.StringUtil;
import com.cn.mitebex.user.utils.UserPermissionsUtil;
import com.cn.mitebex.user.view.ItemUserInfoView;

import java.util.ArrayList;
import java.util.List;

public class RepositoryAdapter extends BaseQuickAdapter<RepositoryBean.DatasBean, BaseViewHolder> {

    /**
     * Maps id.hashCode() to true for each selected row; deselected ids are deleted rather than set
     * false, so size() equals the number selected.
     */
    SparseBooleanArray checkArray = new SparseBooleanArray();

    public SparseBooleanArray getCheckArray() {
        return checkArray;
    }

    public CheckLisener getCheckLisener() {
        return checkLisener;
    }

    /**
     * onCheckChange gets the count and selected ids after every toggle, JumpNextPage gets the
     * tapped item when selection is off, and onDistributeResource gets type 1 for the mark button
     * or 2 for the delete button, with the item id and the bound position.
     */
    public interface CheckLisener {

        void onCheckChange(int size, List<String> ids);

        void JumpNextPage(RepositoryBean.DatasBean datasBean);


        void onDistributeResource(int type, String customerId, int position);


    }

    private CheckLisener checkLisener;

    /**
     * True once the selection count reaches maxCheckNum; while true only rows already checked stay
     * enabled.
     */
    public boolean isMax;

    /**
     * Read only in "sort" mode to choose which date line a row shows.
     */
    public String orderName;


    /**
     * Default cap of 10 selections; a value from setMaxCheckNum is first compared on the next
     * toggle.
     */
    public int maxCheckNum = 10;


    public void setCheckArray(SparseBooleanArray checkArray) {
        this.checkArray = checkArray;
        this.notifyDataSetChanged();
    }

    public void setCheckLisener(CheckLisener checkLisener) {
        this.checkLisener = checkLisener;
    }

    /**
     * When true the checkbox is shown and row taps toggle selection; when false the checkbox is
     * gone and taps open the item through JumpNextPage.
     */
    public boolean isUnEditor;

    public List<RepositoryBean.DatasBean> mDatasList;
    private List<String> mIds = new ArrayList<>();
    private String fromType = "";


    public RepositoryAdapter(List<RepositoryBean.DatasBean> data) {
        super(R.layout.item_repository_layout, data);
    }

    /**
     * fromType must not be null; "coach" also sets isCoach. The other constructors leave fromType
     * empty, so rows show advisorName and no left-bottom line.
     */
    public RepositoryAdapter(List<RepositoryBean.DatasBean> datas, String fromType) {
        super(R.layout.item_repository_layout, datas);
        this.fromType = fromType;
        isCoach = fromType.equals("coach");
    }

    /**
     * Resets selection state without redrawing; the caller must refresh the list for checkboxes to
     * update.
     */
    public void clearSelectStatus() {
        checkArray.clear();
        mIds.clear();
        isMax = false;
    }


    public void setMaxCheckNum(int maxCheckNum) {
        this.maxCheckNum = maxCheckNum;
    }

    public RepositoryAdapter(List<RepositoryBean.DatasBean> data, Context context) {
        super(R.layout.item_repository_layout, data);
    }

    String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    private boolean isCoach;

    @SuppressLint("StringFormatMatches")
    @Override
    protected void convert(BaseViewHolder helper, RepositoryBean.DatasBean item) {
        int position = helper.getAdapterPosition();
        RelativeLayout itemLayout = helper.getView(R.id.item_main);
        CheckBox cbRepository = helper.getView(R.id.cb_item_select);
        ItemUserInfoView itemUserInfoView = helper.getView(R.id.item_user_info);
        helper.setGone(R.id.cb_item_select, isUnEditor);
        int hashKey = item.id.hashCode();
        String hashKeyValue = item.id;
        // Example with maxCheckNum 10 and ten rows checked: isMax is true, so an unchecked row is
        // disabled here and can't be tapped, while checked rows stay enabled so they can still be
        // cleared.
        itemLayout.setEnabled(!isMax || checkArray.get(hashKey));
        cbRepository.setEnabled(!isMax || checkArray.get(hashKey));
        cbRepository.setChecked(checkArray.get(hashKey));

        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isUnEditor) {
                    // The checked state drawn at bind time decides whether this tap adds or
                    // removes the id.
                    if (!cbRepository.isChecked()) {
                        checkArray.put(hashKey, true);
                        mIds.add(hashKeyValue);
                    } else {
                        checkArray.delete(hashKey);
                        mIds.remove(hashKeyValue);
                    }
                    isMax = checkArray.size() >= maxCheckNum;
                    // The whole list is redrawn only when other rows may change enabled state: on
                    // reaching the cap, or on dropping to one below it, e.g. going from 10 to 9 of
                    // 10 re-enables the unchecked rows. Any other toggle redraws just this row.
                    if (isMax || checkArray.size() == maxCheckNum - 1) {
                        notifyDataSetChanged();
                    } else {
                        notifyItemChanged(position);
                    }
                    checkLisener.onCheckChange(checkArray.size(), mIds);

                } else {

                    checkLisener.JumpNextPage(item);
                }
            }
        });

        itemUserInfoView.setTvEndTop(item.status);
        String coachAdvisorName = "(无)";
        // Coach lists show coachname, others advisorName; an empty name leaves "(无)".
        if (fromType.equals("coach")) {
            if (!TextUtils.isEmpty(item.coachname)) {
                coachAdvisorName = item.coachname;
            }
        } else {
            if (!TextUtils.isEmpty(item.advisorName)) {
                coachAdvisorName = item.advisorName;
            }
        }
        itemUserInfoView.setTvEndBottom(coachAdvisorName);
        switch (fromType) {
            case "coach":
                itemUserInfoView.setTvLeftBottom(TextUtils.isEmpty(item.indateStr) ? "(无)" : new StringBuffer("入库日期").append(item.indateStr) + "");
                break;
            // In sort mode the last contact date is shown only when ordering by ContactDateTime;
            // any other order, null included, shows the registration date.
            case "sort":
                if (!StringUtil.isEmpty(orderName) && orderName.equals("ContactDateTime")) {

                    itemUserInfoView.setTvLeftBottom(TextUtils.isEmpty(item.ContactDateTime) ? "无联系记录" : new StringBuffer("最近联系 ").append(DateUtil.getStrDate(item.ContactDateTime, "yyyy-MM-dd")) + "");
                } else if (!StringUtil.isEmpty(orderName) && orderName.equals("Regdate")) {

                    itemUserInfoView.setTvLeftBottom(TextUtils.isEmpty(item.Regdate) ? "(无)" : new StringBuffer("注册于 ").append(DateUtil.getStrDate(item.Regdate, "yyyy-MM-dd")) + "");
                } else {
                    itemUserInfoView.setTvLeftBottom(TextUtils.isEmpty(item.Regdate) ? "(无)" : new StringBuffer("注册于 ").append(DateUtil.getStrDate(item.Regdate, "yyyy-MM-dd")) + "");
                }
                break;
            default:
                break;
        }
        itemUserInfoView.setTvLeftTop(item.CHNName, keyword, Color.GREEN);


        // Sex "男" selects the boy fallback image; empty or any other value gets the girl one.
        itemUserInfoView.loadHeaderImg(UserConfig.getInstance().getUserinfo().getSaas(), item.headUrl, !StringUtil.isEmpty(item.getSex()) && item.getSex().equals("男") ? R.drawable.iv_boy : R.drawable.iv_girl);

        LinearLayout ll_promotion = helper.getView(R.id.ll_promotion);
        // Rows with a non-empty promotion show it formatted into tv_active_detail; others hide the
        // whole promotion block.
        if (!StringUtil.isEmpty(item.promotion)) {
            ll_promotion.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_active, String.format(ApplicationInfo.getmContext().getResources().getString(R.string.tv_active_detail), item.promotion));
        } else {
            ll_promotion.setVisibility(View.GONE);
        }

        Button btn_mark = helper.getView(R.id.btn_mark);
        Button btn_del = helper.getView(R.id.btn_del);
        // Each button's visibility depends on a permission check whose code is picked by isCoach;
        // in coach mode both buttons check the same code.
        btn_mark.setVisibility(UserPermissionsUtil.isSamePermission(isCoach ? "a8e36d05494b11e98a5600163e16128f2491" : "8e3287f9ca2511e5b156001d7d447cf79835") ? View.VISIBLE : View.GONE);
        btn_del.setVisibility(UserPermissionsUtil.isSamePermission(isCoach ? "a8e36d05494b11e98a5600163e16128f2491" : "9d607388ca2511e5b156001d7d447cf79860") ? View.VISIBLE : View.GONE);

        btn_mark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e(TAG, "onClick: ---fromType--->" + fromType);
                // position is the adapter position captured when this row was bound, not read
                // again at click time.
                checkLisener.onDistributeResource(1, hashKeyValue, position);
            }
        });

        btn_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkLisener.onDistributeResource(2, hashKeyValue, position);
            }
        });

    }


}
