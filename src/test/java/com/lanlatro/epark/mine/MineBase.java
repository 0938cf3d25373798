package com.lanlatro.epark.mine;

import static com.lanlatro.epark.Stand.await;
import static com.lanlatro.epark.Stand.row;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.Stand;
import com.lanlatro.epark.db.ConfigInfo;
import com.lanlatro.epark.main.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubserver.Backend;

/**
 * Mine screens against the backend stand-in, logged in as the demo user through the login screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public abstract class MineBase {
    protected Backend backend;
    protected Activity host;
    protected ActivityController<MainActivity> mainController;

    @Before
    public void startBackend() {
        backend = Stand.backend();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        ConfigInfo.setPushMessage(host, false);
    }

    protected void login() {
        Stand.logIn(host, "13800000000", "123456");
    }

    /**
     * The main screen with its mine tab shown.
     */
    protected MainActivity openMine() {
        mainController = Robolectric.buildActivity(MainActivity.class, new Intent(host, MainActivity.class)).setup();
        MainActivity main = mainController.get();
        ((LinearLayout) main.findViewById(R.id.main_tabs)).getChildAt(3).performClick();
        await(main, "我的钱包");
        return main;
    }

    /**
     * Taps the mine item with this name and opens the screen it starts.
     */
    protected static <A extends Activity> A openItem(MainActivity main, String name) {
        row(main, name).performClick();
        return Stand.open(Stand.next(main));
    }

    /**
     * The right-hand text of the mine item with this name.
     */
    protected static String direction(MainActivity main, String name) {
        return ((TextView) row(main, name).findViewById(R.id.item_mine_direction)).getText().toString();
    }
}
