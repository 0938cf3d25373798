/*
 * Shows the pay-for-others screen as a tabbed pager holding one on-street record fragment.
 * initData creates the fragment list. initView fills titles and fragments through addFragment,
 * attaches them to the pager and tab strip, and then hides the strip because there is only one
 * page. The title bar's right-hand text opens the payment history screen.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.parking.ui.fragment.RecordPayForOtherFragment;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.base.BasisFragment;
import com.lanlatro.epark.publics.view.adapter.TabLayoutPagerAdapter;
import com.lanlatro.epark.util.AppUiUtil;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class RefreshPayForOtherRecordingActivity extends BasisActivity implements OnTabSelectListener,View.OnClickListener {

    SlidingTabLayout tablayoutStop;
    ViewPager viewPagerStop;
    TextView txTitleRight;
    private List<String> mTitleList = new ArrayList<>();
    private TabLayoutPagerAdapter mAdapter;
    private ArrayList<BasisFragment> mFragments;

    @Override
    protected void initData() {
        mFragments = new ArrayList<>();
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout("代人缴费", this, true, this);
        // The right-hand title text is set up only when the view was bound.
        if (txTitleRight != null) {
            txTitleRight.setText("代缴记录");
            txTitleRight.setOnClickListener(this);
            txTitleRight.setVisibility(View.VISIBLE);
        }
        // Titles are cleared before refilling so they stay paired with the fragments that
        // addFragment adds in the same call.
        mTitleList.clear();
        addFragment(mTitleList, mFragments);
        mAdapter = new TabLayoutPagerAdapter(getSupportFragmentManager(), mFragments, mTitleList);
        viewPagerStop.setAdapter(mAdapter);
        tablayoutStop.setViewPager(viewPagerStop);
        tablayoutStop.setOnTabSelectListener(this);
        tablayoutStop.setVisibility(View.GONE); // 只有一个界面，隐藏处理
    }

    /**
     * Protected so a subclass can add further tabs; here one title and one fragment are added
     * together, keeping both lists in step.
     */
    protected void addFragment(List<String> mTitleList, ArrayList<BasisFragment> mFragments) {
        mTitleList.add("路边");
        RecordPayForOtherFragment roadStop = new RecordPayForOtherFragment();
        // Hands the carPlate extra from the launching intent to the fragment; it is null if the
        // caller supplied none.
        setFragmentBundle(roadStop, "carPlate", getIntent().getStringExtra("carPlate"));
        mFragments.add(roadStop);
    }

    /**
     * Replaces any arguments the fragment already has with a new bundle holding only this one key.
     */
    public void setFragmentBundle(Fragment f, String key, String value) {
        Bundle b = new Bundle();
        b.putCharSequence(key,value);
        f.setArguments(b);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_btn) {
            finish();
        }else if (id == R.id.head_right_text) {
            mContext.startActivity(new Intent(mContext, RefreshPayOtherHistoryRecordingActivity.class));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_for_other_refresh;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    //点击
    public void onTabSelect(int position) {

    }
    @Override
    //点击后又点击了一次
    public void onTabReselect(int position) {

    }
}
