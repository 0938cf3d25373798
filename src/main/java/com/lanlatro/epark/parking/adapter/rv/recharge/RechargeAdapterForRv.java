/*
 * Binds wallet history entries to rows of item_recharge_record through a single ItemViewDelegate
 * added in the constructor. MultiItemTypeAdapter picks a delegate for each item by isForViewType,
 * and then that delegate's convert fills the row.
 */
package com.lanlatro.epark.parking.adapter.rv.recharge;

import android.app.Activity;
import android.text.format.DateFormat;

import com.lanlatro.epark.R;
import com.lanlatro.epark.http.entity.WalletHistoryEntity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Wallet history rows: what, when, the amount (+ for money in, - for money out) and the balance after.
 */
public class RechargeAdapterForRv extends MultiItemTypeAdapter<WalletHistoryEntity> {

    public RechargeAdapterForRv(Activity context, List<WalletHistoryEntity> datas) {
        super(context, datas);
        addItemViewDelegate(new ItemViewDelegate<WalletHistoryEntity>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_recharge_record;
            }

            @Override
            public boolean isForViewType(WalletHistoryEntity item, int position) {
                // Every entry matches this one delegate, so all rows use the same layout.
                return true;
            }

            @Override
            public void convert(ViewHolder holder, WalletHistoryEntity item, int position) {
                holder.setText(R.id.tx_record_title, item.title);
                // The time is shown to the minute on a 24-hour clock; seconds are dropped.
                holder.setText(R.id.tx_record_time, DateFormat.format("yyyy-MM-dd HH:mm", item.time).toString());
                // The sign comes from isIncome and not from the amount, e.g. money "20.00" shows
                // "+20.00" for income and "-20.00" otherwise.
                holder.setText(R.id.tx_record_money, (item.isIncome() ? "+" : "-") + item.money);
                // The balance is shown after a fixed label, with no formatting of its own.
                holder.setText(R.id.tx_record_balance, "余额：" + item.balance);
            }
        });
    }
}
