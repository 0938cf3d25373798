/*
 * Supplies pages of month cards for a pull-to-refresh list by overriding reqPtrListData. It builds
 * the map from MajorEx.getTreeMapByV() and adds the method and paging keys. It then passes the map
 * through MajorEx.securityKeyMethodEnc and returns the getCardList Observable of a ZC service at
 * HttpUrl.Base_Url_Rx.
 */
package com.lanlatro.epark.card.model;

import com.synedex.ecarnetwork.http.api.ApiBox;
import com.lanlatro.epark.base.ZC;
import com.lanlatro.epark.entity.CardInfo;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.http.HttpUrl;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

/**
 * 月卡服务列表
 */
public class CardRoadListModel extends PullToRefreshModel {

    /**
     * 获取月卡服务列表
     */
    @Override
    public Observable<ResBaseList<CardInfo>> reqPtrListData(PtrParamInfo data, String pageIndex, String pageSize) {
        // data is not read, so no filter from PtrParamInfo reaches this request; only the paging
        // values change from one page to the next.
        TreeMap<String, String> mTreeMap = MajorEx.getTreeMapByV();
        mTreeMap.put("method", "getMonthCardListByMebid");
        // isPage is fixed at "1"; pageIndex and pageSize are sent exactly as passed in.
        mTreeMap.put("isPage", "1");
        mTreeMap.put("pageIndex", pageIndex);
        mTreeMap.put("pageSize", pageSize);

        TreeMap<String, String> params = MajorEx.securityKeyMethodEnc(mTreeMap);

        ZC cgroup = ApiBox.getInstance().createService(ZC.class,  HttpUrl.Base_Url_Rx);
        return cgroup.getCardList(params);
    }
}
