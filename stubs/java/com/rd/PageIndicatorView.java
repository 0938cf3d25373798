// Stand-in for romandanylyk's PageIndicatorView: only bound by the app's view bindings so far, so the
// stand-in is the bare view; the indicator members come with the screens that call them.
package com.rd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
