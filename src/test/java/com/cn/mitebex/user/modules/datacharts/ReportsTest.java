/*
 * Robolectric tests for the data-chart reports, run against the records kept by StandInServer.
 * Each test opens a report screen and waits for a total or a ranked row from the server. It may
 * then switch tab, store or date range. Next it taps an entry and checks the drill-down activity
 * that `Screen.next` returns. Totals are compared as formatted strings with thousands grouping and
 * two decimals, such as "2,800.00", so any change to fixture amounts changes these expectations.
 * `assertWithinOneYear` checks the date label shared by the execution reports. One test adds a
 * customer to the shared records before opening its screen.
 */
package com.cn.mitebex.user.modules.datacharts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.cn.mitebex.standin.StandInServer;
import com.cn.mitebex.user.Await;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.Screen;
import com.cn.mitebex.user.Session;
import com.cn.mitebex.user.modules.datacharts.ui.MemberSarePerformanceActivity;
import com.cn.mitebex.user.modules.datacharts.ui.MemberShopSalesActivity;
import com.cn.mitebex.user.modules.datacharts.ui.CoachExecutiveStatisticsActivity;
import com.cn.mitebex.user.modules.datacharts.ui.CoachStoreExecutiveStatisticsActivity;
import com.cn.mitebex.user.modules.datacharts.ui.CourseTradingWaterActivity;
import com.cn.mitebex.user.modules.datacharts.ui.MembershipExecutiveStatisticsActivity;
import com.cn.mitebex.user.modules.datacharts.ui.MembershipStoreExecutiveStatisticsActivity;
import com.cn.mitebex.user.modules.datacharts.ui.StoreSalesRankingActivity;
import com.cn.mitebex.user.modules.datacharts.ui.SubstituteEarningsActivity;
import com.cn.mitebex.user.modules.datacharts.ui.TakeClassActivity;
import com.cn.mitebex.user.modules.datacharts.ui.TakeClassSarePerformanceActivity;
import com.cn.mitebex.user.modules.datacharts.ui.TransactionFlowingActivity;
import com.cn.mitebex.user.view.dateview.view.wheelview.WheelView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    @Before
    public void logIn() {
        // Every report is opened as the same logged-in account, which decides the default store
        // and the own-performance screens.
        Session.logIn("13800138000");
    }

    @Test
    public void storeMembershipSalesTotalTheVouchersAndOpenAnAdvisersSales() {
        MemberShopSalesActivity sales = Robolectric.buildActivity(MemberShopSalesActivity.class).setup().get();
        TextView total = sales.findViewById(R.id.tv_count_sum);
        // Loading is asynchronous, so the test waits for the exact formatted total rather than
        // asserting at once.
        Await.until(() -> "2,800.00".equals(total.getText().toString()));
        RecyclerView ranking = sales.findViewById(R.id.rv_membership_card);
        Await.until(() -> Screen.shown(ranking).contains("孙悦"));
        // The title joins the report name and the current store name with "-".
        assertTrue(Screen.shown(sales.getWindow().getDecorView()).contains("会籍销售业绩-星河店"));
        // Tapping an adviser in the ranking opens that adviser's own sales, and tapping a card
        // type there opens its transaction flow.
        Screen.tapText(ranking, "王敏");
        MemberSarePerformanceActivity mine = Screen.next(sales, MemberSarePerformanceActivity.class);
        Await.until(() -> Screen.shown(mine.getWindow().getDecorView()).contains("年卡"));
        assertTrue(Screen.shown(mine.getWindow().getDecorView()).contains("王芳"));
        Screen.tapText(mine.getWindow().getDecorView(), "年卡");
        TransactionFlowingActivity flow = Screen.next(mine, TransactionFlowingActivity.class);
        Await.until(() -> Screen.shown(flow.getWindow().getDecorView()).contains("孙悦"));
    }

    @Test
    public void storeCourseSalesRankCoachesAndOpenASale() {
        StoreSalesRankingActivity sales = Robolectric.buildActivity(StoreSalesRankingActivity.class).setup().get();
        TextView total = sales.findViewById(R.id.tv_count_sum);
        Await.until(() -> "3,000.00".equals(total.getText().toString()));
        ((TabLayout) sales.findViewById(R.id.layout_header)).getTabAt(1).select();
        Await.until(() -> "1,200.00".equals(total.getText().toString()));
        RecyclerView ranking = sales.findViewById(R.id.rv_membership_card);
        Await.until(() -> Screen.shown(ranking).contains("赵磊"));
        Screen.tapText(ranking, "赵磊");
        TakeClassSarePerformanceActivity coach = Screen.next(sales, TakeClassSarePerformanceActivity.class);
        Await.until(() -> Screen.shown(coach.getWindow().getDecorView()).contains("普拉提私教课"));
        Screen.tapText(coach.getWindow().getDecorView(), "普拉提私教课");
        CourseTradingWaterActivity trade = Screen.next(coach, CourseTradingWaterActivity.class);
        Await.until(() -> Screen.shown(trade.getWindow().getDecorView()).contains("王芳"));
    }

    @Test
    public void consumptionIncomeOfAnotherStoreOpensItsCoachUnderThatStore() {
        TakeClassActivity income = Robolectric.buildActivity(TakeClassActivity.class).setup().get();
        TextView total = income.findViewById(R.id.tv_count_sum);
        Await.until(() -> "280.00".equals(total.getText().toString()));
        // The title opens a store popup. Picking another store reloads the report for it, giving a
        // total of "260.00".
        Screen.click(income.findViewById(R.id.title_click_view));
        RecyclerView stores = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_follow_list);
        Screen.tapText(stores, "滨江店");
        Await.until(() -> "260.00".equals(total.getText().toString()));
        ((TabLayout) income.findViewById(R.id.layout_header)).getTabAt(2).select();
        // Tab 2 shows the chart and hides the money and class-count views, checked below once the
        // chart is visible.
        Await.until(() -> income.findViewById(R.id.chart1).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, income.findViewById(R.id.sale_money).getVisibility());
        assertEquals(View.GONE, income.findViewById(R.id.tv_count_class).getVisibility());
        RecyclerView ranking = income.findViewById(R.id.rv_membership_card);
        Await.until(() -> Screen.shown(ranking).contains("王敏"));
        Screen.tapText(ranking, "王敏");
        SubstituteEarningsActivity coach = Screen.next(income, SubstituteEarningsActivity.class);
        Await.until(() -> Screen.shown(coach.getWindow().getDecorView()).contains("普拉提私教课"));
        // The whole shown list is the failure message. A text ending in "-" plus the store name
        // shows the coach screen kept the store picked on the income screen.
        assertTrue(Screen.shown(coach.getWindow().getDecorView()).toString(),
                Screen.shown(coach.getWindow().getDecorView()).stream().anyMatch(text -> text.endsWith("-滨江店")));
    }

    @Test
    public void membershipExecutionRanksAdvisersAndListsAnAdvisersOrders() {
        MembershipStoreExecutiveStatisticsActivity store = Robolectric.buildActivity(MembershipStoreExecutiveStatisticsActivity.class).setup().get();
        Await.until(() -> Screen.shown(store.getWindow().getDecorView()).contains("王敏"));
        assertWithinOneYear(store.findViewById(R.id.tv_time));
        Screen.tapText(store.getWindow().getDecorView(), "王敏");
        MembershipExecutiveStatisticsActivity mine = Screen.next(store, MembershipExecutiveStatisticsActivity.class);
        // The adviser's new-customer list starts empty. Tapping the "成单" entry switches to orders,
        // which then list the card and the member.
        Await.until(() -> Screen.shown(mine.getWindow().getDecorView()).contains("暂无新客记录"));
        assertWithinOneYear(mine.findViewById(R.id.tv_time));
        Screen.tapText(mine.getWindow().getDecorView(), "成单");
        Await.until(() -> Screen.shown(mine.getWindow().getDecorView()).contains("年卡"));
        assertTrue(Screen.shown(mine.getWindow().getDecorView()).contains("王芳"));
    }

    @Test
    public void newCustomerOfMyExecutionStatisticsIsCalled() {
        JSONObject customer = new JSONObject();
        customer.put("id", "C900");
        customer.put("memberId", "M900");
        customer.put("storeId", "S001");
        customer.put("name", "赵六");
        customer.put("statusId", "ST1");
        customer.put("advisorId", "U001");
        customer.put("mobile", "13712345678");
        // `LocalDate.toString()` is ISO year-month-day, so this stamps the customer as registered
        // today at a fixed hour, inside the report's current period.
        customer.put("regDate", LocalDate.now() + " 09:00:00");
        // Added straight into the server's table, so the screen's first request already returns
        // this customer for adviser U001.
        StandInServer.shared().records().table("customers").add(customer);
        MembershipExecutiveStatisticsActivity mine = Robolectric.buildActivity(MembershipExecutiveStatisticsActivity.class).setup().get();
        RecyclerView rows = mine.findViewById(R.id.rv_membership_card);
        Await.until(() -> Screen.shown(rows).contains("赵六"));
        // Scans the attached rows in order until one shows the new name. The wait above ensures
        // such a row exists, so the loop ends.
        View row = rows.getChildAt(0);
        for (int i = 0; !Screen.shown(row).contains("赵六"); i++) {
            row = rows.getChildAt(i);
        }
        Screen.click(row);
        Screen.click(row.findViewById(R.id.iv_call_phone));
        // `ACTION_DIAL` with a `tel:` URI only opens the dialer with the number filled in. The
        // screen builds it from the customer's `mobile`.
        Intent dial = shadowOf(mine).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13712345678", dial.getDataString());
    }

    @Test
    public void coachExecutionCountsClassesAndOrders() {
        CoachStoreExecutiveStatisticsActivity store = Robolectric.buildActivity(CoachStoreExecutiveStatisticsActivity.class).setup().get();
        Await.until(() -> Screen.shown(store.getWindow().getDecorView()).contains("王敏"));
        // The store ranking shows the adviser's order count as "1单" once loaded.
        assertTrue(Screen.shown(store.getWindow().getDecorView()).contains("1单"));
        assertWithinOneYear(store.findViewById(R.id.tv_time));
        Screen.tapText(store.getWindow().getDecorView(), "王敏");
        CoachExecutiveStatisticsActivity mine = Screen.next(store, CoachExecutiveStatisticsActivity.class);
        Await.until(() -> Screen.shown(mine.getWindow().getDecorView()).contains("私教减脂课"));
        assertTrue(Screen.shown(mine.getWindow().getDecorView()).contains("280.00"));
        assertWithinOneYear(mine.findViewById(R.id.tv_time));
    }

    @Test
    public void ownMembershipSalesShowMyName() {
        MemberSarePerformanceActivity mine = Robolectric.buildActivity(MemberSarePerformanceActivity.class).setup().get();
        Await.until(() -> Screen.shown(mine.getWindow().getDecorView()).contains("年卡"));
        assertTrue(Screen.shown(mine.getWindow().getDecorView()).contains("王敏"));
        assertTrue(Screen.shown(mine.getWindow().getDecorView()).contains("2,000.00"));
    }

    @Test
    public void customRangeMustStartBeforeItEndsAndThenReloads() {
        MemberShopSalesActivity sales = Robolectric.buildActivity(MemberShopSalesActivity.class).setup().get();
        TextView total = sales.findViewById(R.id.tv_count_sum);
        Await.until(() -> "2,800.00".equals(total.getText().toString()));
        ((TabLayout) sales.findViewById(R.id.layout_header)).getTabAt(3).select();
        Await.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View range = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // One day wheel serves both ends of the range. Tapping the start or end field first
        // selects which date the wheel sets.
        WheelView day = range.findViewById(R.id.wv_birth_day);
        Screen.click(range.findViewById(R.id.ll_start_time));
        // Start on item 1 and end on item 0 puts the start after the end, which is refused with
        // the toast.
        day.setCurrentItem(1);
        Screen.click(range.findViewById(R.id.ll_end_time));
        day.setCurrentItem(0);
        Screen.click(range.findViewById(R.id.btn_myinfo_sure));
        assertEquals("开始日期必须早于结束日期", ShadowToast.getTextOfLatestToast());
        Screen.click(range.findViewById(R.id.ll_start_time));
        // Swapped order: start on item 0 and end on item 1 is accepted and reloads the report.
        day.setCurrentItem(0);
        Screen.click(range.findViewById(R.id.ll_end_time));
        day.setCurrentItem(1);
        Screen.click(range.findViewById(R.id.btn_myinfo_sure));
        // Item 0 of the day wheel is the first day of last month. The label starts with that day
        // as month.day, and no sales fall in the range, so the total is "0.00".
        String firstDay = LocalDate.now().minusMonths(1).withDayOfMonth(1).format(DateTimeFormatter.ofPattern("MM.dd"));
        TextView label = sales.findViewById(R.id.tv_data);
        Await.until(() -> label.getText().toString().startsWith(firstDay));
        assertEquals("0.00", total.getText().toString());
    }

    /** A range within one year shows the end date without its year, e.g. 2026.12.01-12.18. */
    private static void assertWithinOneYear(TextView range) {
        // `matches` needs the whole label to fit. A range whose end repeats the year, as a range
        // across years would, never matches, and the wait then times out.
        Await.until(() -> range.getText().toString().matches("\\d{4}\\.\\d{2}\\.\\d{2}-\\d{2}\\.\\d{2}"));
    }
}
