/*
 * Checks sign-up from the login screen. openRegister follows the login screen's register link and
 * fills in a phone and password, keeping the login activity and the register intent in fields. The
 * main test gets an SMS code from Backend, watches the code button count down, commits with the
 * agreement ticked and finds the new account logged in. It then hands the result back to the login
 * screen, which closes. The other tests check that a registered phone gets no code and that a
 * wrong code is refused.
 */
package com.lanlatro.epark.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.Stand;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.login.ui.activity.LoginActivitySub;
import com.lanlatro.epark.login.ui.activity.RegisterActivitySub;
import com.lanlatro.epark.util.AppFunctionUtil;

import org.junit.Test;

import java.time.Duration;

import stubserver.Backend;

public class RegisterTest extends AccountBase {
    /**
     * Kept so a test can hand the register screen's result back to it.
     */
    private LoginActivitySub login;
    /**
     * Needed to match the result delivered to login with the request that started register.
     */
    private Intent registerIntent;

    private RegisterActivitySub openRegister(String phone) {
        AppFunctionUtil.isNotLogin(host, 10);
        login = openNext(host);
        click(login, R.id.tx_register_tips);
        registerIntent = Stand.next(login);
        RegisterActivitySub register = Stand.open(registerIntent);
        type(register, R.id.et_phone, phone);
        type(register, R.id.et_pwd, "abc123");
        return register;
    }

    @Test
    public void registerWithSmsCodeLogsTheNewAccountIn() {
        RegisterActivitySub register = openRegister("13700000001");
        TextView codeBtn = register.findViewById(R.id.code_btn);
        codeBtn.performClick();
        String code = Stand.await(() -> Backend.lastCode("13700000001"));
        // Once a code is sent, the button shows a 60-second countdown and stays disabled.
        Stand.await(() -> codeBtn.getText().toString().equals("60秒"));
        assertFalse(codeBtn.isEnabled());

        type(register, R.id.code_tx, code);
        // Commit stays disabled until the agreement is ticked, even with every field filled.
        assertFalse(register.findViewById(R.id.btn_commit).isEnabled());
        click(register, R.id.save_check);
        click(register, R.id.btn_commit);
        Stand.await(register::isFinishing);
        assertEquals(Activity.RESULT_OK, result(register));
        assertEquals("13700000001", SettingPreferences.getInstance().getUserPhone());
        assertTrue(SettingPreferences.getInstance().isLogin());

        // Robolectric does not pass the result back by itself, so RESULT_OK is delivered to the
        // login screen here, which makes it finish.
        shadowOf(login).receiveResult(registerIntent, Activity.RESULT_OK, null);
        assertTrue(login.isFinishing());
        // Moving the main looper 60 seconds ahead ends the countdown and restores the button's
        // retry text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取", codeBtn.getText().toString());
    }

    @Test
    public void registeredPhoneGetsNoCode() {
        RegisterActivitySub register = openRegister("13800000000");
        click(register, R.id.code_btn);
        awaitToast("该手机号已注册");
        // No code is recorded for a phone that is already registered.
        assertNull(Backend.lastCode("13800000000"));
    }

    @Test
    public void wrongCodeIsRefused() {
        RegisterActivitySub register = openRegister("13700000002");
        click(register, R.id.code_btn);
        awaitToast("验证码已发送");
        String code = Backend.lastCode("13700000002");
        // Types six digits other than the real code: if Backend issued 000000, the test types
        // 111111, so the guess is always wrong.
        type(register, R.id.code_tx, code.equals("000000") ? "111111" : "000000");
        click(register, R.id.save_check);
        click(register, R.id.btn_commit);
        awaitToast("验证码错误");
        assertFalse(register.isFinishing());
        assertFalse(SettingPreferences.getInstance().isLogin());
    }
}
