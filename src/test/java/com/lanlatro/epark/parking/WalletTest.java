/*
 * Covers the wallet top-up journey with the WalletBase helpers. It checks the shown balance, a
 * WeChat top-up that stays unpaid until Billing marks it paid, and the share dialog a paid top-up
 * opens with the cached promotion. It also checks the recharge history and its totals, the amount
 * and channel checks, and a failed request. Balances are traced from the seed's 50.00.
 */
package com.lanlatro.epark.parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.Stand;
import com.lanlatro.epark.parking.ui.activity.WalletActivity;
import com.lanlatro.epark.publics.helper.PubDialogHelper;
import com.lanlatro.epark.view.dialog.ShareRechargeDialog;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Backend;
import stubserver.Billing;

public class WalletTest extends WalletBase {

    @Test
    public void walletShowsTheServersBalance() {
        assertEquals("50.00", text(openWallet().get(), R.id.wallet_balance).getText().toString());
    }

    @Test
    public void thirdPartyTopUpStaysUnpaidUntilPaid() {
        // The promotion is cached here too, so the absent share dialog below comes from the unpaid
        // order and not from an empty cache.
        cachePromotion();
        ActivityController<WalletActivity> wallet = openWallet();
        Activity topUp = openTopUp(wallet.get());
        assertEquals("单笔充值金额1~500元，余额可用于停车缴费", text(topUp, R.id.tx_recharge_tips).getText().toString());
        topUp.findViewById(R.id.tx_money_100).performClick();
        assertEquals("100", text(topUp, R.id.et_recharge_money).getText().toString());

        AlertDialog answer = pay(topUp, "100");
        assertEquals("订单已创建，等待支付", shadowOf(answer).getMessage().toString());
        backToWallet(answer, topUp, wallet);
        // Lets posted work finish so the wallet has reloaded before the unchanged balance is read.
        Stand.settle();
        assertEquals("50.00", Backend.balance(PHONE));
        assertEquals("50.00", text(wallet.get(), R.id.wallet_balance).getText().toString());
        assertFalse(ShadowDialog.getLatestDialog() instanceof ShareRechargeDialog);

        assertTrue(Billing.markPaid(Backend.lastRechargeId(PHONE)));
        // The test relies on this pause and resume to make the wallet read its balance again:
        // 50.00 plus the 100 top-up gives 150.00.
        wallet.pause().resume();
        Stand.await(() -> "150.00".equals(text(wallet.get(), R.id.wallet_balance).getText().toString()));
    }

    @Test
    public void paidTopUpOffersTheCachedPromotion() {
        cachePromotion();

        ActivityController<WalletActivity> wallet = openWallet();
        Activity topUp = openTopUp(wallet.get());
        AlertDialog answer = pay(topUp, "20.5");
        // The order is marked paid before the dialog is confirmed. The wallet therefore receives a
        // paid order with its new intent and opens the share dialog carrying the cached title.
        assertTrue(Billing.markPaid(Backend.lastRechargeId(PHONE)));
        backToWallet(answer, topUp, wallet);

        ShareRechargeDialog share = Stand.await(() -> ShadowDialog.getLatestDialog() instanceof ShareRechargeDialog
                ? (ShareRechargeDialog) ShadowDialog.getLatestDialog() : null);
        assertEquals("充值成功", ((TextView) share.findViewById(R.id.share_result)).getText().toString());
        assertEquals("充值有礼", ((TextView) share.findViewById(R.id.share_content)).getText().toString());
        // 50.00 plus 20.5 gives 70.50, so an amount with one decimal is accepted.
        Stand.await(() -> "70.50".equals(text(wallet.get(), R.id.wallet_balance).getText().toString()));
    }

    @Test
    public void historyListsThePaidTopUpsWithTotalsAndRefreshes() {
        ActivityController<WalletActivity> wallet = openWallet();
        Activity topUp = openTopUp(wallet.get());
        backToWallet(pay(topUp, "30"), topUp, wallet);

        wallet.get().findViewById(R.id.head_right_text).performClick();
        Activity history = Stand.open(Stand.next(wallet.get()));
        Stand.await(() -> history.findViewById(R.id.ll_recharge_total).getVisibility() == View.VISIBLE);
        PullToRefreshRecyclerView list = history.findViewById(R.id.recharge_refresh_ptr_listview);
        // The 30 top-up is still unpaid, so the history lists nothing and the recharge total reads
        // 0.00.
        assertEquals(0, list.getRefreshableView().getChildCount());
        assertEquals("0.00", text(history, R.id.tx_recharge).getText().toString());

        Billing.markPaid(Backend.lastRechargeId(PHONE));
        // Pulling the list down refreshes it. The server now reports the paid top-up as +30.00,
        // leaving a balance of 80.00.
        Stand.drag(list, 10, 300);
        RecyclerView rows = list.getRefreshableView();
        Stand.await(() -> rows.getChildCount() == 1);
        assertEquals("钱包充值", ((TextView) rows.getChildAt(0).findViewById(R.id.tx_record_title)).getText().toString());
        assertEquals("+30.00", ((TextView) rows.getChildAt(0).findViewById(R.id.tx_record_money)).getText().toString());
        assertEquals("余额：80.00", ((TextView) rows.getChildAt(0).findViewById(R.id.tx_record_balance)).getText().toString());
        assertEquals("30.00", text(history, R.id.tx_recharge).getText().toString());
        assertEquals("0.00", text(history, R.id.tx_consume).getText().toString());
    }

    @Test
    public void amountOutsideTheLimitsOrWithoutChannelIsRefused() {
        Activity topUp = openTopUp(openWallet().get());
        topUp.findViewById(R.id.rb_pay_alipay).performClick();
        // 0.5 is below 1, 500.01 is above 500, 1.234 has three decimals and the empty field has no
        // amount. Each of these gets the same limit toast.
        for (String amount : new String[]{"0.5", "500.01", "1.234", ""}) {
            text(topUp, R.id.et_recharge_money).setText(amount);
            topUp.findViewById(R.id.btn_recharge).performClick();
            assertEquals("单笔充值金额需在1.00~500.00元之间", ShadowToast.getTextOfLatestToast());
        }
        ((RadioGroup) topUp.findViewById(R.id.rg_pay_channel)).clearCheck();
        // 500 is the upper bound and passes the limit check. With no channel checked, the channel
        // toast is shown instead.
        text(topUp, R.id.et_recharge_money).setText("500");
        topUp.findViewById(R.id.btn_recharge).performClick();
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        Stand.settle();
        assertNull(Backend.lastRechargeId(PHONE));
    }

    @Test
    public void failedTopUpRequestShowsTheReason() {
        Activity topUp = openTopUp(openWallet().get());
        // The backend is stopped only after the page has loaded its limits, so the failure reaches
        // the top-up request alone.
        backend.stop();
        text(topUp, R.id.et_recharge_money).setText("10");
        topUp.findViewById(R.id.rb_pay_wechat).performClick();
        topUp.findViewById(R.id.btn_recharge).performClick();
        awaitToast("网络不给力，请稍后重试");
        assertFalse(ShadowDialog.getLatestDialog() instanceof PubDialogHelper.PromptDialog);
    }
}
