/*
 * Binds summary tiles of AddItemBean into item_member_work_result rows. Each title gets a left
 * icon from mBgResourse. The value is drawn in the asset font fonts/textAK.ttf and styled by
 * StringUtil.handleStyle with a unit chosen from the title. setContext must be called before
 * binding, since both the asset lookup and handleStyle use that context.
 */
package com.cn.mitebex.user.modules.datacharts.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.application.ApplicationInfo;
import com.cn.mitebex.user.modules.add.entry.AddItemBean;
import com.cn.mitebex.user.utils.StringUtil;

import java.util.List;

public class ItemMemberGradeAdapter extends BaseQuickAdapter<AddItemBean, BaseViewHolder> {

    /**
     * Null until setContext is called, and convert dereferences it on every bind.
     */
    Context context;

    /**
     * Only setData assigns this field, and getData returns it. It is separate from the list given
     * to the constructor.
     */
    public List<AddItemBean> data;

    public List<AddItemBean> getData() {
        return data;
    }

    public void setData(List<AddItemBean> data) {
        this.data = data;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public ItemMemberGradeAdapter(List<AddItemBean> data) {
        super(R.layout.item_member_work_result, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddItemBean item) {

        TextView tvTitle = helper.getView(R.id.tv_title);
        setTitleTopIcon(tvTitle, item.mBgResourse);                 //设置图标

        TextView tvValue = helper.getView(R.id.tv_value);
        // 返回AssetManager
        AssetManager mgr=context.getAssets();
        // 通过AssetManager从assets文件夹获取字体
        Typeface tf=Typeface.createFromAsset(mgr, "fonts/textAK.ttf");
        // The typeface is created from assets again on every bind rather than held in a field.
        tvValue.setTypeface(tf);

        // The title picks the unit: order count gets "单", visits or invitations "次", consumed
        // classes "节", and any other title "人". Every case passes the same sizes 35 and 12 and the
        // same green and grey colours. title must be non-null, since a switch on a null String
        // throws.
        switch (item.title){
            case "成单量":
                tvValue.setText(StringUtil.handleStyle(context,item.valueNum,"单",35,12, R.color.c_btn_green_n, R.color.c_et_gray));
                break;
            case "到访/邀约量":
                tvValue.setText(StringUtil.handleStyle(context,item.valueNum,"次",35,12, R.color.c_btn_green_n, R.color.c_et_gray));
                break;
            case "消课量":
                tvValue.setText(StringUtil.handleStyle(context,item.valueNum,"节",35,12, R.color.c_btn_green_n, R.color.c_et_gray));
                break;
            default:
                tvValue.setText(StringUtil.handleStyle(context,item.valueNum,"人",35,12, R.color.c_btn_green_n, R.color.c_et_gray));
                break;

        }
        tvTitle.setText(item.title);
    }

    /**
     * 设置标题左边的图标
     * @param textView tv
     * @param resId 左侧id
     */
    private void setTitleTopIcon(TextView textView, int resId) {
        // The icon is loaded through the application context, not the context field, so this step
        // does not depend on setContext.
        Drawable topIcon = ApplicationInfo.getmContext().getResources().getDrawable(resId);
        //使这个图标的矩形位置正确
        topIcon.setBounds(0, 0, topIcon.getMinimumWidth(), topIcon.getMinimumHeight());
        //把图标放在文字左边
        textView.setCompoundDrawables(topIcon, null, null, null);
        //设置图标和文字之间的空隙
        textView.setCompoundDrawablePadding(10);
    }

}
