package com.lanlatro.epark.trinity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The parking-lot page's body: the order cards above the lot list.
 */
public class NestedScrollLayout extends LinearLayout {

    public NestedScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
