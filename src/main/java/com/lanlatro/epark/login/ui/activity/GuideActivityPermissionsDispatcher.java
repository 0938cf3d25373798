/*
 * Checks and requests four storage and location permissions for GuideActivity, then sends the
 * outcome back to the activity's callbacks. getPermissionWithCheck does one of three things: it
 * runs target.getPermission at once, shows a rationale with a request object, or asks the system.
 * The activity must forward its permission result to onRequestPermissionsResult so the flow can
 * finish. The request object holds the activity through a weak reference, so a pending rationale
 * does not keep it alive.
 */
package com.lanlatro.epark.login.ui.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class GuideActivityPermissionsDispatcher {
  /**
   * Request code 0; onRequestPermissionsResult reacts only to this value.
   */
  private static final int REQUEST_GETPERMISSION = 0;

  private static final String[] PERMISSION_GETPERMISSION = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};

  private GuideActivityPermissionsDispatcher() {
  }

  static void getPermissionWithCheck(GuideActivity target) {
    // True only when all four permissions in the array are already granted.
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETPERMISSION)) {
      target.getPermission();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETPERMISSION)) {
      // The activity decides what happens next: proceed asks the system again, and cancel reports
      // a denial.
      target.showRationaleForCallPhone(new GetPermissionPermissionRequest(target));
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_GETPERMISSION, REQUEST_GETPERMISSION);
    }
  }

  static void onRequestPermissionsResult(GuideActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_GETPERMISSION:
        // Apps targeting below API 23 get permissions at install time, so the real grant state is
        // checked here instead of trusting grantResults.
        if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_GETPERMISSION)) {
          target.showDeniedForCallPhone();
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.getPermission();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETPERMISSION)) {
          // A denial that now needs no rationale means the user chose not to be asked again.
          target.showNeverAskForPhoneCall();
        } else {
          target.showDeniedForCallPhone();
        }
        break;
      default:
        break;
    }
  }

  private static final class GetPermissionPermissionRequest implements PermissionRequest {
    private final WeakReference<GuideActivity> weakTarget;

    private GetPermissionPermissionRequest(GuideActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      GuideActivity target = weakTarget.get();
      // The activity may already have been collected; the request is then dropped quietly.
      if (target == null)	return;
      ActivityCompat.requestPermissions(target, PERMISSION_GETPERMISSION, REQUEST_GETPERMISSION);
    }

    @Override
    public void cancel() {
      GuideActivity target = weakTarget.get();
      if (target == null)	return;
      target.showDeniedForCallPhone();
    }
  }
}
