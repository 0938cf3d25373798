package com.lanlatro.epark.trinity.main.interfaces;

import com.lanlatro.epark.http.mode.trinity.BaseInfoModel;
import com.lanlatro.epark.publics.helper.mvp.bean.ResPromotionEntity;
import com.lanlatro.epark.publics.interfaces.IView;

/**
 * The home page and HomePresenter. loop marks a poll, as against a load the page asked for.
 */
public interface HomeContract {

    interface IViewSub extends IView {
        void onReqBaseInfo(boolean loop);

        void onRequestComplete(BaseInfoModel data, boolean success, boolean loop);

        void onHandleDataStart(BaseInfoModel data);

        void onHandleDataComplete(BaseInfoModel data, boolean loop);

        void onOverBindPlatesCount(boolean over, int max, int count);

        void onHandleFirstStop(ResPromotionEntity entity);
    }
}
