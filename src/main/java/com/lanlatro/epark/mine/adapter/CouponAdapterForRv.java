/*
 * Draws each coupon in an item_coupon row. The use button shows only when a listener was given and
 * the coupon is usable. It reads as selected when the coupon's couponno equals selectCouponNo, and
 * a click hands that coupon to the listener.
 */
package com.lanlatro.epark.mine.adapter;

import android.app.Activity;
import android.view.View;

import com.lanlatro.epark.R;
import com.lanlatro.epark.mine.entity.ResCouponEntity;
import com.lanlatro.epark.util.DateDeserializer;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Coupon rows; with a listener a usable coupon gets a button that picks it, the preselected one
 * shown as chosen.
 */
public class CouponAdapterForRv extends CommonAdapter<ResCouponEntity> {
    /**
     * couponno of the preselected coupon. Null means none, since equals(null) is always false.
     */
    private final String selectCouponNo;
    /**
     * Null turns the list into display only, because every use button stays hidden.
     */
    private final OnSelectCouponListener listener;

    public interface OnSelectCouponListener {
        void onSelectCoupon(ResCouponEntity coupon);
    }

    public CouponAdapterForRv(Activity context, List<ResCouponEntity> datas, String selectCouponNo, OnSelectCouponListener listener) {
        super(context, datas);
        this.selectCouponNo = selectCouponNo;
        this.listener = listener;
    }

    @Override
    protected int getItemViewLayoutId() {
        return R.layout.item_coupon;
    }

    @Override
    protected void convert(ViewHolder holder, final ResCouponEntity coupon, int position) {
        holder.setText(R.id.item_coupon_amount, mContext.getString(R.string.rmb_zh, coupon.amount));
        // Null strings become empty text so a recycled row never keeps an earlier coupon's text.
        holder.setText(R.id.item_coupon_title, coupon.title != null ? coupon.title : "");
        holder.setText(R.id.item_coupon_description, coupon.description != null ? coupon.description : "");
        // With no end time the field is left empty rather than formatting null.
        holder.setText(R.id.item_coupon_time, coupon.endtime == null ? "" : mContext.getString(R.string.coupon_end_time, DateDeserializer.formatToStr(coupon.endtime)));
        holder.setText(R.id.item_coupon_status, coupon.statusdesc != null ? coupon.statusdesc : "");
        holder.setVisible(R.id.item_coupon_use, listener != null && coupon.isUsable());
        // Example: with selectCouponNo "A1", a coupon with couponno "A1" gets coupon_selected,
        // while "B2" or a null couponno gets coupon_use.
        holder.setText(R.id.item_coupon_use, mContext.getString(coupon.couponno != null && coupon.couponno.equals(selectCouponNo)
                ? R.string.coupon_selected : R.string.coupon_use));
        // Set again on every bind so a recycled row's button picks its current coupon, not an
        // earlier one.
        holder.setOnClickListener(R.id.item_coupon_use, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelectCoupon(coupon);
            }
        });
    }
}
