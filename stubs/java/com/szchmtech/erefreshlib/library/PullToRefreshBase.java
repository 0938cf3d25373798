// Stand-in for the szchmtech erefreshlib pull-to-refresh library: a frame around one scrolling view
// (getRefreshableView). A drag down at its top (pull from start) or up at its end (pull from end),
// as the mode allows, calls the refresh listener; onRefreshComplete ends the refresh.
package com.szchmtech.erefreshlib.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    private final T mRefreshableView;
    private final int mTouchSlop;
    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> mListener;
    private boolean mRefreshing;
    private float mDownY;
    private Boolean mPullFromStart;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mRefreshableView = createRefreshableView(context, attrs);
        super.addView(mRefreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * Children given in a layout go into the scrolling view.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        ((ViewGroup) mRefreshableView).addView(child, index, params);
    }

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final void setMode(Mode mode) {
        mMode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mListener = listener;
    }

    public final void onRefreshComplete() {
        mRefreshing = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return pullDirection(ev) != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        Boolean fromStart = pullDirection(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && fromStart != null) {
            mRefreshing = true;
            mPullFromStart = null;
            if (mListener != null && fromStart) {
                mListener.onPullDownToRefresh(this);
            } else if (mListener != null) {
                mListener.onPullUpToRefresh(this);
            }
        }
        return true;
    }

    /**
     * Follows a drag: true once it pulls from the start, false once it pulls from the end, else null.
     */
    private Boolean pullDirection(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mPullFromStart = null;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mRefreshing && mPullFromStart == null) {
            float dy = ev.getY() - mDownY;
            if (dy > mTouchSlop && mMode != Mode.DISABLED && !mRefreshableView.canScrollVertically(-1)) {
                mPullFromStart = true;
            } else if (-dy > mTouchSlop && mMode == Mode.BOTH && !mRefreshableView.canScrollVertically(1)) {
                mPullFromStart = false;
            }
        }
        return mPullFromStart;
    }

    public enum Mode {
        DISABLED, PULL_FROM_START, BOTH
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }
}
