/*
 * Checks that the agreement and privacy links on the login and register screens each start an
 * ACTION_VIEW intent. The intent's URL must end in /html/ followed by the page key.
 */
package com.lanlatro.epark.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.lanlatro.epark.R;
import com.lanlatro.epark.Stand;
import com.lanlatro.epark.login.ui.activity.LoginActivitySub;
import com.lanlatro.epark.login.ui.activity.RegisterActivitySub;
import com.lanlatro.epark.util.AppFunctionUtil;

import org.junit.Test;

public class WebPageTest extends AccountBase {

    private static void assertOpens(Activity from, int link, String key) {
        // The click starts the page, and Stand.next returns the intent it started from this
        // screen.
        click(from, link);
        Intent page = Stand.next(from);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The URL is passed as the assertion message, so a failure shows the address that was
        // actually opened.
        assertTrue(page.getDataString(), page.getDataString().endsWith("/html/" + key));
    }

    @Test
    public void agreementLinksOpenTheServersPages() {
        AppFunctionUtil.isNotLogin(host, 10);
        LoginActivitySub login = openNext(host);
        assertOpens(login, R.id.tx_register_url, "userprotocol");
        assertOpens(login, R.id.tx_privacy_url, "privacypolicy");

        // The register screen has its own copies of the links, and its privacy link uses a
        // different id.
        click(login, R.id.tx_register_tips);
        RegisterActivitySub register = openNext(login);
        assertOpens(register, R.id.tx_register_url, "userprotocol");
        assertOpens(register, R.id.park_privacy_policy, "privacypolicy");
    }
}
