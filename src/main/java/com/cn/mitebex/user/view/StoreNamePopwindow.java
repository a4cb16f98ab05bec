/*
 * Shows a full-width popup with a vertical list of stores; tapping a row reports that store's name
 * and id through ChooseInterface, marks the row in the adapter and closes the popup. The
 * constructor stores the list before init because init sizes the list view and builds the adapter
 * from it, and setPopupWindow runs last because it installs the view that init inflated. The
 * callback is assigned after init but is only read when a row is tapped, so it is in place by
 * then. A touch released below the list also closes the popup.
 */
package com.cn.mitebex.user.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.modules.datacharts.bean.FindVisibleStore;
import com.cn.mitebex.user.modules.work.adapter.FollowStatusAdapter;
import com.cn.mitebex.user.utils.DensityUtils;
import com.cn.mitebex.user.utils.PackageUtils;
import com.cn.mitebex.user.utils.Utils;
import com.cn.mitebex.user.view.decoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class StoreNamePopwindow extends PopupWindow implements View.OnClickListener {
	private static final String TAG = "StoreNamePopwindow";
	private View mView;
	private Context context;

	private RecyclerView rvStatusList;
	private List<FindVisibleStore.DatasBean> mDataList = new ArrayList<>();

	private FollowStatusAdapter followStatusAdapter;

	/**
	 * 接口回调，传回门店名称和id
	 */
	private ChooseInterface dateChooseInterface;


	public StoreNamePopwindow(Context context, ChooseInterface dateChooseInterface, List<FindVisibleStore.DatasBean> list) {
		super(context);
		this.context = context;
		// Keeps the caller's list reference, which init then hands to the adapter and reads again
		// on each tap.
		this.mDataList = list;
		init(context);
		this.dateChooseInterface = dateChooseInterface;
		setPopupWindow();
	}

	/**
	 * 初始化视图
	 */
	private void init(Context context) {
		mView = LayoutInflater.from(context).inflate(R.layout.popwindow_step_status, null);
		rvStatusList = mView.findViewById(R.id.rv_follow_list);
		// Five or more stores cap the list at 40% of the screen height, for example 800 px on a
		// 2000 px screen; fewer stores, or a null list, let it wrap its content.
		if (mDataList !=null && mDataList.size() >= 5) {
			rvStatusList.getLayoutParams().height = (int) (DensityUtils.getScreenHeight(context) * 0.4f);
		} else {
			rvStatusList.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
		}

		rvStatusList.setItemViewCacheSize(10);
		LinearLayoutManager layoutManager = new LinearLayoutManager(context);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		rvStatusList.setLayoutManager(layoutManager);
		rvStatusList.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));

		followStatusAdapter = new FollowStatusAdapter(mDataList);
		rvStatusList.setAdapter(followStatusAdapter);

		followStatusAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Without a callback a tap does nothing and the popup stays open.
				if (dateChooseInterface != null) {
					dateChooseInterface.getTitleData(mDataList.get(position).storeName, mDataList.get(position).id);


					// A new array on each tap means only the tapped row stays marked; the key is
					// the id's hash code, so a null id throws a NullPointerException here.
					SparseBooleanArray array = new SparseBooleanArray();
					array.put(mDataList.get(position).id.hashCode(),true);
					followStatusAdapter.setSparseBooleanArray(array);
					dismiss();
				}

			}
		});
	}

	/**
	 * 设置窗口的相关属性
	 */
	@SuppressLint("WrongConstant")
	private void setPopupWindow() {
		this.setContentView(this.mView);// 设置View
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);// 设置弹出窗口的宽
		// Height is the screen height minus Utils.px(45) and the status bar height.
		this.setHeight(DensityUtils.getScreenHeight(context) - (Utils.px(45) + PackageUtils.getStateBarHeigh()));// 设置弹出窗口的高
		this.setFocusable(true);// 设置弹出窗口可获取焦点
		this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
		// This call replaces the mode set on the line above, so the popup ends with adjust-resize.
		this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		this.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));  //设置背景透明
		this.mView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Compares the touch's y within the content view with the list's bottom edge;
				// returning true consumes every touch on the content view, including those above
				// the list.
				int bottom = rvStatusList.getBottom();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y > bottom) {
						dismiss();
					}
				}
				return true;
			}
		});

	}


	@Override
	public void onClick(View view) {
		// No view ids are handled, so every click falls through.
		switch (view.getId()) {

			default:
				break;
		}


	}


	private void showToast(String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 向外暴露一个接口，让其他对象实现
	 */
	public interface ChooseInterface {
		/**
		 * Receives the tapped row's storeName and id, in that order.
		 */
		public void getTitleData(String title, String id);
	}
}
