/*
 * Launches the app through its package's launcher intent, takes the service the launch screen
 * starts, checks that it is UpdateService, and runs it with Robolectric's service controller. The
 * latest version set on the backend decides the result: 1.0.9 produces a toast naming it, while
 * 1.0.8, which the test names as the same version, produces none.
 */
package com.lanlatro.epark.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lanlatro.epark.Stand;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Backend;

@RunWith(RobolectricTestRunner.class)
public class UpdateServiceTest {

    @Before
    public void setUp() {
        Stand.backend();
    }

    /** Launches the app and runs the service that the launch screen starts. */
    private void runStartedService() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity start = Stand.open(launcher);
        // Robolectric only records the started service, so it is built and run by hand below.
        Intent service = shadowOf(start).getNextStartedService();
        assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
        // startCommand is called with flags 0 and start id 1.
        Robolectric.buildService(UpdateService.class, service).create().startCommand(0, 1);
    }

    @Test
    public void newerVersionOnTheServerIsAnnounced() {
        Backend.setLatestVersion("1.0.9");
        runStartedService();
        assertEquals("发现新版本 1.0.9", Stand.await(ShadowToast::getTextOfLatestToast));
    }

    @Test
    public void sameVersionStaysQuiet() {
        Backend.setLatestVersion("1.0.8");
        runStartedService();
        // Pending work is let to finish first, so a missing toast is not just one that has not
        // appeared yet.
        Stand.settle();
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
