/*
 * Shows the orders on one invoice with no presenter and no request. The caller hands them to to(),
 * which puts a copy in the intent; initView reads that extra back and binds each order into the
 * same row layout as the invoice selection list, with its check box hidden.
 */
package com.lanlatro.epark.invoice.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.invoice.entity.InvoiceOrders;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.util.AppUiUtil;
import com.lanlatro.epark.util.DateDeserializer;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The orders on one invoice.
 */
public class ElectronicInvoiceDetailActivity_List extends BasisActivity {

    public static void to(Activity activity, List<InvoiceOrders> orders) {
        // Copies into an ArrayList because an extra needs a Serializable value, which a plain List
        // is not known to be.
        activity.startActivity(new Intent(activity, ElectronicInvoiceDetailActivity_List.class)
                .putExtra("data", new ArrayList<>(orders)));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_electronic_invoice_detail_list;
    }

    /**
     * Nothing to load: the data comes complete in the intent.
     */
    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initView() {
        AppUiUtil.initTitleLayout("开票订单", this, null);
        RecyclerView list = findViewById(R.id.invoice_orders_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Cast back from the Serializable extra written by to(); starting the screen another way,
        // without "data", gives the adapter a null list.
        list.setAdapter(new CommonAdapter<InvoiceOrders>(this, (List<InvoiceOrders>) getIntent().getSerializableExtra("data")) {
            @Override
            protected int getItemViewLayoutId() {
                return R.layout.hz_item_invoice_list;
            }

            @Override
            protected void convert(ViewHolder holder, InvoiceOrders order, int position) {
                // The row layout is shared with the selection list, so its check box is hidden
                // here, where rows are only read.
                holder.setVisible(R.id.item_invoice_cb, false);
                holder.setText(R.id.item_invoice_title, order.title);
                holder.setText(R.id.item_invoice_plate, order.carplate);
                holder.setText(R.id.item_invoice_time, DateDeserializer.longDateToStr3(order.time));
                holder.setText(R.id.item_invoice_amount, getString(R.string.rmb_zh, order.amount));
            }
        });
    }
}
