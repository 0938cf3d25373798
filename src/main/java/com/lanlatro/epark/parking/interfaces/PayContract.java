package com.lanlatro.epark.parking.interfaces;

import com.lanlatro.epark.publics.interfaces.IView;

public interface PayContract {

    interface IViewSub extends IView {
        /**
         * Shows the balance kept in SettingPreferences.
         */
        void showBalance();
    }
}
