/*
 * Drives the parking-lot card flows end to end under Robolectric, using the helpers inherited from
 * CardBase to type, click, pick and pay. One test goes from the lot search list through the apply
 * form and the confirmation screen to a balance payment. The other renews an existing lot card
 * from the card list. Each screen is reached by reading the intent the previous one started and
 * opening it, so the activities are visited in the order a user would reach them. Both tests end
 * on the lot page of CardActivity, which lotTab finds after the payment.
 */
package com.lanlatro.epark.card;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.Stand;
import com.lanlatro.epark.card.ui.activity.CardActivity;
import com.lanlatro.epark.card.ui.activity.PloCardApplyActivity;
import com.lanlatro.epark.card.ui.activity.PloCardDetailsActivity;
import com.lanlatro.epark.card.ui.activity.PloSearchActivity;
import com.lanlatro.epark.card.ui.activity.PloSearchNotActivity;
import com.lanlatro.epark.card.ui.fragment.CardParkLotFragment;
import com.lanlatro.epark.util.DateDeserializer;

import org.junit.Test;

public class LotCardTest extends CardBase {

    /**
     * Reads the lot name shown in one search result row; the nearby list and the keyword result
     * use the same item layout.
     */
    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.item_plo_search_name)).getText().toString();
    }

    /** The lot tab, which the lot flag opens. */
    private static View lotTab(CardActivity list) {
        // Checks that the pager sits on index 1, the lot page, before looking for its fragment, so
        // a wrong tab fails here rather than as a confusing row mismatch later.
        assertEquals(1, ((ViewPager) list.findViewById(R.id.card_view_pager)).getCurrentItem());
        // The fragment may not be attached yet, so the lookup yields null until
        // CardParkLotFragment appears and Stand.await keeps polling; its root view is returned so
        // callers can search its recycler.
        return Stand.await(() -> list.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CardParkLotFragment).findFirst().orElse(null)).getView();
    }

    @Test
    public void searchNearbyApplyAndPay() {
        // Location permission is granted before the search screen starts, because the assertions
        // just below read its result list straight after opening.
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        PloSearchActivity s = Stand.open(new Intent(host, PloSearchActivity.class));
        View list = s.findViewById(R.id.plo_search_recycler_view);
        assertEquals("淄川汽车站停车场", name(row(list, 3, 0)));
        assertEquals("万达广场地下停车场", name(row(list, 3, 1)));
        // The second nearby lot leads to PloSearchNotActivity instead of the apply form; the
        // intent is only checked, not opened, so s stays the screen the search below works on.
        row(list, 3, 1).performClick();
        assertEquals(PloSearchNotActivity.class.getName(), Stand.next(s).getComponent().getClassName());

        EditText search = s.findViewById(R.id.plo_search_et);
        search.setText("人民");
        // Fires the keyboard's search action, which the screen treats as a submitted search; the
        // same recycler then holds a single matching row.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View park = row(list, 1, 0);
        assertEquals("人民公园停车场", name(park));
        park.performClick();
        PloCardApplyActivity a = openNext(s);
        assertEquals("人民公园停车场", text(a, R.id.plo_card_park_name));
        type(a, R.id.plo_card_user_name, "王五");
        type(a, R.id.plo_card_phone, "13700000000");
        // Plate picker entry 1 is the plate that later shows on the new card, 鲁C77777.
        click(a, R.id.plo_card_plate_layout);
        pick("车牌号码", 1);
        // Type entry 1 sets the card count to 1, as the next assertion checks.
        click(a, R.id.plo_card_type_layout);
        pick("月卡类型", 1);
        assertEquals("1", text(a, R.id.month_card_count));
        click(a, R.id.plo_card_agreement_cb);
        click(a, R.id.plo_card_ok);

        PloCardDetailsActivity d = openNext(a);
        // The amount is filled in once the details have loaded, so the test waits for 540.00元
        // before reading the other labels.
        Stand.await(() -> "540.00元".equals(text(d, R.id.plo_card_details_amount)));
        assertEquals("确认信息", text(d, R.id.head_title));
        assertEquals("停车场季卡", text(d, R.id.plo_card_details_type));
        click(d, R.id.plo_card_ok);
        // Paying returns to CardActivity; lotTab also asserts that it shows the lot page, and the
        // paid card is expected as the first row.
        View row = row(lotTab(payByBalance(d, "540.00")).findViewById(R.id.card_recycler_view), 2, 0);
        assertEquals("鲁C77777", ((TextView) row.findViewById(R.id.item_month_card_plate)).getText().toString());
        assertEquals("生效中", ((TextView) row.findViewById(R.id.item_month_card_status)).getText().toString());
    }

    @Test
    public void detailsAndRenew() {
        // The FLAG_PARK_LOT extra makes the list open on the lot page, which lotTab asserts as
        // pager index 1.
        CardActivity list = Stand.open(new Intent(host, CardActivity.class).putExtra("flag", CardActivity.FLAG_PARK_LOT));
        // The row's own button, not a click on the row, starts the renewal in
        // PloCardDetailsActivity.
        row(lotTab(list).findViewById(R.id.card_recycler_view), 1, 0).findViewById(R.id.item_month_card_button).performClick();
        PloCardDetailsActivity renew = openNext(list);
        Stand.await(() -> "200.00元".equals(text(renew, R.id.plo_card_details_amount)));
        assertEquals("续费详情", text(renew, R.id.head_title));
        assertEquals("人民公园停车场", text(renew, R.id.plo_card_park_name));
        assertEquals("鲁C66666", text(renew, R.id.plo_card_details_plate));
        click(renew, R.id.plo_card_ok);
        View row = row(lotTab(payByBalance(renew, "200.00")).findViewById(R.id.card_recycler_view), 1, 0);
        // The new deadline is 30 days after the renewal start, minus 1 ms: 4102416000000 +
        // 2592000000 − 1 = 4105007999999. The L suffix keeps the product in long, since 30 ×
        // 86400000 overflows an int.
        assertEquals("有效期至" + DateDeserializer.formatToStr(4102416000000L + 30 * 86400000L - 1),
                ((TextView) row.findViewById(R.id.item_month_card_deadline)).getText().toString());
    }
}
