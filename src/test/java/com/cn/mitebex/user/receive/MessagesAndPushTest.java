package com.cn.mitebex.user.receive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.cn.mitebex.standin.StandInServer;
import com.cn.mitebex.user.Await;
import com.cn.mitebex.user.MainActivity;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.Screen;
import com.cn.mitebex.user.Session;
import com.cn.mitebex.user.modules.work.ui.AllMsgActivity;
import com.cn.mitebex.user.modules.work.ui.IntoStoredActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessagesAndPushTest {
    /**
     * The one application Robolectric creates for the test; broadcasts are sent through it and
     * app-level activity starts are read back from its shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() {
        // Runs before every test, so each screen built below already has a signed-in session to
        // load server data with.
        Session.logIn("13800138000");
    }

    @After
    public void markUnreadAgain() {
        // Tests may mark messages read, so every row is rewritten: MS1 and MS2 become unread and
        // all others read, whatever state the last test left.
        for (JSONObject message : StandInServer.shared().records().table("messages")) {
            // The value is false only for ids MS1 and MS2, e.g. id "MS3" gives true; this keeps
            // the unread count at two, which the badge check in the first test waits for.
            message.put("read", !"MS1".equals(message.getString("id")) && !"MS2".equals(message.getString("id")));
        }
    }

    private void openNotification(String extras) {
        // Mirrors a notification-opened broadcast from the JPush SDK: limited to this app's
        // package, with the package name as category and the payload JSON under the SDK's extra
        // key, so the app's receiver for that action gets it.
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .setPackage(app.getPackageName())
                .addCategory(app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", extras);
        // Robolectric queues the broadcast rather than delivering it inside this call.
        app.sendBroadcast(opened);
        // The condition is true at once, so the wait serves only to let the queued broadcast be
        // handled; callers assert on started activities as soon as this returns.
        Await.until(() -> true);
    }

    @Test
    public void messageListShowsServerMessagesAndARowOpensItsPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView badge = main.findViewById(R.id.tv_msg_no);
        // MainActivity fills the badge from the server, so the test waits instead of reading it
        // straight after setup; "2" matches the two unread messages left by markUnreadAgain.
        Await.until(() -> "2".equals(badge.getText().toString()));

        AllMsgActivity messages = Robolectric.buildActivity(AllMsgActivity.class).setup().get();
        RecyclerView list = messages.findViewById(R.id.swipe_target);
        // The list fills after setup returns, so the test waits for the title before reading row
        // 0.
        Await.until(() -> Screen.shown(list).contains("进店提醒"));
        assertEquals("进店提醒", Screen.shown(list).get(0));
        // Clicking the first row, whose title is the store-visit reminder, must ask to start
        // IntoStoredActivity, read back from the activity's shadow.
        Screen.clickRow(list, 0);
        assertEquals(IntoStoredActivity.class.getName(), shadowOf(messages).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void openedNotificationOpensItsPageWhileTheAppRuns() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // MainActivity's own setup may have started activities; clearing them means the assertion
        // below sees only what the notification started.
        shadowOf(app).clearNextStartedActivities();
        // targetType "3" is the case that must open IntoStoredActivity, the same page the first
        // message row opens.
        openNotification("{\"targetType\":\"3\"}");
        assertEquals(IntoStoredActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void openedNotificationStartsTheAppFirstWhenItIsNotRunning() {
        // No activity has been built here, so the tap must first launch MainActivity, with the
        // intent it starts carrying what is needed to reach the target.
        openNotification("{\"targetType\":\"3\"}");
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // MainActivity is built from the very intent the receiver started, so it gets the same
        // extras.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // MainActivity forwards to the target only after setup returns, so the test waits; peek
        // leaves the intent queued, so the get on the next line still returns it.
        Await.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(IntoStoredActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void notificationWithoutTargetTypeOpensNothing() {
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(app).clearNextStartedActivities();
        // Extras with a masterId but no targetType: the receiver must start no activity at all.
        openNotification("{\"masterId\":\"B001\"}");
        // Null means the shadow recorded no start after the list was cleared above.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
