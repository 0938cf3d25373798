/*
 * Extends the base payment screen with three flows chosen by an integer flag: arrears repayment
 * (260), first purchase of a monthly card (134) and section-card recharge (135). The static to
 * method starts the screen with the flag, the amount and the ids. onDataByRelevant stores the
 * flow's data, and onPayByOwn and onPayByEscrow send it to the matching presenter request. Any
 * other flag falls through to the PayActivity behaviour, and mixed payment is turned off for every
 * flag.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.lanlatro.epark.entity.CardInfo;
import com.lanlatro.epark.entity.PloCardInfo;
import com.lanlatro.epark.http.mode.MultiPayInfo;
import com.lanlatro.epark.http.mode.ParamPayModel;
import com.lanlatro.epark.parking.model.PaySubModel;
import com.lanlatro.epark.parking.presenter.PaySubPresenter;

import java.math.BigDecimal;

/**
 * 跟其他有关联的支付栗子
 */
public class PaySubActivity extends PayActivity<PaySubPresenter> {
    /**
     * 欠费重新支付
     */
    public final static int INTENT_FROM_ARREARS_PAYMENT_ZB = 260;
    /**
     * 月租首次购买
     */
    public final static int INTENT_FROM_FLAG_APPLY_CARD_CZ = 134;
    /**
     * 包段充值
     */
    public final static int INTENT_FROM_FLAG_PLO_CARD_CZ = 135;

    /**
     * No branch in this class matches 136, so that flag takes the superclass paths.
     */
    public final static int INTENT_FROM_FLAG_PLO_PayTicketOrder = 136;

    private String mOrderIds;
    private String arrearids;
    private String carTypes;
    private String carNumbers;
    private CardInfo mCardInfo;
    private PloCardInfo mPloCardInfo;

    /**
     * Amount, description and flag go in as direct extras. The ids go in a Bundle under the keys
     * onDataByRelevant reads for flag 260.
     */
    public static void to(Context context, int fromFlag, String shouldPay, String description,
                          String carNumber, String orderIds, String carType, String arrearId) {
        Intent intent = new Intent(context, PaySubActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra("EXTRA_STRING_SHOULD_PAY", shouldPay);
        intent.putExtra("EXTRA_STRING_DESCRIPTION", description);
        intent.putExtra("INTENT_FROM_FLAG", fromFlag);

        bundle.putString("orderids", orderIds);
        bundle.putString("carTypes", carType);
        bundle.putString("carNumbers", carNumber);
        bundle.putString("arrearids", arrearId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void initPresenter() {
        mPresenter = new PaySubPresenter(this, this, new PaySubModel());
    }

    /**
     * Only delegates; behaviour is the same as PayActivity's.
     */
    @Override
    protected void reqBackChargeNum(ParamPayModel reqPayModel) {
        super.reqBackChargeNum(reqPayModel);
    }

    @Override
    public void onDataByRelevant(Bundle bundle, int flag, BigDecimal currMoney) {
        // For 260 it reads the four id strings; for 134 and 135 it reads "data" as CardInfo or
        // PloCardInfo. A null bundle leaves those fields null.
        if (INTENT_FROM_ARREARS_PAYMENT_ZB == flag) {
            if (bundle != null) {
                mOrderIds = bundle.getString("orderids");
                arrearids = bundle.getString("arrearids");
                carTypes = bundle.getString("carTypes");
                carNumbers = bundle.getString("carNumbers");
            }
        } else if (INTENT_FROM_FLAG_APPLY_CARD_CZ == flag) {
            if (bundle != null) {
                mCardInfo = (CardInfo) bundle.getSerializable("data");
            }
        } else if (INTENT_FROM_FLAG_PLO_CARD_CZ == flag) {
            if (bundle != null) {
                mPloCardInfo = (PloCardInfo) bundle.getSerializable("data");
            }
        } else
            super.onDataByRelevant(bundle, flag, currMoney);

        //关闭混合支付
        setMixedPayment(false);
    }

    @Override
    protected void onPayByOwn(int flag, MultiPayInfo ownpayInfo, BigDecimal price) {
        // For 260 nothing is sent when mOrderIds is empty; price goes out as text, e.g. a
        // BigDecimal 12.50 becomes "12.50".
        if (INTENT_FROM_ARREARS_PAYMENT_ZB == flag) {//逃费
            if (!TextUtils.isEmpty(mOrderIds))
                mPresenter.payMonthCardOrderRenew(mOrderIds, String.valueOf(price), ownpayInfo);
        } else if (INTENT_FROM_FLAG_APPLY_CARD_CZ == flag) {
            // Card flows use the same presenter call for own and third-party payment, differing
            // only in the pay info passed.
            mPresenter.payMonthCardOrder(mCardInfo, String.valueOf(price), ownpayInfo);
        } else if (INTENT_FROM_FLAG_PLO_CARD_CZ == flag) {
            mPresenter.payPloCardOrder(mPloCardInfo, String.valueOf(price), ownpayInfo);
        } else {
            super.onPayByOwn(flag, ownpayInfo, price);
        }
    }

    @Override
    protected void onPayByEscrow(int flag, MultiPayInfo thirdpayInfo, BigDecimal price) {
        // Third-party arrears payment needs non-empty arrearids and also sends the stored plate
        // numbers and car types.
        if (INTENT_FROM_ARREARS_PAYMENT_ZB == flag) {//逃费
            if (!TextUtils.isEmpty(arrearids))
                mPresenter.appArrearsPayBatchByThirdParty(carNumbers, arrearids, carTypes, String.valueOf(price), thirdpayInfo);//第三方交易所的逃费订单支付
        } else if (INTENT_FROM_FLAG_APPLY_CARD_CZ == flag) {
            mPresenter.payMonthCardOrder(mCardInfo, String.valueOf(price), thirdpayInfo);
        } else if (INTENT_FROM_FLAG_PLO_CARD_CZ == flag) {
            mPresenter.payPloCardOrder(mPloCardInfo, String.valueOf(price), thirdpayInfo);
        } else {
            super.onPayByEscrow(flag, thirdpayInfo, price);
        }
    }
}
