/*
 * Concrete parking-lot screen, which plugs FastParkLotPresenter and FastParkLotModel into
 * FastParkLotActivity.
 */
package com.lanlatro.epark.trinity.home.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.lanlatro.epark.trinity.home.model.FastParkLotModel;
import com.lanlatro.epark.trinity.home.presenter.FastParkLotPresenter;

/**
 * This flavour's parking-lot page.
 */
public class FastParkLotSubActivity extends FastParkLotActivity<FastParkLotPresenter> {

    public static void to(Activity activity) {
        activity.startActivity(new Intent(activity, FastParkLotSubActivity.class));
    }

    @Override
    public void initPresenter() {
        // The activity is both the context and the view, and FastParkLotModel is the data source.
        mPresenter = new FastParkLotPresenter(this, this, new FastParkLotModel());
    }
}
