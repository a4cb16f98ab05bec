/*
 * Binds selectable adviser or coach rows with a checkbox, an origin badge, name, work number and
 * avatar. getData returns a local list that only setData fills; both constructors hand the list to
 * the base adapter alone. originId marks the one item whose id matches with a badge. The badge
 * icon is the coach or the membership image depending on isCoach, which is false when the
 * one-argument constructor is used.
 */
package com.cn.mitebex.user.modules.work.adapter;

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

public class MultAdviserAdapter extends BaseQuickAdapter<PromotionList.DatasBean, BaseViewHolder> {
    public List<PromotionList.DatasBean> data;
    @Override
    public List<PromotionList.DatasBean> getData() {
        return data;
    }

    public void setData(List<PromotionList.DatasBean> data) {
        this.data = data;
    }
    private boolean isCoach;//是不是教练
    //原始请老会员或者体验课引导来的 id
    public  String originId;

    public String getOriginId() {
        return originId;
    }

    public void setOriginId(String originId) {
        this.originId = originId;
    }

    public MultAdviserAdapter(List<PromotionList.DatasBean> data) {
        super(R.layout.item_adviser,data);
    }

    public MultAdviserAdapter(List<PromotionList.DatasBean> data, boolean isCoach) {
        super(R.layout.item_adviser,data);
        this.isCoach=isCoach;
    }

    @Override
    protected void convert(BaseViewHolder holder, PromotionList.DatasBean item) {
        CheckBox cbItemSelect = holder.getView(R.id.cb_item_select);
         // The checkbox is shown only for selected items, so whenever it is visible it is also
         // checked.
         cbItemSelect.setVisibility(item.isSelect? View.VISIBLE:View.GONE);
        cbItemSelect.setChecked(item.isSelect);
        ImageView ormembership = holder.getView(R.id.ormembership);
        // INVISIBLE rather than GONE keeps the badge's space, so rows stay aligned whether or not
        // they match originId.
        ormembership.setVisibility(StringUtil.isEmpty(originId)||!originId.equals(item.id)?View.INVISIBLE:View.VISIBLE);
        ormembership.setImageResource(isCoach?R.drawable.ic_orgin_coach:R.drawable.ormembership);

        holder.setText(R.id.tv_name,item.name);
        // E.g. workId 1024 shows "工号:1024".
        holder.setText(R.id.tv_work_num,"工号:"+item.workId);
        SimpleDraweeView simpleDraweeView = holder.getView(R.id.iv_user_header);
        // An empty sex or any value other than "男" falls back to the girl image.
        FrescoUtils.loadImageSetFailImg(UserConfig.getInstance().getUserinfo().getSaas(),item.headUrl,simpleDraweeView,!StringUtil.isEmpty(item.sex)&&item.sex.equals("男")?R.drawable.iv_boy:R.drawable.iv_girl,true);

    }
}
