package com.lanlatro.epark.main.presenter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.lanlatro.epark.R;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.interfaces.IView;

/**
 * The main screen's back key: the first press warns, a second within two seconds exits.
 */
public class MainPresenter extends BasePresenter<IView, Object> {
    public static boolean hasBacks = false;

    public MainPresenter(Activity context, IView view) {
        super(context, view, null);
    }

    /**
     * @return true when this press should exit the app
     */
    public boolean onBackPressed() {
        if (hasBacks) {
            return true;
        }
        hasBacks = true;
        mView.showMsg(mContext.getString(R.string.main_exit_tips));
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                hasBacks = false;
            }
        }, 2000);
        return false;
    }
}
