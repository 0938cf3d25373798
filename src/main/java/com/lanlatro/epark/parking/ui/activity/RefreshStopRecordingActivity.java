/*
 * Shows the user's parking records as two RecordStopFragment pages, "road" and "lot", in a
 * ViewPager. A sliding tab layout is linked to the pager and shows a title for each page.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanlatro.epark.R;
import com.lanlatro.epark.parking.ui.fragment.RecordStopFragment;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.base.BasisFragment;
import com.lanlatro.epark.publics.view.adapter.TabLayoutPagerAdapter;
import com.lanlatro.epark.util.AppUiUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The user's parking records: road and parking-lot tabs.
 */
public class RefreshStopRecordingActivity extends BasisActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_stoprecording_refresh_new;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout("停车记录", this, true, null);
        ArrayList<BasisFragment> fragments = new ArrayList<>();
        fragments.add(RecordStopFragment.newInstance("road"));
        fragments.add(RecordStopFragment.newInstance("lot"));
        ViewPager pager = findViewById(R.id.view_pager_stop);
        // Fragments and titles pair by index: 0 is "road" under "路边", 1 is "lot" under "停车场".
        // Reordering one list means reordering the other.
        pager.setAdapter(new TabLayoutPagerAdapter(getSupportFragmentManager(), fragments, Arrays.asList("路边", "停车场")));
        ((SlidingTabLayout) findViewById(R.id.tablayout_stop)).setViewPager(pager);
    }
}
