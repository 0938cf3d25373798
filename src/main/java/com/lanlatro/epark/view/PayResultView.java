package com.lanlatro.epark.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The result panel of the payment screens: the same view as a list's empty view.
 */
public class PayResultView extends ListNoDataView {

    public PayResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
