/*
 * Marker view contract for the login screen; adds nothing to IView.
 */
package com.lanlatro.epark.login.interfaces;

import com.lanlatro.epark.publics.interfaces.IView;

public interface LoginContract {
    interface IViewSub extends IView {
    }
}
