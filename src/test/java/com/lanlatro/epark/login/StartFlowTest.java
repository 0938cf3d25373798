/*
 * Follows app start from the package's launch intent. On a first start, the launch screen opens
 * the guide for a result. Once the guide returns RESULT_OK, the launch screen starts MainActivity
 * and finishes. When the first-start flag is already cleared, it goes straight to MainActivity.
 * The main screen is checked for four tabs, with the first one selected.
 */
package com.lanlatro.epark.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.Stand;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.login.ui.activity.GuideActivity;
import com.lanlatro.epark.main.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    /**
     * The launch intent is resolved through the package manager, so the test starts whichever
     * activity the manifest declares as the launcher.
     */
    private Activity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Stand.open(launcher);
    }

    @Test
    public void firstStartGoesThroughTheGuideToTheTabs() {
        Activity start = launch();
        Intent guideIntent = Stand.next(start);
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());

        GuideActivity guide = Stand.open(guideIntent);
        guide.findViewById(R.id.guide_start).performClick();
        // The guide's start button sets RESULT_OK and finishes the guide.
        assertEquals(Activity.RESULT_OK, shadowOf(guide).getResultCode());
        assertTrue(guide.isFinishing());

        // Robolectric does not pass results between activities by itself, so the guide's result is
        // handed to the launch screen by hand.
        shadowOf(start).receiveResult(guideIntent, Activity.RESULT_OK, null);
        Intent mainIntent = Stand.next(start);
        assertEquals(MainActivity.class.getName(), mainIntent.getComponent().getClassName());
        // The launch screen finishes as soon as it starts the main screen.
        assertTrue(start.isFinishing());

        MainActivity main = Stand.open(mainIntent);
        LinearLayout tabs = main.findViewById(R.id.main_tabs);
        // Four tabs: index 0 is the home tab, and index 3 is the mine tab that MineBase clicks.
        assertEquals(4, tabs.getChildCount());
        assertEquals("首页", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertTrue(tabs.getChildAt(0).isSelected());
        assertEquals("我的", ((TextView) tabs.getChildAt(3)).getText().toString());
    }

    @Test
    public void laterStartGoesStraightToTheTabs() {
        // Clearing the first-start flag skips the guide.
        SettingPreferences.getInstance().setFirstStart(false);
        Activity start = launch();
        Intent mainIntent = Stand.next(start);
        assertEquals(MainActivity.class.getName(), mainIntent.getComponent().getClassName());
        // Here the finish can come after the start, so it is awaited rather than asserted.
        Stand.await(start::isFinishing);
    }
}
