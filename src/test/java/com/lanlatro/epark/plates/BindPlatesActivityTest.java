/*
 * Covers BindPlatesActivity: a RecyclerView of plates followed by an add row, plus an input layout
 * fed by the plate keyboard. open() logs in and checks that the account's plate is at row 0. One
 * test binds a second plate on the keyboard; the other unbinds the only plate through the dialog.
 */
package com.lanlatro.epark.plates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanlatro.epark.R;
import com.lanlatro.epark.Stand;
import com.lanlatro.epark.trinity.home.ui.activity.BindPlatesActivity;

import org.junit.Test;

/**
 * The older single plate screen: its list, binding on the plate keyboard, unbinding from the sheet.
 */
public class BindPlatesActivityTest extends PlatesBase {

    private BindPlatesActivity open() {
        logIn("13800000000", "123456");
        BindPlatesActivity.to(host);
        BindPlatesActivity screen = openNext(host);
        // The plate is shown with a middle dot after its province letter, followed by its status.
        assertEquals("鲁C·12345 未认证", rowText(screen, 0));
        return screen;
    }

    private static int count(BindPlatesActivity screen) {
        return ((RecyclerView) screen.findViewById(R.id.bind_plates_recycler_view)).getAdapter().getItemCount();
    }

    @Test
    public void bindAPlateOnTheKeyboardAndTheListShowsIt() {
        BindPlatesActivity screen = open();
        // With one plate, row 1 is the add row, and tapping it shows the input layout.
        row(screen, 1).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bind_plates_layout).getVisibility());

        typePlate(screen, R.id.bind_plates_num, "D1234");
        // After D1234 the submit button is still disabled. The sixth character after the province,
        // entered by keys("5"), enables it.
        assertFalse(screen.findViewById(R.id.bind_plates_submit).isEnabled());
        keys("5");
        assertTrue(screen.findViewById(R.id.bind_plates_submit).isEnabled());
        click(screen, R.id.bind_plates_submit);

        awaitToast("绑定成功");
        // The count was one plate plus the add row; after binding it becomes 3.
        Stand.await(() -> count(screen) == 3);
        // The new plate takes row 1, below the existing plate.
        assertEquals("鲁D·12345 未认证", rowText(screen, 1));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bind_plates_recycler_view).getVisibility());
    }

    @Test
    public void unbindFromTheSheet() {
        BindPlatesActivity screen = open();
        row(screen, 0).performClick();
        clickInDialog("解绑");

        awaitToast("解绑成功");
        // A count of 1 leaves only the add row once the last plate is gone.
        Stand.await(() -> count(screen) == 1);
        // With no plates left, the input layout is shown right away.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bind_plates_layout).getVisibility());
    }
}
