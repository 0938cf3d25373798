/*
 * Callback a road month card details screen receives with the loaded card.
 */
package com.lanlatro.epark.card.interfaces;

import com.lanlatro.epark.entity.CardInfo;
import com.lanlatro.epark.publics.interfaces.IView;

public interface CardDetailsContract {
    interface IViewSub extends IView {
        void onCardInfo(CardInfo info);
    }
}
