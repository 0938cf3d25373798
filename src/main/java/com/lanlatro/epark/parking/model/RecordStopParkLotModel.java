/*
 * Loads the car-park stop records page by page for the pull-to-refresh list, using the
 * getPloOrderList method with the page index and size it is given.
 */
package com.lanlatro.epark.parking.model;

import com.lanlatro.epark.http.mode.StopRecodeInfoNew;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

public class RecordStopParkLotModel extends PullToRefreshModel {

    @Override
    public Observable<ResBaseList<StopRecodeInfoNew>> reqPtrListData(PtrParamInfo paramInfo, String pageIndex, String pageSize) {
        // Starts from MajorEx.getTreeMapByVForTrinity rather than getTreeMapByV. paramInfo is not
        // used; only the two paging values are added.
        final TreeMap<String, String> temp = MajorEx.getTreeMapByVForTrinity();
        temp.put("method", "getPloOrderList");
        temp.put("pageIndex", pageIndex);
        temp.put("pageSize", pageSize);

        final TreeMap<String, String> tree = MajorEx.securityKeyMethodEnc(temp);
        return apiService.reqStopListData(tree);
    }
}
