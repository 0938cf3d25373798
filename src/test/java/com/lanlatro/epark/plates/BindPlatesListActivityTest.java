/*
 * Tests BindPlatesListActivity, where tapping a plate row opens a popup sheet with certify and
 * unbind entries. The screen is built through a stored ActivityController so that tests can pause
 * and resume it. Each of them then waits for the list to change after the add page, an unbind or a
 * certification. Some tests set the plate's certification status on the backend before open(),
 * which controls how the row reads and what the sheet allows.
 */
package com.lanlatro.epark.plates;

import static com.lanlatro.epark.Stand.find;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.Stand;
import com.lanlatro.epark.trinity.home.ui.activity.Authentication;
import com.lanlatro.epark.trinity.home.ui.activity.BindPlatesActivityNew;
import com.lanlatro.epark.trinity.home.ui.activity.BindPlatesListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;

import stubserver.Backend;

/**
 * The bound-plates list: the add row, the plate sheet (certify, unbind) and a plate certified away.
 */
public class BindPlatesListActivityTest extends PlatesBase {
    /**
     * Set by open() and used by the tests to pause and resume the screen they opened.
     */
    private ActivityController<BindPlatesListActivity> controller;

    private BindPlatesListActivity open() {
        logIn("13800000000", "123456");
        BindPlatesListActivity.to(host);
        // Built from the intent that to() started, so the extras the app puts on it reach the
        // screen.
        controller = Robolectric.buildActivity(BindPlatesListActivity.class, Stand.next(host)).setup();
        return controller.get();
    }

    private static int count(BindPlatesListActivity list) {
        return ((RecyclerView) list.findViewById(R.id.bind_plates_recycler_view)).getAdapter().getItemCount();
    }

    private static void sheet(String item) {
        // The sheet is a PopupWindow, found as the application's latest popup. Its entry is found
        // by its text and tapped.
        find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), item).performClick();
    }

    @Test
    public void theAddRowBindsAPlateAndTheListShowsIt() {
        BindPlatesListActivity list = open();
        assertEquals("鲁C·12345 未认证", rowText(list, 0));
        row(list, 1).performClick();
        BindPlatesActivityNew add = Stand.open(Stand.next(list));
        typePlate(add, R.id.bind_plates_num, "F24680");
        click(add, R.id.bind_plates_submit);
        Stand.await(add::isFinishing);

        // The add page ran as a separate activity. Pausing and resuming the list here comes before
        // waiting for it to show the new plate, so the count goes from 2 to 3.
        controller.pause().resume();
        Stand.await(() -> count(list) == 3);
        // The new plate appears at row 1, above the add row.
        assertEquals("鲁F·24680 未认证", rowText(list, 1));
    }

    @Test
    public void unbindFromThePlateSheet() {
        BindPlatesListActivity list = open();
        row(list, 0).performClick();
        sheet("解除绑定");
        awaitToast("解绑成功");
        controller.pause().resume();
        Stand.await(() -> count(list) == 1);
    }

    @Test
    public void aPlateInCheckingCannotBeUnbound() {
        // This status is set before the list loads, so the row reads 认证中 (in certification).
        Backend.setCertStatus("13800000000", "鲁C12345", "1");
        BindPlatesListActivity list = open();
        assertEquals("鲁C·12345 认证中", rowText(list, 0));
        row(list, 0).performClick();
        sheet("解除绑定");
        // Unbinding is refused while the plate is in certification or under review.
        awaitToast("认证中/审核中不能解绑");
    }

    @Test
    public void certifyFromThePlateSheetWithThePersonalPhotos() throws IOException {
        BindPlatesListActivity list = open();
        row(list, 0).performClick();
        sheet("车牌认证");
        Authentication auth = Stand.open(Stand.next(list));
        AuthenticationTest.pickPersonal(auth);
        click(auth, R.id.submit);
        AuthenticationTest.awaitDialogText("认证资料已提交，我们将在1-3个工作日内完成审核");
        // Pressing 知道了 ("got it") closes the dialog and then the certification screen.
        clickInDialog("知道了");
        Stand.await(auth::isFinishing);

        controller.pause().resume();
        // The row is polled, because the reload after resume finishes some time later.
        Stand.await(() -> "鲁C·12345 认证中".equals(rowText(list, 0)));
    }

    @Test
    public void aPlateCertifiedAwayIsRemovedAfterTheNotice() {
        // With this status the row reads 被解绑 (unbound). Tapping it shows a notice, and confirming
        // removes the plate, leaving only the add row.
        Backend.setCertStatus("13800000000", "鲁C12345", "7");
        BindPlatesListActivity list = open();
        assertEquals("鲁C·12345 被解绑", rowText(list, 0));
        row(list, 0).performClick();
        clickInDialog("确定");
        Stand.await(() -> count(list) == 1);
    }
}
