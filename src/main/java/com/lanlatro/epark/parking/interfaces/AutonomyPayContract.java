package com.lanlatro.epark.parking.interfaces;

import com.lanlatro.epark.http.mode.ResBackDetail;
import com.lanlatro.epark.publics.interfaces.IView;

/**
 * The self-pay screen: the order to pay (null when there is none) or why it could not be had.
 */
public interface AutonomyPayContract {
    interface IViewSub extends IView {
        void showOrder(ResBackDetail order);

        void showFail(String msg);
    }
}
