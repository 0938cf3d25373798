/*
 * Renders the reasons the server returned for refusing account closing. Each LogoffInfo.ErrorBean
 * becomes one row that shows only its message text; its type is not used for display.
 */
package com.lanlatro.epark.loginoff.adapter;

import android.content.Context;

import com.lanlatro.epark.R;
import com.lanlatro.epark.loginoff.entity.LogoffInfo;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * One row per reason that stops the account from closing.
 */
public class LogoffErrorAdapter extends CommonAdapter<LogoffInfo.ErrorBean> {

    public LogoffErrorAdapter(Context context, List<LogoffInfo.ErrorBean> datas) {
        super(context, datas);
    }

    @Override
    protected int getItemViewLayoutId() {
        return R.layout.item_logoff_error;
    }

    @Override
    protected void convert(ViewHolder holder, LogoffInfo.ErrorBean bean, int position) {
        // Only the message is shown, and rows keep the list's order.
        holder.setText(R.id.item_logoff_error_text, bean.message);
    }
}
