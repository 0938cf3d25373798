package com.lanlatro.epark.trinity.home.interfaces;

import com.lanlatro.epark.publics.interfaces.IView;
import com.synedex.ecarnetwork.bean.ResBase;

public interface BindPlatesContract {

    interface IViewSub extends IView {
        void onBindPlateSuccess(ResBase result);

        /**
         * Callers pass (over the limit, max, bound).
         */
        void onOverBindPlatesCount(boolean isOver, int max, int bound);

        void notifyDataSetChanged();

        /**
         * true: show the page that binds a plate; false: the list.
         */
        void notifyBindPlates(boolean show);
    }
}
