/*
 * Hosts the roadside arrears list as a single page inside a tab-and-pager layout. initData creates
 * the fragment list, and initView fills it through addFragment, wires the pager and the tab strip,
 * and then hides the strip, so the page looks like one plain screen. Results from activities
 * started for result are passed on to every hosted fragment.
 */
package com.lanlatro.epark.arrears.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lanlatro.epark.R;
import com.lanlatro.epark.arrears.ui.fragment.RecordBackRoadFragmentSub;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.base.BasisFragment;
import com.lanlatro.epark.publics.view.adapter.TabLayoutPagerAdapter;
import com.lanlatro.epark.util.AppUiUtil;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class RefreshBackRecordingActivitySub extends BasisActivity implements OnTabSelectListener {
    private List<String> mTitleList = new ArrayList<>();
    private TabLayoutPagerAdapter mAdapter;
    public ArrayList<BasisFragment> mFragments;

    SlidingTabLayout tablayoutStop;
    ViewPager viewPagerStop;

    /**
     * Starts this screen from any Context, with no extras.
     */
    public static void to(Context context) {
        Intent intent = new Intent(context, RefreshBackRecordingActivitySub.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // initView fills this list, so it must already exist when initView runs.
        mFragments = new ArrayList<>();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout(getString(R.string.payment_arrears_title), this, true, null);
        // Cleared before addFragment appends, so titles and fragments stay matched by index.
        mTitleList.clear();
        addFragment(mTitleList, mFragments);
        // The adapter pairs each fragment with the title at the same position.
        mAdapter = new TabLayoutPagerAdapter(getSupportFragmentManager(), mFragments, mTitleList);
        viewPagerStop.setAdapter(mAdapter);
        tablayoutStop.setViewPager(viewPagerStop);
        tablayoutStop.setOnTabSelectListener(this);
        // The strip is hidden because addFragment here adds only one tab.
        tablayoutStop.setVisibility(View.GONE);

    }

    /**
     * Appends a title and its fragment at the same index in the two lists.
     */
    protected void addFragment(List<String> titles, ArrayList<BasisFragment> fragments) {

        titles.add("路边");
        fragments.add(new RecordBackRoadFragmentSub());
    }

    /**
     * Replaces the fragment's arguments with a new Bundle that holds only this one key.
     */
    public void setFragmentBundle(Fragment fragment, String bundleKey, String bundleValue) {
        Bundle bundle = new Bundle();
        bundle.putCharSequence(bundleKey, bundleValue);
        fragment.setArguments(bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_stoprecording_refresh_new;
    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to each hosted fragment, so RecordBackRoadFragmentSub can reload
        // after a payment.
        for (int i = 0; i < mFragments.size(); i++) {
            mFragments.get(i).onActivityResult(requestCode, resultCode, data);
        }

    }


    @Override
    public void onTabReselect(int position) {

    }
}
