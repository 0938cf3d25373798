/*
 * Searches parking lots around the location that NearInfo.getLocationData() returns, for a
 * pull-to-refresh list. It sends the location, a fixed radius, the keyword and the paging values
 * through MajorEx.securityKeyMethodEnc. The result goes to the getPloSearchInfoList call of a ZC
 * service at HttpUrl.Base_Url_Rx.
 */
package com.lanlatro.epark.card.model;

import com.baidu.mapapi.model.LatLng;
import com.synedex.ecarnetwork.http.api.ApiBox;
import com.lanlatro.epark.base.ZC;
import com.lanlatro.epark.entity.PloSearchInfo;
import com.lanlatro.epark.http.mode.trinity.NearInfo;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.http.HttpUrl;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

public class PloSearchModel extends PullToRefreshModel {

    /**
     * 获取车场列表
     */
    @Override
    public Observable<ResBaseList<PloSearchInfo>> reqPtrListData(PtrParamInfo ptrParamInfo, String pageIndex, String pageSize) {
        TreeMap<String, String> mTreeMap = MajorEx.getTreeMapByV();
        mTreeMap.put("method", "getPloList");
        mTreeMap.put("service", "PloCard");
        // ispcard and radius are fixed on every call, and radius is sent as the string "3000000".
        mTreeMap.put("ispcard","0");
        mTreeMap.put("radius", 3000000+"");//搜索距离

        // The location is read again on each request, and a null result throws
        // NullPointerException when longitude is read. Coordinates are sent through
        // Double.toString, so 30.5 gives "30.5".
        LatLng data = NearInfo.getLocationData();
        mTreeMap.put("longitude", Double.toString(data.longitude));
        mTreeMap.put("latitude", Double.toString(data.latitude));

        // keyword is put as given, along with the paging values.
        mTreeMap.put("keyword", ptrParamInfo.keyword);

        mTreeMap.put("isPage", "1");
        mTreeMap.put("pageIndex", pageIndex);
        mTreeMap.put("pageSize", pageSize);

        TreeMap<String, String> params = MajorEx.securityKeyMethodEnc(mTreeMap);

        ZC cgroup = ApiBox.getInstance().createService(ZC.class,  HttpUrl.Base_Url_Rx);
        return cgroup.getPloSearchInfoList(params);
    }

}
