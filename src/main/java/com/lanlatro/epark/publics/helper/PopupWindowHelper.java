/*
 * Shows one content view at a time along the bottom of the window and dims the activity behind it.
 * Every dismissal, whether by code or by touch, goes through the dismiss listener, which sets the
 * window back to full opacity.
 */
package com.lanlatro.epark.publics.helper;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Shows a view (e.g. the plate keyboard) in a popup at the bottom of the screen, dimming the screen
 * to the given alpha while it shows.
 */
public class PopupWindowHelper {
    private final Activity mActivity;
    private final PopupWindow mPopupWindow;

    public PopupWindowHelper(Activity activity) {
        mActivity = activity;
        mPopupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // PopupWindow needs a background drawable for outside touches to dismiss it on older
        // platform versions; 0 makes this one transparent.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
    }

    public void setFocusableTouch(boolean focusable, boolean outsideTouchable) {
        mPopupWindow.setFocusable(focusable);
        mPopupWindow.setOutsideTouchable(outsideTouchable);
    }

    public void showPopupWindow(View content, View anchor, float alpha) {
        mPopupWindow.setContentView(content);
        // The anchor only supplies the window; the popup is placed at the bottom edge with no
        // offset.
        mPopupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        setWindowAlpha(alpha);
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public void dismissPopupWindow() {
        mPopupWindow.dismiss();
    }

    private void setWindowAlpha(float alpha) {
        // Alpha applies to the whole activity window: 1 is opaque, and 0.5 dims it to half while
        // the popup shows.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = alpha;
        mActivity.getWindow().setAttributes(lp);
    }
}
