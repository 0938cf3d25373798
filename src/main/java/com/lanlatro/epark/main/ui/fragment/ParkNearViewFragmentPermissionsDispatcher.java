/*
 * Runs the same check, rationale, request and result flow for the nearby-parking fragment's
 * location permissions. Checks go through the fragment's host activity, but requests use the
 * fragment's own requestPermissions so the result comes back to the fragment. The fragment must
 * then pass that result to onRequestPermissionsResult.
 */
package com.lanlatro.epark.main.ui.fragment;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class ParkNearViewFragmentPermissionsDispatcher {
  /**
   * Code 3 keeps these results apart from the main activity's codes 1 and 2.
   */
  private static final int REQUEST_GETPERMISSION = 3;

  private static final String[] PERMISSION_GETPERMISSION = new String[] {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};

  private ParkNearViewFragmentPermissionsDispatcher() {
  }

  static void getPermissionWithCheck(ParkNearViewFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_GETPERMISSION)) {
      target.getPermission();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), PERMISSION_GETPERMISSION)) {
        target.showRationaleForCallPhone(new GetPermissionPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_GETPERMISSION, REQUEST_GETPERMISSION);
      }
    }
  }

  static void onRequestPermissionsResult(ParkNearViewFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_GETPERMISSION:
        // With a target below API 23, the permissions actually held decide instead of
        // grantResults.
        if (PermissionUtils.getTargetSdkVersion(target.getActivity()) < 23 && !PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_GETPERMISSION)) {
          target.showDeniedForCallPhone();
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.getPermission();
        } else {
          // A denial with no rationale due goes to the never-ask handler; otherwise it goes to the
          // plain denied handler.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), PERMISSION_GETPERMISSION)) {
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
     * Held weakly so a waiting rationale does not pin the fragment; once the fragment is
     * collected, proceed and cancel become no-ops.
     */
    private final WeakReference<ParkNearViewFragment> weakTarget;

    private GetPermissionPermissionRequest(ParkNearViewFragment target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      ParkNearViewFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_GETPERMISSION, REQUEST_GETPERMISSION);
    }

    @Override
    public void cancel() {
      ParkNearViewFragment target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForCallPhone();
    }
  }
}
