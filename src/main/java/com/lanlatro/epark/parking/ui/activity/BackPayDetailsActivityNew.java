/*
 * Shows the details of one unpaid parking charge and starts its payment. initReq passes the
 * arrears ID read from the launching intent to the presenter. The presenter answers through
 * setData, which fills the order, time, amount and optional discount fields and keeps the result
 * in mInfo, and through showViews, which switches between the detail panel and the empty view. The
 * pay button sends mInfo's amount to PaySubActivity with request code 3. A successful result for
 * that code closes this screen.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanlatro.epark.R;
import com.lanlatro.epark.http.mode.ResBackDetail;
import com.lanlatro.epark.parking.interfaces.BackPayDetailsContract;
import com.lanlatro.epark.parking.model.BackPayDetailsModel;
import com.lanlatro.epark.parking.presenter.BackPayDetailsPresenter;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.util.AppUiUtil;
import com.lanlatro.epark.util.DateDeserializer;
import com.lanlatro.epark.util.MathsUtil;
import com.lanlatro.epark.util.StringsUtil;
import com.lanlatro.epark.util.umeng.analytics.UMAnalyzer;
import com.lanlatro.epark.view.ListNoDataView;

/**
 * <p>类名：订单欠费详情 </p>
 */
public class BackPayDetailsActivityNew extends BasisActivity<BackPayDetailsPresenter> implements BackPayDetailsContract.IViewSub {
    /**
     * 欠费支付界面的欠费ID
     */
    public static final String ARREARS_ARREARS_ID = "arrears_arrears_id";
    /**
     * Keys for the extras put on the intent that opens PaySubActivity in toPayBack.
     * ARREARS_ARREARS_ID above is used both to read this screen's intent and to pass the ID on.
     */
    public static final String ARREARS_MONEY = "arrears_money";
    public static final String ARREARS_ORDER_ID = "arrears_order_id";
    public static final String ARREARS_BOOKRECORD_ID = "arrears_bookrecord_id";
    /**
     * Put on the intent only when a non-empty coupon number is given.
     */
    public static final String ARREARS_COUPONNO = "arrears_couponno";
    public static final String ARREARS_ADDRESS = "arrears_address";

    //***********************View***********************************
    @BindView(R.id.backde_place)
    TextView backdeplace;
    @BindView(R.id.backde_code)
    TextView backdecode;
    @BindView(R.id.berth_code)
    TextView berthcode;
    @BindView(R.id.backde_time)
    TextView backdetime;
    @BindView(R.id.backde_price)
    public TextView backdeprice;
    @BindView(R.id.backdetail_stop)
    TextView backdestop;
    @BindView(R.id.backdetail_supe)
    public TextView backdesupe;

    @BindView(R.id.view_no_backs)
    ListNoDataView viewNoData;
    @BindView(R.id.view_has_backs)
    View viewHasBacks;
    @BindView(R.id.layout_discount_panel)
    View viewLayoutDiscount;
    @BindView(R.id.tx_parking_fares)
    TextView txParkingFares;
    @BindView(R.id.tx_discount_price)
    TextView txDiscountPrice;
    @BindView(R.id.tx_discount_rate)
    TextView txDiscountRate;


    /**
     * Last details received by setData. While it is null, toPayBack returns early, so tapping pay
     * before data arrives does nothing.
     */
    protected ResBackDetail mInfo;
    /**
     * Null when the launching intent lacks the extra, and in that case toPayBack never starts
     * payment.
     */
    protected String mArrearsId;//欠费ID

    //***********************Initial***********************************
    @Override
    public int getLayoutId() {
        return R.layout.activity_backpay_details_new2;
    }

    @Override
    public void initPresenter() {
        mPresenter = new BackPayDetailsPresenter(this, this, new BackPayDetailsModel());
    }

    @Override
    protected void initData() {
        // Read once, before any request uses it.
        mArrearsId = this.getIntent().getStringExtra(ARREARS_ARREARS_ID);
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout(R.string.payment_arrears_title, this, null);
        UMAnalyzer.onEvent(mContext, "Overdue_detail");
    }

    @Override
    public void initReq() {
        super.initReq();
        // The result does not come back here. It arrives later through setData and showViews.
        mPresenter.reqBackDetails(mArrearsId);
    }

    //***********************SetData***********************************
    @Override
    public void setData(ResBackDetail info) {
        mInfo = info;
        //订单信息
        backdeplace.setText(info.secname != null ? info.secname : "");
        backdecode.setText(info.ordercode != null ? info.ordercode : "");
        berthcode.setText(info.berthcode != null ? info.berthcode : "");
        // Start and end times are joined by 至 and a newline, so they display on two lines.
        backdetime.setText(DateDeserializer.longDateToStr2(info.billstarttime)
                + "   至\n" + DateDeserializer.longDateToStr2(info.outtime));

        //应付金额
        backdeprice.setText(getString(R.string.rmb_zh, MathsUtil.formatMoneyData(info.shouldpay)));

        // Both durations go through the same StringsUtil formatter, from applyduration and
        // arrearstime respectively.
        backdestop.setText(StringsUtil.calcuAcTimeLength(info.applyduration));
        backdesupe.setText(StringsUtil.calcuAcTimeLength(info.arrearstime));

        // The discount panel shows the rate, the discount amount and the original fare. Hiding it
        // explicitly in the else branch matters if setData runs again with non-discounted data.
        if (info.isDiscount()) {
            viewLayoutDiscount.setVisibility(View.VISIBLE);
            txDiscountRate.setText(getString(R.string.discount_rare, MathsUtil.formatDiscountData(info.discountrate)));
            txDiscountPrice.setText(getString(R.string.discount_rmb_zh, MathsUtil.formatMoneyDataNumber(info.discountprice)));
            txParkingFares.setText(getString(R.string.rmb_zh, MathsUtil.formatMoneyDataNumber(info.orderprice)));
        } else {
            viewLayoutDiscount.setVisibility(View.GONE);
        }
    }


    //***********************Event***********************************

    @Override
    public void showViews(boolean isHasData) {
        // Exactly one of the two panels is visible after each call.
        if (isHasData) {
            viewHasBacks.setVisibility(View.VISIBLE);
            viewNoData.setVisibility(View.GONE);
        } else {
            viewNoData.setVisibility(View.VISIBLE);
            viewHasBacks.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.backde_btn})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.backde_btn:
                //支付欠费
                UMAnalyzer.onEvent(mContext, "Overdue_detail_paynow");
                toPayBack();
                break;


        }
    }

    //***********************data***********************************
    //欠费支付成功后关闭页面
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request code 3, the code toPayBack uses, closes the screen. A
        // cancelled payment returns the user here.
        if (3 == requestCode
                && resultCode == RESULT_OK) {
            finish();
        }
    }

    /***
     *去支付
     */
    protected void toPayBack() {
        if (mInfo == null)
            return;
        // Pays the full shouldpay amount with no coupon, so ARREARS_COUPONNO is left off the
        // intent.
        toPayBack(mInfo.shouldpay, null);
    }

    /**
     * @Description: 去支付
     */
    protected void toPayBack(String money, String couponno) {
        // A missing or empty arrears ID stops payment here, as does a missing mInfo.
        if (mInfo == null || mArrearsId == null || mArrearsId.isEmpty()) {
            return;
        }
        // Double.parseDouble throws for a null or non-numeric amount, for example 12.50 becomes
        // 12.5 but abc throws. The catch below then only prints the error, and no payment screen
        // opens.
        try {
            Intent paybackit = new Intent(mContext, PaySubActivity.class);
            // The flag value 3 is the same number used as the request code below.
            paybackit.putExtra("INTENT_FROM_FLAG", 3);
            paybackit.putExtra(ARREARS_MONEY, Double.parseDouble(money));
            paybackit.putExtra(ARREARS_ORDER_ID, mInfo.orderid);
            paybackit.putExtra(ARREARS_BOOKRECORD_ID, mInfo.bookrecordid);
            paybackit.putExtra(ARREARS_ARREARS_ID, mArrearsId);// 欠费ID
            // The address text is the string_arrears resource, a hyphen, and then the section
            // name.
            paybackit.putExtra(ARREARS_ADDRESS
                    , mContext.getString(R.string.string_arrears).concat("-")
                            + mInfo.secname);
            if (couponno != null && !couponno.isEmpty()) {
                paybackit.putExtra(ARREARS_COUPONNO, couponno);
            }
            // The outcome returns to onActivityResult with request code 3.
            mContext.startActivityForResult(paybackit
                    , 3);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
