/*
 * Drives FastChargeFragment's camera permission flow. getPermissionWithCheck runs getPermission at
 * once if the permission is held. Otherwise it shows the fragment's rationale or asks the system.
 * The fragment must pass its permission result into onRequestPermissionsResult, which uses request
 * code 17 to pick out this flow. It then calls getPermission, showDeniedForPermission or
 * showNeverAskForPermission.
 */
package com.lanlatro.epark.trinity.home.ui.fragment;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class FastChargeFragmentPermissionsDispatcher {
    private static final int REQUEST_GETPERMISSION = 17;

    private static final String[] PERMISSION_GETPERMISSION = new String[]{"android.permission.CAMERA"};

    private FastChargeFragmentPermissionsDispatcher() {
    }

    static void getPermissionWithCheck(FastChargeFragment target) {
        // The permission is already held, so the guarded action runs with no prompt.
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_GETPERMISSION)) {
            target.getPermission();
        } else {
            // A true rationale result means the user denied the permission before without blocking
            // further asks. The fragment's rationale UI then receives a request object to continue
            // or cancel.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), PERMISSION_GETPERMISSION)) {
                target.showRationaleForPermission(new GetPermissionPermissionRequest(target));
            } else {
                target.requestPermissions(PERMISSION_GETPERMISSION, REQUEST_GETPERMISSION);
            }
        }
    }

    /**
     * Any other request code is ignored, so results from other flows pass through untouched.
     */
    static void onRequestPermissionsResult(FastChargeFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_GETPERMISSION:
                // Targets below API 23 get no runtime grant results, so the current permission
                // state decides instead.
                if ((PermissionUtils.getTargetSdkVersion(target.getActivity()) < 23 && !PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_GETPERMISSION))) {
                    target.showDeniedForPermission();
                } else {
                    if (PermissionUtils.verifyPermissions(grantResults)) {
                        target.getPermission();
                    } else {
                        // After a denial, a false rationale result means the user chose not to be
                        // asked again. A true result means a plain denial.
                        if (!PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), PERMISSION_GETPERMISSION)) {
                            target.showNeverAskForPermission();
                        } else {
                            target.showDeniedForPermission();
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
         * The weak reference lets a pending rationale outlive the fragment without holding it. If
         * the fragment is collected, proceed and cancel do nothing.
         */
        private final WeakReference<FastChargeFragment> weakTarget;

        private GetPermissionPermissionRequest(FastChargeFragment target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            FastChargeFragment target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(PERMISSION_GETPERMISSION, REQUEST_GETPERMISSION);
        }

        @Override
        public void cancel() {
            FastChargeFragment target = weakTarget.get();
            if (target == null) return;
            target.showDeniedForPermission();
        }
    }
}
