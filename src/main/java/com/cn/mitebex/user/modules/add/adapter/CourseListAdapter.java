/*
 * Binds course rows with name, type and a background image. The image is loaded from the server
 * when the bean has an image path, and from a local drawable when it does not. The server URL is
 * the logged-in user's saas value followed by the course image path.
 */
package com.cn.mitebex.user.modules.add.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.modules.add.entry.CourseListEntry;
import com.cn.mitebex.user.usermanager.UserConfig;
import com.cn.mitebex.user.utils.FrescoUtils;
import com.cn.mitebex.user.utils.StringUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class CourseListAdapter extends BaseQuickAdapter<CourseListEntry.DatasBean,BaseViewHolder>{

    public String orderName;

    public List<CourseListEntry.DatasBean> data;

    /**
     * Returns the base adapter's list, so the field written by setData is not what this returns.
     */
    public List<CourseListEntry.DatasBean> getData() {
        return super.getData();
    }

    public void setData(List<CourseListEntry.DatasBean> data) {
        this.data = data;
    }

    public CourseListAdapter(List<CourseListEntry.DatasBean> data) {
        super(R.layout.item_course_layout,data);

    }



    @Override
    protected void convert(BaseViewHolder viewHolder, CourseListEntry.DatasBean data) {
        viewHolder.setText(R.id.tv_course_name, data.courseName)
                .setText(R.id.tv_course_type, data.courseType);
        String courseImg = data.courseImage;
        // Resets alpha on each bind so a recycled row always starts fully opaque.
        viewHolder.getView(R.id.iv_course_bg).setAlpha(1.0f);

        if (!StringUtil.isEmpty(courseImg)) {
            FrescoUtils.loadImage(UserConfig.getInstance().getUserinfo().getSaas()
                    + data.courseImage, (SimpleDraweeView) viewHolder.getView(R.id.iv_course_bg));

        }else {
            FrescoUtils.loadLocalImage(R.drawable.bg_course, (SimpleDraweeView) viewHolder.getView(R.id.iv_course_bg));
        }
    }
}
