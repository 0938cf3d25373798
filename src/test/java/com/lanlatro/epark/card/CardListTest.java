/*
 * Checks the month card screen for the user CardBase logs in: each tab lists one card with the
 * expected road or lot, plate, price and status, and its card_ok button starts the application
 * screen for roads or the lot search screen for lots.
 */
package com.lanlatro.epark.card;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.Stand;
import com.lanlatro.epark.card.ui.activity.CardActivity;
import com.lanlatro.epark.card.ui.activity.CardApplyActivity;
import com.lanlatro.epark.card.ui.activity.PloSearchActivity;

import org.junit.Test;

public class CardListTest extends CardBase {

    /**
     * Reads a text from inside a row view; the inherited text reads from an Activity.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void roadAndLotTabsListTheCardsAndStartAnApplication() {
        CardActivity a = Stand.open(new Intent(host, CardActivity.class));
        View road = a.getSupportFragmentManager().getFragments().get(0).getView();
        // Waits until both the adapter and the RecyclerView hold exactly one row, then gives that
        // row.
        View row = row(road.findViewById(R.id.card_recycler_view), 1, 0);
        assertEquals("人民西路", text(row, R.id.item_month_card_road_name));
        assertEquals("鲁C66666", text(row, R.id.item_month_card_plate));
        assertEquals("路段包月卡 / 150.00元", text(row, R.id.item_month_card_price));
        assertEquals("生效中", text(row, R.id.item_month_card_status));
        assertEquals("续费", text(row, R.id.item_month_card_button));
        road.findViewById(R.id.card_ok).performClick();
        // Only the started intent's class is checked; the screen itself is not opened.
        assertEquals(CardApplyActivity.class.getName(), Stand.next(a).getComponent().getClassName());

        ((android.view.ViewGroup) a.findViewById(R.id.card_tab_layout)).getChildAt(1).performClick();
        // After the second tab is clicked, the lot tab is the second fragment.
        Fragment lotTab = a.getSupportFragmentManager().getFragments().get(1);
        View lot = lotTab.getView();
        row = row(lot.findViewById(R.id.card_recycler_view), 1, 0);
        assertEquals("人民公园停车场", text(row, R.id.item_month_card_road_name));
        assertEquals("停车场月卡 / 200.00元", text(row, R.id.item_month_card_price));
        lot.findViewById(R.id.card_ok).performClick();
        assertEquals(PloSearchActivity.class.getName(), Stand.next(a).getComponent().getClassName());
    }
}
