/*
 * Screen callbacks for authentication, one for success and one for failure, on top of IView.
 */
package com.lanlatro.epark.trinity.home.interfaces;

import com.lanlatro.epark.publics.interfaces.IView;

public interface AuthenticationContract {

    interface IViewSub extends IView {
        void onAuthenticationSuccess();

        void onAuthenticationFail();
    }
}
