/*
 * Declares the one callback the parking-lot screen needs, which hands it the user's lot orders as
 * a single model.
 */
package com.lanlatro.epark.trinity.home.interfaces;

import com.lanlatro.epark.http.mode.trinity.ParkingLotOrderInfoModel;
import com.lanlatro.epark.publics.interfaces.IView;

public interface FastParkLotContract {
    interface IViewSub extends IView {
        void showLotOrders(ParkingLotOrderInfoModel model);
    }
}
