package com.lanlatro.epark.parking.interfaces;

import com.lanlatro.epark.http.mode.ResBackDetail;
import com.lanlatro.epark.publics.interfaces.IView;

public interface BackPayDetailsContract {

    interface IViewSub extends IView {
        void setData(ResBackDetail info);

        /**
         * The detail when there is one, otherwise the empty view.
         */
        void showViews(boolean isHasData);
    }
}
