/*
 * Shows the details of one on-street parking order. The caller passes a StopRecodeInfoNew to to(),
 * which stores it as a serializable extra. initData reads it back and initView renders it through
 * setData, so initData must run before initView. setData fills the text fields and decides which
 * of the coupon, discount and plate rows are visible.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.configure.utils.Subclass;
import com.lanlatro.epark.http.mode.StopRecodeInfoNew;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.util.AppUiUtil;
import com.lanlatro.epark.util.DateDeserializer;
import com.lanlatro.epark.util.MathsUtil;
import com.lanlatro.epark.util.StringsUtil;
import com.lanlatro.epark.util.umeng.analytics.UMAnalyzer;

/**
 * 路边订单详情
 */
public class RecordRoadDetailActivity extends BasisActivity implements View.OnClickListener {
    TextView txPlace;
    TextView txBerthCode;
    TextView txStartTime;
    TextView txBillTime;
    TextView txEndTime;
    TextView txBillDuration;
    TextView txPayAmount;
    TextView txActuallyAmount;
    TextView txStatus;
    TextView txCoupon;
    TextView txDiscount;
    TextView txDiscountRate;
    TextView txPlate;

    View panelDiscount, panelCoupon, panelPlate;

    private StopRecodeInfoNew stopRecodeInfo;

    public static void to(Context context, StopRecodeInfoNew stopRecodeInfo) {
        to(context, stopRecodeInfo, null);
    }

    /**
     * The flag is added to the intent only when it is non-null, so the two-argument overload
     * launches with default flags.
     */
    public static void to(Context context, StopRecodeInfoNew stopRecodeInfo, Integer flag) {
        Intent intent = new Intent(context, Subclass.getClass(RecordRoadDetailActivity.class));
        intent.putExtra("stopOneBean", stopRecodeInfo);
        if (null != flag) {
            intent.addFlags(flag);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_record_road_details;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData() {
        // Stays null if the activity was started without the "stopOneBean" extra, and setData
        // reads its fields without a check.
        stopRecodeInfo = (StopRecodeInfoNew) getIntent().getSerializableExtra("stopOneBean");
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout("订单详情", this, true, this);
        UMAnalyzer.onEvent(mContext, "Rec_onstreetdetail");
        setData(stopRecodeInfo);
    }

    public void setData(StopRecodeInfoNew stopRecodeInfo) {
        // Null or empty strings are replaced with "" before display.
        txPlace.setText(TextUtils.isEmpty(stopRecodeInfo.parkingarea) ? "" : stopRecodeInfo.parkingarea);
        txBerthCode.setText(TextUtils.isEmpty(stopRecodeInfo.berthcode) ? "" : stopRecodeInfo.berthcode);
        txStartTime.setText(DateDeserializer.longDateToStr2(stopRecodeInfo.intime));
        txBillTime.setText(DateDeserializer.longDateToStr2(stopRecodeInfo.billstart));
        txEndTime.setText(DateDeserializer.longDateToStr2(stopRecodeInfo.outtime));
        // The duration string goes to calcuAcTimeLength, with "" substituted for a null or empty
        // value.
        txBillDuration.setText(StringsUtil.calcuAcTimeLength(TextUtils.isEmpty(stopRecodeInfo.billduration) ? "" : stopRecodeInfo.billduration));
        txPayAmount.setText(getString(R.string.rmb_zh, MathsUtil.formatMoneyData(stopRecodeInfo.shouldpay)));
        txActuallyAmount.setText(getString(R.string.rmb_zh, MathsUtil.formatMoneyData(stopRecodeInfo.actualpay)));

        // Each optional row is hidden first and shown only when its condition holds, so a second
        // setData call cannot leave a row visible from earlier data.
        panelCoupon.setVisibility(View.GONE);
        // Only the exact string "0.00" counts as no coupon; for example "5.00" shows the row and
        // "0.00" hides it.
        if (!TextUtils.isEmpty(stopRecodeInfo.couponprice) && !"0.00".equals(stopRecodeInfo.couponprice)) {
            panelCoupon.setVisibility(View.VISIBLE);
            txCoupon.setText(getString(R.string.discount_rmb_zh, MathsUtil.formatMoneyDataNumber(stopRecodeInfo.couponprice)));
        }
        panelDiscount.setVisibility(View.GONE);
        // The discount row also needs isDiscount() to return true; a nonzero discountprice on its
        // own is not enough.
        if (stopRecodeInfo.isDiscount() && !TextUtils.isEmpty(stopRecodeInfo.discountprice) && !"0.00".equals(stopRecodeInfo.discountprice)) {
            panelDiscount.setVisibility(View.VISIBLE);
            txDiscount.setText(getString(R.string.discount_rmb_zh, MathsUtil.formatMoneyDataNumber(stopRecodeInfo.discountprice)));
        }
        panelPlate.setVisibility(View.GONE);
        // Example: carplate "ABC123" with type name "X" is shown as "ABC123（X）" with full-width
        // brackets, and with no type name only "ABC123" is shown.
        if (stopRecodeInfo.carplate != null && !stopRecodeInfo.carplate.isEmpty()) {
            String str = stopRecodeInfo.carplate;
            String cpName = stopRecodeInfo.getCarTypeName();
            if (cpName != null && !cpName.isEmpty()) {
                str = str.concat("（").concat(cpName).concat("）");
            }
            txPlate.setText(str);
            panelPlate.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.back_btn) {
            finish();
        }
    }
}
