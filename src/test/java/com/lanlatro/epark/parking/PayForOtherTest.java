package com.lanlatro.epark.parking;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.Stand;
import com.lanlatro.epark.parking.ui.activity.RefreshPayForOtherRecordingActivity;
import com.lanlatro.epark.parking.ui.activity.RefreshPayOtherHistoryRecordingActivity;
import com.szchmtech.erefreshlib.library.PullToRefreshListView;

import org.junit.Test;

/**
 * Pay for others: another plate's unpaid orders are listed by plate.
 */
public class PayForOtherTest extends WalletBase {

    @Test
    public void anotherPlatesUnpaidOrders() {
        Activity screen = Stand.open(new Intent(host, RefreshPayForOtherRecordingActivity.class));
        text(screen, R.id.et_pay_other_plate).setText("鲁C88888");
        screen.findViewById(R.id.btn_pay_other_search).performClick();
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.ptr_pay_other)).getRefreshableView();
        Stand.await(() -> list.getChildCount() == 2);
        assertEquals("待缴60.00元", ((TextView) list.getChildAt(1).findViewById(R.id.tx_record_money)).getText().toString());

        screen.findViewById(R.id.head_right_text).performClick();
        assertEquals(RefreshPayOtherHistoryRecordingActivity.class.getName(), Stand.next(screen).getComponent().getClassName());
    }
}
