/*
 * Exercises the login screen reached from a logged-out host. A correct phone and password store
 * the user id in both the app's and the network library's preferences and register the user for
 * push. A wrong password raises a toast and stores nothing. The login button is enabled only while
 * the agreement box is ticked. openLogin and fill prepare the screen the same way for every test.
 */
package com.lanlatro.epark.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lanlatro.epark.R;
import com.lanlatro.epark.Stand;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.login.ui.activity.LoginActivitySub;
import com.lanlatro.epark.util.AppFunctionUtil;

import org.junit.Test;

public class LoginTest extends AccountBase {

    private LoginActivitySub openLogin() {
        // When no one is logged in this returns true, and the next screen started from host is the
        // login screen.
        assertTrue(AppFunctionUtil.isNotLogin(host, 10));
        return openNext(host);
    }

    private static void fill(LoginActivitySub login, String phone, String pwd) {
        type(login, R.id.login_name, phone);
        type(login, R.id.login_pw, pwd);
        // Ticking save_check is needed before login_btn is enabled, as the last test shows.
        click(login, R.id.save_check);
    }

    @Test
    public void logInStoresTheSessionAndPushFollowsTheUser() {
        LoginActivitySub login = openLogin();
        fill(login, "13800000000", "123456");
        click(login, R.id.login_btn);

        Stand.await(login::isFinishing);
        assertEquals(Activity.RESULT_OK, result(login));
        // loginFlag can become true only after the screen has finished, so it is awaited
        // separately.
        Stand.await(() -> loginFlag);
        assertEquals("10001", SettingPreferences.getInstance().getU());
        assertEquals("13800000000", SettingPreferences.getInstance().getUserPhone());
        // The same user id must also appear in the network library's own preferences.
        assertEquals("10001", com.synedex.ecarnetwork.db.SettingPreferences.getDefault(host).getU());
        assertFalse(AppFunctionUtil.isNotLogin(host, 10));
        // Push registration for user 10001 completes asynchronously, so it is awaited last.
        Stand.await(() -> push.loggedIn("10001"));
    }

    @Test
    public void wrongPasswordIsRefused() {
        LoginActivitySub login = openLogin();
        fill(login, "13800000000", "654321");
        click(login, R.id.login_btn);

        awaitToast("手机号或密码错误");
        assertFalse(login.isFinishing());
        assertFalse(SettingPreferences.getInstance().isLogin());
    }

    @Test
    public void loginNeedsTheAgreementTicked() {
        LoginActivitySub login = openLogin();
        fill(login, "13800000000", "123456");
        assertTrue(login.findViewById(R.id.login_btn).isEnabled());
        // A second click unticks the agreement, which disables the button again.
        click(login, R.id.save_check);
        assertFalse(login.findViewById(R.id.login_btn).isEnabled());
    }
}
