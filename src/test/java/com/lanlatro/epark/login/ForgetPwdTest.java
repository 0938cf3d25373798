/*
 * Drives the forgotten-password screen end to end. From the login screen, with a phone typed in,
 * it requests an SMS code, reads the code Backend issued for that phone, sets a new password and
 * logs in with it. A second test checks that a wrong code is refused. Each step waits for a screen
 * to finish before using the one beneath it.
 */
package com.lanlatro.epark.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.Stand;
import com.lanlatro.epark.login.ui.activity.ForgetPwdActivity;
import com.lanlatro.epark.login.ui.activity.LoginActivitySub;
import com.lanlatro.epark.util.AppFunctionUtil;

import org.junit.Test;

import stubserver.Backend;

public class ForgetPwdTest extends AccountBase {

    @Test
    public void resetBySmsCodeThenLogInWithTheNewPassword() {
        AppFunctionUtil.isNotLogin(host, 10);
        LoginActivitySub login = openNext(host);
        type(login, R.id.login_name, "13900000000");
        click(login, R.id.tx_forget);
        ForgetPwdActivity forget = openNext(login);
        // The phone typed on the login screen is carried over to the reset screen.
        assertEquals("13900000000", ((TextView) forget.findViewById(R.id.forget_phone)).getText().toString());

        click(forget, R.id.forget_code_btn);
        // The code is read from Backend rather than the screen, and await keeps asking until one
        // has been issued for this phone.
        String code = Stand.await(() -> Backend.lastCode("13900000000"));
        type(forget, R.id.forget_code, code);
        type(forget, R.id.forget_pwd, "newpass1");
        click(forget, R.id.forget_commit);
        // The login screen is used again only after the reset screen has finished.
        Stand.await(forget::isFinishing);

        // The new password must now be accepted by the login screen.
        type(login, R.id.login_pw, "newpass1");
        click(login, R.id.save_check);
        click(login, R.id.login_btn);
        Stand.await(login::isFinishing);
        assertEquals(Activity.RESULT_OK, result(login));
    }

    @Test
    public void wrongCodeKeepsTheOldPassword() {
        // Opened directly, without the login screen, so the phone field starts empty and is typed
        // here.
        ForgetPwdActivity forget = Stand.open(new Intent(host, ForgetPwdActivity.class));
        type(forget, R.id.forget_phone, "13900000000");
        type(forget, R.id.forget_code, "123");
        type(forget, R.id.forget_pwd, "newpass1");
        click(forget, R.id.forget_commit);
        // A wrong code keeps the screen open, so the old password stays in force.
        awaitToast("验证码错误");
        assertFalse(forget.isFinishing());
    }
}
