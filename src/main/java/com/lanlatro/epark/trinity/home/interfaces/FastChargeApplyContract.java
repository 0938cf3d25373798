package com.lanlatro.epark.trinity.home.interfaces;

import com.lanlatro.epark.publics.interfaces.IView;
import com.lanlatro.epark.trinity.entity.ResChargeInfo;

/**
 * The charge screens: IViewSub applies at a pile (FastChargeApplyPresenter), IChargeView shows a
 * pile or the running session (ChargePresenter).
 */
public interface FastChargeApplyContract {
    interface IViewSub extends IView {
        void setBtnTips(String text, boolean enabled);
    }

    interface IChargeView extends IView {
        void showChargeInfo(ResChargeInfo info);
    }
}
