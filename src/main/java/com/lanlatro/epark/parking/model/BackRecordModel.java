/*
 * Loads the pull-to-refresh list of arrears records through the getArrearsStatus method, sending
 * the islist flag that was fixed when the model was built.
 */
package com.lanlatro.epark.parking.model;

import com.lanlatro.epark.parking.entity.ResBackRecord;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

public class BackRecordModel extends PullToRefreshModel {
    /**
     * Set once in the constructor and sent unchanged as the islist parameter on every request.
     */
    private  String islist;

    public BackRecordModel(String islist){
        this.islist = islist;
    }

    /**
     * Ignores info, pageIndex and pageSize, and adds only method and islist to the base map, so
     * every page call sends the same parameters.
     */
    @Override
    public Observable<ResBackRecord> reqPtrListData(PtrParamInfo info, String pageIndex, String pageSize) {
        TreeMap<String, String> temp = MajorEx.getTreeMapByV();
        temp.put("method", "getArrearsStatus");
        temp.put("islist", islist);
        TreeMap<String, String> tree = MajorEx.securityKeyMethodEnc(temp);
        return apiService.reqBackListData(tree);
    }
}
