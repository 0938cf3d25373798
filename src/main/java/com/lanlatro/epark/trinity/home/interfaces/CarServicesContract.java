package com.lanlatro.epark.trinity.home.interfaces;

import com.lanlatro.epark.publics.interfaces.IView;
import com.lanlatro.epark.trinity.entity.ResCarServicesInfo;

import java.util.List;

/**
 * The car-life screen: services in the banner and in the list, or nothing to show.
 */
public interface CarServicesContract {
    interface IViewSub extends IView {
        void showBannerList(List<ResCarServicesInfo> bannerList);

        void showServicesList(List<ResCarServicesInfo> serviceList);

        void hasNoDataCallback();
    }
}
