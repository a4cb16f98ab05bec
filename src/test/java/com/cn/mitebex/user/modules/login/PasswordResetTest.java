/*
 * Robolectric tests of the password-reset flow: phone entry, then code entry, then new password,
 * then back to login. Codes are issued by the server into its "vcodes" table, and
 * `Session.latestCode` reads back the last one for a phone so a test can type it. `requestCode`
 * runs the first screen and returns the code screen it opens. The tests also cover the resend
 * countdown, which they drive by moving the main looper's clock.
 */
package com.cn.mitebex.user.modules.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.cn.mitebex.standin.StandInServer;
import com.cn.mitebex.user.Await;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.Screen;
import com.cn.mitebex.user.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PasswordResetTest {
    /**
     * A registered phone, the same account the login tests use.
     */
    private static final String PHONE = "13800138000";

    private InputCodeActivity requestCode(String phone) {
        GetVerCodeActivity get = Robolectric.buildActivity(GetVerCodeActivity.class).setup().get();
        ((EditText) get.findViewById(R.id.et_input_phone)).setText(phone);
        Screen.click(get.findViewById(R.id.btn_get_code));
        // `Screen.next` returns the activity started by the tap, so the code has been requested by
        // then.
        return Screen.next(get, InputCodeActivity.class);
    }

    @Test
    public void resetWithIssuedCodeThenTheNewPasswordLogsIn() {
        InputCodeActivity code = requestCode(PHONE);
        ((EditText) code.findViewById(R.id.et_input_code)).setText(Session.latestCode(PHONE));
        Screen.click(code.findViewById(R.id.btn_next));
        InputPwdActivity pwd = Screen.next(code, InputPwdActivity.class);
        ((EditText) pwd.findViewById(R.id.et_input_pwd)).setText("newpass88");
        Screen.click(pwd.findViewById(R.id.btn_next));
        LoginActivity login = Screen.next(pwd, LoginActivity.class);

        ((EditText) login.findViewById(R.id.et_username)).setText(PHONE);
        ((EditText) login.findViewById(R.id.et_password)).setText("newpass88");
        Screen.click(login.findViewById(R.id.btn_login));
        // Logging in with the new password finishes the login screen, which shows the reset took
        // effect on the server.
        Await.until(login::isFinishing);
    }

    @Test
    public void codeEntryChecksLengthAndServerAnswer() {
        GetVerCodeActivity get = Robolectric.buildActivity(GetVerCodeActivity.class).setup().get();
        ((EditText) get.findViewById(R.id.et_input_phone)).setText("1380013800");
        // A ten-digit phone keeps the get-code button disabled.
        assertFalse(get.findViewById(R.id.btn_get_code).isEnabled());
        ((EditText) get.findViewById(R.id.et_input_phone)).setText("13612345678");
        Screen.click(get.findViewById(R.id.btn_get_code));
        Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        List<String> dialog = Screen.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // An unregistered number is answered with a dialog rather than a toast, so the dialog's
        // shown texts are searched.
        assertTrue(dialog.toString(), dialog.contains("该手机号未注册，请联系管理员"));

        InputCodeActivity code = requestCode(PHONE);
        ((EditText) code.findViewById(R.id.et_input_code)).setText("123");
        // A three-digit code keeps the next button disabled.
        assertFalse(code.findViewById(R.id.btn_next).isEnabled());
        // Chooses a four-digit code that differs from the issued one: "1111" when the issued code
        // is "0000", otherwise "0000".
        String wrong = "0000".equals(Session.latestCode(PHONE)) ? "1111" : "0000";
        ((EditText) code.findViewById(R.id.et_input_code)).setText(wrong);
        Screen.click(code.findViewById(R.id.btn_next));
        Await.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(code.isFinishing());
    }

    @Test
    public void resendWorksOnlyAfterTheCountdown() {
        InputCodeActivity code = requestCode(PHONE);
        TextView resend = code.findViewById(R.id.tv_reset_code);
        // Counts issued codes first, so a resend shows up as exactly one more row.
        int sent = StandInServer.shared().records().table("vcodes").size();
        assertTrue(resend.getText().toString(), resend.getText().toString().endsWith("秒后可重发"));
        Screen.click(resend);
        // A tap during the countdown sends nothing, so the count is unchanged.
        assertEquals(sent, StandInServer.shared().records().table("vcodes").size());

        // `idleFor` advances the main looper's clock by 61 seconds and runs every timer due in
        // that time, which ends the countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新发送", resend.getText().toString());
        Screen.click(resend);
        Await.until(() -> StandInServer.shared().records().table("vcodes").size() == sent + 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One second after a resend, a new countdown shows a number in the fifties, such as 59, so
        // the text starts with "5".
        assertTrue(resend.getText().toString(), resend.getText().toString().startsWith("5"));
    }
}
