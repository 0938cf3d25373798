/*
 * The about screen's view type, adding nothing to IView.
 */
package com.lanlatro.epark.mine.interfaces;

import com.lanlatro.epark.publics.interfaces.IView;

public interface AboutUsContract {

    interface IViewSub extends IView {
    }
}
