/*
 * Runs RefreshCarLifeOneListActivity's getPermission only once coarse and fine location access are
 * both held, using PermissionsDispatcher. Callers invoke getPermissionWithCheck rather than
 * getPermission directly. The activity's permission-result callback must pass its arguments to
 * onRequestPermissionsResult, which forwards the outcome to getPermission, showDeniedForCallPhone
 * or showNeverAskForPhoneCall.
 */
package com.lanlatro.epark.parking.ui.activity.zz;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class RefreshCarLifeOneListActivityPermissionsDispatcher {
  /**
   * Differs from the car-life detail dispatcher's 14; a result carrying another code falls to the
   * default branch and is ignored.
   */
  private static final int REQUEST_GETPERMISSION = 15;

  private static final String[] PERMISSION_GETPERMISSION = new String[] {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};

  private RefreshCarLifeOneListActivityPermissionsDispatcher() {
  }

  static void getPermissionWithCheck(RefreshCarLifeOneListActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETPERMISSION)) {
      target.getPermission();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETPERMISSION)) {
      // Reached when the user has denied before; the activity chooses whether to call proceed or
      // cancel on the request it receives.
      target.showRationaleForCallPhone(new GetPermissionPermissionRequest(target));
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_GETPERMISSION, REQUEST_GETPERMISSION);
    }
  }

  static void onRequestPermissionsResult(RefreshCarLifeOneListActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_GETPERMISSION:
      // For apps targeting below SDK 23 the real permission state is checked rather than
      // grantResults; a missing permission reports denial and skips the remaining checks.
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_GETPERMISSION)) {
          target.showDeniedForCallPhone();
          return;
      }
      // Every requested permission must be granted, so one grant with one denial still counts as
      // denied.
      if (PermissionUtils.verifyPermissions(grantResults)) {
            target.getPermission();
      } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETPERMISSION)) {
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
  private final WeakReference<RefreshCarLifeOneListActivity> weakTarget;

  private GetPermissionPermissionRequest(RefreshCarLifeOneListActivity target) {
    this.weakTarget = new WeakReference<>(target);
  }

  @Override
  public void proceed() {
    RefreshCarLifeOneListActivity target = weakTarget.get();
    // Returns quietly when the activity has already been collected, since the request holds it
    // only weakly.
    if (target == null) return;
    ActivityCompat.requestPermissions(target, PERMISSION_GETPERMISSION, REQUEST_GETPERMISSION);
  }

  @Override
  public void cancel() {
    RefreshCarLifeOneListActivity target = weakTarget.get();
    if (target == null) return;
    target.showDeniedForCallPhone();
  }
  }
}
