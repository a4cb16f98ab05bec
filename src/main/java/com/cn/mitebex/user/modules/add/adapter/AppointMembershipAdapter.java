/*
 * Binds member rows for appointment selection: each row shows name, phone, a checked radio button
 * and an avatar. When isClickSelected is set, selected rows stay full strength and, if they carry
 * a courseId, show a tappable label naming the course type, while unselected rows are dimmed;
 * otherwise every row looks normal. Tapping the label hands the row position, its entry and the
 * label to the registered callback, which decides the new state.
 */
package com.cn.mitebex.user.modules.add.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.application.ApplicationInfo;
import com.cn.mitebex.user.modules.add.entry.AppointMembershipEntry;
import com.cn.mitebex.user.usermanager.UserConfig;
import com.cn.mitebex.user.utils.FrescoUtils;
import com.cn.mitebex.user.utils.LOG;
import com.cn.mitebex.user.utils.StringUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class AppointMembershipAdapter extends BaseQuickAdapter<AppointMembershipEntry.DatasBean, BaseViewHolder> {
    /**
     * Optional; clicks on the course label are ignored while it is null.
     */
    private MeasureAdapterCallBack callback;

    public AppointMembershipAdapter(List<AppointMembershipEntry.DatasBean> list) {
        super(R.layout.item_appoint_memebership_list, list);

    }

    public String orderName;
    /**
     * Separate from the list passed to the constructor, which goes to the base adapter.
     */
    public List<AppointMembershipEntry.DatasBean> data;

    /**
     * Returns only the list given to setData, so it is null until setData is called even when the
     * constructor received items.
     */
    @Override
    public List<AppointMembershipEntry.DatasBean> getData() {
        return data;
    }

    public void setData(List<AppointMembershipEntry.DatasBean> data) {
        this.data = data;
    }

    /**
     * 是否已经点击成员
     * 点击了，选中的高亮，未选中的变灰
     * 否则全部恢复正常显示
     */
    public boolean isClickSelected;


    public MeasureAdapterCallBack getCallback() {
        return callback;
    }

    public void setCallback(MeasureAdapterCallBack callback) {
        this.callback = callback;
    }


    public interface MeasureAdapterCallBack {
        void changeState(int position, AppointMembershipEntry.DatasBean datasBean, TextView textView);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final AppointMembershipEntry.DatasBean contractEntry) {
        LOG.INFO(TAG, "isSelect==" + contractEntry.isSelected);
        baseViewHolder
                .setText(R.id.tv_name, contractEntry.name)
                .setText(R.id.tv_user_phone, contractEntry.mobile)
                .setChecked(R.id.rb_membership_select, contractEntry.isSelected);

        ((TextView) baseViewHolder.getView(R.id.tv_isused_course)).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        ((TextView) baseViewHolder.getView(R.id.tv_isused_course)).getPaint().setAntiAlias(true);//抗锯齿

        final TextView tv_isUseredCourse = (TextView) baseViewHolder.getView(R.id.tv_isused_course);

        //是否设置选中值
        if (isClickSelected) {
            if (contractEntry.isSelected) {
                baseViewHolder.getView(R.id.iv_user_header).setAlpha(1);
                ((TextView) baseViewHolder.getView(R.id.tv_name)).setTextColor(ApplicationInfo.getmContext().getResources().getColor(R.color.c_title));

                if (!StringUtil.isEmpty(contractEntry.courseId)) {
                    tv_isUseredCourse.setVisibility(View.VISIBLE);
                    // Values 0, 1 and 2 map to purchased, gifted and free course labels; any other
                    // value leaves the text the recycled view already held.
                    int buytype = contractEntry.buytype;

                    if (buytype == 0) {
                        LOG.INFO(TAG, "设置是否选中，选择购买课程 。。。。。。。。。。。。。。。");
                        tv_isUseredCourse.setText("使用购买课");
                    } else if (buytype == 1) {
                        tv_isUseredCourse.setText("使用赠送课");
                    } else if (buytype == 2) {
                        tv_isUseredCourse.setText("使用免费课");
                    }
                } else {
                    tv_isUseredCourse.setVisibility(View.INVISIBLE);
                }
            } else {
                // Unselected rows drop to 60% opacity and grey names, and lose the course label.
                baseViewHolder.getView(R.id.tv_isused_course).setVisibility(View.INVISIBLE);
                baseViewHolder.getView(R.id.iv_user_header).setAlpha((float) 0.6);
                ((TextView) baseViewHolder.getView(R.id.tv_name)).setTextColor(ApplicationInfo.getmContext().getResources().getColor(R.color.c_et_gray));
            }
        } else {
            baseViewHolder.getView(R.id.tv_isused_course).setVisibility(View.INVISIBLE);
            baseViewHolder.getView(R.id.iv_user_header).setAlpha(1);
            ((TextView) baseViewHolder.getView(R.id.tv_name)).setTextColor(ApplicationInfo.getmContext().getResources().getColor(R.color.c_title));
        }

        // A remote photo wins, its path prefixed with the user's saas base; without it the sex
        // picks a local picture, and with neither no image is loaded for this bind.
        if (!StringUtil.isEmpty(contractEntry.headPhoto)) {
            FrescoUtils.loadImage(UserConfig.getInstance().getUserinfo().getSaas() + contractEntry.headPhoto, (SimpleDraweeView) baseViewHolder.getView(R.id.iv_user_header));
        } else if (!StringUtil.isEmpty(contractEntry.sex)) {
            if (contractEntry.sex.equals("男")) {
                FrescoUtils.loadLocalImage(R.drawable.iv_boy, (SimpleDraweeView) baseViewHolder.getView(R.id.iv_user_header));
            } else {
                FrescoUtils.loadLocalImage(R.drawable.iv_girl, (SimpleDraweeView) baseViewHolder.getView(R.id.iv_user_header));
            }
        }

        // The listener is replaced on every bind; position is read at click time so inserts or
        // removals since binding are reflected.
        tv_isUseredCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //回调修改课程使用状态
                if (callback != null) {
                    callback.changeState(baseViewHolder.getAdapterPosition(), contractEntry, tv_isUseredCourse);
                }
            }
        });

    }
}
