package com.lanlatro.epark.publics.base;

import android.os.Bundle;

/**
 * BasisActivity for screens that style the status bar themselves.
 */
public abstract class BasisActivity2<P extends BasePresenter> extends BasisActivity<P> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar();
    }

    protected void setStatusBar() {
    }
}
