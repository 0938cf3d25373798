/*
 * Drives the add-plate page through bind(), which opens the page, types the plate after its
 * province and submits. A plate held by another account sends the user to VeriCarPlateActivity,
 * which requires both a frame number and an engine number. That screen's result is handed back to
 * the add page by hand before the plate list is checked. The other tests cover a plate the account
 * already holds and the limit of three plates.
 */
package com.lanlatro.epark.plates;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.lanlatro.epark.R;
import com.lanlatro.epark.Stand;
import com.lanlatro.epark.parking.ui.activity.VeriCarPlateActivity;
import com.lanlatro.epark.trinity.home.ui.activity.BindPlatesActivity;
import com.lanlatro.epark.trinity.home.ui.activity.BindPlatesActivityNew;

import org.junit.Test;

/**
 * The add-plate page: verification by frame number, and its refusals. Binding from the plate list:
 * BindPlatesListActivityTest.
 */
public class BindPlatesActivityNewTest extends PlatesBase {

    /**
     * rest is the plate without its province, and the keyboard's province gives 鲁 in every result
     * here.
     */
    private BindPlatesActivityNew bind(String rest) {
        BindPlatesActivityNew.to(host);
        BindPlatesActivityNew screen = openNext(host);
        typePlate(screen, R.id.bind_plates_num, rest);
        click(screen, R.id.bind_plates_submit);
        return screen;
    }

    @Test
    public void aPlateHeldByAnotherAccountIsBoundByItsFrameNumber() {
        // This account differs from the one that holds C12345, so the plate belongs to another
        // account.
        logIn("13900000000", "123456");
        BindPlatesActivityNew screen = bind("C12345");
        Intent veriIntent = Stand.next(screen);
        VeriCarPlateActivity veri = Stand.open(veriIntent);
        assertEquals("鲁C12345", ((android.widget.TextView) veri.findViewById(R.id.tx_veri_car_num)).getText().toString());

        // Submitting with both fields empty is refused with a toast asking for the frame and
        // engine numbers.
        click(veri, R.id.btn_veri_car);
        awaitToast("请填写车架号和发动机号");
        type(veri, R.id.et_frame_num, "LSVAU2180N2183294");
        type(veri, R.id.et_engine_num, "D83921");
        click(veri, R.id.btn_veri_car);
        awaitToast("绑定成功");
        Stand.await(veri::isFinishing);

        // Robolectric does not pass results between activities, so the code from result(veri) is
        // delivered to the add page here. The add page then finishes.
        shadowOf(screen).receiveResult(veriIntent, result(veri), null);
        Stand.await(screen::isFinishing);
        BindPlatesActivity.to(host);
        // The newly bound plate appears at row 1 as 未认证 (not certified).
        assertEquals("鲁C·12345 未认证", rowText(openNext(host), 1));
    }

    @Test
    public void aPlateAlreadyBoundIsRefused() {
        logIn("13800000000", "123456");
        BindPlatesActivityNew screen = bind("C12345");
        awaitToast("该车牌已绑定");
        // A refused bind leaves the add page open so the plate can be changed.
        assertEquals(false, screen.isFinishing());
    }

    @Test
    public void pastTheLimitTheAddRowHidesAndBindingIsRefused() {
        logIn("13800000000", "123456");
        // The account starts with one plate, so these two binds bring it to three. Each successful
        // bind closes its page.
        Stand.await(bind("A11111")::isFinishing);
        Stand.await(bind("A22222")::isFinishing);
        BindPlatesActivity.to(host);
        BindPlatesActivity list = openNext(host);
        // With three plates, row 3 is the add row, and its arrow is hidden.
        assertEquals(View.GONE, row(list, 3).findViewById(R.id.bind_plates_go).getVisibility());

        bind("A33333");
        // A fourth bind is refused with 最多只能绑定3辆车 (at most 3 cars can be bound).
        awaitToast("最多只能绑定3辆车");
    }
}
