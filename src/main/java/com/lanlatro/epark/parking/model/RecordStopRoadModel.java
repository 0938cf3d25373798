/*
 * Serves the on-street stop records list and the parking banner list. reqPtrListData pages through
 * getRoadOrderListReal with the given index and size, using the same Trinity base map and response
 * type as the car-park records model. getAPPParkBannerList fetches the ParkBanner list on the
 * ordinary getTreeMapByV base map with fixed filters.
 */
package com.lanlatro.epark.parking.model;

import com.lanlatro.epark.http.mode.StopRecodeInfoNew;
import com.lanlatro.epark.parking.entity.JZImageEntity;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

public class RecordStopRoadModel extends PullToRefreshModel {

    @Override
    public Observable<ResBaseList<StopRecodeInfoNew>> reqPtrListData(PtrParamInfo paramInfo, String pageIndex, String pageSize) {
        final TreeMap<String, String> temp = MajorEx.getTreeMapByVForTrinity();
        temp.put("method", "getRoadOrderListReal");
        temp.put("pageIndex", pageIndex);
        temp.put("pageSize", pageSize);

        final TreeMap<String, String> tree = MajorEx.securityKeyMethodEnc(temp);
        return apiService.reqStopListData(tree);
    }

    public Observable<ResBaseList<JZImageEntity>> getAPPParkBannerList(){
        final TreeMap<String, String> temp = MajorEx.getTreeMapByV();
        temp.put("method", "getAPPParkBannerList");
        temp.put("service", "ParkBanner");
        temp.put("module", "ro");
        // All filter values are constant, so the method takes no arguments and every call sends
        // identical parameters.
        temp.put("clienttype", "1");
        temp.put("sortindex", "4");
        temp.put("isPage", "0");

        final TreeMap<String, String> tree = MajorEx.securityKeyMethodEnc(temp);
        return apiService.getAPPParkBannerList(tree);
    }
}
