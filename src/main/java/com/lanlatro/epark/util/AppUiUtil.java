/*
 * Helpers for the title bar and view sizing. Title setup finds head_title and back_btn in the
 * activity and skips whichever is absent, and the two short overloads always show the back button.
 * The other helpers dim a disabled button and size a view by the screen width.
 */
package com.lanlatro.epark.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lanlatro.epark.R;

public class AppUiUtil {

    public static void initTitleLayout(int strRes, Activity activity, View.OnClickListener listener) {
        initTitleLayout(activity.getString(strRes), activity, true, listener);
    }

    public static void initTitleLayout(String title, Activity activity, View.OnClickListener listener) {
        initTitleLayout(title, activity, true, listener);
    }

    /**
     * Sets the title bar's text; the back button, when shown, goes to the listener or, without
     * one, closes the screen.
     */
    public static void initTitleLayout(String title, final Activity activity, boolean showBack, View.OnClickListener listener) {
        TextView head = activity.findViewById(R.id.head_title);
        if (head != null) {
            head.setText(title);
        }
        View back = activity.findViewById(R.id.back_btn);
        if (back != null) {
            back.setVisibility(showBack ? View.VISIBLE : View.GONE);
            // With a null listener, the back button finishes the activity.
            back.setOnClickListener(listener != null ? listener : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                }
            });
        }
    }

    public static void setBtnEnableBg(Button button, boolean enable) {
        button.setEnabled(enable);
        // A disabled button is drawn at half opacity.
        button.setAlpha(enable ? 1f : 0.5f);
    }

    /**
     * Makes the view the given share of the screen's width.
     */
    public static void setViewsWith(Context context, double ratio, View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The width is the screen width in pixels times the ratio, truncated, so 1080 at 0.8 gives
        // 864. The view must already have layout params.
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * ratio);
        view.setLayoutParams(params);
    }
}
