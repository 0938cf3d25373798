package com.lanlatro.epark.parkservice;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.Stand;
import com.lanlatro.epark.parking.WalletBase;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Parking-service screens as the seed's user 13800000000 (plate 鲁C12345, balance 50.00), with the
 * location permission granted (the location is the flavour's default spot), on a tall screen.
 */
@Config(qualifiers = "h1200dp")
public abstract class ParkBase extends WalletBase {

    @Before
    public void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
    }

    /** Lets posted work run: ButterKnife re-enables bound clicks (a static switch) by a post. */
    @After
    public void settle() {
        Stand.settle();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static RecyclerView rows(Activity a, int id) {
        return ((PullToRefreshRecyclerView) a.findViewById(id)).getRefreshableView();
    }
}
