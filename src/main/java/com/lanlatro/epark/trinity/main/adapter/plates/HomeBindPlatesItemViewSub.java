/*
 * A home plate-binding item view that supplies BindPlatesPagerAdapterSub as its pager adapter and
 * writes a log line each time one is created.
 */
package com.lanlatro.epark.trinity.main.adapter.plates;

import android.support.v4.view.ViewPager;
import android.util.Log;

public final class HomeBindPlatesItemViewSub extends HomeBindPlatesItemView {

    @Override
    protected BindPlatesPagerAdapter getBindPlatesPagerAdapter(ViewPager viewPager) {
        Log.e("getBindPlatesPager: ", "1111111111111111111");
        return new BindPlatesPagerAdapterSub(viewPager);
    }
}
