/*
 * Draws page dots for the ViewPager given to setViewPager, reading the page count and current page
 * from the pager at each draw. A page change listener redraws on each selection.
 */
package com.lanlatro.epark.trinity.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * One dot per page of a pager, the current one filled; nothing for a single page.
 */
public class ViewPagerIndicator extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mPager;

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager pager) {
        mPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = mPager == null || mPager.getAdapter() == null ? 0 : mPager.getAdapter().getCount();
        // The dot radius is half the height, dot centres are 4r apart, and the row is centred:
        // width 100, height 10 and three pages give r 5, step 20 and start 30, with dots at 30, 50
        // and 70.
        float r = getHeight() / 2f, step = r * 4, x = (getWidth() - step * (count - 1)) / 2;
        // With no pager, no adapter or only one page, count > 1 fails and nothing is drawn.
        for (int i = 0; count > 1 && i < count; i++) {
            mPaint.setColor(i == mPager.getCurrentItem() ? 0xFF1AAD19 : 0xFFCCCCCC);
            canvas.drawCircle(x + i * step, r, r, mPaint);
        }
    }
}
