/*
 * Callbacks a road month card application screen receives: the user's bound plates, the card types
 * on offer, and the card and order ids once a card has been added.
 */
package com.lanlatro.epark.card.interfaces;

import com.lanlatro.epark.entity.CardTypeInfo;
import com.lanlatro.epark.http.mode.trinity.BindCarInfo;
import com.lanlatro.epark.publics.interfaces.IView;

import java.util.List;

public interface CardApplyContract {
    interface IViewSub extends IView {
        void onBindPlateData(List<BindCarInfo> plates);

        void onCardTypeData(List<CardTypeInfo> types);

        /**
         * Both ids of the newly created card are passed on, for example so the screen can go on to
         * pay that order.
         */
        void onAddCardComplete(String monthCardId, String monthCardOrderId);
    }
}
