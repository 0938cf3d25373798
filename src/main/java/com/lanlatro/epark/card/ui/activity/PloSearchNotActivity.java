/*
 * Screen shown for a parking lot that sells no month cards. It sets its layout and title only,
 * with an empty presenter and no data to load.
 */
package com.lanlatro.epark.card.ui.activity;

import com.lanlatro.epark.R;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.util.AppUiUtil;

/**
 * Shown for a parking lot whose operator sells no month cards.
 */
public class PloSearchNotActivity extends BasisActivity {

    @Override
    public int getLayoutId() {
        return R.layout.cz_activity_plo_search_not;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        // Sets the title bar's text, with null passed as the third argument.
        AppUiUtil.initTitleLayout("停车场月卡", this, null);
    }
}
