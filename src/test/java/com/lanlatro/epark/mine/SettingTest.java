/*
 * Checks the settings and personal info screens for a logged-in account. Logging out clears the
 * session in both preference stores and unregisters push, but keeps the phone for the next login.
 * The push switch unregisters and then re-registers the user. Personal info shows the masked
 * phone.
 */
package com.lanlatro.epark.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.Stand;
import com.lanlatro.epark.db.ConfigInfo;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.login.AccountBase;
import com.lanlatro.epark.login.ui.activity.LoginActivitySub;
import com.lanlatro.epark.mine.ui.activity.PersonalInfoActivity;
import com.lanlatro.epark.mine.ui.activity.SettingActivity;
import com.lanlatro.epark.util.AppFunctionUtil;

import org.junit.Test;

public class SettingTest extends AccountBase {

    @Test
    public void logOutClearsBothSessionsAndPush() {
        logIn("13800000000", "123456");
        // Push registration is asynchronous, so it is awaited before logging out.
        Stand.await(() -> push.loggedIn("10001"));
        SettingActivity.to(host);
        SettingActivity setting = openNext(host);
        click(setting, R.id.setting_logout);

        Stand.await(setting::isFinishing);
        assertFalse(SettingPreferences.getInstance().isLogin());
        // The network library's copy of the user id is cleared to null.
        assertNull(com.synedex.ecarnetwork.db.SettingPreferences.getDefault(host).getU());
        // The phone is kept so the login screen can prefill it.
        assertEquals("13800000000", SettingPreferences.getInstance().getUserPhone());
        Stand.await(() -> Boolean.FALSE.equals(loginFlag));
        Stand.await(() -> !push.loggedIn("10001"));

        AppFunctionUtil.isNotLogin(host, 10);
        LoginActivitySub login = openNext(host);
        // Prefilled and masked, keeping the first three and last four digits.
        assertEquals("138****0000", ((TextView) login.findViewById(R.id.login_name)).getText().toString());
        // Only the password is typed, and the login succeeds with the prefilled phone.
        type(login, R.id.login_pw, "123456");
        click(login, R.id.save_check);
        click(login, R.id.login_btn);
        Stand.await(login::isFinishing);
        assertEquals("10001", SettingPreferences.getInstance().getU());
    }

    @Test
    public void pushSwitchTurnsPushOffAndOn() {
        logIn("13800000000", "123456");
        Stand.await(() -> push.loggedIn("10001"));
        SettingActivity.to(host);
        SettingActivity setting = openNext(host);
        CheckBox pushSwitch = setting.findViewById(R.id.setting_push);
        // Push is on after login, so the switch starts checked.
        assertTrue(pushSwitch.isChecked());

        pushSwitch.performClick();
        // The setting is stored at once, while unregistering push follows asynchronously.
        assertFalse(ConfigInfo.getPushMessage(setting));
        Stand.await(() -> !push.loggedIn("10001"));
        pushSwitch.performClick();
        Stand.await(() -> push.loggedIn("10001"));
    }

    @Test
    public void personalInfoShowsTheAccount() {
        logIn("13900000000", "123456");
        PersonalInfoActivity.to(host, 10);
        PersonalInfoActivity info = openNext(host);
        // Masking keeps the first three and last four digits.
        assertEquals("139****0000", ((TextView) info.findViewById(R.id.personal_phone)).getText().toString());
    }
}
