/*
 * Runs the runtime location permission flow for SelectCityActivity. getPermissionWithCheck calls
 * getPermission at once if both location permissions are held. Otherwise it shows the activity's
 * rationale, passing a request object, or asks the system directly. onRequestPermissionsResult
 * must be fed the activity's permission results; it matches request code 13 and picks one outcome:
 * getPermission, showDeniedForCallPhone or showNeverAskForPhoneCall.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class SelectCityActivityPermissionsDispatcher {
  private static final String[] PERMISSION_GETPERMISSION = new String[] {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};

  /**
   * The same code is used when asking and when matching results, so it must stay unique among the
   * activity's permission requests.
   */
  private static final int REQUEST_GETPERMISSION = 13;

  private SelectCityActivityPermissionsDispatcher() {
  }

  static void getPermissionWithCheck(SelectCityActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETPERMISSION)) {
      target.getPermission();
    } else {
      // The rationale path does not request anything itself; the activity later calls proceed to
      // ask or cancel to report denial on the passed request.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETPERMISSION)) {
        target.showRationaleForCallPhone(new GetPermissionPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_GETPERMISSION, REQUEST_GETPERMISSION);
      }
    }
  }

  static void onRequestPermissionsResult(SelectCityActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_GETPERMISSION:
        // For apps targeting below API 23 the result array is not used; the current permission
        // state decides, and a missing permission counts as denied.
        if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_GETPERMISSION)) {
          target.showDeniedForCallPhone();
          return;
        }
        // getPermission runs only when verifyPermissions accepts the results; otherwise the
        // rationale flag splits the two denial cases.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.getPermission();
        } else {
          // A denial with no rationale to show means the user chose not to be asked again, so the
          // never-ask handler runs instead of the plain denial one.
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

  private static final class GetPermissionPermissionRequest implements PermissionRequest {
    /**
     * A weak reference keeps a pending request from holding the activity alive; if it has been
     * collected, proceed and cancel do nothing.
     */
    private final WeakReference<SelectCityActivity> weakTarget;

    private GetPermissionPermissionRequest(SelectCityActivity target) {
      this.weakTarget = new WeakReference<SelectCityActivity>(target);
    }

    @Override
    public void proceed() {
      SelectCityActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_GETPERMISSION, REQUEST_GETPERMISSION);
    }

    @Override
    public void cancel() {
      SelectCityActivity target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForCallPhone();
    }
  }
}
