/*
 * Gates FastParkLotActivity's getPermission call behind the coarse and fine location permissions.
 * getPermissionWithCheck does one of three things: it calls getPermission at once, hands a request
 * object to the rationale callback, or asks the system. The system's answer comes back through
 * onRequestPermissionsResult, which matches the same request code and picks getPermission or one
 * of the two denial callbacks. The pending request object holds the activity only weakly.
 */
package com.lanlatro.epark.trinity.home.ui.activity;

import android.support.v4.app.ActivityCompat;

import com.lanlatro.epark.trinity.home.presenter.FastParkLotPresenter;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class FastParkLotActivityPermissionsDispatcher {
  private static final int REQUEST_GETPERMISSION = 16;

  private static final String[] PERMISSION_GETPERMISSION = new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};

  private FastParkLotActivityPermissionsDispatcher() {
  }

  static <T extends FastParkLotPresenter> void getPermissionWithCheck(
      FastParkLotActivity<T> target) {
    // Both permissions must be granted; holding only one still leads to the request path.
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETPERMISSION)) {
      target.getPermission();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETPERMISSION)) {
        target.showRationaleForCallPhone(new GetPermissionPermissionRequest<>(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_GETPERMISSION, REQUEST_GETPERMISSION);
      }
    }
  }

  static <T extends FastParkLotPresenter> void onRequestPermissionsResult(
      FastParkLotActivity<T> target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_GETPERMISSION:
      // Below target SDK 23 the decision comes from the current permission state rather than
      // grantResults, and denial is reported if either permission is missing.
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_GETPERMISSION)) {
        target.showDeniedForCallPhone();
        return;
      }
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.getPermission();
      } else {
        // If no rationale would be shown after a denial, the user has declined to be asked again,
        // so the never-ask callback runs instead of the plain denial one.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETPERMISSION)) {
          target.showNeverAskForPhoneCall();
        } else {
          target.showDeniedForCallPhone();
        }
      }
      break;
      default:
      break;
    }
  }

  private static final class GetPermissionPermissionRequest<T extends FastParkLotPresenter> implements PermissionRequest {
    private final WeakReference<FastParkLotActivity<T>> weakTarget;

    private GetPermissionPermissionRequest(FastParkLotActivity<T> target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      // Does nothing once the activity has been collected, so a dialog holding this request never
      // keeps it alive.
      FastParkLotActivity<T> target = this.weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_GETPERMISSION, REQUEST_GETPERMISSION);
    }

    @Override
    public void cancel() {
      FastParkLotActivity<T> target = this.weakTarget.get();
      if (target == null) return;
      target.showDeniedForCallPhone();
    }
  }
}
