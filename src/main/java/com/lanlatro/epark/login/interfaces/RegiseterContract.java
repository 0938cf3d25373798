/*
 * Marker view contract for the register and code screens; adds nothing.
 */
package com.lanlatro.epark.login.interfaces;

import com.lanlatro.epark.publics.interfaces.IView;

public interface RegiseterContract {
    interface IViewSub extends IView {
    }
}
