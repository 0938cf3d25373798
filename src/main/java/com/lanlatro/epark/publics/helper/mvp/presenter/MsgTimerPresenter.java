/*
 * Counts down on the given button. start disables the button and ticks once a second for 60
 * seconds; onFinish enables it again with the retry text. isCounting is true from start until the
 * countdown finishes, and onDestroy cancels a countdown that is still running.
 */
package com.lanlatro.epark.publics.helper.mvp.presenter;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.interfaces.IView;

/**
 * Countdown on an SMS code button: once a code is sent the button is disabled for 60 s and shows
 * the seconds left.
 */
public class MsgTimerPresenter extends BasePresenter<IView, Object> {
    private final TextView button;
    private CountDownTimer timer;

    public MsgTimerPresenter(Activity context, IView view, Object model, TextView button) {
        super(context, view, model);
        this.button = button;
    }

    public boolean isCounting() {
        return timer != null;
    }

    public void start() {
        button.setEnabled(false);
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long left) {
                // Seconds rounded up, so the label never reads 0 while counting: 59 950 ms left
                // shows 60, and 999 ms shows 1.
                button.setText(mContext.getString(R.string.msg_code_count, (left + 999) / 1000));
            }

            @Override
            public void onFinish() {
                // Cleared first, so isCounting turns false as the button becomes usable again.
                timer = null;
                button.setEnabled(true);
                button.setText(R.string.msg_code_again);
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }
}
