package com.lanlatro.epark.parking;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.Stand;
import com.lanlatro.epark.parking.ui.activity.WalletActivity;
import com.lanlatro.epark.publics.helper.PubDialogHelper;
import com.lanlatro.epark.publics.helper.mvp.bean.ResPromotionEntity;
import com.lanlatro.epark.publics.helper.mvp.bean.ResPromotionMultiEntity;
import com.lanlatro.epark.util.AppFunctionUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import cache.ecar.com.ecarcache.ACache;
import stubserver.Backend;

/**
 * Wallet screens against the backend stand-in, as the seed's user 13800000000 (balance 50.00),
 * logged in through the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class WalletBase {
    protected static final String PHONE = "13800000000";
    protected Backend backend;
    protected Activity host;

    @Before
    public void logIn() {
        backend = Stand.backend();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        Stand.logIn(host, PHONE, "123456");
    }

    @After
    public void stopServer() {
        backend.stop();
    }

    protected static TextView text(Activity a, int id) {
        return a.findViewById(id);
    }

    /** The wallet as the mine tab opens it, once it shows the server's balance. */
    protected ActivityController<WalletActivity> openWallet() {
        AppFunctionUtil.toWallet(host, null);
        ActivityController<WalletActivity> wallet = Robolectric.buildActivity(WalletActivity.class, Stand.next(host)).setup();
        Stand.await(() -> !text(wallet.get(), R.id.wallet_balance).getText().toString().isEmpty());
        return wallet;
    }

    /** The top-up page opened from the wallet, once the limits arrived. */
    protected static Activity openTopUp(Activity wallet) {
        wallet.findViewById(R.id.wallet_btn).performClick();
        Activity topUp = Stand.open(Stand.next(wallet));
        Stand.await(() -> topUp.findViewById(R.id.tx_recharge_tips) != null && !text(topUp, R.id.tx_recharge_tips).getText().toString().isEmpty());
        return topUp;
    }

    /** Pays the amount through WeChat; returns the dialog with the server's answer. */
    protected static AlertDialog pay(Activity topUp, String amount) {
        text(topUp, R.id.et_recharge_money).setText(amount);
        topUp.findViewById(R.id.rb_pay_wechat).performClick();
        topUp.findViewById(R.id.btn_recharge).performClick();
        return Stand.await(() -> ShadowDialog.getLatestDialog() instanceof PubDialogHelper.PromptDialog
                ? (AlertDialog) ShadowDialog.getLatestDialog() : null);
    }

    /** Confirms the answer: the wallet comes back to the front with the new order's id. */
    protected static void backToWallet(AlertDialog answer, Activity topUp, ActivityController<WalletActivity> wallet) {
        answer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent back = Stand.next(topUp);
        assertEquals(WalletActivity.class.getName(), back.getComponent().getClassName());
        wallet.pause().newIntent(back).resume();
    }

    /** A recharge promotion offered in a dialog, as kept in the cache. */
    protected void cachePromotion() {
        ResPromotionEntity promotion = new ResPromotionEntity();
        promotion.id = "PR01";
        promotion.title = "充值有礼";
        promotion.isdialog = "1";
        ResPromotionMultiEntity cached = new ResPromotionMultiEntity();
        cached.data = new ResPromotionMultiEntity.Promotions();
        cached.data.recharge = Collections.singletonList(promotion);
        ACache.get(host).put("ACACHE_KEY_PROMOTION_ENTITY", cached);
    }

    protected static void awaitToast(String text) {
        Stand.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
