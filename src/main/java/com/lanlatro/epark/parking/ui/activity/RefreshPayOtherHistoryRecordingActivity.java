/*
 * Hosts a single RecordStopFragment in mode "other" below the "代缴记录" title bar. The presenter and
 * data hooks are empty, so this activity loads nothing itself.
 */
package com.lanlatro.epark.parking.ui.activity;

import com.lanlatro.epark.R;
import com.lanlatro.epark.parking.ui.fragment.RecordStopFragment;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.util.AppUiUtil;

/**
 * "代缴记录": the orders the user paid for other plates.
 */
public class RefreshPayOtherHistoryRecordingActivity extends BasisActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_other_history;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout("代缴记录", this, true, null);
        // The list shown here is the fragment's; this activity only places it into
        // fl_pay_other_history.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_pay_other_history, RecordStopFragment.newInstance("other")).commit();
    }
}
