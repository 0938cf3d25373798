/*
 * Gives each reason its own item_logoff_error row. CommonAdapter inflates the layout and calls
 * convert once for each position.
 */
package com.lanlatro.epark.logoff.adapter;

import android.content.Context;

import com.lanlatro.epark.R;
import com.lanlatro.epark.logoff.entity.LogoffErrorInfo;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * One row per reason, as loginoff's LogoffErrorAdapter.
 */
public class LogoffErrorAdapter extends CommonAdapter<LogoffErrorInfo> {

    public LogoffErrorAdapter(Context context, List<LogoffErrorInfo> datas) {
        super(context, datas);
    }

    @Override
    protected int getItemViewLayoutId() {
        return R.layout.item_logoff_error;
    }

    @Override
    protected void convert(ViewHolder holder, LogoffErrorInfo info, int position) {
        // A null message shows as empty text.
        holder.setText(R.id.item_logoff_error_text, info.message);
    }
}
