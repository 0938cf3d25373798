/*
 * Exercises MainActivity's home tab under Robolectric against the Backend server from
 * Stand.backend(), both logged out and logged in as 13800000000. Each test builds a fresh
 * MainActivity through open() and then waits for text to appear, because home content loads
 * asynchronously. Clicks are checked by the class of the intent they start, read with Stand.next,
 * without opening the target. Some tests change server state, by stopping it, parking a car,
 * switching services or binding plates, and advance the main looper's clock to drive home's
 * reloads and polling.
 */
package com.lanlatro.epark.home;

import static com.lanlatro.epark.Stand.await;
import static com.lanlatro.epark.Stand.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.parking.ui.activity.ReservedStopActivity;
import com.lanlatro.epark.trinity.home.ui.activity.CarServicesActivity;
import com.lanlatro.epark.Stand;
import com.lanlatro.epark.db.ConfigInfo;
import com.lanlatro.epark.login.ui.activity.LoginActivitySub;
import com.lanlatro.epark.main.ui.activity.MainActivity;
import com.lanlatro.epark.parking.ui.activity.PayResultCountDownActivity;
import com.lanlatro.epark.parking.ui.activity.RechargeSubActivity;
import com.lanlatro.epark.parking.ui.activity.zz.ParkRoadList;
import com.lanlatro.epark.publics.model.PubModel;
import com.lanlatro.epark.trinity.home.ui.activity.BindPlatesListActivity;
import com.lanlatro.epark.trinity.main.presenter.HomePresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

import stubserver.Backend;

/**
 * The home tab against the backend stand-in, logged out or as the demo user 13800000000 (plate 鲁C12345,
 * not certified; at most 3 plates).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Kept so a test can stop the server and see how home handles a failed request.
     */
    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = Stand.backend();
        ConfigInfo.setPushMessage(RuntimeEnvironment.getApplication(), false);
        // sBaseInfoModel is static, so a value set during an earlier test would carry into the
        // next; reflection resets it to null because the field is not reachable directly.
        Field info = HomePresenter.class.getDeclaredField("sBaseInfoModel");
        info.setAccessible(true);
        info.set(null, null);
    }

    @Test
    public void homeShowsThePlatesAndContentOfTheBaseInfo() {
        // Logs in from a plain throwaway activity before MainActivity exists, so home starts
        // already logged in.
        Stand.logIn(Robolectric.buildActivity(Activity.class).setup().get(), "13800000000", "123456");
        MainActivity main = open();
        // await returns once a view with this text is shown; the plate is displayed with a dot
        // after 鲁C.
        await(main, "鲁C·12345");
        await(main, "已绑定1/3辆");
        await(main, "共青团路新增30个泊位");
        await(main, "淄博智慧停车服务指南");
        await(main, "新用户首次停车免费");
        assertEquals(View.VISIBLE, main.findViewById(R.id.item_home_banner).getVisibility());
        assertEquals("淄博", ((TextView) main.findViewById(R.id.home_location)).getText().toString());

        // Each shortcut is checked only by the activity class its click starts; the target is not
        // opened, so main stays in front for the next click.
        row(main, "快捷充值").performClick();
        assertEquals(RechargeSubActivity.class.getName(), Stand.next(main).getComponent().getClassName());
        row(main, "预约停车").performClick();
        assertEquals(ReservedStopActivity.class.getName(), Stand.next(main).getComponent().getClassName());
        row(main, "车主服务").performClick();
        assertEquals(CarServicesActivity.class.getName(), Stand.next(main).getComponent().getClassName());

        // Parking records first show a prompt; confirming it closes the dialog and starts the
        // plate list.
        row(main, "停车记录").performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.ok).performClick();
        assertFalse(prompt.isShowing());
        assertEquals(BindPlatesListActivity.class.getName(), Stand.next(main).getComponent().getClassName());
    }

    @Test
    public void loggedOutThePlatesPagerAsksToLogInThenShowsThePlate() {
        MainActivity main = open();
        // Logged out, the plate pager holds a single page carrying the login prompt.
        TextView prompt = await(main, "登录后绑定车牌，停车缴费更便捷");
        assertEquals(1, ((ViewPager) main.findViewById(R.id.item_home_bind_plates_pager)).getAdapter().getCount());
        ((View) prompt.getParent()).performClick();
        Intent login = Stand.next(main);
        assertEquals(LoginActivitySub.class.getName(), login.getComponent().getClassName());

        // Logging in through main itself means the same home screen must refresh its pager to show
        // the plate.
        Stand.logIn(main, "13800000000", "123456");
        ((View) await(main, "鲁C·12345").getParent()).performClick();
        assertEquals(BindPlatesListActivity.class.getName(), Stand.next(main).getComponent().getClassName());
    }

    @Test
    public void aBaseInfoErrorLeavesTheEmptyView() {
        // Stopping the server before home starts makes its base info request fail.
        backend.stop();
        MainActivity main = open();
        // The empty view is awaited because the failure arrives asynchronously; the content list
        // must then be hidden.
        Stand.await(() -> main.findViewById(R.id.home_empty_view).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.home_recycler_view).getVisibility());
    }

    @Test
    public void roadParkingInItsFreeTimeOpensTheCountdownElseTheRoadMenu() {
        Stand.logIn(Robolectric.buildActivity(Activity.class).setup().get(), "13800000000", "123456");
        MainActivity main = open();
        // The road header only exists once base info has loaded, hence the await.
        View road = Stand.await(() -> main.findViewById(R.id.item_home_head_road));
        road.performClick();
        assertEquals(ParkRoadList.class.getName(), Stand.next(main).getComponent().getClassName());

        // Parking the plate on berth 100101 changes what the same road click opens.
        Backend.parkOnBerth("鲁C12345", "100101");
        road.performClick();
        PayResultCountDownActivity page = Stand.open(Stand.next(main));
        assertEquals("鲁C12345已停入人民西路100101泊位，免费时段内驶离无需缴费",
                ((TextView) page.findViewById(R.id.list_no_data_text)).getText().toString());
        TextView left = page.findViewById(R.id.pay_result_countdown);
        // The pattern accepts 14 or 15 remaining minutes, so a minute boundary passing between
        // parking and reading doesn't fail the test.
        Stand.await(() -> left.getText().toString().matches("剩余时间 1[45]:\\d\\d"));
    }

    @Test
    public void homePollsEveryMinuteOnlyWhileAServiceIsOpen() {
        MainActivity main = open();
        Stand.await(() -> main.findViewById(R.id.item_home_head_road) != null);
        Backend.setService("isroadparking", "0");
        Backend.setService("isparkinglot", "0");
        // One simulated minute of idling lets home's poll see both services switched off: the road
        // header is removed from the layout and the lot header hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        Stand.await(() -> main.findViewById(R.id.item_home_head_road) == null);
        assertEquals(View.GONE, main.findViewById(R.id.item_home_head_lot).getVisibility());

        Backend.setService("isroadparking", "1");
        // Reopening road parking and idling two more minutes must change nothing, since home
        // stopped polling once no service was open; the road header stays absent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
        Stand.settle();
        assertNull(main.findViewById(R.id.item_home_head_road));
    }

    @Test
    public void pullingDownReloadsAndAtTheLimitTheAddPageGoes() {
        Stand.logIn(Robolectric.buildActivity(Activity.class).setup().get(), "13800000000", "123456");
        MainActivity main = open();
        // The add page is shown while the user has fewer than three plates bound.
        await(main, "+ 绑定车牌");
        for (String plate : new String[]{"鲁C50001", "鲁C50002"}) {
            // Binds two more plates straight through PubModel, blocking on the first emitted
            // result; each must return state 1, bringing the user to three plates.
            assertEquals(1, new PubModel().reqBindCar(plate, "0", false, false, "", "").toBlocking().first().state);
        }
        View scroll = main.findViewById(R.id.home_scroll_view);
        // The downward drag on the scroll view reloads home, which picks up the new plates.
        Stand.drag(scroll, 10, 300);
        await(main, "已绑定3/3辆");
        // At the three-plate limit the pager has one page per plate and no add page.
        assertEquals(3, ((ViewPager) main.findViewById(R.id.item_home_bind_plates_pager)).getAdapter().getCount());
    }

    private static MainActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Pops the intent MainActivity starts while setting up, so it isn't taken for one started
        // by a later click.
        shadowOf(main).getNextStartedActivity();
        return main;
    }
}
