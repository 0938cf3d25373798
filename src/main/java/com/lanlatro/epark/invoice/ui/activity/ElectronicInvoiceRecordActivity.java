/*
 * Lists the user's invoices in a pull-to-refresh list driven by PtrMvpHelper. The activity hands
 * the helper the list view, the empty view and the refresh mode. The helper's subclass supplies
 * InvoiceRecordModel for the data and a CommonAdapter for the rows. A tap on a row reads the
 * invoice id from the helper's list data and opens ElectronicInvoiceDetailActivity. The helper is
 * created in initView and released in onDestroy, so onDestroy relies on initView having run.
 */
package com.lanlatro.epark.invoice.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanlatro.epark.R;
import com.lanlatro.epark.entity.InvoiceEntity;
import com.lanlatro.epark.invoice.model.InvoiceRecordModel;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.helper.listener.ItemClickListenerForRv;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.helper.mvp.ui.PtrMvpHelper;
import com.lanlatro.epark.util.AppUiUtil;
import com.lanlatro.epark.util.DateDeserializer;
import com.szchmtech.erefreshlib.library.PullToRefreshBase;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * "开票记录": the user's invoices; a row opens its detail.
 */
public class ElectronicInvoiceRecordActivity extends BasisActivity {
    /**
     * Created in initView; holds the loaded invoices that the click handler indexes into.
     */
    private PtrMvpHelper<InvoiceEntity> ptrMvpHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_electronic_invoice_record;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout("开票记录", this, null);
        // Mode.BOTH allows refreshing by pulling down and loading more by pulling up; the empty
        // view is the one shown for a list without rows.
        PtrMvpHelper.PtrParamsInfo info = new PtrMvpHelper.PtrParamsInfo();
        info.IView(this)
                .Context(this)
                .ptrListView(findViewById(R.id.invoice_record_list))
                .emptyView(findViewById(R.id.invoice_record_no_data))
                .ptrMode(PullToRefreshBase.Mode.BOTH);
        // The anonymous subclass is how the helper gets its model and row adapter; the helper
        // calls these two methods itself.
        ptrMvpHelper = new PtrMvpHelper<InvoiceEntity>(info) {
            @Override
            public PullToRefreshModel getPtrModel() {
                return new InvoiceRecordModel();
            }

            @Override
            public MultiItemTypeAdapter<InvoiceEntity> getMultiItemAdapter(Activity context, List<InvoiceEntity> list) {
                return new CommonAdapter<InvoiceEntity>(context, list) {
                    @Override
                    protected int getItemViewLayoutId() {
                        return R.layout.item_invoice_record;
                    }

                    @Override
                    protected void convert(ViewHolder holder, InvoiceEntity entity, int position) {
                        holder.setText(R.id.item_record_title, entity.title);
                        holder.setText(R.id.item_record_state, entity.invoicestatstr);
                        // rmb_zh turns the amount string into the currency text; the confirm
                        // dialog formats its amount with the same resource.
                        holder.setText(R.id.item_record_amount, getString(R.string.rmb_zh, entity.amount));
                        // invoice_record_info takes two arguments: the creation time rendered by
                        // DateDeserializer.longDateToStr3, then the order count.
                        holder.setText(R.id.item_record_info, getString(R.string.invoice_record_info,
                                DateDeserializer.longDateToStr3(entity.createtime), entity.ordercount));
                    }
                };
            }
        };
        ptrMvpHelper.setItemClick(new ItemClickListenerForRv() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The extra key "invoiceid" must match what ElectronicInvoiceDetailActivity reads.
                // Position indexes the helper's list data, so it relies on that list matching the
                // rows shown.
                startActivity(new Intent(mContext, ElectronicInvoiceDetailActivity.class)
                        .putExtra("invoiceid", ptrMvpHelper.getListData().get(position).invoiceid));
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The helper is released before super.onDestroy, while the activity is still alive.
        ptrMvpHelper.onDestroy();
        super.onDestroy();
    }
}
