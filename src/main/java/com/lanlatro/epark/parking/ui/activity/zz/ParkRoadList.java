/*
 * A menu page for roadside parking that routes each row tap to its page. onViewClick first checks
 * the login state and stops there when the user is not logged in. Otherwise the tapped row opens
 * the arrears page, the pay-for-others list or the parking page, and any other row opens the stop
 * records.
 */
package com.lanlatro.epark.parking.ui.activity.zz;

import android.view.View;

import com.lanlatro.epark.R;
import com.lanlatro.epark.main.entity.MainItemInfo;
import com.lanlatro.epark.parking.ui.activity.RefreshPayForOtherRecordingActivity;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.trinity.home.ui.activity.ParkingActivity;
import com.lanlatro.epark.util.AppFunctionUtil;
import com.lanlatro.epark.util.AppUiUtil;

/**
 * This flavour's road-parking menu: arrears, paying for others, parking at a berth, the records;
 * each asks to log in first.
 */
public class ParkRoadList extends BasisActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_park_road_list;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout("路边停车", this, null);
    }

    void onViewClick(View v) {
        // When this returns true the login step takes over, and no page is opened.
        if (AppFunctionUtil.isNotLogin(this, 10)) {
            return;
        }
        switch (v.getId()) {
            case R.id.rl_pay_back:
                AppFunctionUtil.swithNativePage(this, MainItemInfo.MAIN_ITEM_TYPE_BACK);
                break;
            case R.id.rl_pay_others:
                AppFunctionUtil.openActivity(this, RefreshPayForOtherRecordingActivity.class);
                break;
            case R.id.rl_to_park:
                AppFunctionUtil.openActivity(this, ParkingActivity.class);
                break;
            // Any view id not matched above lands here and opens the stop records.
            default:
                AppFunctionUtil.swithNativePage(this, MainItemInfo.MAIN_ITEM_TYPE_STOP_RECORD);
                break;
        }
    }
}
