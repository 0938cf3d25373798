/*
 * Callback a parking-lot card details screen receives with the loaded card.
 */
package com.lanlatro.epark.card.interfaces;

import com.lanlatro.epark.entity.PloCardInfo;
import com.lanlatro.epark.publics.interfaces.IView;

public interface PloCardDetailsContract {
    interface IViewSub extends IView {
        void onCardInfo(PloCardInfo info);
    }
}
