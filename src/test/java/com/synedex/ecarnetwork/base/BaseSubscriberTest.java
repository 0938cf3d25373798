/*
 * Checks which BaseSubscriber callback a reply reaches. request() asks PubModel for an HTML
 * address by key and runs it through RxUtils' scheduler. It then stores the callback's name and
 * details in outcome and waits for that value. Each test changes one thing: a known key, an
 * unknown key, a request key that no longer matches, or a server port that nothing listens on.
 */
package com.synedex.ecarnetwork.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanlatro.epark.BuildConfig;
import com.lanlatro.epark.Stand;
import com.lanlatro.epark.http.entity.UserProtocolEntity;
import com.lanlatro.epark.publics.http.HttpUrl;
import com.lanlatro.epark.publics.model.PubModel;
import com.synedex.ecarnetwork.http.api.ApiBox;
import com.synedex.ecarnetwork.http.exception.CommonException;
import com.synedex.ecarnetwork.http.exception.InvalidException;
import com.synedex.ecarnetwork.util.rx.RxUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class BaseSubscriberTest {
    /**
     * Holds the callback's result; it stays null until a callback fires. The AtomicReference makes
     * the value set on the subscriber's thread visible to the waiting test thread.
     */
    private final AtomicReference<String> outcome = new AtomicReference<>();

    @Before
    public void setUp() {
        Stand.backend();
    }

    private String request(String key) {
        new PubModel().reqHtmlAddress(key)
                .compose(RxUtils.<UserProtocolEntity>getScheduler(false, null))
                .subscribe(new BaseSubscriber<UserProtocolEntity>(null, null) {
                    @Override
                    protected void onUserSuccess(UserProtocolEntity r) {
                        outcome.set("success " + r.url);
                    }

                    @Override
                    protected void onUserError(CommonException ex) {
                        // The state is followed by the server's message, as in "user 0 页面不存在" for
                        // an unknown page key.
                        outcome.set("user " + ex.getResObj().state + " " + ex.getMsg());
                    }

                    @Override
                    protected void onUnifiedError(CommonException ex) {
                        outcome.set("unified " + ex.getCode());
                    }

                    @Override
                    protected void onCheckNgisFailed(android.content.Context context, InvalidException e) {
                        outcome.set("ngis " + e.getResObj().msg);
                    }
                });
        return Stand.await(outcome::get);
    }

    @Test
    public void signedSuccessReachesOnUserSuccess() {
        assertTrue(request("userprotocol").startsWith("success http://127.0.0.1:"));
    }

    @Test
    public void failedStateReachesOnUserErrorWithItsMessage() {
        assertEquals("user 0 页面不存在", request("no-such-page"));
    }

    @Test
    public void wrongReplySignatureReachesOnCheckNgisFailed() {
        // Rebuilds ApiBox with " 1" added to BuildConfig.REQUEST_KEY and with reply-signature
        // checking on; the expected failure message is "sign error".
        new ApiBox.Builder().application(RuntimeEnvironment.getApplication())
                .reqKey(BuildConfig.REQUEST_KEY + " 1").veriNgis(true).build();
        assertEquals("ngis sign error", request("userprotocol"));
    }

    @Test
    public void unreachableServerReachesOnUnifiedError() {
        // Port 1 on loopback is used because nothing is expected to listen there, so the request
        // fails to connect and CODE_NET_FAIL should reach onUnifiedError.
        HttpUrl.Base_Url_Rx = "http://127.0.0.1:1/system/";
        assertEquals("unified " + CommonException.CODE_NET_FAIL, request("userprotocol"));
    }
}
