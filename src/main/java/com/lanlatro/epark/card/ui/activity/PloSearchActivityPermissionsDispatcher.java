/*
 * Runs the coarse-location runtime request for PloSearchActivity. getPermissionWithCheck calls
 * getPermission at once when the permission is held. If the system asks for a rationale, it passes
 * a PermissionRequest to the activity; otherwise it requests the permission with code 21.
 * onRequestPermissionsResult turns the answer into the activity's granted, denied or never-ask
 * callback.
 */
package com.lanlatro.epark.card.ui.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class PloSearchActivityPermissionsDispatcher {
    private static final String[] PERMISSION_GETPERMISSION = new String[]{"android.permission.ACCESS_COARSE_LOCATION"};

    /**
     * Request code matched in onRequestPermissionsResult; results with other codes are ignored.
     */
    private static final int REQUEST_GETPERMISSION = 21;

    private PloSearchActivityPermissionsDispatcher() {
    }

    static void getPermissionWithCheck(PloSearchActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETPERMISSION)) {
            target.getPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETPERMISSION)) {
            target.showRationaleForCallPhone(new GetPermissionPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_GETPERMISSION, REQUEST_GETPERMISSION);
        }
    }

    static void onRequestPermissionsResult(PloSearchActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_GETPERMISSION:
                // When the app targets SDK below 23, the current permission state decides instead
                // of grantResults; a missing permission is reported as denied.
                if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_GETPERMISSION)) {
                    target.showDeniedForCallPhone();
                } else {
                    if (PermissionUtils.verifyPermissions(grantResults)) {
                        target.getPermission();
                    } else {
                        // A denial with no rationale to show means the user chose not to be asked
                        // again.
                        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETPERMISSION)) {
                            target.showNeverAskForPhoneCall();
                        } else {
                            target.showDeniedForCallPhone();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    private static final class GetPermissionPermissionRequest implements PermissionRequest {
        /**
         * The weak reference keeps a pending request from holding the activity; proceed and cancel
         * do nothing once it has been collected.
         */
        private final WeakReference<PloSearchActivity> weakTarget;

        private GetPermissionPermissionRequest(PloSearchActivity target) {
            this.weakTarget = new WeakReference<PloSearchActivity>(target);
        }

        @Override
        public void proceed() {
            PloSearchActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_GETPERMISSION, REQUEST_GETPERMISSION);
        }

        @Override
        public void cancel() {
            PloSearchActivity target = weakTarget.get();
            if (target == null) return;
            target.showDeniedForCallPhone();
        }
    }
}
