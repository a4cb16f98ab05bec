/*
 * Full-screen menu dialog that builds a permission-filtered list of up to five "add" actions,
 * shows them in a three-column grid, and opens the matching screen when one is tapped. The
 * constructor reads the user's role and fills mDataList before init() inflates the layout and
 * creates the adapter over that list. The role string then decides how show() animates in and how
 * each close path animates out. Closing from the menu button, the main layout or any key plays a
 * fade and rotate animation, and the shared Handler dismisses the dialog 400 ms later.
 */
package com.cn.mitebex.user.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.application.ApplicationInfo;
import com.cn.mitebex.user.bean.Constants;
import com.cn.mitebex.user.modules.add.adapter.MainAddItemAdapter;
import com.cn.mitebex.user.modules.add.entry.AddItemBean;
import com.cn.mitebex.user.modules.add.ui.AddNewUserActivity;
import com.cn.mitebex.user.modules.add.ui.AddScheduleActivity;
import com.cn.mitebex.user.modules.add.ui.AppointMembershipSelectNewActivity;
import com.cn.mitebex.user.modules.add.ui.ContractRecordActivity;
import com.cn.mitebex.user.statistics.StatisticsUtils;
import com.cn.mitebex.user.usermanager.UserConfig;
import com.cn.mitebex.user.utils.CommonDialogUtils;
import com.cn.mitebex.user.utils.JumpUtils;
import com.cn.mitebex.user.utils.StringUtil;
import com.cn.mitebex.user.utils.ToastUtil;
import com.cn.mitebex.user.utils.UserPermissionsUtil;

import java.util.ArrayList;
import java.util.List;

public class MainPublishDialog extends Dialog {
	
	/**
	 * Cases 2, 3, 4 and 5 of jumpToPage cast this to Activity, so the dialog must be built with an
	 * Activity context; case 1 only calls context.startActivity.
	 */
	private Context context;
	private Handler handler;
	/**
	 * Read in step with mType by the same index, so it needs at least five entries; entry i is the
	 * title for action type mType[i].
	 */
	private  static final  String[] mTitle = Constants.mTitle;
	private List<AddItemBean> mDataList = new ArrayList<>();
	/**
	 * Action codes that jumpToPage switches on; their order fixes the grid order and which mTitle
	 * entry each action gets.
	 */
	private int[] mType = {1, 2, 3, 4, 5};
	
	private RelativeLayout rlMain;
	private LinearLayout llBtnMenu;
	private ImageView ivMenu;
	
	/**
	 * A null or empty role makes show() hide the menu and show a toast, and makes dissmissPop take
	 * the noDataDismiss path.
	 */
	private String role;

	/**
	 * Set only when role is non-empty, e.g. "3,0" gives {"3","0"}; otherwise it stays null, which
	 * hasRoleZero treats as no match.
	 */
	private String[] sourceStrArray;

	private RecyclerView mRecyclerView;
	private MainAddItemAdapter mainAddItemAdapter;

	public MainPublishDialog(Context context) {
		this(context, R.style.main_publishdialog_style);
	}
	
	/**
	 * getItemData must run before init so the adapter is built over the filled list; getRole only
	 * has to run before show or a close uses role.
	 */
	private MainPublishDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
		getRole();
		getItemData();
		init();
	}

	/**
	 * Type 3 is always added; each other type is added only when its permission check passes, and
	 * type 1 accepts either of two. Filtered items keep their own title and type. For example, if
	 * only types 3 and 5 pass, the list holds two items, and grid position 1 maps to type 5
	 * through item.type rather than through the position.
	 */
	private void getItemData() {
		for (int i = 0; i < mType.length; i++) {
			AddItemBean itemBean = new AddItemBean();
			switch (mType[i])
			{
				case 1:
					if (UserPermissionsUtil.isSamePermission("0730713433E611E6A11A6C92BF2C0BB1") || UserPermissionsUtil.isSamePermission("faa742ff-d3bd-11e6-aeb9-390c91b1c7cf")) {
						itemBean.title = mTitle[i];
						itemBean.type = mType[i];
						mDataList.add(itemBean);
					}
					break;
				case 2:
					if (UserPermissionsUtil.isSamePermission("dbe15e84-d3bd-11e6-aeb9-390c91b1c7cf")) {
						itemBean.title = mTitle[i];
						itemBean.type = mType[i];
						mDataList.add(itemBean);
					}
					break;
				case 3:
					itemBean.title = mTitle[i];
					itemBean.type = mType[i];
					mDataList.add(itemBean);
					break;
				case 4:
					if (UserPermissionsUtil.isSamePermission("96446485ca2411e5b156001d7d447cf79419")) {
						itemBean.title = mTitle[i];
						itemBean.type = mType[i];
						mDataList.add(itemBean);
					}
					break;
				case 5:
					if (UserPermissionsUtil.isSamePermission(Constants.LimitHelpOrderClassID)) {
						itemBean.title = mTitle[i];
						itemBean.type = mType[i];
						mDataList.add(itemBean);
					}
					break;
				default:
					break;
			}
		}
	}

	private void getRole() {
		role = UserConfig.getInstance().getUserinfo().role;
		if (!StringUtil.isEmpty(role)) {
			sourceStrArray = role.split(",");
		}
	}
	
	/**
	 * new Handler() binds to the constructing thread's looper, so the delayed dismissals run on
	 * that thread.
	 */
	private void init() {
		handler = new Handler();
		setContentView(R.layout.dialog_main_select);
		rlMain = (RelativeLayout) findViewById(R.id.mainPublish_dialog_rlMain);
		llBtnMenu = (LinearLayout) findViewById(R.id.mainPublish_dialog_llBtnMenu);
		ivMenu = (ImageView) findViewById(R.id.mainPublish_dialog_ivMenu);
		mRecyclerView = (RecyclerView) findViewById(R.id.rv_item_list);

		GridLayoutManager manager = new GridLayoutManager(context, 3);
		mRecyclerView.setLayoutManager(manager);
		mainAddItemAdapter = new MainAddItemAdapter(mDataList);
		mRecyclerView.setAdapter(mainAddItemAdapter);

		// The position indexes the filtered mDataList, so the stored type, not the position,
		// chooses the action.
		mainAddItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				jumpToPage(position);
			}
		});

		llBtnMenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dissmissPop();
			}
		});

		// The main layout closes through the same animated path as the menu button.
		rlMain.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dissmissPop();
			}
		});
	}

	/**
	 * Each case records an analytics event, opens its screen and then dismisses the menu. Cases 2
	 * and 5 both set orderType to "0" and open the same activity; they differ only in the "type"
	 * extra, "personal" or "proxy". Case 4 first checks the employee type and the role. Employee
	 * type 0 gets the admin tip. Any other user without role "0" gets the general tip. In both
	 * refusals the method returns without dismissing, so the menu stays open under the tip.
	 */
	private void jumpToPage(int position) {
		Bundle bundle = new Bundle();
		switch (mDataList.get(position).type) {
			case 1:
				StatisticsUtils.setComEnvent("新增(联系记录)");
				Intent intent = new Intent(context, ContractRecordActivity.class);
				intent.putExtra("type", "member_userid");
				context.startActivity(intent);
				dismiss();
				break;
			case 2:
				StatisticsUtils.setComEnvent("新增(预约私教课)");
				ApplicationInfo.getInstance().orderType = "0";
				bundle.putString("type", "personal");
				JumpUtils.JumpTo(((Activity) context), AppointMembershipSelectNewActivity.class,bundle);
				dismiss();
				break;
			case 3:
				StatisticsUtils.setComEnvent("新增(计划日程)");
				JumpUtils.JumpTo(((Activity) context), AddScheduleActivity.class);
				dismiss();
				break;
			case 4:
				StatisticsUtils.setComEnvent("新增(添加新客户)");
				if (UserConfig.getInstance().getUserinfo().getEmployeeType() == 0) {
					setNoAddTip(context.getResources().getString(R.string.tv_no_add_title), context.getResources().getString(R.string.tv_no_add_admin_content), context.getResources().getString(R.string.tv_no_add_ok));
					return;
				}
				if (!hasRoleZero()) {
					setNoAddTip(context.getResources().getString(R.string.tv_no_add_title), context.getResources().getString(R.string.tv_no_add_content), context.getResources().getString(R.string.tv_no_add_ok));
					return;
				}
				JumpUtils.JumpTo(((Activity) context), AddNewUserActivity.class);
				dismiss();
				break;
			case 5:
				StatisticsUtils.setComEnvent("新增(帮私教约课)");
				ApplicationInfo.getInstance().orderType = "0";
				bundle.putString("type", "proxy");
				JumpUtils.JumpTo(((Activity) context), AppointMembershipSelectNewActivity.class,bundle);
				dismiss();
				break;
		}
	}

	/**
	 * Matches each comma-separated entry exactly. For example, "1,0" gives true, but "1, 0" splits
	 * into "1" and " 0" and gives false. A null array, left by an empty role, also gives false.
	 */
	private boolean hasRoleZero() {
		boolean has = false;
		if (sourceStrArray != null) {
			for (int i = 0; i < sourceStrArray.length; i++) {
				if (sourceStrArray[i].equals("0")) {
					has = true;
				}
			}
		}
		return has;
	}

	/**
	 * Both callbacks are empty, so the tip only informs the user; the caller returns right after
	 * showing it.
	 */
	private void setNoAddTip(String title, String content, String sure) {
		CommonDialogUtils.getInstance().simpleDialog(context, new CommonDialogUtils.DialogListener() {
			@Override
			public void cancel() {
			}

			@Override
			public void confirm() {
			}
		}, title, content, sure);
	}
	
	/**
	 * Both branches dismiss after 400 ms. The empty-role branch also sets the main layout to GONE
	 * at once, the same state show() leaves it in when there is no role.
	 */
	private void dissmissPop() {
		if (!StringUtil.isEmpty(role)) {
			outputDialog();
		} else {
			noDataDismiss();
		}
	}
	
	private void noDataDismiss() {
		rlMain.startAnimation(AnimationUtils.loadAnimation(context, R.anim.mainactivity_fade_out));
		rlMain.setVisibility(View.GONE);
		ivMenu.startAnimation(AnimationUtils.loadAnimation(context, R.anim.mainactivity_rotate_left));
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				MainPublishDialog.this.dismiss();
			}
		}, 400);
	}
	
	/**
	 * Entry animation, paired with outputDialog: fade in and rotate right here, fade out and
	 * rotate left there.
	 */
	private void inputDialog() {
		rlMain.startAnimation(AnimationUtils.loadAnimation(context, R.anim.mainactivity_fade_in));
		ivMenu.startAnimation(AnimationUtils.loadAnimation(context, R.anim.mainactivity_rotate_right));
	}
	
	/**
	 * While the dialog shows, any key, back included, starts the animated close and is consumed;
	 * super runs only when the dialog is not showing.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
		if (this.isShowing()) {
			dissmissPop();
			return true;
		}
		return super.onKeyDown(keyCode, keyEvent);
	}
	
	/**
	 * The layout is left visible while the fade runs, and the actual dismiss comes 400 ms later on
	 * the handler.
	 */
	private void outputDialog() {
		rlMain.startAnimation(AnimationUtils.loadAnimation(context, R.anim.mainactivity_fade_out));
		ivMenu.startAnimation(AnimationUtils.loadAnimation(context, R.anim.mainactivity_rotate_left));
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				MainPublishDialog.this.dismiss();
			}
		}, 400);
		
	}
	
	@Override
	public void show() {
		super.show();
		if (!StringUtil.isEmpty(role)) {
			rlMain.setVisibility(View.VISIBLE);
			inputDialog();
		} else {
			ivMenu.startAnimation(AnimationUtils.loadAnimation(context, R.anim.mainactivity_rotate_right));
			rlMain.setVisibility(View.GONE);
			ToastUtil.setToast("用户的职位有误，请确认!");
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WindowManager.LayoutParams params = this.getWindow().getAttributes();
		params.height = WindowManager.LayoutParams.MATCH_PARENT;
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		this.getWindow().setAttributes(params);
	}
}
