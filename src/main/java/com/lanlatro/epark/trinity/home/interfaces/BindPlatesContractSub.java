package com.lanlatro.epark.trinity.home.interfaces;

import com.lanlatro.epark.http.mode.trinity.BindCarInfo;
import com.synedex.ecarnetwork.bean.ResBase;

public interface BindPlatesContractSub {

    interface IViewSub extends BindPlatesContract.IViewSub {
        /**
         * The plate is certified by another owner: result is the BindCarResult, info the plate
         * (no id) for an appeal.
         */
        void onBindPlateFail(ResBase result, BindCarInfo info);
    }
}
