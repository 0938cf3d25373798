/*
 * Shows a modal failure prompt from submitfaildialog_layout. Its single button dismisses the
 * dialog by default. The back key is swallowed, so the button is the way out. The button is looked
 * up in onCreate, so the listener setter works only after the dialog has been created.
 */
package com.lanlatro.epark.trinity.home.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.lanlatro.epark.R;
import com.lanlatro.epark.util.AppUiUtil;

public class ZBFailPromptDialog extends Dialog {
    Context context;
    /**
     * 确定
     */
    private View btnSub;

    public ZBFailPromptDialog(Context context) {
        this(context, R.style.CustomProgressDialog);
    }

    public ZBFailPromptDialog(Context context, int theme) {
        super(context, R.style.CustomProgressDialog);

        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.submitfaildialog_layout);
        initView();

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initView() {
        View rlayout = findViewById(R.id.prompt_layout);
        // Passes 0.78 and the prompt container to AppUiUtil.setViewsWith before the button is
        // wired.
        AppUiUtil.setViewsWith(context, 0.78, rlayout);
        initBtn();
    }

    private void initBtn() {
        btnSub = findViewById(R.id.ok);
        btnSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Replaces the default dismiss listener, so the new listener must call dismiss itself if the
     * dialog should close. Before onCreate, btnSub is null and this call throws
     * NullPointerException.
     */
    public void setButtonOnClickListener(View.OnClickListener con) {
        btnSub.setOnClickListener(con);
    }

    /**
     * Returning true for the back key stops Dialog's own key-up handling, so back never cancels
     * the prompt.
     */
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }


}
