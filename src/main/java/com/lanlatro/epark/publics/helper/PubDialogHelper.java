/*
 * Builds the shared dialogs on one activity. The progress dialog is non-cancelable, created once
 * and reused. The message dialog is created once and reconfigured on each call. Each choice gets a
 * new two-button AlertDialog. Button presses reach callers through PubDialogListener, and a null
 * listener only closes the dialog. showGPSDialog uses the two-button dialog to open the app's
 * system settings page, and the share dialog is only stored here for screens to set and read.
 */
package com.lanlatro.epark.publics.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.TextView;

import com.lanlatro.epark.view.dialog.ShareRechargeDialog;

/**
 * The dialogs every screen shares: loading, a message with one button, a choice of two.
 */
public class PubDialogHelper {

    public interface PubDialogListener {
        void callBack();
    }

    private final Activity activity;
    private ProgressDialog loadingDialog;
    private PromptDialog promptDialog;
    private ShareRechargeDialog shareDialog;

    public PubDialogHelper(Activity activity) {
        this.activity = activity;
    }

    public void showLoading() {
        // No loading dialog is opened over an activity that is finishing.
        if (activity.isFinishing()) {
            return;
        }
        // Created lazily and kept, so repeated showLoading calls reuse one dialog and one
        // dismissLoading closes it.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(activity);
            loadingDialog.setMessage("加载中…");
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    public void dismissLoading() {
        // Does nothing when no loading dialog was created or it is already closed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public ShareRechargeDialog getShareDialog() {
        return shareDialog;
    }

    public void setShareDialog(ShareRechargeDialog shareDialog) {
        this.shareDialog = shareDialog;
    }

    public PromptDialog getPromptDialog() {
        // One prompt dialog per helper; each showOnlyMsgDialog overwrites its title, text,
        // cancelable flag and button.
        if (promptDialog == null) {
            promptDialog = new PromptDialog(activity);
        }
        return promptDialog;
    }

    public void showOnlyMsgDialog(String msg, String title, final PubDialogListener listener, boolean cancelable) {
        PromptDialog dialog = getPromptDialog();
        // An empty title becomes null, so the dialog shows no title area rather than a blank one.
        dialog.setTitle(TextUtils.isEmpty(title) ? null : title);
        dialog.setMessage(msg);
        dialog.setCancelable(cancelable);
        // AlertDialog buttons close the dialog when pressed; the listener only adds the caller's
        // action.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                if (listener != null) {
                    listener.callBack();
                }
            }
        });
        dialog.show();
    }

    public void showSelectDialog(String msg, final PubDialogListener okListener, final PubDialogListener cancelListener,
                                 boolean cancelable, String okText, String cancelText) {
        // A new dialog on each call; an empty okText or cancelText falls back to the default
        // label.
        new AlertDialog.Builder(activity)
                .setMessage(msg)
                .setCancelable(cancelable)
                .setPositiveButton(TextUtils.isEmpty(okText) ? "确定" : okText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (okListener != null) {
                            okListener.callBack();
                        }
                    }
                })
                .setNegativeButton(TextUtils.isEmpty(cancelText) ? "取消" : cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (cancelListener != null) {
                            cancelListener.callBack();
                        }
                    }
                })
                .show();
    }

    /**
     * Location was refused for good: offers the app's settings page to allow it.
     */
    public void showGPSDialog(final Activity activity) {
        showSelectDialog("定位权限未开启，请在设置中允许定位", new PubDialogListener() {
            @Override
            public void callBack() {
                // Opens the system details page for the given activity's package, where location
                // can be allowed.
                activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.getPackageName(), null)));
            }
        }, null, true, "去设置", "取消");
    }

    /**
     * The message dialog; its text alignment can be set before or after it shows.
     */
    public static class PromptDialog extends AlertDialog {
        /**
         * -1 means no gravity was chosen, so the message keeps its own alignment.
         */
        private int contentGravity = -1;

        PromptDialog(Activity activity) {
            super(activity);
        }

        public void setContentGravity(int gravity) {
            contentGravity = gravity;
            applyGravity();
        }

        @Override
        protected void onStart() {
            super.onStart();
            // A gravity set earlier is applied again once the dialog starts and its message view
            // can be found.
            applyGravity();
        }

        private void applyGravity() {
            TextView content = findViewById(android.R.id.message);
            if (content != null && contentGravity != -1) {
                content.setGravity(contentGravity);
            }
        }
    }
}
