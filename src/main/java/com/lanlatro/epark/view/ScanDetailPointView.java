package com.lanlatro.epark.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * One choosable parking time on the berth page, shown selected while chosen.
 */
public class ScanDetailPointView extends TextView {

    public ScanDetailPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
