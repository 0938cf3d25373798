/*
 * Builds the signed parameter maps for the car-life service requests and returns their observables
 * without subscribing. Each request starts from MajorEx.getTreeMapByT(), adds a "method" key, and
 * passes the map through MajorEx.securityKeyMethodEnc before calling apiService.
 */
package com.lanlatro.epark.trinity.home.model;

import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.http.utils.MajorEx;
import com.lanlatro.epark.trinity.entity.ResCarServicesInfo;
import com.synedex.ecarnetwork.bean.ResBase;

import java.util.TreeMap;

import rx.Observable;

/**
 * Car-life services (banner ones flagged isbanner) and the count of taps on one.
 */
public class CarServicesModel extends BaseModel {

    public Observable<ResBaseList<ResCarServicesInfo>> reqCarLifeShowList() {
        // A TreeMap keeps its keys sorted, so the parameters reach securityKeyMethodEnc in a fixed
        // order whatever order they are put in.
        TreeMap<String, String> temp = MajorEx.getTreeMapByT();
        temp.put("method", "getCarLifeShowList");
        return apiService.reqCarLifeShowList(MajorEx.securityKeyMethodEnc(temp));
    }

    public Observable<ResBase> reqUpdateClickRate(String id) {
        TreeMap<String, String> temp = MajorEx.getTreeMapByT();
        temp.put("method", "updateClickRate");
        // The id is put as given; a null id goes into the map unchanged.
        temp.put("id", id);
        return apiService.reqBase(MajorEx.securityKeyMethodEnc(temp));
    }
}
