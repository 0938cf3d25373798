/*
 * Builds the menu once, in the constructor: one centred row of fixed height per label, inside a
 * dialog with no title that is pinned to the bottom at full width. showBottomPop records the item
 * the menu is opened for. A row click passes that item and the row's index to the callback, which
 * decides when to hide the menu.
 */
package com.lanlatro.epark.publics.helper.mvp.functionutil.utilimpl;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.publics.helper.mvp.functionutil.BottomPopViewUtil;

import java.util.List;

/**
 * The bottom menu as a dialog with one row per label; a row click reports (item, row) and leaves the
 * menu open until hideBottomPop.
 */
public class BottomPopViewUtilImpl implements BottomPopViewUtil {
    private final Dialog mDialog;
    private CallBack mCallBack;
    private Object mItem;

    public BottomPopViewUtilImpl(Activity activity, List<String> labels) {
        mDialog = new Dialog(activity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout rows = new LinearLayout(activity);
        rows.setOrientation(LinearLayout.VERTICAL);
        rows.setBackgroundResource(R.color.background_02);
        int height = activity.getResources().getDimensionPixelSize(R.dimen.bottom_pop_row_height);
        for (int i = 0; i < labels.size(); i++) {
            // Copied into a final local so each row's listener keeps its own index; the third
            // label reports 2.
            final int position = i;
            TextView row = new TextView(activity);
            row.setGravity(Gravity.CENTER);
            row.setText(labels.get(i));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time, so a callback set after construction still receives
                    // clicks; with no callback set, a click does nothing.
                    if (mCallBack != null) {
                        // mItem is whatever the last showBottomPop received; showBottomPop()
                        // without an item passes null.
                        mCallBack.onClickItem(mItem, position);
                    }
                }
            });
            rows.addView(row, ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        mDialog.setContentView(rows);
        // Set after setContentView: the window sits at the bottom, as wide as the screen and as
        // tall as its rows.
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public void showBottomPop() {
        showBottomPop(null);
    }

    @Override
    public void showBottomPop(Object item) {
        mItem = item;
        mDialog.show();
    }

    @Override
    public void hideBottomPop() {
        mDialog.dismiss();
    }
}
