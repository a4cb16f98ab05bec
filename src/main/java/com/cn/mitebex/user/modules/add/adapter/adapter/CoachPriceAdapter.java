/*
 * Lists advisers from promotion data in item_adviser rows. A checkbox shows only on selected rows,
 * an ormembership marker shows on the row whose id equals originId, and each row gets the name, a
 * "工号:" work number and an avatar with a gender fallback. getData returns this class's own data
 * field, which the constructor and setData assign; setData swaps only that field, while the base
 * class keeps binding from the list passed to the constructor. Set originId before rows bind,
 * since convert reads it on every bind.
 */
package com.cn.mitebex.user.modules.add.adapter.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.modules.work.bean.PromotionList;
import com.cn.mitebex.user.usermanager.UserConfig;
import com.cn.mitebex.user.utils.FrescoUtils;
import com.cn.mitebex.user.utils.StringUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class CoachPriceAdapter extends BaseQuickAdapter<PromotionList.DatasBean, BaseViewHolder> {
    public String originId;

    /**
     * Returns the field set through setData; the constructor also stores its list there.
     */
    @Override
    public List<PromotionList.DatasBean> getData() {
        return data;
    }

    public String getOriginId() {
        return originId;
    }

    public void setOriginId(String originId) {
        this.originId = originId;
    }

    public void setData(List<PromotionList.DatasBean> data) {
        this.data = data;
    }

    public List<PromotionList.DatasBean> data;

    public CoachPriceAdapter(List<PromotionList.DatasBean> data) {
        super(R.layout.item_adviser, data);
        this.data = data;
    }

    @Override
    protected void convert(final BaseViewHolder helper, PromotionList.DatasBean item) {
        // Both visibility and checked state are set in each branch because row views are recycled,
        // and a row must not keep a previous item's tick.
        CheckBox cb_item_select = helper.getView(R.id.cb_item_select);
        //当前布局需要选择插件
        if (item.isSelect) {
            cb_item_select.setVisibility(View.VISIBLE);
            cb_item_select.setChecked(true);
        } else {
            cb_item_select.setVisibility(View.GONE);
            cb_item_select.setChecked(false);
        }
        ImageView ornmembership = helper.getView(R.id.ormembership);
        // INVISIBLE rather than GONE keeps the marker's space so all rows line up. For example,
        // originId "12" shows the marker only on the row whose id is "12", and an empty originId
        // hides it everywhere.
        if (StringUtil.isEmpty(originId)) {
            ornmembership.setVisibility(View.INVISIBLE);
        } else if (originId.equals(item.id)) {
            ornmembership.setVisibility(View.VISIBLE);
        } else {
            ornmembership.setVisibility(View.INVISIBLE);
        }
        helper.setText(R.id.tv_name, item.name);
        // String concatenation turns a null workId into "工号:null".
        helper.setText(R.id.tv_work_num, "工号:" + (item.workId));
        //图片
        String PhotoUrl = item.headUrl;
        FrescoUtils.loadImageSetFailImg(UserConfig.getInstance().getUserinfo().getSaas(), PhotoUrl, (SimpleDraweeView) helper.getView(R.id.iv_user_header), !StringUtil.isEmpty(item.sex) && item.sex.equals("男") ? R.drawable.iv_boy : R.drawable.iv_girl, true);
    }
}
