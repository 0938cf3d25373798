/*
 * Shows the user's unpaid order fetched by AutonomyPayPresenter.reqOrder, lets a coupon be picked
 * in CouponSubActivity, and hands the remaining amount to PayActivity. reqOrder runs on the first
 * load, on pull-down, on the fail view's retry and in onRestart, so coming back from paying or
 * from the coupon page reloads the order. mOrder and mCoupon are the shared state: showOrder
 * replaces the order and drops the coupon when the order changes, onActivityResult sets the
 * coupon, and showMoney works out the payable amount from both. click sends the amount as
 * displayed, with the coupon already taken off.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.http.mode.ResBackDetail;
import com.lanlatro.epark.mine.entity.ResCouponEntity;
import com.lanlatro.epark.mine.ui.activity.CouponSubActivity;
import com.lanlatro.epark.parking.interfaces.AutonomyPayContract;
import com.lanlatro.epark.parking.model.AutonomyPayModel;
import com.lanlatro.epark.parking.presenter.AutonomyPayPresenter;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.util.AppUiUtil;
import com.lanlatro.epark.util.DateDeserializer;
import com.lanlatro.epark.util.MathsUtil;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshBase;
import com.szchmtech.erefreshlib.library.PullToRefreshScrollView;

import java.math.BigDecimal;

/**
 * 自主缴费: the user's finished, unpaid road order (plate, place, berth, times, amounts, discount),
 * a parking coupon to take off, and paying the rest; pulled down or back from paying it reloads.
 */
public class AutonomyPayPostActivity extends BasisActivity<AutonomyPayPresenter> implements AutonomyPayContract.IViewSub {
    PullToRefreshScrollView ptrAuto;
    View cardView;
    ListNoDataView emptyView;
    TextView txAutoPlateNum;
    TextView txAutoMoney;
    RelativeLayout autoRlMoney;
    TextView txAutoLocation;
    TextView txAutoBerth;
    TextView txAutoTimeIn;
    View lineAutoTimeIn;
    TextView txAutoHasPay;
    TextView txAutoShouldPay;
    TextView txDiscountRate;
    View rlAutoResult;
    Button btnAtuoPay;
    TextView txHasPayTip;
    TextView txPayTip;
    TextView tx_has_pay_tip_title;
    TextView tx_auto_time_length;
    View ll_pay_tip_icon;
    View llCouponRoot;
    TextView txCouponMoney;
    TextView txCouponCount;

    /**
     * The order on screen; null before the first load and whenever the server returns none.
     */
    private ResBackDetail mOrder;
    /**
     * Coupon applied to mOrder; reset when a different order, or no order, arrives.
     */
    private ResCouponEntity mCoupon;

    @Override
    public int getLayoutId() {
        return R.layout.activity_autonomy_pay_post;
    }

    @Override
    public void initPresenter() {
        mPresenter = new AutonomyPayPresenter(this, this, new AutonomyPayModel());
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout("自主缴费", this, null);
        ptrAuto.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                mPresenter.reqOrder();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
            }
        });
        llCouponRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 2 is the only one onActivityResult accepts. The page gets the order
                // id, the amount due before the coupon, and the chosen coupon number, or null when
                // none is chosen.
                startActivityForResult(new Intent(mContext, CouponSubActivity.class).putExtra("orderid", mOrder.orderid)
                        .putExtra("extra_price", mOrder.shouldpay)
                        .putExtra("extra_select_coupon_id", mCoupon == null ? null : mCoupon.couponno), 2);
            }
        });
    }

    @Override
    public void initReq() {
        mPresenter.reqOrder();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart also fires after the coupon page returns, so the order reloads then as well.
        // showOrder keeps the coupon because the order id is unchanged.
        mPresenter.reqOrder();
    }

    @Override
    public void showOrder(ResBackDetail order) {
        ptrAuto.onRefreshComplete();
        // The coupon survives only when the new order has the same id as the one shown. For
        // example, a pull-down that returns the same order keeps the coupon and showMoney applies
        // it again, while a new order or no order clears it and resets its label.
        if (order == null || mOrder == null || !order.orderid.equals(mOrder.orderid)) {
            mCoupon = null;
            txCouponCount.setText("选择停车券");
        }
        mOrder = order;
        cardView.setVisibility(order == null ? View.GONE : View.VISIBLE);
        rlAutoResult.setVisibility(order == null ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(order == null ? View.VISIBLE : View.GONE);
        // With no order, only the empty view is shown and no order field is read.
        if (order == null) {
            emptyView.showNoData();
            return;
        }
        txAutoPlateNum.setText(order.carplate);
        txAutoLocation.setText(order.secname);
        txAutoBerth.setText(order.berthcode);
        txAutoTimeIn.setText(DateDeserializer.longDateToStr2(order.intime));
        tx_auto_time_length.setText(order.billduration);
        txAutoHasPay.setText(getString(R.string.rmb_zh, MathsUtil.formatMoneyData(order.orderprice)));
        // The discount rate is shown only when isDiscount is true; otherwise the label reads 无.
        txDiscountRate.setText(order.isDiscount() ? getString(R.string.discount_rare, MathsUtil.formatDiscountData(order.discountrate)) : "无");
        txAutoShouldPay.setText(getString(R.string.rmb_zh, MathsUtil.formatMoneyData(order.shouldpay)));
        showMoney();
    }

    /**
     * The amount due less the chosen coupon, never below zero.
     */
    private void showMoney() {
        // Callers set mOrder before calling, since the last line reads mOrder.shouldpay.
        BigDecimal off = mCoupon == null ? BigDecimal.ZERO : new BigDecimal(mCoupon.amount);
        txCouponMoney.setText(mCoupon == null ? "" : getString(R.string.discount_rmb_zh, MathsUtil.formatMoneyData(mCoupon.amount)));
        // Clamped at zero: shouldpay 8.00 with a 10.00 coupon gives max(-2.00, 0) = 0, while a
        // 3.00 coupon gives 5.00. With no coupon the full shouldpay is shown.
        txAutoMoney.setText(MathsUtil.formatMoneyData(new BigDecimal(mOrder.shouldpay).subtract(off).max(BigDecimal.ZERO).toPlainString()));
    }

    @Override
    public void showFail(String msg) {
        // A failed load hides the order card and the pay area and offers a retry that calls
        // reqOrder again.
        ptrAuto.onRefreshComplete();
        cardView.setVisibility(View.GONE);
        rlAutoResult.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        emptyView.showFail(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.reqOrder();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only answers to request 2 that carry data are handled, and only while an order is
        // loaded.
        if (requestCode != 2 || data == null || mOrder == null) {
            return;
        }
        // The count label updates whatever the result code is. The coupon changes only on
        // RESULT_OK with a result_coupon extra, so cancelling keeps the earlier choice.
        txCouponCount.setText("共" + data.getIntExtra("result_coupon_count", 0) + "张");
        if (resultCode == RESULT_OK && data.hasExtra("result_coupon")) {
            mCoupon = (ResCouponEntity) data.getSerializableExtra("result_coupon");
            showMoney();
        }
    }

    /**
     * Flag 3 is the single-order path that PayActivity handles itself. PayActivity parses the
     * amount text with new BigDecimal, and it reads the order id and coupon number from these
     * extras in onDataByRelevant.
     */
    void click(View v) {
        Bundle extras = new Bundle();
        extras.putString("arrears_order_id", mOrder.orderid);
        extras.putString("arrears_couponno", mCoupon == null ? null : mCoupon.couponno);
        PayActivity.to(this, 3, txAutoMoney.getText().toString(), "停车缴费-" + mOrder.secname, false, extras);
    }
}
