/*
 * Declares the view that the wallet screen's presenter drives, adding refund state, a limit
 * message, a share dialog for a recharge, and a balance refresh on top of IView.
 */
package com.lanlatro.epark.parking.interfaces;

import com.lanlatro.epark.parking.entity.ResRefundInfoBean;
import com.lanlatro.epark.publics.helper.mvp.bean.ResPromotionEntity;
import com.lanlatro.epark.publics.interfaces.IView;

public interface WalletContract {
    interface IViewSub extends IView {
        void showRefundState(ResRefundInfoBean bean);

        void showLimitTips(String message);

        void showShareDialog(ResPromotionEntity resPromotionEntity, String rechargeId);

        void showUserBalance();
    }
}
