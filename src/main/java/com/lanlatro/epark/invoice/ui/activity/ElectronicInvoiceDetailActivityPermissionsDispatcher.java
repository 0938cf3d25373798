/*
 * Runs the storage permission flow for ElectronicInvoiceDetailActivity, asking for write and read
 * external storage together. getPermissionWithCheck calls getPermission at once when both are
 * held; otherwise it calls the rationale hook or asks the system directly.
 * onRequestPermissionsResult then routes the answer to getPermission, the denied hook or the
 * never-ask hook.
 */
package com.lanlatro.epark.invoice.ui.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class ElectronicInvoiceDetailActivityPermissionsDispatcher {
  /**
   * Must match the code checked in onRequestPermissionsResult; results with any other code are
   * ignored.
   */
  private static final int REQUEST_GETPERMISSION = 22;

  private static final String[] PERMISSION_GETPERMISSION = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

  private ElectronicInvoiceDetailActivityPermissionsDispatcher() {
  }

  static void getPermissionWithCheck( ElectronicInvoiceDetailActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETPERMISSION)) {
      target.getPermission();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETPERMISSION)) {
        target.showRationaleForCallPhone(new GetPermissionPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_GETPERMISSION, REQUEST_GETPERMISSION);
      }
    }
  }

  static void onRequestPermissionsResult( ElectronicInvoiceDetailActivity target, int requestCode,  int[] grantResults) {
    switch (requestCode) {
      case REQUEST_GETPERMISSION:
        // For apps targeting below SDK 23, the current permission state is checked directly rather
        // than relying on grantResults; any missing permission counts as a denial.
        if ((PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_GETPERMISSION))) {
          target.showDeniedForCallPhone();
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.getPermission();
        } else {
          // No rationale after a refusal means the system will no longer prompt, so the never-ask
          // hook runs instead of the denied one.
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
     * Held weakly so a pending request does not keep a finished activity alive. Both methods
     * return quietly once it has been collected.
     */
    private final WeakReference<ElectronicInvoiceDetailActivity> weakTarget;

    private GetPermissionPermissionRequest( ElectronicInvoiceDetailActivity target) {
      this.weakTarget = new WeakReference<ElectronicInvoiceDetailActivity>(target);
    }

    @Override
    public void proceed() {
      ElectronicInvoiceDetailActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_GETPERMISSION, REQUEST_GETPERMISSION);
    }

    @Override
    public void cancel() {
      ElectronicInvoiceDetailActivity target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForCallPhone();
    }
  }
}
