/*
 * Declares the view callbacks of the scanned-berth detail screen: the berth or a failure message,
 * the bound cars and the price. Each one arrives through its own method.
 */
package com.lanlatro.epark.parking.interfaces;

import com.lanlatro.epark.http.mode.ResPark;
import com.lanlatro.epark.http.mode.ResParkPrice;
import com.lanlatro.epark.http.mode.trinity.BindCarInfo;
import com.lanlatro.epark.publics.interfaces.IView;

import java.util.List;

public interface ScanParkDetailContract {
    interface IViewSub extends IView {
        void showBerth(ResPark.Berth berth);

        void showBerthFail(String msg);

        void showCars(List<BindCarInfo> cars);

        void showPrice(ResParkPrice.Price price);
    }
}
