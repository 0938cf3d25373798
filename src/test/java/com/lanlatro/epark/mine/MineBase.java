package com.lanlatro.epark.mine;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.Stand;
import com.lanlatro.epark.db.ConfigInfo;
import com.lanlatro.epark.util.AppFunctionUtil;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Backend;

/**
 * Mine screens against the backend stand-in, logged in as the demo user through the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class MineBase {
    protected Backend backend;
    protected Activity host;

    @Before
    public void startBackend() {
        backend = Stand.backend();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        ConfigInfo.setPushMessage(host, false);
    }

    protected void login() {
        AppFunctionUtil.isNotLogin(host, 10);
        Activity login = Stand.open(Stand.next(host));
        ((TextView) login.findViewById(R.id.login_name)).setText("13800000000");
        ((TextView) login.findViewById(R.id.login_pw)).setText("123456");
        login.findViewById(R.id.save_check).performClick();
        login.findViewById(R.id.login_btn).performClick();
        Stand.await(login::isFinishing);
    }

    /**
     * The shown text view (not an input) below root whose text is this, or null.
     */
    protected static TextView find(View root, String text) {
        if (root instanceof TextView && !(root instanceof EditText) && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static TextView await(Activity activity, String text) {
        return Stand.await(() -> find(activity.getWindow().getDecorView(), text));
    }

    /**
     * The list row holding the shown text.
     */
    protected static View row(Activity activity, String text) {
        View view = await(activity, text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
