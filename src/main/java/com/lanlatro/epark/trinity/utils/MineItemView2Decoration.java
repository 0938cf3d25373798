/*
 * Draws grid lines for the version 2 mine list. getItemOffsets leaves a gap of size pixels to the
 * right of and below each child, and onDraw fills those gaps with the paint's colour for every
 * child on screen.
 */
package com.lanlatro.epark.trinity.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Thin lines in the given colour below and right of each cell of the version 2 mine grid.
 */
public class MineItemView2Decoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int size;

    public MineItemView2Decoration(Context context, int colorRes) {
        paint.setColor(ContextCompat.getColor(context, colorRes));
        // The line width is one dp truncated to whole pixels and never less than one: density 2.75
        // gives 2, and density 0.75 gives 1.
        size = Math.max(1, (int) context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, size, size);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The bottom line runs size pixels past the right edge so it also covers the corner
            // where the two gaps meet.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + size, child.getBottom() + size, paint);
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
        }
    }
}
