package com.lanlatro.epark.near.ui.activity;

import com.lanlatro.epark.R;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.util.AppUiUtil;
import com.lanlatro.epark.view.ListNoDataView;

/**
 * 离线地图: the city map packages downloaded for use without network. The map SDK is a plain
 * stand-in in this build and holds no packages, so the screen shows its empty state.
 */
public class OfflineMapActivity extends BasisActivity<BasePresenter> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_offline_map;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout("离线地图", this, null);
        ((ListNoDataView) findViewById(R.id.offline_map_no_data)).showNoData();
    }
}
