// Stand-in for iwgang's CountdownView: shows the time left as HH:mm:ss, ticking each second, and tells
// its listener when it reaches zero (start, setOnCountdownEndListener: the members the app calls).
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Extends TextView and shows the time as plain text, unlike the library's CountdownView, which
 * extends View and draws its own time fields.
 */
public class CountdownView extends TextView {
    private long mEnd;
    private OnCountdownEndListener mListener;
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            long left = Math.max(0, mEnd - SystemClock.elapsedRealtime());
            long s = (left + 999) / 1000;
            setText(String.format(Locale.CHINA, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60));
            if (left > 0) {
                postDelayed(this, Math.min(1000, left));
            } else if (mListener != null) {
                mListener.onEnd(CountdownView.this);
            }
        }
    };

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(long millisecond) {
        removeCallbacks(mTick);
        mEnd = SystemClock.elapsedRealtime() + millisecond;
        mTick.run();
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }
}
