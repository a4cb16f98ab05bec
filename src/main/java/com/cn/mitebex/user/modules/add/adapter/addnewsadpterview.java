/*
 * Builds adviser rows from promotion data in the item_adviser layout. A checkbox shows only on
 * selected rows, the ormembership marker reflects whether a row's id equals originid, and the
 * name, a "工号:" work number and the avatar are filled in. getData returns the field set by setData
 * and falls back to the base class list while that field is null; the constructor passes its list
 * only to the base class. Each bind also logs the selection state and both adviser ids under the
 * base class TAG.
 */
package com.cn.mitebex.user.modules.add.adapter;

import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.modules.work.bean.PromotionList;
import com.cn.mitebex.user.usermanager.UserConfig;
import com.cn.mitebex.user.utils.FrescoUtils;
import com.cn.mitebex.user.utils.StringUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class addnewsadpterview extends BaseQuickAdapter<PromotionList.DatasBean, BaseViewHolder> {
    public List<PromotionList.DatasBean> data;

    /**
     * Returns the field set through setData, or the base class list when setData has not been
     * called.
     */
    @Override
    public List<PromotionList.DatasBean> getData() {
        return data != null ? data : super.getData();
    }

    public String getOriginid() {
        return originid;
    }

    public void setOriginid(String originid) {
        this.originid = originid;
    }

    public void setData(List<PromotionList.DatasBean> data) {
        this.data = data;
    }

    public String originid;

    public addnewsadpterview(List<PromotionList.DatasBean> data) {
        super(R.layout.item_adviser, data);
    }

    private void setTitleTopIcon(TextView tv, int resId) {
    }

    @Override
    protected void convert(final BaseViewHolder helper, PromotionList.DatasBean item) {
        final ImageView ornmembership = helper.getView(R.id.ormembership);
        CheckBox cb_item_select = helper.getView(R.id.cb_item_select);
        //当前布局需要选择插件
        if (item.isSelect) {
            // TAG comes from BaseQuickAdapter; these lines run on every bind, so they log once for
            // each row shown.
            Log.i(TAG,"contractEntry状态"+item.isSelect);
            cb_item_select.setVisibility(View.VISIBLE);
            cb_item_select.setChecked(true);
        } else {
            Log.i(TAG,"contractEntry状态内容"+item.isSelect);
            cb_item_select.setVisibility(View.GONE);
            cb_item_select.setChecked(false);
        }
        Log.i(TAG, "原会籍顾问:" + originid + "先会籍顾问:" + item.id);
        // With originid empty this block does nothing, so the marker keeps whatever visibility the
        // layout or an earlier binding gave it. When originid is set, GONE removes the marker's
        // space on rows that do not match.
        if (!StringUtil.isEmpty(originid)){
            if (originid.equals(item.id) ) {
                ornmembership.setVisibility(View.VISIBLE);
            } else {
                ornmembership.setVisibility(View.GONE);
            }
        }
        helper.setText(R.id.tv_name, item.name);
        helper.setText(R.id.tv_work_num, "工号:" + (item.workId));
        //图片
        String PhotoUrl = item.headUrl;
        // Calling equals on the constant means a null sex falls to the girl fallback instead of
        // throwing.
        if ("男".equals(item.sex)) {
            FrescoUtils.loadImageSetFailImg(UserConfig.getInstance().getUserinfo().getSaas(), PhotoUrl, (SimpleDraweeView) helper.getView(R.id.iv_user_header), R.drawable.iv_boy, true);
        } else {
            FrescoUtils.loadImageSetFailImg(UserConfig.getInstance().getUserinfo().getSaas(), PhotoUrl, (SimpleDraweeView) helper.getView(R.id.iv_user_header), R.drawable.iv_girl, true);
        }
    }
}
