/*
 * Declares the two view callbacks around a reservation: the apply screen receives the user's bound
 * cars, and the countdown screen receives the reservation to show.
 */
package com.lanlatro.epark.parking.interfaces;

import com.lanlatro.epark.http.mode.trinity.BindCarInfo;
import com.lanlatro.epark.parking.entity.ResBookInfo;
import com.lanlatro.epark.publics.interfaces.IView;

import java.util.List;

/**
 * The reservation screens that ReservedPresenter serves.
 */
public interface ReservedContract {
    interface IApplyView extends IView {
        void showCars(List<BindCarInfo> cars);
    }

    interface ICountView extends IView {
        void showBooking(ResBookInfo info);
    }
}
