/*
 * Checks two tabs of the main screen and the city picker. The near tab lists the lots around the
 * granted location. The service tab lists them too and opens the lot search and city screens. The
 * picker returns the current city as its result. openTab clicks a tab button by index and waits
 * for its fragment view, and lots waits until three lot rows are laid out.
 */
package com.lanlatro.epark.parkservice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lanlatro.epark.R;
import com.lanlatro.epark.Stand;
import com.lanlatro.epark.main.ui.activity.MainActivity;
import com.lanlatro.epark.parking.ui.activity.SelectCityActivity;
import com.lanlatro.epark.trinity.home.ui.activity.FastParkLotSubActivity;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;

import org.junit.Test;

public class TabsTest extends ParkBase {

    @Test
    public void nearTabListsTheLotsAroundTheLocation() {
        // Tab 1 is the near tab and tab 2 the service tab, counted over the children of the tab
        // bar.
        View tab = openTab(1);
        assertEquals("附近", text(tab, R.id.head_title));
        RecyclerView rows = lots(tab);
        assertEquals("淄川汽车站停车场", text(rows.getChildAt(0), R.id.tv_near_park_name));
        assertEquals("80", text(rows.getChildAt(0), R.id.tv_near_park_empty));
    }

    @Test
    public void serviceTabListsTheLotsAndOpensSearchAndCity() {
        View tab = openTab(2);
        assertEquals("服务", text(tab, R.id.head_title));
        assertEquals("万达广场地下停车场", text(lots(tab).getChildAt(1), R.id.tv_near_park_name));
        Activity main = (Activity) tab.getContext();
        tab.findViewById(R.id.head_right_search).performClick();
        assertEquals(FastParkLotSubActivity.class.getName(), Stand.next(main).getComponent().getClassName());
        // Settling lets the posted re-enable of bound clicks run before the city button is
        // clicked.
        Stand.settle();
        tab.findViewById(R.id.head_right_tv).performClick();
        assertEquals(SelectCityActivity.class.getName(), Stand.next(main).getComponent().getClassName());
    }

    @Test
    public void selectCityShowsTheCurrentCity() {
        Activity city = Stand.open(new Intent(host, SelectCityActivity.class));
        assertEquals("淄博", text(city.getWindow().getDecorView(), R.id.tv_city_current));
        city.findViewById(R.id.tv_city_current).performClick();
        // Clicking the current city finishes the picker with RESULT_OK and puts the city name in
        // the city extra.
        assertEquals(Activity.RESULT_OK, shadowOf(city).getResultCode());
        assertEquals("淄博", shadowOf(city).getResultIntent().getStringExtra("city"));
    }

    /** The main screen on the tab of this index, once its fragment is shown (after the home tab's). */
    private View openTab(int index) {
        Activity main = Stand.open(new Intent(host, MainActivity.class));
        ((ViewGroup) main.findViewById(R.id.main_tabs)).getChildAt(index).performClick();
        // The container's child 0 is the home tab's view, so the clicked tab's view is child 1.
        return Stand.await(() -> ((ViewGroup) main.findViewById(R.id.main_container)).getChildAt(1));
    }

    private static RecyclerView lots(View tab) {
        RecyclerView rows = ((PullToRefreshRecyclerView) tab.findViewById(R.id.ptr_mcoupon)).getRefreshableView();
        Stand.await(() -> rows.getChildCount() == 3);
        return rows;
    }
}
