/*
 * Binds in-store entries into contract_record_item rows: the name, "进店时间:" followed by the entry
 * time from DateUtil.getHM, the store name, an optional status tag and an avatar. The text setters
 * are chained on the holder. The avatar is loaded through FrescoUtils with the logged-in user's
 * SaaS value and headPhoto. Its fallback image is the boy drawable only when sex is exactly "男",
 * and the girl drawable otherwise, including when sex is null.
 */
package com.cn.mitebex.user.modules.work.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.modules.work.bean.IntoStoreList;
import com.cn.mitebex.user.usermanager.UserConfig;
import com.cn.mitebex.user.utils.DateUtil;
import com.cn.mitebex.user.utils.FrescoUtils;
import com.cn.mitebex.user.utils.StringUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class IntoStoredAdapter extends BaseQuickAdapter<IntoStoreList.DatasBean, BaseViewHolder> {

    public IntoStoredAdapter(List<IntoStoreList.DatasBean> data) {
        super(R.layout.contract_record_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntoStoreList.DatasBean item) {
        /*设置用户名*/
        helper.setText(R.id.tv_name, item.getName())
                /*进店时间*/
                .setText(R.id.tv_user_phone, new StringBuffer("进店时间:")
                        .append(DateUtil.getHM(item.getInStoreTime())))
                /*门店名字*/
                .setText(R.id.tv_user_type, item.storeName);
        /*判断状态是否显示*/
        if (!StringUtil.isEmpty(item.status)) {
            // An empty status hides the tag instead of showing blank text, and the next non-empty
            // status makes it visible again, because rows are reused.
            helper.setVisible(R.id.tv_user_state, true)
                    .setText(R.id.tv_user_state,
                            item.status);
        } else {
            helper.setVisible(R.id.tv_user_state, false);
        }
        /*设置头像*/
        FrescoUtils.loadImageSetFailImg(UserConfig.getInstance().getUserinfo().getSaas(), item.headPhoto,
                (SimpleDraweeView) helper.getView(R.id.iv_user_header),
                ("男".equals(item.getSex()) ?
                        R.drawable.iv_boy : R.drawable.iv_girl), true);


    }

}
