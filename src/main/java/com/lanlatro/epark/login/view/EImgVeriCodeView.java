package com.lanlatro.epark.login.view;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

/**
 * Image verification code input (shown when the configuration asks for one).
 */
public class EImgVeriCodeView extends EditText {

    public EImgVeriCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addTextWatcher(TextWatcher watcher) {
        addTextChangedListener(watcher);
    }

    /**
     * Enables the button unless an image code is required and still empty.
     */
    public void setBtnState(boolean hasImgCode, View btn) {
        btn.setEnabled(!hasImgCode || !TextUtils.isEmpty(getText().toString().trim()));
    }
}
