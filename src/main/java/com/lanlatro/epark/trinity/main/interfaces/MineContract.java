package com.lanlatro.epark.trinity.main.interfaces;

import com.lanlatro.epark.http.mode.UserModel;
import com.lanlatro.epark.publics.interfaces.IView;

public interface MineContract {

    interface IViewSub extends IView {
        /**
         * Before the account is asked for; the model is the one shown so far (null if none).
         */
        void onHandleDataStart(UserModel userModel);

        /**
         * The account as now known; null when logged out.
         */
        void onHandleDataComplete(UserModel data);
    }
}
