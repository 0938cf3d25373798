/*
 * Declares the one callback the road-parking screen needs, which hands it the user's road orders
 * as one model.
 */
package com.lanlatro.epark.trinity.home.interfaces;

import com.lanlatro.epark.http.mode.trinity.ParkingOrderInfoModel;
import com.lanlatro.epark.publics.interfaces.IView;

public interface ParkingContract {
    interface IViewSub extends IView {
        void showRoadOrders(ParkingOrderInfoModel model);
    }
}
