/*
 * Callbacks a parking-lot card application screen receives: bound plates, lot card types, and the
 * new card's id once it is added.
 */
package com.lanlatro.epark.card.interfaces;

import com.lanlatro.epark.entity.PloCardTypeInfo;
import com.lanlatro.epark.http.mode.trinity.BindCarInfo;
import com.lanlatro.epark.publics.interfaces.IView;

import java.util.List;

public interface PloCardApplyContract {
    interface IViewSub extends IView {
        void onBindPlateData(List<BindCarInfo> plates);

        void onCardTypeData(List<PloCardTypeInfo> types);

        void onAddCardComplete(String cardId);
    }
}
