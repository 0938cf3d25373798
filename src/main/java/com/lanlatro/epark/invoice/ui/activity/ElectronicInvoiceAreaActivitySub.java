/*
 * Specializes the invoice area screen. After the parent's setup it retitles the page and shows a
 * right-hand title action that opens the invoice record screen. It also supplies four tabs, each
 * backed by an InvoiceListFragment created with its own integer from 1 to 4. Callers open the
 * screen through the static to method.
 */
package com.lanlatro.epark.invoice.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.lanlatro.epark.invoice.ui.fragment.InvoiceListFragment;
import com.lanlatro.epark.mine.ui.activity.ElectronicInvoiceAreaActivity;
import com.lanlatro.epark.publics.base.BasisFragment;
import com.lanlatro.epark.trinity.widget.TextFiltrationView;
import com.lanlatro.epark.util.AppUiUtil;

import java.util.ArrayList;
import java.util.List;

public class ElectronicInvoiceAreaActivitySub extends ElectronicInvoiceAreaActivity{

    /**
     * Right-hand title view; it must already be set when initView runs, since it is used there
     * without a null check.
     */
    TextFiltrationView right;

    @Override
    public void initView() {
        // The parent's initView runs first, so the title, text and click action set below are
        // applied on top of its setup.
        super.initView();
        AppUiUtil.initTitleLayout("开具发票", this,true,null);
        right.setVisibility(View.VISIBLE);
        right.setText("开票记录");
        Log.e("initView: ","开票记录");
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ElectronicInvoiceAreaActivitySub.this, ElectronicInvoiceRecordActivity.class));
            }
        });
    }


    public  static void to(Context context){
        context.startActivity(new Intent(context,ElectronicInvoiceAreaActivitySub.class));
    }

    @Override
    protected void addFragments(List<String> tabs,ArrayList<BasisFragment> fragments){
        tabs.add("路边");
        fragments.add(InvoiceListFragment.getIntance(1));
        tabs.add("停车场");
        fragments.add(InvoiceListFragment.getIntance(2));
        tabs.add("停车场月卡");
        fragments.add(InvoiceListFragment.getIntance(3));
        tabs.add("路内月卡");
        fragments.add(InvoiceListFragment.getIntance(4));
    }

}
