/*
 * Drives the account screens under Robolectric as a logged-in user and checks both what the user
 * sees (toasts, dialogs, started activities) and what the server recorded. Each test builds an
 * activity, fills its EditTexts, clicks through Screen.click and, where a server round trip is
 * involved, waits with Await.until before asserting. The account row fetched in logIn is the live
 * JSONObject the server updates, so password and phone changes can be read from it directly. The
 * logout tests depend on Session.logIn having filled UserConfig in the @Before step.
 */
package com.cn.mitebex.user.modules.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cn.mitebex.standin.StandInServer;
import com.cn.mitebex.user.Await;
import com.cn.mitebex.user.MainActivity;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.Screen;
import com.cn.mitebex.user.Session;
import com.cn.mitebex.user.modules.login.LoginActivity;
import com.cn.mitebex.user.usermanager.UserConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {
    /**
     * Live reference to the U001 account row rather than a copy, so changes the server makes to
     * password and phone show up here after each screen finishes.
     */
    private JSONObject account;

    @Before
    public void logIn() {
        // Fetched before logging in so the test holds the same object the server will later
        // update.
        account = StandInServer.shared().records().find("accounts", "userid", "U001");
        Session.logIn("13800138000");
    }

    @Test
    public void changePasswordChecksLengthsAndOldPassword() {
        ChangePassActivity screen = Robolectric.buildActivity(ChangePassActivity.class).setup().get();
        // The ids are used as the layout defines them: et_opinion takes the old password and
        // et_phone_no the new one.
        EditText oldPwd = screen.findViewById(R.id.et_opinion);
        EditText newPwd = screen.findViewById(R.id.et_phone_no);
        oldPwd.setText("abc12345");
        // The new password is checked first. With an 8-character old password and a 5-character
        // new one, the toast reports the 6 to 16 range for the new password.
        newPwd.setText("short");
        Screen.click(screen.findViewById(R.id.bu_true));
        assertEquals("请输入6-16位新密码", ShadowToast.getTextOfLatestToast());
        // The new password now passes and the 5-character old one fails, which shows the old
        // password is checked only after the new one.
        oldPwd.setText("abc12");
        newPwd.setText("better123");
        Screen.click(screen.findViewById(R.id.bu_true));
        assertEquals("请输入6-16位原始密码", ShadowToast.getTextOfLatestToast());

        // Both lengths are now valid, so the request reaches the server and the wrong-password
        // toast arrives asynchronously; that is why this waits instead of asserting at once.
        oldPwd.setText("notmine1");
        Screen.click(screen.findViewById(R.id.bu_true));
        Await.until(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));

        oldPwd.setText("abc12345");
        Screen.click(screen.findViewById(R.id.bu_true));
        // Success finishes the screen, so waiting on isFinishing guarantees the response was
        // handled before the toast and the record are read.
        Await.until(screen::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("better123", account.getString("password"));
    }

    @Test
    public void changePhoneWithPasswordThenCode() {
        ChangeTelActivity tel = Robolectric.buildActivity(ChangeTelActivity.class).setup().get();
        // With the password field empty the check fails locally, so the toast is already there
        // without waiting.
        Screen.click(tel.findViewById(R.id.btn_next));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        ((EditText) tel.findViewById(R.id.et_tel)).setText("wrongpwd");
        Screen.click(tel.findViewById(R.id.btn_next));
        // A wrong password is only detected by the server, so the test waits for its toast.
        Await.until(() -> "输入密码有误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) tel.findViewById(R.id.et_tel)).setText("abc12345");
        Screen.click(tel.findViewById(R.id.btn_next));

        NewTelActivity newTel = Screen.next(tel, NewTelActivity.class);
        // The regex keeps only the masked number (3 digits, 4 stars, 4 digits) from whatever text
        // surrounds it in the label.
        assertEquals("138****8000", ((TextView) newTel.findViewById(R.id.tv_change_tel)).getText().toString().replaceAll(".*?(\\d{3}\\*{4}\\d{4}).*", "$1"));
        ((EditText) newTel.findViewById(R.id.et_change_tel)).setText("12345");
        // Five digits fail the local phone-number check, so no code is sent and no code screen
        // opens.
        Screen.click(newTel.findViewById(R.id.btn_send));
        assertEquals("请确认输入的手机号！", ShadowToast.getTextOfLatestToast());
        ((EditText) newTel.findViewById(R.id.et_change_tel)).setText("13611112222");
        Screen.click(newTel.findViewById(R.id.btn_send));

        VCodeIdActivity code = Screen.next(newTel, VCodeIdActivity.class);
        assertEquals("已发送", ShadowToast.getTextOfLatestToast());
        ((EditText) code.findViewById(R.id.et_code)).setText(Session.latestCode("13611112222"));
        Screen.click(code.findViewById(R.id.btn_ok));
        Await.until(code::isFinishing);
        assertEquals("13611112222", account.getString("phone"));
        // The change must reach both the server row and the cached user info that UserConfig
        // holds.
        assertEquals("13611112222", UserConfig.getInstance().getUserinfo().getPhone());
    }

    @Test
    public void aboutShowsVersionYearAndOpensPrivacy() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        List<String> texts = Screen.shown(about.getWindow().getDecorView());
        // The year is computed at run time, so the check holds in any year; the assertion message
        // lists every shown text when it fails.
        assertTrue(texts.toString(), texts.contains("©" + Calendar.getInstance().get(Calendar.YEAR)) && texts.contains("v1.0"));
        Screen.click(about.findViewById(R.id.item_private));
        Screen.next(about, PrivacyPolicyActivity.class);
    }

    @Test
    public void logoutAsksFirstAndClearsTheStoredUser() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The logout button sits on the "my" tab, so that tab is opened first.
        Screen.click(main.findViewById(R.id.tv_tab_my));
        Screen.click(main.findViewById(R.id.btn_exit_login));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button cancels, so the stored user must still exist.
        Screen.click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(UserConfig.getInstance().exist(null));

        Screen.click(main.findViewById(R.id.btn_exit_login));
        // Confirming clears UserConfig and starts LoginActivity, which is read back from the
        // application's next started activity.
        Screen.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(UserConfig.getInstance().exist(null));
        assertNull(UserConfig.getInstance().getUserID());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void codeHundredShowsPermissionDialogWhoseConfirmLogsOut() {
        // Removing the account row makes the server reject the logged-in user, so MainActivity's
        // startup request ends in the re-login dialog that the test waits for.
        StandInServer.shared().records().table("accounts").remove(account);
        Robolectric.buildActivity(MainActivity.class).setup();
        Await.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("重新登录", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // Confirming the re-login button must clear the stored user just as the normal logout
        // does.
        Screen.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(UserConfig.getInstance().exist(null));
    }
}
