/*
 * A custom switch that keeps its on state in the View's selected flag. setOn changes the flag
 * quietly and redraws, while a click flips it and then reports the new value to the listener.
 * onDraw reads the flag to colour the track and place the knob.
 */
package com.lanlatro.epark.trinity.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch drawn as a track with a knob; a tap flips it and tells the listener.
 */
public class SwitchView extends View implements View.OnClickListener {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSwitchStateChangeListener mListener;

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    /**
     * Shows the state without telling the listener.
     */
    public void setOn(boolean on) {
        setSelected(on);
        invalidate();
    }

    public void setOnSwitchStateChangeListener(OnSwitchStateChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // setOn runs first, so the listener receives the new state.
        setOn(!isSelected());
        if (mListener != null) {
            mListener.onSwitchStateChange(this, isSelected());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The track fills the whole view as a rounded rectangle whose corner radius is half the
        // height.
        float h = getHeight(), r = h / 2;
        mPaint.setColor(isSelected() ? 0xFF1AAD19 : 0xFFCCCCCC);
        canvas.drawRoundRect(new RectF(0, 0, getWidth(), h), r, r, mPaint);
        mPaint.setColor(0xFFFFFFFF);
        // The knob sits at the left end when off and at the right end when on. Its radius is 2
        // pixels less than half the height, so a thin ring of track shows around it.
        canvas.drawCircle(isSelected() ? getWidth() - r : r, r, r - 2, mPaint);
    }

    public interface OnSwitchStateChangeListener {
        void onSwitchStateChange(SwitchView switchView, boolean isOn);
    }
}
