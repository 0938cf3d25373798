/*
 * Turns each ResBookBerthInfo into one row of item_reserved_berth: CommonAdapter asks
 * getItemViewLayoutId for the row layout and calls convert to fill the three texts of each
 * position.
 */
package com.lanlatro.epark.parking.adapter;

import android.content.Context;

import com.lanlatro.epark.R;
import com.lanlatro.epark.parking.entity.ResBookBerthInfo;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Rows of reservable berths: section and berth, berth type, price per hour.
 */
public class ReservedBerthAdapter extends CommonAdapter<ResBookBerthInfo> {

    public ReservedBerthAdapter(Context context, List<ResBookBerthInfo> list) {
        super(context, list);
    }

    @Override
    protected int getItemViewLayoutId() {
        return R.layout.item_reserved_berth;
    }

    @Override
    protected void convert(ViewHolder holder, ResBookBerthInfo info, int position) {
        // Section name and berth code share one text, joined by a single space, e.g. secname "A"
        // and berthcode "012" show as "A 012".
        holder.setText(R.id.item_reserved_place, info.secname + " " + info.berthcode);
        holder.setText(R.id.item_reserved_type, info.berthtype);
        // The price string is formatted into the reserved_price resource, so its unit wording
        // comes from that resource.
        holder.setText(R.id.item_reserved_price, holder.getContext().getString(R.string.reserved_price, info.price));
    }
}
