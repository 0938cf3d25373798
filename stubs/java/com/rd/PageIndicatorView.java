// Stand-in for romandanylyk's PageIndicatorView: one dot per page of the pager it follows, the current
// page's dot filled (setViewPager: the member the app calls).
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mPager;

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
    }

    public void setViewPager(ViewPager pager) {
        mPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = mPager == null || mPager.getAdapter() == null ? 0 : mPager.getAdapter().getCount();
        float r = getHeight() / 4f, step = r * 4, x = (getWidth() - step * (count - 1)) / 2;
        for (int i = 0; i < count; i++) {
            // Dots for the other pages are drawn as white outlines, whereas the library fills them
            // in an unselected colour and animates the change.
            mPaint.setStyle(i == mPager.getCurrentItem() ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(x + i * step, getHeight() / 2f, r, mPaint);
        }
    }
}
