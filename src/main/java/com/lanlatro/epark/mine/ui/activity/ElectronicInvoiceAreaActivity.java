/*
 * Builds tabbed invoice lists. initView lets addFragments fill the titles and fragments, hands
 * both lists to the pager adapter and then links the tab strip to the pager. A subclass can
 * override addFragments to change the tabs.
 */
package com.lanlatro.epark.mine.ui.activity;

import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanlatro.epark.R;
import com.lanlatro.epark.invoice.ui.fragment.InvoiceListFragment;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.base.BasisFragment;
import com.lanlatro.epark.publics.view.adapter.TabLayoutPagerAdapter;
import com.lanlatro.epark.util.AppUiUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Electronic invoices: one tab of invoiceable orders per kind that addFragments gives.
 */
public class ElectronicInvoiceAreaActivity extends BasisActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_electronic_invoice_area;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout("电子发票", this, null);
        List<String> tabs = new ArrayList<>();
        ArrayList<BasisFragment> fragments = new ArrayList<>();
        // Fills both lists, which start out empty; each title is added next to its fragment so
        // both keep the same order.
        addFragments(tabs, fragments);
        ViewPager viewPager = findViewById(R.id.invoice_view_pager);
        viewPager.setAdapter(new TabLayoutPagerAdapter(getSupportFragmentManager(), fragments, tabs));
        ((SlidingTabLayout) findViewById(R.id.invoice_tab_layout)).setViewPager(viewPager);
    }

    /**
     * By default adds two tabs: ROAD titled 路边, then POL titled 停车场.
     */
    protected void addFragments(List<String> tabs, ArrayList<BasisFragment> fragments) {
        tabs.add("路边");
        fragments.add(InvoiceListFragment.getIntance(InvoiceListFragment.ROAD));
        tabs.add("停车场");
        fragments.add(InvoiceListFragment.getIntance(InvoiceListFragment.POL));
    }
}
