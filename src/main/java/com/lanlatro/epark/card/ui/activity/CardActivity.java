/*
 * Shows the month-card tabs in a pager. initView builds one fragment per card kind that the
 * Configurator supports. It then opens the tab named by the "flag" extra. The two-argument to()
 * calls AppFunctionUtil.toBackMain before starting the screen with that extra.
 */
package com.lanlatro.epark.card.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lanlatro.epark.R;
import com.lanlatro.epark.card.ui.fragment.CardParkLotFragment;
import com.lanlatro.epark.card.ui.fragment.CardRoadFragment;
import com.lanlatro.epark.configure.Configurator;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.base.BasisFragment;
import com.lanlatro.epark.publics.view.adapter.TabLayoutPagerAdapter;
import com.lanlatro.epark.util.AppFunctionUtil;
import com.lanlatro.epark.util.AppUiUtil;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Month card screen with one tab per card kind: roadside when road parking is supported, parking
 * lot when lots are supported and open, so the pager can be empty.
 */
public class CardActivity extends BasisActivity implements OnTabSelectListener {

    /**
     * Values accepted in the "flag" extra. A missing or unmatched value leaves the pager on
     * position 0.
     */
    public static final String FLAG_ROAD = "flag_road";
    public static final String FLAG_PARK_LOT = "flag_park_lot";
    private ArrayList<BasisFragment> mFragments;
    private TabLayoutPagerAdapter mAdapter;
    /**
     * Kept parallel to mFragments: title i labels fragment i, and both lists are handed together
     * to the adapter.
     */
    private List<String> mTitleList = new ArrayList<>();

    SlidingTabLayout tabLayout;
    ViewPager viewPager;

    public static void to(Context context) {
        context.startActivity(new Intent(context, CardActivity.class));
    }

    /**
     * 我的月卡页面，显示哪个由flag参数决定，先返回首页，再跳我的月卡
     */
    public static void to(Context context,String flag) {
        AppFunctionUtil.toBackMain(context);
        Intent intent = new Intent(context,CardActivity.class);
        intent.putExtra("flag",flag);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cz_activity_card;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
        // initView appends to this list, so it must exist before initView runs.
        mFragments = new ArrayList<>();
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout("我的月卡", this, true,null);

        String openTab = getIntent().getStringExtra("flag");

        // openPos takes the index the flagged fragment landed at. For example, with both kinds
        // supported and FLAG_PARK_LOT, road is at 0 and the lot at 1, so openPos is 1. With only
        // lots supported, the lot tab is at 0.
        int openPos = 0;
        mTitleList.clear();
        if (Configurator.trinity().isSupportRoadParking()) {
            mTitleList.add("路边月卡");
            mFragments.add(new CardRoadFragment());
            if (FLAG_ROAD.equals(openTab))
                openPos = mFragments.size() - 1;
        }
        if (Configurator.trinity().isSupportAndOpenParkingLot()) {
            mTitleList.add("停车场月卡");
            mFragments.add(new CardParkLotFragment());
            if (FLAG_PARK_LOT.equals(openTab))
                openPos = mFragments.size() - 1;
        }

        mAdapter = new TabLayoutPagerAdapter(getSupportFragmentManager(), mFragments, mTitleList);
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(mAdapter);

        tabLayout.setViewPager(viewPager);
        tabLayout.setOnTabSelectListener(this);

        // With one kind, or none, there is nothing to switch between, so the tab strip is hidden.
        if (mFragments.size() <= 1)
            tabLayout.setVisibility(View.GONE);

        // If no kind is supported, the adapter count is 0 and item 0 is requested.
        viewPager.setCurrentItem(mAdapter.getCount() > openPos ? openPos : 0);
    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }
}
