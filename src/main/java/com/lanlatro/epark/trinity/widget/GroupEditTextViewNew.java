package com.lanlatro.epark.trinity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The entry of a charge pile's code (digits, as printed on the pile).
 */
public class GroupEditTextViewNew extends EditText {

    public GroupEditTextViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
