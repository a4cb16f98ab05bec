/*
 * Shows a bottom popup listing courses that can be booked, in a vertical list with dashed
 * dividers, a title naming the given type, and a placeholder when the list is empty.
 * generateCustomView builds the view, adapter and click handling. Tapping a row marks it selected
 * and closes the popup; if its status is 0, it is also passed to the listener registered through
 * setItemLisener.
 */
package com.cn.mitebex.user.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.modules.add.adapter.CourseInfoAdapter;
import com.cn.mitebex.user.modules.add.entry.AppointCourseBean;
import com.cn.mitebex.user.utils.DensityUtils;
import com.cn.mitebex.user.utils.LOG;
import com.cn.mitebex.user.view.decoration.DashlineItemDivider;

import java.util.List;

public class CoursePopupWindow extends BottomPushPopupWindow<List<AppointCourseBean.DatasBean>> {

    private CourseInfoAdapter courseAdapter;

    private ItemNoDataView adapterEmptyView;

    private TextView tvTitle;

    /**
     * Must be set through setItemLisener before any row with status 0 is tapped, because the click
     * handler calls it without a null check.
     */
    ItemCallBack mLisenerData;

    /**
     * Receives the tapped course bean, only for rows whose status is 0.
     */
    public interface ItemCallBack {
        void dataCallBack(AppointCourseBean.DatasBean itemData);
    }

    public CoursePopupWindow(Context context,
                             List<AppointCourseBean.DatasBean> data, String type) {
        super(context, data);
        // tvTitle is assigned only in generateCustomView, so the title text is set only if that
        // view was already built when super returned.
        if (null != tvTitle) {
            tvTitle.setText("可为" + type + "预约以下课程");
        }
    }

    @Override
    protected View generateCustomView(final List<AppointCourseBean.DatasBean> data) {
        LOG.INFO("BottomPopupWindow", "data=" + data);
        View view = View.inflate(context, R.layout.popwindow_course_type, null);
        RecyclerView typeList = (RecyclerView) view.findViewById(R.id.rv_course_list);
        tvTitle = view.findViewById(R.id.tv_title);
        //提高预加载效果
        typeList.setItemViewCacheSize(10);
        //创建默认的线性LayoutManager
        LinearLayoutManager typeManager = new LinearLayoutManager(context);
        typeManager.setOrientation(OrientationHelper.VERTICAL);
        typeList.setLayoutManager(typeManager);
        typeList.addItemDecoration(new DashlineItemDivider());
        // The list height is fixed at 55% of the screen height, so a 2000 px tall screen gives a
        // 1100 px list.
        typeList.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (DensityUtils.getScreenHeight(context) * 0.55f)));

        // The placeholder view must exist before setEmptyView uses it, and courseAdapter must be
        // created before that call too.
        getEmptyView();
        courseAdapter = new CourseInfoAdapter(data);
        typeList.setAdapter(courseAdapter);
        if (data == null || data.size() == 0) {
            setEmptyView(R.drawable.ic_no_course, context.getResources().getString(R.string.tv_no_course));
            courseAdapter.setEmptyView(adapterEmptyView);
        }
        courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the same list handed to the adapter, so the bean here is
                // the row that was tapped.
                AppointCourseBean.DatasBean bean = data.get(position);
                bean.isSelected = true;
                // Passing the bean as payload refreshes only this row rather than the whole list.
                courseAdapter.notifyItemChanged(position, bean);
                if (bean.status == 0) {
                    mLisenerData.dataCallBack(bean);
                }
                // The popup closes on every tap, whether or not the listener was called.
                dismiss();
            }
        });

        return view;
    }

    private void getEmptyView() {
        adapterEmptyView = new ItemNoDataView(context);
    }

    private void setEmptyView(int imgResId, String titleStr) {
        adapterEmptyView.setEmptyView(imgResId, titleStr, 1, true);
        courseAdapter.setEmptyView(adapterEmptyView);
        courseAdapter.notifyDataSetChanged();
    }

    public void setItemLisener(ItemCallBack data) {
        mLisenerData = data;
    }
}
