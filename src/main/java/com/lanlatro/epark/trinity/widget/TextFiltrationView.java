package com.lanlatro.epark.trinity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text action at the right of a title bar.
 */
public class TextFiltrationView extends TextView {

    public TextFiltrationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
