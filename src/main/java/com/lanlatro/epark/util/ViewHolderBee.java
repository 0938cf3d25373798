package com.lanlatro.epark.util;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * Holder of one ListView row (kept as the row's tag): finds and fills its views by id.
 */
public class ViewHolderBee {
    private final View mConvertView;
    private final SparseArray<View> mViews = new SparseArray<>();

    public ViewHolderBee(View convertView) {
        mConvertView = convertView;
        convertView.setTag(this);
    }

    public View getConvertView() {
        return mConvertView;
    }

    public View getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return view;
    }

    public void setText(int viewId, String text) {
        ((TextView) getView(viewId)).setText(text);
    }

    /**
     * Shows the views, or hides them (GONE); ids missing from the row are skipped.
     */
    public void setViewsGone(int[] viewIds, boolean show) {
        for (int id : viewIds) {
            View view = getView(id);
            if (view != null) {
                view.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        }
    }
}
