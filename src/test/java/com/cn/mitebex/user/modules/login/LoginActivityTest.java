/*
 * Robolectric tests of the login screen. Each test builds a fresh LoginActivity, types a phone and
 * password, and checks the button state. After clicking, it checks the started activity, the
 * server's toast and the user stored in `UserConfig`.
 */
package com.cn.mitebex.user.modules.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.cn.mitebex.user.Await;
import com.cn.mitebex.user.MainActivity;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.Screen;
import com.cn.mitebex.user.usermanager.UserConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LoginActivity open() {
        // `setup()` brings the activity to resumed, so its text watchers are active before typing.
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static void type(LoginActivity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.et_username)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
    }

    @Test
    public void rightPasswordOpensMainAndStaysLoggedIn() {
        LoginActivity login = open();
        type(login, "13800138000", "abc12345");
        Button button = login.findViewById(R.id.btn_login);
        // An 11-digit phone with an 8-character password enables the button.
        assertTrue(button.isEnabled());
        Screen.click(button);
        Await.until(login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // `exist(null)` reporting true, with id U001, shows the login saved the user for later
        // starts.
        assertTrue(UserConfig.getInstance().exist(null));
        assertEquals("U001", UserConfig.getInstance().getUserID());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() {
        LoginActivity login = open();
        type(login, "13800138000", "wrong-pass");
        Screen.click(login.findViewById(R.id.btn_login));
        // The server's error text arrives asynchronously as a toast. After it, nothing is started
        // and no user is saved.
        Await.until(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(UserConfig.getInstance().exist(null));
    }

    @Test
    public void shortPasswordOrPhoneKeepsLoginDisabled() {
        LoginActivity login = open();
        // A five-character password disables the button, and so does a ten-digit phone. Lengths in
        // between are not covered here.
        type(login, "13800138000", "abcde");
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        type(login, "1380013800", "abc12345");
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
    }
}
