package com.cn.mitebex.user.modules.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.cn.mitebex.standin.StandInServer;
import com.cn.mitebex.user.Await;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.Screen;
import com.cn.mitebex.user.Session;
import com.cn.mitebex.user.application.ApplicationInfo;
import com.cn.mitebex.user.modules.work.ui.CourseDetailActivity;
import com.cn.mitebex.user.modules.work.ui.MembershipDetailActivity;
import com.cn.mitebex.user.modules.work.ui.UserBaseInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomerHoldingsTest {

    @Before
    public void logIn() {
        Session.logIn("13800138000");
    }

    @Test
    public void memberTabShowsCardsCoursesTrialsAndVisits() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserBaseInfoActivity.class)
                .putExtra("id", "C003").putExtra("member", "M003");
        UserBaseInfoActivity detail = Robolectric.buildActivity(UserBaseInfoActivity.class, intent).setup().get();
        ((ViewPager) detail.findViewById(R.id.viewPager)).setCurrentItem(1);
        Await.until(() -> Screen.shown(detail.getWindow().getDecorView()).contains("年卡"));
        List<String> shown = Screen.shown(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("普拉提私教课"));
        Screen.tapText(detail.getWindow().getDecorView(), "年卡");
        MembershipDetailActivity card = Screen.next(detail, MembershipDetailActivity.class);
        Await.until(() -> Screen.shown(card.getWindow().getDecorView()).contains("即将到期"));
    }

    @Test
    public void courseCoachChangesButNotToTheCurrentOne() {
        JSONObject purchase = StandInServer.shared().records().find("purchases", "id", "PU1");
        ApplicationInfo.getInstance().jumpReplaceCoach = "replace_coach";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class)
                .putExtra("buyid", "PU1").putExtra("id", "M003");
        CourseDetailActivity course = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
        Await.until(() -> Screen.shown(course.getWindow().getDecorView()).contains("私教减脂课"));
        Screen.click(course.findViewById(R.id.title_right_text));
        RecyclerView coaches = ShadowDialog.getLatestDialog().findViewById(R.id.rv_adviser);
        Await.until(() -> Screen.shown(coaches).contains("赵磊"));
        Screen.tapText(coaches, "王敏");
        assertEquals("不能选择当前的教练", ShadowToast.getTextOfLatestToast());
        Screen.tapText(coaches, "赵磊");
        Screen.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Await.until(() -> "U003".equals(purchase.getString("coachId")));
        purchase.put("coachId", "U001");
    }
}
