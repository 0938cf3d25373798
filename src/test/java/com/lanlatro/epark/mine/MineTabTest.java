/*
 * Checks the mine tab of MainActivity for logged-out and logged-in users. The right-hand texts of
 * the wallet, coupon, discount and points rows come from the demo account, and the feedback row's
 * badge counts replied feedback. Items that need an account send a logged-out user to the login
 * screen. Logging out in settings and resuming the main screen empties the summary again, and the
 * about screen shows the configured base info.
 */
package com.lanlatro.epark.mine;

import static com.lanlatro.epark.Stand.await;
import static com.lanlatro.epark.Stand.row;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.Stand;
import com.lanlatro.epark.login.ui.activity.LoginActivitySub;
import com.lanlatro.epark.main.ui.activity.MainActivity;
import com.lanlatro.epark.mine.ui.activity.AboutUsActivity;
import com.lanlatro.epark.mine.ui.activity.PersonalInfoActivity;
import com.lanlatro.epark.trinity.main.presenter.HomePresenter;

import org.junit.Test;

import stubserver.Backend;

public class MineTabTest extends MineBase {

    /**
     * The unread badge is the striking view in the feedback row.
     */
    private static TextView badge(MainActivity main) {
        return row(main, "意见反馈").findViewById(R.id.item_mine_striking);
    }

    @Test
    public void loggedOutTheGridShowsAndAskForLogin() {
        MainActivity main = openMine();
        // When logged out, the summary texts are empty rather than zero.
        assertEquals("", direction(main, "我的钱包"));
        assertEquals(View.GONE, badge(main).getVisibility());
        // With no session, tapping coupons opens the login screen instead.
        Activity next = openItem(main, "优惠券");
        assertEquals(LoginActivitySub.class, next.getClass());
    }

    @Test
    public void loggedInShowsTheAccountSummaryAndUnreadBadge() {
        login();
        // addFeedback returns the new item's id, which replyFeedback uses, leaving one replied
        // feedback unread.
        Backend.replyFeedback(Backend.addFeedback("13800000000", "缴费后仍提示欠费"), "已核实处理");
        MainActivity main = openMine();
        Stand.await(() -> badge(main).getVisibility() == View.VISIBLE);
        assertEquals("50.00", direction(main, "我的钱包"));
        assertEquals("2", direction(main, "优惠券"));
        assertEquals("1", direction(main, "优惠金"));
        assertEquals("120", direction(main, "积分"));
        assertEquals("1", badge(main).getText().toString());
    }

    @Test
    public void moreThanNineUnreadShowAsNinePlus() {
        login();
        // Twelve replied items go past the badge's limit of nine.
        for (int i = 0; i < 12; i++) {
            Backend.replyFeedback(Backend.addFeedback("13800000000", "反馈" + i), "已回复");
        }
        MainActivity main = openMine();
        // Counts above nine are shown as 9+.
        Stand.await(() -> "9+".equals(badge(main).getText().toString()));
    }

    @Test
    public void headRowLogsInThenOpensPersonalInfo() {
        // The head row reads 登录/注册 when logged out and shows the masked phone once logged in. The
        // first tap opens the login screen, the second personal info.
        assertEquals(LoginActivitySub.class, openItem(openMine(), "登录/注册").getClass());
        login();
        MainActivity main = openMine();
        assertEquals(PersonalInfoActivity.class, openItem(main, "138****0000").getClass());
    }

    @Test
    public void logoutClearsTheSummary() {
        login();
        MainActivity main = openMine();
        Stand.await(() -> "2".equals(direction(main, "优惠券")));
        Activity setting = openItem(main, "设置");
        setting.findViewById(R.id.setting_logout).performClick();
        Stand.await(setting::isFinishing);
        // The summary reloads only when the main screen resumes.
        mainController.pause().resume();
        Stand.await(() -> direction(main, "优惠券").isEmpty());
        assertEquals("", direction(main, "我的钱包"));
        assertEquals("", direction(main, "积分"));
    }

    @Test
    public void aboutUsShowsTheConfiguredRowsAndServicePhone() {
        MainActivity main = openMine();
        // The about screen shows text from the base info, so the test waits until HomePresenter
        // has it.
        Stand.await(HomePresenter::getBaseInfo);
        AboutUsActivity about = openItem(main, "关于我们");
        await(about, "0533-12345678");
        await(about, "淄博停车v1.0.8");
        await(about, "淄博停车客户端");
        await(about, "www.example.com");
        await(about, "周一至周日 8:00-20:00");
    }
}
