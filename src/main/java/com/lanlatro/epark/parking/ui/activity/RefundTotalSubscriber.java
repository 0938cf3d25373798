/*
 * Handles a refund-info response and, on success, writes its formatted total refund amount into
 * the wallet history activity's txRefundTotal view. The context and invalid handler are passed
 * straight to BaseSubscriberEx.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.content.Context;

import com.synedex.ecarnetwork.interfaces.security.IInvalid;
import com.lanlatro.epark.parking.entity.ResRefundInfoBean;
import com.lanlatro.epark.publics.base.BaseSubscriberEx;
import com.lanlatro.epark.util.MathsUtil;

class RefundTotalSubscriber extends BaseSubscriberEx<ResRefundInfoBean> {
    final RefreshRechargeActivity activity;

    RefundTotalSubscriber(final RefreshRechargeActivity activity, final Context context, final IInvalid invalid) {
        super(context, invalid);
        this.activity = activity;
    }

    @Override
    protected void onUserSuccess(final ResRefundInfoBean response) {
        this.activity.txRefundTotal.setText(MathsUtil.formatMoneyData(response.data.getTotalrefundmoney()));
    }
}
