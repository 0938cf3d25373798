/*
 * Binds each ResBackDetail row of the arrears list into the item_back_refresh_new layout and lets
 * a registered OnBackPaySubmitListener react to row events. The row checkbox writes its state
 * straight into item.check, so the item list itself records which rows are selected, and the
 * listener is told after each toggle so the host can recompute its totals. Amounts are formatted
 * through MathsUtil, and the original price is drawn struck through.
 */
package com.lanlatro.epark.arrears.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.activity.base.CommonBaseAdapter;
import com.lanlatro.epark.configure.utils.Subclass;
import com.lanlatro.epark.http.mode.ResBackDetail;
import com.lanlatro.epark.util.DateDeserializer;
import com.lanlatro.epark.util.MathsUtil;
import com.lanlatro.epark.util.ViewHolderBee;

import java.util.List;

/**
 * 补缴记录适配器
 */

public class BackRefreshAdapterNew extends CommonBaseAdapter<ResBackDetail> implements Subclass.Mark {
    /**
     * Optional; both places that call it check for null first, so rows still work with no listener
     * set.
     */
    private OnBackPaySubmitListener mOnBackPaySubmitListener;

    public BackRefreshAdapterNew(Context context, List<ResBackDetail> list) {
        super(context, list);
    }

    @Override
    public void conver(ViewHolderBee viewHolder, final ResBackDetail item, final int position) {
        // The click listener is set again on every bind, so it captures the current item and
        // position of a reused row view.
        viewHolder.getView(R.id.checkbox).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the view's selected state first and then copies it into the model, so the
                // view and item.check stay equal.
                v.setSelected(!v.isSelected());
                item.check = v.isSelected();
                // Fires after item.check is already updated, so the host sees the new state.
                if (mOnBackPaySubmitListener != null)
                    mOnBackPaySubmitListener.onItemCheck(item, position);
            }
        });
        // Restores the checkbox from item.check, since a reused view may still show the previous
        // row's state.
        viewHolder.getView(R.id.checkbox).setSelected(item.check);
        viewHolder.setText(R.id.tx_berth_place, item.secname);
        viewHolder.setText(R.id.tx_berth_car, item.carplate);
        viewHolder.setText(R.id.tx_berth_code, item.berthcode);
        viewHolder.setText(R.id.tx_berth_duration, item.billduration);
        viewHolder.setText(R.id.tx_berth_time, DateDeserializer.longDateToStr2(item.intime) + " - " + DateDeserializer.longDateToStr2(item.outtime));
        viewHolder.setText(R.id.tx_should_pay, "￥" + MathsUtil.formatMoneyData(item.shouldpay));
        // Shows or hides the original price and discount rate together, according to
        // item.isDiscount().
        viewHolder.setViewsGone(new int[]{R.id.tx_before_pay,R.id.tx_discount_rate},item.isDiscount());
        viewHolder.setText(R.id.tx_discount_rate,getContext().getString(R.string.discount_rare,MathsUtil.formatDiscountData(item.discountrate)));
        TextView tx_before_pay = (TextView) viewHolder.getView(R.id.tx_before_pay);
        // Skips the original-price text when getView finds no such view in the row.
        if (tx_before_pay!=null){
            tx_before_pay.setText(getContext().getString(R.string.rmb_zh, MathsUtil.formatMoneyDataNumber(item.price)));
            // Adds strike-through to the paint's other flags.
            tx_before_pay.getPaint().setFlags(tx_before_pay.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

    }

    private void checkAll() {
        if (mOnBackPaySubmitListener != null)
            mOnBackPaySubmitListener.isAllSelect();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_back_refresh_new;
    }


    public void setOnBackPaySubmitListener(OnBackPaySubmitListener l) {
        mOnBackPaySubmitListener = l;
    }


    /**
     * Callbacks from the adapter to its host; onItemCheck is the one this adapter fires, after a
     * row's check state changes.
     */
    public interface OnBackPaySubmitListener {
        void onBackPaySubmit(ResBackDetail item, int position);

        void onItemCheck(ResBackDetail item, int position);

        void isAllSelect();
    }
}
