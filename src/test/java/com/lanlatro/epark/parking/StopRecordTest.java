/*
 * Opens the parking records through the mine-tab entry, checks the road and lot lists, then
 * follows the first road row into its detail page. The tab helper picks a list by fragment index,
 * and the row helper reads one field from a row that has been laid out.
 */
package com.lanlatro.epark.parking;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.Stand;
import com.lanlatro.epark.main.entity.MainItemInfo;
import com.lanlatro.epark.util.AppFunctionUtil;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;

import org.junit.Test;

/**
 * Parking records from the mine tab: the road and lot tabs list the user's orders; a road record
 * opens its detail.
 */
public class StopRecordTest extends WalletBase {

    /**
     * Index 0 is the road list and index 1 the lot list, in the order getFragments returns them.
     * Both lists use the same view id, so the fragment has to be picked first.
     */
    private static RecyclerView tab(Activity records, int index) {
        View page = ((FragmentActivity) records).getSupportFragmentManager().getFragments().get(index).getView();
        return ((PullToRefreshRecyclerView) page.findViewById(R.id.ptr_record_stop)).getRefreshableView();
    }

    /**
     * findViewHolderForAdapterPosition returns null until the row is laid out, so callers wait for
     * the holder before reading from it.
     */
    private static String row(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void roadAndLotRecordsAndARoadDetail() {
        AppFunctionUtil.swithNativePage(host, MainItemInfo.MAIN_ITEM_TYPE_STOP_RECORD);
        Activity records = Stand.open(Stand.next(host));
        RecyclerView road = tab(records, 0), lot = tab(records, 1);
        // Waits for both item counts and for the highest rows read below, which are road position
        // 1 and lot position 0.
        Stand.await(() -> road.getAdapter().getItemCount() == 3 && lot.getAdapter().getItemCount() == 1
                && road.findViewHolderForAdapterPosition(1) != null && lot.findViewHolderForAdapterPosition(0) != null);
        assertEquals("共青团路", row(road, 0, R.id.tx_record_place));
        assertEquals("待缴4.00元", row(road, 1, R.id.tx_record_money));
        assertEquals("人民公园停车场", row(lot, 0, R.id.tx_record_place));
        assertEquals("已缴12.00元", row(lot, 0, R.id.tx_record_money));

        road.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = Stand.open(Stand.next(records));
        assertEquals("共青团路", text(detail, R.id.tx_road_place).getText().toString());
        assertEquals("200103", text(detail, R.id.tx_road_berth).getText().toString());
        assertEquals("9.60元", text(detail, R.id.tx_road_should).getText().toString());
        // The discount has one decimal, unlike the two-decimal amounts on the same page.
        assertEquals("-2.4元", text(detail, R.id.tx_road_discount).getText().toString());
        assertEquals("鲁C12345（小型车）", text(detail, R.id.tx_road_plate).getText().toString());
    }
}
