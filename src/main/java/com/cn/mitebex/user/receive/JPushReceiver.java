/*
 * Receives push broadcasts from the JPush SDK and turns them into logging, in-app broadcasts or
 * navigation to a screen. onReceive switches on the intent action. For a tapped notification,
 * printBundle walks the extras and parseJPushData fills the jPushBean field from the JSON extra.
 * jumpNextPager then reads that field's targetType to pick an activity. jPushBean is instance
 * state, so navigation only works after a parse on the same receiver instance has stored a bean.
 * processCustomMessage forwards message text to the app only while MainActivity reports it is in
 * the foreground.
 */
package com.cn.mitebex.user.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.cn.mitebex.user.MainActivity;
import com.cn.mitebex.user.application.ApplicationInfo;
import com.cn.mitebex.user.bean.JPushBean;
import com.cn.mitebex.user.eventbus.Event;
import com.cn.mitebex.user.eventbus.EventBusUtil;
import com.cn.mitebex.user.modules.add.ui.ContractRecordActivity;
import com.cn.mitebex.user.modules.datacharts.ui.MemberSarePerformanceActivity;
import com.cn.mitebex.user.modules.datacharts.ui.SubstituteEarningsActivity;
import com.cn.mitebex.user.modules.datacharts.ui.TakeClassSarePerformanceActivity;
import com.cn.mitebex.user.modules.schedule.ui.ScheduleCourseDetailActivity;
import com.cn.mitebex.user.modules.work.ui.CoachManagerActivity;
import com.cn.mitebex.user.modules.work.ui.CourseListActivity;
import com.cn.mitebex.user.modules.work.ui.IntoStoredActivity;
import com.cn.mitebex.user.modules.work.ui.MemberStateActivity;
import com.cn.mitebex.user.modules.work.ui.MembershipFollowActivity;
import com.cn.mitebex.user.utils.AppUtils;
import com.cn.mitebex.user.utils.FastJsonUtils;
import com.cn.mitebex.user.utils.JumpUtils;
import com.cn.mitebex.user.utils.LOG;
import com.cn.mitebex.user.utils.StringUtil;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";
    /**
     * Context of the current broadcast, saved so jumpNextPager and the launch branch can start
     * activities without taking it as a parameter.
     */
    private Context mContext;
    /**
     * Last parsed push payload; stays null until parseJPushData succeeds, and keeps its old value
     * if a later parse throws inside toBean.
     */
    private JPushBean jPushBean;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        mContext = context;
        // Action strings are matched exactly; any other action only reaches the default log line.
        switch (intent.getAction()) {
            case "cn.jpush.android.intent.REGISTRATION":
                LOG.DEBUG(TAG, "[JPushReceiver] 接收Registration Id : " + bundle.getString("cn.jpush.android.REGISTRATION_ID"));
                break;
            case "cn.jpush.android.intent.MESSAGE_RECEIVED":
                LOG.DEBUG(TAG, "[JPushReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                processCustomMessage(context, bundle);
                break;
            case "cn.jpush.android.intent.NOTIFICATION_RECEIVED":
                LOG.DEBUG(TAG, "[JPushReceiver] 接收到推送下来的通知");
                Log.e(TAG, "onReceive: [JPushReceiver] 接收到推送下来的通知");
                // The event is posted before the bundle is read, so subscribers are notified even
                // if processing below fails.
                EventBusUtil.sendEvent(new Event<>(4473924, 0));
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                LOG.DEBUG(TAG, "[JPushReceiver] 接收到推送下来的通知的ID: " + notifactionId);
                // A received notification goes through the same foreground forwarding as a custom
                // message.
                processCustomMessage(context, bundle);

                break;
            case "cn.jpush.android.intent.NOTIFICATION_OPENED":
                LOG.DEBUG(TAG, "[JPushReceiver] 用户点击打开了通知" + bundle.getString("cn.jpush.android.MESSAGE"));
                // Must run before the status check below, because printBundle is what parses the
                // extra into jPushBean.
                printBundle(bundle);
                // For status 3 the bean is handed to the ApplicationInfo singleton and the
                // launcher entry activity is started instead of the target screen; every other
                // status navigates directly.
                if (AppUtils.getAppSatus(mContext, mContext.getPackageName()) == 3) {
                    //极光bean类
                    ApplicationInfo.getInstance().jPushBean = jPushBean;
                    // 启动应用的入口页面
                    Intent launch = mContext.getPackageManager().getLaunchIntentForPackage(mContext.getPackageName());
                    mContext.startActivity(launch);

                } else {
                    jumpNextPager();
                }

                break;
            case "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK":
                LOG.DEBUG(TAG, "[JPushReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
                break;
            case "cn.jpush.android.intent.CONNECTION":
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                LOG.WARN(TAG, "[JPushReceiver]" + intent.getAction() + " connected state change to " + connected);
                break;
            case "cn.jpush.android.intent.MAINACTIVITY":
                LOG.WARN(TAG, "[JPushReceiver]" + intent.getAction() + " connected state change to mainactivy............");
                // No parse happens on this path, so navigation only occurs if this receiver
                // instance already holds a bean from an earlier opened notification.
                jumpNextPager();

                break;
            default:
                LOG.DEBUG(TAG, "[JPushReceiver] Unhandled intent - " + intent.getAction());
                break;
        }
    }

    /**
     * 跳转
     */
    private void jumpNextPager() {
        LOG.INFO(TAG, "status=" + AppUtils.getAppSatus(mContext, mContext.getPackageName()) + "，jPushBean =" + jPushBean);
        // Without a bean or with an empty targetType nothing is launched; a targetType outside "0"
        // to "12" also falls through with no jump.
        if (jPushBean != null && !StringUtil.isEmpty(jPushBean.targetType)) {
            LOG.INFO(TAG, "status=" + AppUtils.getAppSatus(mContext, mContext.getPackageName()));
            Bundle bundle = new Bundle();
            switch (jPushBean.targetType) {
                // Types "0", "1" and "2" open the same screen and differ only in the int "type"
                // extra, e.g. "2" sends type=2.
                case "0":
                    bundle.putInt("type", 0);
                    JumpUtils.JumpToTagWithParamActivity(mContext, MemberStateActivity.class, bundle);
                    break;
                case "1":
                    bundle.putInt("type", 1);
                    JumpUtils.JumpToTagWithParamActivity(mContext, MemberStateActivity.class, bundle);
                    break;
                case "2":
                    bundle.putInt("type", 2);
                    JumpUtils.JumpToTagWithParamActivity(mContext, MemberStateActivity.class, bundle);
                    break;
                case "3":
                    JumpUtils.JumpToTagActivity(mContext, IntoStoredActivity.class);
                    break;
                case "4":
                    // Builds the intent by hand with FLAG_ACTIVITY_NEW_TASK, which Android
                    // requires when starting an activity from a non-Activity context such as this
                    // receiver's.
                    Intent intent = new Intent(mContext, ContractRecordActivity.class);
                    intent.putExtra("type", "sort");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);//签约的
                    break;
                case "5":
                    JumpUtils.JumpToTagWithParamActivity(mContext, MemberSarePerformanceActivity.class, bundle);//会员销售业绩
                    break;
                case "6":
                    JumpUtils.JumpToTagActivity(mContext, MembershipFollowActivity.class);
                    break;
                case "7":
                    // "7" and "8" share a destination; the int targetType plus the bean's masterId
                    // as "id" tell the detail screen which item to load.
                    bundle.putInt("targetType", 7);
                    bundle.putString("type", "msg");
                    bundle.putString("id", jPushBean.masterId);
                    JumpUtils.JumpToTagWithParamActivity(mContext, ScheduleCourseDetailActivity.class, bundle);
                    break;
                case "8":
                    bundle.putInt("targetType", 8);
                    bundle.putString("type", "msg");
                    bundle.putString("id", jPushBean.masterId);
                    JumpUtils.JumpToTagWithParamActivity(mContext, ScheduleCourseDetailActivity.class, bundle);
                    break;
                case "9":
                    JumpUtils.JumpToTagActivity(mContext, SubstituteEarningsActivity.class);
                    break;
                case "10":
                    bundle.putString("id", jPushBean.masterId);
                    JumpUtils.JumpToTagWithParamActivity(mContext, CourseListActivity.class, bundle);
                    break;
                case "11":
                    JumpUtils.JumpToTagWithParamActivity(mContext, TakeClassSarePerformanceActivity.class, bundle);
                    break;
                case "12":
                    // The global flag is set before the jump so the coach screen can read it when
                    // it opens.
                    ApplicationInfo.getInstance().jumpReplaceCoach = "replace_coach";
                    bundle.putString("type", "coach");
                    JumpUtils.JumpToTagWithParamActivity(mContext, CoachManagerActivity.class, bundle);
                    break;
            }
        }
    }


    // 打印所有的 intent extra 数据，并解析其中的推送数据
    private String printBundle(Bundle bundle) {
        LOG.DEBUG("JPush", "printBundle: bundle="+bundle.toString());
        StringBuilder sb = new StringBuilder();
        // Each key is read with the getter matching its expected type: the notification ID as int,
        // the connection flag as boolean, everything else as String.
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty extra is skipped before any parse, so jPushBean keeps whatever value it
                // had.
                if (bundle.getString("cn.jpush.android.EXTRA").isEmpty()) {
                    LOG.INFO(TAG, "This message has no Extra data");
                    continue;
                }
                try {
                    // The bean is set before the JSONObject is built, so a JSONException below
                    // still leaves the parsed bean in place.
                    parseJPushData(bundle.getString("cn.jpush.android.EXTRA"));
                    // The same extra string is parsed a second time, only to list each top-level
                    // key and value in the returned text.
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();
                    LOG.INFO(TAG, "msgData==" + bundle.getString("cn.jpush.android.EXTRA"));
                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    LOG.ERROR(TAG, "Get message extra JSON error!");
                }
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        // The text is built only for inspection; onReceive does not use it.
        return sb.toString();
    }

    /**
     * 解析极光推送数据
     */
    private void parseJPushData(String msgData) {
        try {
            // If toBean throws, the assignment is skipped; if it returns null, the toString call
            // throws, the catch absorbs it, and jPushBean stays null.
            jPushBean = FastJsonUtils.toBean(msgData, JPushBean.class);
            LOG.INFO(TAG, "jPushBean=" + jPushBean.toString());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // MainActivity 在前台时广播推送消息
    private void processCustomMessage(Context context, Bundle bundle) {
        // Nothing is forwarded while MainActivity is not in the foreground; the message is
        // dropped, not queued.
        if (MainActivity.isForeground) {
            String message = bundle.getString("cn.jpush.android.MESSAGE");
            String extras = bundle.getString("cn.jpush.android.EXTRA");
            Intent msgIntent = new Intent("ACTION_RECEIVE_PUSH_MESSAGE");
            // Setting the package limits delivery of this broadcast to receivers inside this app.
            msgIntent.setPackage(context.getPackageName());
            msgIntent.putExtra("message", message);
            // Extras are attached only when the string is a JSON object with at least one key;
            // "{}" gives length 0 and is omitted, and malformed JSON is ignored.
            if (!StringUtil.isEmpty(extras)) {
                try {
                    JSONObject extraJson = new JSONObject(extras);
                    if (extraJson.length() > 0) {
                        msgIntent.putExtra("extras", extras);
                    }
                } catch (JSONException e) {

                }

            }
            // The broadcast is sent even when extras were left off, so receivers always get at
            // least the "message" extra.
            context.sendBroadcast(msgIntent);
        }
    }
}
