/*
 * Shows the orders that can be invoiced as rows with a check box, bound through CommonAdapter to
 * the list the screen passes in. Ticking a row changes isselect on that row's InvoiceInfo in
 * place, so the screen sees the selection by reading its own list. The adapter then redraws every
 * row and calls the optional listener, so the screen can recount its totals.
 */
package com.lanlatro.epark.invoice.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import com.lanlatro.epark.R;
import com.lanlatro.epark.entity.InvoiceInfo;
import com.lanlatro.epark.util.DateDeserializer;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Orders that can be invoiced; ticking a row flips its isselect and tells the listener.
 */
public class InvoiceListAdapter extends CommonAdapter<InvoiceInfo> {
    private onAllSelectLisener mListener;

    /**
     * The type argument is not kept; only the context and list reach CommonAdapter.
     */
    public InvoiceListAdapter(Activity context, List<InvoiceInfo> list, int type) {
        super(context, list);
    }

    public void setOnALLselect(onAllSelectLisener listener) {
        mListener = listener;
    }

    @Override
    protected int getItemViewLayoutId() {
        return R.layout.hz_item_invoice_list;
    }

    @Override
    protected void convert(ViewHolder holder, final InvoiceInfo info, int position) {
        holder.setText(R.id.item_invoice_title, info.title);
        holder.setText(R.id.item_invoice_plate, info.carplate);
        holder.setText(R.id.item_invoice_time, DateDeserializer.longDateToStr3(info.time));
        holder.setText(R.id.item_invoice_amount, holder.getContext().getString(R.string.rmb_zh, info.amount));
        CheckBox box = holder.getView(R.id.item_invoice_cb);
        // Sets the box from the model on each bind, so a recycled row never keeps another order's
        // tick.
        box.setChecked(info.isselect);
        box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the model rather than reading the box, then redraws all rows so the view
                // matches isselect.
                info.isselect = !info.isselect;
                notifyDataSetChanged();
                // The listener is optional; without one, ticking only changes the row.
                if (mListener != null) {
                    mListener.onALLselect();
                }
            }
        });
    }

    public interface onAllSelectLisener {
        void onALLselect();
    }
}
