// Stand-in for iwgang's CountdownView: only bound by the app's view bindings so far, so the stand-in
// is the bare view; the countdown members come with the screens that call them.
package cn.iwgang.countdownview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CountdownView extends TextView {

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
