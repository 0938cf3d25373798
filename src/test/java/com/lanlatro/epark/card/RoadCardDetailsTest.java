/*
 * Opens a road card from the CardActivity list, checks its details, renews it and pays for the
 * renewal from the balance. The timestamps tie the screens together: the card ends at
 * 4102415999999, the renewal starts 1 ms later at 4102416000000, and the list afterwards shows a
 * deadline 30 days past that start.
 */
package com.lanlatro.epark.card;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.Stand;
import com.lanlatro.epark.card.ui.activity.CardActivity;
import com.lanlatro.epark.card.ui.activity.CardDetailsActivity;
import com.lanlatro.epark.util.DateDeserializer;

import org.junit.Test;

public class RoadCardDetailsTest extends CardBase {

    @Test
    public void viewRenewAndPay() {
        CardActivity list = Stand.open(new Intent(host, CardActivity.class));
        // Clicking the row itself opens the details; the renewal is started from the details
        // button.
        row(list.findViewById(R.id.card_recycler_view), 1, 0).performClick();
        CardDetailsActivity d = openNext(list);
        // Details arrive asynchronously, so the plate is awaited before the other fields are read.
        Stand.await(() -> "鲁C66666".equals(text(d, R.id.card_details_plate)));
        assertEquals("月卡详情", text(d, R.id.head_title));
        assertEquals("张店区 人民西路", text(d, R.id.card_details_section));
        assertEquals("路段包月卡", text(d, R.id.card_details_type));
        assertEquals(DateDeserializer.formatToZh(4102415999999L), text(d, R.id.card_details_end_time));
        assertEquals("续费", text(d, R.id.card_apply_ok));

        // The same button id reads 续费 on the details page and 提交 on the renewal page; its click
        // here starts a second CardDetailsActivity for the renewal.
        click(d, R.id.card_apply_ok);
        CardDetailsActivity renew = openNext(d);
        Stand.await(() -> "150.00元".equals(text(renew, R.id.card_details_amount)));
        assertEquals("续费详情", text(renew, R.id.head_title));
        assertEquals(DateDeserializer.formatToZh(4102416000000L), text(renew, R.id.card_details_start_time));
        assertEquals("提交", text(renew, R.id.card_apply_ok));
        click(renew, R.id.card_apply_ok);
        CardActivity after = payByBalance(renew, "150.00");
        View row = row(after.findViewById(R.id.card_recycler_view), 1, 0);
        // 4102416000000 + 2592000000 − 1 = 4105007999999; 30 * 86400000 must be computed in long,
        // as the product exceeds the int range.
        assertEquals("有效期至" + DateDeserializer.formatToStr(4102416000000L + 30 * 86400000L - 1),
                ((TextView) row.findViewById(R.id.item_month_card_deadline)).getText().toString());
    }
}
