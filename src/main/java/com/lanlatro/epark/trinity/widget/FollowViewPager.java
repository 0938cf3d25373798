package com.lanlatro.epark.trinity.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A pager whose page changes move a partner pager to the same page (the top and bottom halves of
 * one order card).
 */
public class FollowViewPager extends ViewPager {

    public FollowViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFollowViewPager(final ViewPager follower) {
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (follower.getCurrentItem() != position) {
                    follower.setCurrentItem(position);
                }
            }
        });
    }
}
