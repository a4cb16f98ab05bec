/*
 * Binds each schedule event to one row of the schedule_item layout. The list calls convert for
 * each row it shows, and convert fills that row in four passes keyed on the event type and the
 * status: the name and subtitle texts, the status label, the occupancy count with its matching
 * divider, and the coloured type tag. Statuses 3 and 4 also turn the status text red and switch
 * the completion icon to its alternate drawable.
 */
package com.cn.mitebex.user.modules.schedule.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.net.response.ScheduleList;
import com.cn.mitebex.user.utils.DateUtil;

import java.util.List;

public class DayScheduleAdapter extends BaseQuickAdapter<ScheduleList.EventsBean, BaseViewHolder> {
    /**
     * Holds the application context rather than the one passed in, and is used only to look up
     * colours.
     */
    private Context context;

    public DayScheduleAdapter(Context context, List<ScheduleList.EventsBean> data) {
        super(R.layout.schedule_item, data);
        this.context = context.getApplicationContext();
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, ScheduleList.EventsBean item) {
        TextView tv_name = baseViewHolder.getView(R.id.tv_name);
        TextView tv_state = baseViewHolder.getView(R.id.tv_state);
        TextView tv_titles = baseViewHolder.getView(R.id.tv_titles);
        TextView tv_time = baseViewHolder.getView(R.id.tv_time);
        TextView tv_status = baseViewHolder.getView(R.id.tv_status);
        ImageView iv_complete_status = baseViewHolder.getView(R.id.iv_complete_status);
        ImageView iv_line_bg = baseViewHolder.getView(R.id.iv_line_bg);
        TextView tv_online_person_no = baseViewHolder.getView(R.id.tv_online_person_no);
        //设置时间
        tv_time.setText(DateUtil.getHM(item.getTime()));
        //设置标题和主体内容
        switch (item.getEventType()) {
            case 1:
                tv_name.setText(new StringBuffer("\u8ddf\u8fdb\u4f1a\u5458").append(item.getTitle()));
                if (!TextUtils.isEmpty(item.getTheme())) {
                    StringBuffer themeStr = new StringBuffer("\u8ddf\u8fdb\u4e3b\u9898\uff1a");
                    themeStr.append(item.getTheme());
                    tv_titles.setText(themeStr);
                } else tv_titles.setText("\u5907\u6ce8");
                break;
            case 6:
                tv_name.setText(new StringBuffer("\u9080\u7ea6\u5ba2\u6237").append(item.customername));
                tv_titles.setText(new StringBuffer("\u95e8\u5e97").append(item.invitestorename));
                break;
            // Java matches case labels regardless of where they are written, so types 2 to 5 still
            // reach the course branch below although default comes first. The break keeps default
            // from falling into that branch. Type 0 and any unlisted type end up here.
            default:
                tv_name.setText(item.getTitle());
                tv_titles.setText(!TextUtils.isEmpty(item.getDescription()) ? item.getDescription() : "\u5907\u6ce8");
                break;
            case 2:
            case 3:
            case 4:
            case 5:
                tv_name.setText(item.courseName);
                // With classNum 8 and maxclassNum 12 this builds "8/12" followed by a fixed
                // suffix. The view is made visible only for types 2 to 5, further down.
                tv_online_person_no.setText(new StringBuffer().append(item.classNum).append("/").append(item.maxclassNum).append("\u4eba"));
                tv_titles.setText(item.classStore);
                break;
        }
        //设置状态
        switch (item.getStatus()) {
            case 1:
                tv_status.setText("上课中");
                tv_status.setVisibility(View.VISIBLE);
                break;
            case 0:
                tv_status.setVisibility(View.GONE);
                break;
            case 2:
                tv_status.setText("已完成");
                tv_status.setVisibility(View.VISIBLE);
                break;
            case 3:
                tv_status.setText("未完成");
                tv_status.setVisibility(View.VISIBLE);
                break;
            case 4:
                tv_status.setText("待消费");
                tv_status.setVisibility(View.VISIBLE);
                break;
            case 5:
                tv_status.setText("已停用");
                tv_status.setVisibility(View.VISIBLE);
                break;
            // Status values outside 0 to 5 change neither the text nor the visibility, so a reused
            // row keeps what it showed for its previous item.
            default:
                break;
        }
        // Only the four course types 2 to 5 carry an occupancy count. For them the three-part
        // divider is used and the count view is shown. Every other type gets the plain divider and
        // the count view is hidden.
        boolean isShowOnlinePersonNo = false;
        switch (item.getEventType()){
            case 2://私教课
            case 5://收费团操课
            case 4://免费团操课
            case 3://团体课
                isShowOnlinePersonNo=true;
                break;
            }
        iv_line_bg.setBackgroundResource(isShowOnlinePersonNo?R.drawable.iv_white_line_3:R.drawable.iv_white_line);
        tv_online_person_no.setVisibility(isShowOnlinePersonNo?View.VISIBLE:View.GONE);

        //根据不同类型改变事件的日程的颜色（事件类型）
        switch (item.getEventType()) {
            // Types 0 to 6 each get their own label and background. Any other type leaves the tag
            // as the holder last set it, while the white text colour below is applied every time.
            case 0:
                tv_state.setText("日程");
                tv_state.setBackgroundResource(R.drawable.shape_bg_blue);
                break;
            case 1:
                tv_state.setText("联系");
                tv_state.setBackgroundResource(R.drawable.shape_bg_yellow);
                break;
            case 2:
                tv_state.setText("私教课");
                tv_state.setBackgroundResource(R.drawable.shape_bg_pri_green);
                break;
            case 3:
                tv_state.setText("团体课");
                tv_state.setBackgroundResource(R.drawable.shape_team_group);
                break;
            case 4:
                tv_state.setText("免费团操课");
                tv_state.setBackgroundResource(R.drawable.shape_bg_free_purple);
                break;
            case 5:
                tv_state.setText("收费团操课");
                tv_state.setBackgroundResource(R.drawable.shape_bg_team_purple);
                break;
            case 6:
                tv_state.setText("邀约");
                tv_state.setBackgroundResource(R.drawable.shape_bg_invite_light_red);
                break;
        }
        tv_state.setTextColor(context.getResources().getColor(R.color.c_white));
        // Statuses 3 and 4 are treated alike. For example, status 4 gives red status text and the
        // ic_u_complete icon, while status 2 gives c_ab text and ic_complete.
        boolean isEdit = item.getStatus() == 3 || item.getStatus() == 4;
        tv_status.setTextColor(context.getResources().getColor(isEdit ? R.color.c_red : R.color.c_ab));
        iv_complete_status.setBackgroundResource(isEdit ? R.drawable.ic_u_complete : R.drawable.ic_complete);
    }
}
