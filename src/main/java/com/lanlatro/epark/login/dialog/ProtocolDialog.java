package com.lanlatro.epark.login.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Consent to the user agreement and privacy policy.
 */
public class ProtocolDialog extends Dialog {
    public ProtocolDialog(Context context) {
        super(context);
    }
}
