/*
 * Shows a modal home-bind prompt from submithomedialog_layout with an ok button and a cancel
 * button. Both buttons dismiss the dialog by default. Back is swallowed, so the user must press
 * one of them. Only the ok button's listener can be replaced, and only after onCreate has looked
 * the buttons up.
 */
package com.lanlatro.epark.trinity.home.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.lanlatro.epark.R;
import com.lanlatro.epark.util.AppUiUtil;

public class ZBHomeBindPromptDialog extends Dialog {
    Context context;
    /**
     * 确定
     */
    private View btnSub,cancel;

    public ZBHomeBindPromptDialog(Context context) {
        this(context, R.style.CustomProgressDialog);
    }

    public ZBHomeBindPromptDialog(Context context, int theme) {
        super(context, R.style.CustomProgressDialog);

        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.submithomedialog_layout);
        initView();

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initView() {
        View rlayout = findViewById(R.id.prompt_layout);
        // Passes 0.78 and the prompt container to AppUiUtil.setViewsWith, then wires both buttons.
        AppUiUtil.setViewsWith(context, 0.78, rlayout);
        initBtn();
    }

    private void initBtn() {
        btnSub = findViewById(R.id.ok);
        cancel = findViewById(R.id.cancel);
        btnSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Cancel always just dismisses, because no method replaces its listener.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * Replaces only the ok listener, so the caller's listener must dismiss if the dialog should
     * close. Before onCreate, btnSub is null and this call throws NullPointerException.
     */
    public void setButtonOnClickListener(View.OnClickListener con) {
        btnSub.setOnClickListener(con);
    }

    /**
     * Consuming back on key-up keeps Dialog from cancelling, so only the two buttons close the
     * prompt.
     */
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }


}
