package com.lanlatro.epark.parking.interfaces;

import com.lanlatro.epark.http.mode.ResCarPlate;
import com.lanlatro.epark.publics.interfaces.IView;

import java.util.List;

public interface BindCarPlateContract {

    interface IViewSub extends IView {
        /**
         * true: the bound plates; false: the panel that adds one.
         */
        void showListView(boolean show);

        void setAdapter(List<ResCarPlate> plates);

        void initBindView();

        void hideAddBtn(int maxNum, boolean isAllBind);
    }
}
