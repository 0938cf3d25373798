/*
 * Looks up its three views once in the constructor, and each setter passes its text or listener
 * straight to one of them. Nothing here closes the dialog on a click, so a listener that should
 * close it must call dismiss() itself.
 */
package com.lanlatro.epark.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.R;

/**
 * A message with cancel and confirm buttons; the setters work before and after show().
 */
public class DialogGPS extends Dialog {
    private final TextView txMsg;
    private final TextView btnCancel;
    private final TextView btnOk;

    public DialogGPS(Activity activity) {
        super(activity);
        // The layout must be set before the lookups below, or findViewById finds nothing and
        // returns null.
        setContentView(R.layout.dialog_gps);
        txMsg = findViewById(R.id.dialog_gps_msg);
        btnCancel = findViewById(R.id.dialog_gps_cancel);
        btnOk = findViewById(R.id.dialog_gps_ok);
    }

    public void setButtonCancelOnClickListener(View.OnClickListener listener) {
        btnCancel.setOnClickListener(listener);
    }

    public void setButtonComfomOnClickListener(View.OnClickListener listener) {
        btnOk.setOnClickListener(listener);
    }

    public void setCancleStr(String text) {
        btnCancel.setText(text);
    }

    public void setOkStr(String text) {
        btnOk.setText(text);
    }

    public void setProgressMsg(String msg) {
        txMsg.setText(msg);
    }
}
