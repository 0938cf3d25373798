package com.lanlatro.epark.card;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.Stand;
import com.lanlatro.epark.card.ui.activity.CardActivity;
import com.lanlatro.epark.db.ConfigInfo;
import com.lanlatro.epark.login.entity.ResAccount;
import com.lanlatro.epark.login.model.LoginModel;
import com.lanlatro.epark.login.presenter.LoginPresenter;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Month card screens against the backend stand-in, logged in as the seed user with cards (13700000000:
 * 鲁C66666 holds a valid road and lot card, 鲁C77777 none) unless a test logs in as another.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class CardBase {
    protected Activity host;

    @Before
    public void start() {
        Stand.backend();
        logIn("13700000000");
    }

    protected void logIn(String phone) {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        ConfigInfo.setPushMessage(host, false);
        String pwd = "e10adc3949ba59abbe56e057f20f883e";
        ResAccount r = new LoginModel().reqLogin(phone, pwd).toBlocking().first();
        LoginPresenter.onLogin(host, r.data, pwd);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Clicks a view once the looper has run (bound clicks ignore a second click in the same frame). */
    protected static void click(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    protected static <A extends Activity> A openNext(Activity from) {
        return Stand.open(Stand.next(from));
    }

    /** Waits for a list to show n rows and gives row i. */
    protected static View row(View list, int n, int i) {
        RecyclerView rv = ((PullToRefreshRecyclerView) list).getRefreshableView();
        return Stand.await(() -> rv.getAdapter().getItemCount() == n && rv.getChildCount() == n ? rv.getChildAt(i) : null);
    }

    /** Waits for a dialog titled or reading text, then gives it. */
    protected static AlertDialog dialog(String text) {
        return Stand.await(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing() && (text.equals(shadowOf(d).getTitle()) || text.equals(shadowOf(d).getMessage())) ? d : null;
        });
    }

    /** Picks row i of the option picker titled title. */
    protected static void pick(String title, int i) {
        AlertDialog d = dialog(title);
        shadowOf(d).clickOnItem(i);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pays the payment screen that from started with the balance; gives the month card screen it leads to. */
    protected static CardActivity payByBalance(Activity from, String amount) {
        Activity pay = openNext(from);
        assertEquals(amount + "元", text(pay, R.id.pay_money_tv));
        click(pay, R.id.balance_layout_rl);
        click(pay, R.id.pay_btn);
        dialog("支付成功").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent next;
        do {
            next = Stand.next(pay);
        } while (!CardActivity.class.getName().equals(next.getComponent().getClassName()));
        return Stand.open(next);
    }

    /** Delivers the result that the finished screen set to the screen that started it. */
    protected static void returnResult(Activity from, Intent started, Activity finished) {
        shadowOf(from).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }
}
