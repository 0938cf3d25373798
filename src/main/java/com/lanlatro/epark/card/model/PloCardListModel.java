/*
 * Supplies pages of parking-lot cards for a pull-to-refresh list. reqPtrListData builds the map
 * from MajorEx.getTreeMapByV() and adds the method, service and paging keys. It then passes the
 * map through MajorEx.securityKeyMethodEnc and returns the getPloCardList Observable of a ZC
 * service at HttpUrl.Base_Url_Rx.
 */
package com.lanlatro.epark.card.model;

import com.synedex.ecarnetwork.http.api.ApiBox;
import com.lanlatro.epark.base.ZC;
import com.lanlatro.epark.entity.PloCardInfo;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.http.HttpUrl;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

/**
 * 车卡列表
 */
public class PloCardListModel extends PullToRefreshModel {

    /**
     * 获取车卡列表
     */
    @Override
    public Observable<ResBaseList<PloCardInfo>> reqPtrListData(PtrParamInfo data, String pageIndex, String pageSize) {
        // data is not read, so only the paging values differ from one page request to the next.
        TreeMap<String, String> mTreeMap = MajorEx.getTreeMapByV();
        mTreeMap.put("method", "getCardList");
        mTreeMap.put("service", "PloCard");
        // isPage is fixed at "1"; pageIndex and pageSize are sent as passed in. service
        // "PloCard" goes with every parking-lot card method.
        mTreeMap.put("isPage", "1");
        mTreeMap.put("pageIndex", pageIndex);
        mTreeMap.put("pageSize", pageSize);

        TreeMap<String, String> params = MajorEx.securityKeyMethodEnc(mTreeMap);

        ZC cgroup = ApiBox.getInstance().createService(ZC.class,  HttpUrl.Base_Url_Rx);
        return cgroup.getPloCardList(params);

    }
}
