package com.lanlatro.epark.card.interfaces;

import com.lanlatro.epark.entity.ArrearsResultInfo;
import com.lanlatro.epark.publics.interfaces.IView;

public interface ArrearsContract {
    interface IViewSub extends IView {
        /**
         * The arrears answer for the plate that was asked about.
         */
        void onArrearsResult(ArrearsResultInfo info, String plate);
    }
}
