/*
 * Tests the road-section month card application under Robolectric, from the CardApplyActivity form
 * through CardDetailsActivity confirmation to a balance payment. The fill helper builds the same
 * valid form for every test and varies only the plate entry; each test then changes one thing or
 * presses OK. Success is checked on the resulting card list and on the server balance. Refusals
 * are checked by the dialog or toast they show and by no activity being started.
 */
package com.lanlatro.epark.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.Stand;
import com.lanlatro.epark.card.ui.activity.CardActivity;
import com.lanlatro.epark.card.ui.activity.CardApplyActivity;
import com.lanlatro.epark.card.ui.activity.CardDetailsActivity;
import com.lanlatro.epark.card.ui.activity.SectionChooseActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.Backend;

public class RoadCardApplyTest extends CardBase {

    /** Fills the form: plate row plate, section 共青团路 of 张店区, the monthly type, two cards. */
    private CardApplyActivity fill(int plate) {
        CardApplyActivity a = Stand.open(new Intent(host, CardApplyActivity.class));
        type(a, R.id.card_apply_name, "王五");
        type(a, R.id.card_apply_phone, "13700000000");
        click(a, R.id.card_apply_plate_layout);
        pick("车牌号码", plate);
        click(a, R.id.card_apply_section_layout);
        // The form starts the section chooser; the test opens that intent itself, clicks a row,
        // and returnResult hands the chooser's result back to the form, which is what the form
        // waits for.
        Intent started = Stand.next(a);
        SectionChooseActivity s = Stand.open(started);
        row(s.findViewById(R.id.recycler_view_section), 2, 1).performClick();
        returnResult(a, started, s);
        assertEquals("张店区 共青团路", text(a, R.id.card_apply_section));
        click(a, R.id.card_apply_type_layout);
        pick("月卡类型", 0);
        // One plus press must bring the count to 2; the payment test's amount depends on this
        // count.
        click(a, R.id.month_card_plus);
        assertEquals("2", text(a, R.id.month_card_count));
        click(a, R.id.card_apply_agreement_cb);
        return a;
    }

    @Test
    public void applyConfirmAndPay() {
        CardApplyActivity a = fill(1);
        assertEquals("鲁C77777", text(a, R.id.card_apply_plate));
        click(a, R.id.card_apply_ok);
        CardDetailsActivity d = openNext(a);
        // 300.00元 is the total for two cards of type 0 and appears only once the confirmation
        // screen has loaded.
        Stand.await(() -> "300.00元".equals(text(d, R.id.card_details_amount)));
        assertEquals("确认信息", text(d, R.id.head_title));
        assertEquals("鲁C77777", text(d, R.id.card_details_plate));
        assertEquals("张店区 共青团路", text(d, R.id.card_details_section));
        // On the confirmation screen the shared button id carries the payment label.
        assertEquals("去支付", text(d, R.id.card_apply_ok));
        click(d, R.id.card_apply_ok);
        CardActivity list = payByBalance(d, "300.00");
        View row = row(list.findViewById(R.id.card_recycler_view), 2, 0);
        assertEquals("鲁C77777", ((TextView) row.findViewById(R.id.item_month_card_plate)).getText().toString());
        assertEquals("生效中", ((TextView) row.findViewById(R.id.item_month_card_status)).getText().toString());
        // The balance is read straight from Backend for the applicant's phone, so the debit is
        // checked on the server and not only in the UI.
        assertEquals("1700.00", Backend.balance("13700000000"));
    }

    @Test
    public void aTypeOfOneFixedCountIsApplied() {
        CardApplyActivity a = fill(1);
        // Picking type 1 after fill drops the count that fill raised to 2 back to 1, and the
        // amount becomes 800.00元 for that one card.
        click(a, R.id.card_apply_type_layout);
        pick("月卡类型", 1);
        assertEquals("1", text(a, R.id.month_card_count));
        click(a, R.id.card_apply_ok);
        CardDetailsActivity d = openNext(a);
        Stand.await(() -> "800.00元".equals(text(d, R.id.card_details_amount)));
    }

    @Test
    public void arrearsBlockThePlate() {
        // As 13800000000, plate entry 0 is 鲁C12345, the plate the arrears dialog names.
        logIn("13800000000");
        CardApplyActivity a = fill(0);
        click(a, R.id.card_apply_ok);
        AlertDialog d = dialog("车辆鲁C12345存在2笔欠费，合计13.60元，请补缴后再办理");
        // Applying with an indebted plate stops at a dialog whose positive button offers to settle
        // the debt instead of continuing.
        assertEquals("去补缴", d.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // settle lets pending work run, so the null check below can't pass merely because a start
        // had not happened yet.
        Stand.settle();
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void anEmptyNameIsRefused() {
        CardApplyActivity a = fill(1);
        // A name of a single space is refused just as an empty one is, with a toast and no next
        // screen.
        type(a, R.id.card_apply_name, " ");
        click(a, R.id.card_apply_ok);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        Stand.settle();
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
