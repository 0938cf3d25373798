/*
 * Covers closing an account through settings. register signs up a fresh phone through the login
 * and register screens, and openLogoff goes from SettingActivity to the closing screen. An account
 * with nothing pending gets an SMS code, a reason and a result screen; after that it is logged
 * out, returns to MainActivity and can no longer log in. Account 13800000000 has pending matters,
 * so it gets an error list whose three rows each open the screen that settles one of them.
 */
package com.lanlatro.epark.loginoff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.arrears.ui.activity.RefreshBackRecordingActivitySub;
import com.lanlatro.epark.Stand;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.login.AccountBase;
import com.lanlatro.epark.loginoff.ui.activity.LogoffActivity;
import com.lanlatro.epark.loginoff.ui.activity.LogoffApplyActivity;
import com.lanlatro.epark.loginoff.ui.activity.LogoffErrorActivity;
import com.lanlatro.epark.loginoff.ui.activity.LogoffResultActivity;
import com.lanlatro.epark.main.ui.activity.MainActivity;
import com.lanlatro.epark.mine.ui.activity.SettingActivity;
import com.lanlatro.epark.parking.ui.activity.WalletActivity;
import com.lanlatro.epark.trinity.home.ui.activity.BindPlatesActivity;
import com.lanlatro.epark.util.AppFunctionUtil;

import org.junit.Test;

import stubserver.Backend;

public class LogoffTest extends AccountBase {

    /**
     * SettingActivity.to starts settings from host, and its logoff item starts the closing screen;
     * openNext picks up each one in turn.
     */
    private LogoffActivity openLogoff() {
        SettingActivity.to(host);
        SettingActivity setting = openNext(host);
        click(setting, R.id.setting_logoff);
        return openNext(setting);
    }

    /**
     * Signs up a phone of its own and returns once the register screen finishes, leaving that
     * account logged in.
     */
    private void register(String phone) {
        AppFunctionUtil.isNotLogin(host, 10);
        Activity login = openNext(host);
        click(login, R.id.tx_register_tips);
        Activity register = openNext(login);
        type(register, R.id.et_phone, phone);
        click(register, R.id.code_btn);
        // The code typed is the one Backend issued for this phone after the button press.
        type(register, R.id.code_tx, Stand.await(() -> Backend.lastCode(phone)));
        type(register, R.id.et_pwd, "abc123");
        click(register, R.id.save_check);
        click(register, R.id.btn_commit);
        Stand.await(register::isFinishing);
    }

    @Test
    public void closeAnAccountWithNothingPending() {
        register("13700000009");
        LogoffActivity logoff = openLogoff();
        click(logoff, R.id.logoff_ok);
        LogoffApplyActivity apply = openNext(logoff);
        // The phone is masked down to its first three and last four digits.
        assertEquals("137****0009", ((TextView) apply.findViewById(R.id.logoff_user_phone)).getText().toString());
        click(apply, R.id.logoff_security_code_get);
        awaitToast("验证码已发送");
        type(apply, R.id.logoff_security_code, Stand.await(() -> Backend.lastCode("13700000009")));
        type(apply, R.id.logoff_reason, "不再使用");
        // The counter counts characters: the four-character reason shows 4 out of a 100-character
        // limit.
        assertEquals("4/100", ((TextView) apply.findViewById(R.id.logoff_reason_length)).getText().toString());
        click(apply, R.id.logoff_ok);

        LogoffResultActivity result = openNext(apply);
        assertEquals("账号已注销", ((TextView) result.findViewById(R.id.result)).getText().toString());
        // Closing the account also ends the session.
        assertFalse(SettingPreferences.getInstance().isLogin());
        click(result, R.id.logoff_ok);
        Intent main = Stand.next(result);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        // The phone of a closed account counts as unregistered when logging in again.
        AppFunctionUtil.isNotLogin(host, 10);
        Activity login = openNext(host);
        type(login, R.id.login_name, "13700000009");
        type(login, R.id.login_pw, "abc123");
        click(login, R.id.save_check);
        click(login, R.id.login_btn);
        awaitToast("该手机号未注册");
    }

    @Test
    public void pendingMattersStopTheClosing() {
        logIn("13800000000", "123456");
        LogoffActivity logoff = openLogoff();
        click(logoff, R.id.logoff_ok);
        LogoffErrorActivity error = openNext(logoff);
        RecyclerView list = error.findViewById(R.id.logoff_error_list);
        // The list fills asynchronously, and this account is expected to have three pending
        // matters.
        Stand.await(() -> list.getChildCount() == 3);
        assertEquals("您有未补缴的欠费", ((TextView) list.getChildAt(0)).getText().toString());
        // Expected screens in row order: arrears to pay back, then wallet, then plate binding.
        String[] fixes = {RefreshBackRecordingActivitySub.class.getName(), WalletActivity.class.getName(),
                BindPlatesActivity.class.getName()};
        for (int i = 0; i < fixes.length; i++) {
            list.getChildAt(i).performClick();
            // Each row starts its own screen, and Stand.next takes the intent started from error.
            assertEquals(fixes[i], Stand.next(error).getComponent().getClassName());
        }
    }
}
