/*
 * Tests the parking plate screen, whose plates sit in a ListView, unlike the RecyclerView lists of
 * the other plate tests. Its work only starts on the first window focus, so focused() builds it
 * and then calls windowFocusChanged(true). open() logs in and waits until the account's single
 * plate is listed. The tests bind a plate, unbind the only plate until the add form shows, and
 * reach the screen from the main screen's fourth tab for a violation inquiry that opens a records
 * screen.
 */
package com.lanlatro.epark.plates;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.Stand;
import com.lanlatro.epark.main.ui.activity.MainActivity;
import com.lanlatro.epark.parking.ui.activity.BindCarPlateActivityNew;
import com.szchmtech.erefreshlib.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * The parking plate screen: its list, binding, unbinding from the sheet, and the violation inquiry from the mine tab.
 */
public class BindCarPlateActivityNewTest extends PlatesBase {

    private static int count(BindCarPlateActivityNew screen) {
        ListView list = screen.findViewById(R.id.car_list_view);
        // Returns -1 while no adapter is set, so a wait for one or two rows never matches a list
        // that has not loaded yet.
        return list.getAdapter() == null ? -1 : list.getAdapter().getCount();
    }

    private static String text(BindCarPlateActivityNew screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * The screen with its window focused (its first focus starts the work).
     */
    private static BindCarPlateActivityNew focused(Intent intent) {
        return Robolectric.buildActivity(BindCarPlateActivityNew.class, intent).setup().windowFocusChanged(true).get();
    }

    private BindCarPlateActivityNew open() {
        logIn("13800000000", "123456");
        BindCarPlateActivityNew screen = focused(new Intent(host, BindCarPlateActivityNew.class));
        // The account starts with exactly one bound plate.
        Stand.await(() -> count(screen) == 1);
        return screen;
    }

    @Test
    public void bindAPlateAndTheListShowsIt() {
        BindCarPlateActivityNew screen = open();
        // When the screen is opened directly, the add button reads 绑定车牌 (bind plate). From the
        // violation row it reads 开始查询 (start query) instead.
        assertEquals("绑定车牌", text(screen, R.id.view_car_list_add));
        click(screen, R.id.view_car_list_add);
        typePlate(screen, R.id.group_car_num, "G13579");
        click(screen, R.id.btn_add_car);

        awaitToast("绑定成功");
        // Binding adds a row and the list reloads, so the count goes from 1 to 2.
        Stand.await(() -> count(screen) == 2);
    }

    @Test
    public void unbindFromTheSheet() {
        BindCarPlateActivityNew screen = open();
        ListView list = screen.findViewById(R.id.car_list_view);
        // performItemClick with row 0's view calls the list's item listener, which shows the
        // dialog holding the unbind (解绑) option.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        clickInDialog("解绑");

        awaitToast("解绑成功");
        // Once the only plate is unbound, the screen shows the add-plate form in its place.
        Stand.await(() -> screen.findViewById(R.id.view_add_car_parent).isShown());
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void violationInquiryFromTheMineRowListsThePlatesOrders() {
        logIn("13800000000", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(host, MainActivity.class)).setup().get();
        ((LinearLayout) main.findViewById(R.id.main_tabs)).getChildAt(3).performClick();
        Stand.row(main, "违章查询").performClick();
        BindCarPlateActivityNew screen = focused(Stand.next(main));
        // Opened from that row, the screen goes straight to the plate form, whose button reads
        // 开始查询.
        Stand.await(() -> screen.findViewById(R.id.view_add_car_parent).isShown());
        assertEquals("开始查询", text(screen, R.id.btn_add_car));
        typePlate(screen, R.id.group_car_num, "C88888");
        click(screen, R.id.btn_add_car);

        // Submitting opens the records screen for the full plate, with the keyboard's province
        // prefix added to C88888.
        Activity records = Stand.open(Stand.next(screen));
        assertEquals("鲁C88888", ((TextView) records.findViewById(R.id.et_pay_other_plate)).getText().toString());
        ListView list = ((PullToRefreshListView) records.findViewById(R.id.ptr_pay_other)).getRefreshableView();
        // The test waits until the list has two children and reads the amount owed from child 1:
        // 待缴60.00元, that is 60.00 yuan due.
        Stand.await(() -> list.getChildCount() == 2);
        assertEquals("待缴60.00元", ((TextView) list.getChildAt(1).findViewById(R.id.tx_record_money)).getText().toString());
    }
}
