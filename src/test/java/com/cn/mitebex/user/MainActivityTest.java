/*
 * Drives MainActivity under Robolectric after storing a logged-in user with Session.logIn: it
 * checks the tab labels and the schedule loaded from the server, that the work, data and my tabs
 * each show their page and open the expected screens, and that the quick-add menu lists different
 * items for two phone numbers. Screen performs the taps and reads texts; Await runs the main
 * looper until server replies are applied.
 */
package com.cn.mitebex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.mitebex.user.modules.my.ChangePassActivity;
import com.cn.mitebex.user.modules.work.ui.MembershipFollowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Stores the user before the activity is built, so MainActivity starts already logged in as
     * that phone's account.
     */
    private MainActivity openMain(String phone) {
        Session.logIn(phone);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void showsFourTabsAndTodaysScheduleFromServer() {
        MainActivity main = openMain("13800138000");
        assertEquals("日程", ((TextView) main.findViewById(R.id.tv_tab_day)).getText().toString());
        assertEquals("我的", ((TextView) main.findViewById(R.id.tv_tab_my)).getText().toString());
        RecyclerView schedule = main.findViewById(R.id.rvScheduleList);
        // The schedule fills asynchronously; this waits until the server's five entries are in the
        // adapter before reading rows.
        Await.until(() -> schedule.getAdapter().getItemCount() == 5);
        // shown lays the list out at 480x800 first, so only rows that fit are read as texts.
        List<String> rows = Screen.shown(schedule);
        assertTrue(rows.toString(), rows.contains("整理本周会员回访表"));
        assertTrue(rows.toString(), rows.contains("跟进会员张伟"));
        assertTrue(rows.toString(), rows.contains("私教减脂课"));
    }

    @Test
    public void eachTabOpensItsPage() {
        MainActivity main = openMain("13800138000");
        Screen.click(main.findViewById(R.id.tv_tab_work));
        View work = main.findViewById(R.id.rv_membership);
        assertNotNull(work);
        RecyclerView membership = (RecyclerView) work;
        // Read right after the tab tap, so this count comes from data present once pending
        // main-thread work has run.
        assertEquals(7, membership.getAdapter().getItemCount());
        Screen.clickRow(membership, 1);
        assertEquals(MembershipFollowActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        Screen.click(main.findViewById(R.id.tv_tab_data));
        assertEquals(10, ((RecyclerView) main.findViewById(R.id.rv_data_charts)).getAdapter().getItemCount());

        Screen.click(main.findViewById(R.id.tv_tab_my));
        Screen.click(main.findViewById(R.id.item_change_pass));
        assertEquals(ChangePassActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void quickAddMenuShowsOnlyGrantedItems() {
        MainActivity main = openMain("13800138000");
        Screen.click(main.findViewById(R.id.fl_main_publish));
        Dialog menu = ShadowDialog.getLatestDialog();
        List<String> items = Screen.shown(menu.getWindow().getDecorView());
        assertTrue(items.toString(), items.contains("预约私教课"));
        assertTrue(items.toString(), items.contains("帮私教约课"));
        menu.dismiss();

        // Building a second activity with another phone replaces the stored user; the latest
        // dialog is then the one this activity opened.
        MainActivity coach = openMain("13900139000");
        Screen.click(coach.findViewById(R.id.fl_main_publish));
        List<String> coachItems = Screen.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The second account's menu lacks the first account's course item but has its own
        // scheduling item.
        assertFalse(coachItems.toString(), coachItems.contains("预约私教课"));
        assertTrue(coachItems.toString(), coachItems.contains("计划日程"));
    }
}
