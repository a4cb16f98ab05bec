/*
 * Binds rows that pair a left title with a right title in an ItemBarView. The right title's colour
 * is chosen from the exact text: red for 0–6 days, refunded or expiring soon, gray for expired,
 * blue for not yet opened, and yellow for leave or suspended. The titles are set after the colour,
 * and the colour is restored first, so rows whose text is empty or unlisted show the default
 * colour.
 */
package com.cn.mitebex.user.modules.work.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.mitebex.user.BaseApp;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.modules.work.bean.NewDataInfo;
import com.cn.mitebex.user.utils.ViewUtils;
import com.cn.mitebex.user.view.ItemBarView;

import java.util.List;

public class MembershipAdapter extends BaseQuickAdapter<NewDataInfo, BaseViewHolder> {

    public MembershipAdapter(List<NewDataInfo> datas) {
        super(R.layout.item_default_list,datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewDataInfo item) {
        // The right text colour is chosen by exact string match. Strings not listed, such as "7天",
        // keep the layout's colour, which a reused row gets back first.
        ItemBarView itemBarView = holder.getView(R.id.item_default_list);
        ViewUtils.restoreTextColor(itemBarView.getTvRight());
        //当获取到得右标题有值时
        if (!TextUtils.isEmpty(item.getRight())) {
            //获取到右标题得值
            String str = item.getRight();
            //当为6天，5天，4天，3天，2天，1天，0天，已退费，即将到期右标题颜色为红色
            if (str.equals("6天") || str.equals("5天") || str.equals("4天") || str.equals("3天") || str.equals("2天")
                    || str.equals("1天") || str.equals("0天") || str.equals("已退费") || str.equals("即将到期")) {
                // The listed strings are all distinct, so at most one of these independent checks
                // matches a given text.
                itemBarView.setTvRightColor(BaseApp.getmContext().getResources().getColor(R.color.c_red));
            }
            //当右标题为已到期时颜色为灰色
            if (str.equals("已到期")) {
                itemBarView.setTvRightColor(BaseApp.getmContext().getResources().getColor(R.color.c_et_gray));
            }
            //当右标题为未开卡时为蓝色
            if (str.equals("未开卡")) {
                itemBarView.setTvRightColor(BaseApp.getmContext().getResources().getColor(R.color.c_blue));
            }
            //当右标题为请假，挂起时为黄色
            if (str.equals("请假") || str.equals("挂起")) {
                itemBarView.setTvRightColor(BaseApp.getmContext().getResources().getColor(R.color.c_yellow));
            }
        }
        // An empty or null right title skips all colour checks and leaves only the colour restored
        // above.
        itemBarView.setLeftTitle(item.getLeft());
        itemBarView.setRightTitle(item.getRight());
    }
}
