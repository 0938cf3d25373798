package com.lanlatro.epark.publics.helper.mvp.model;

import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.bean.PtrParamInfo;

import rx.Observable;

/**
 * Loads one page of a list (a ResBaseList reply).
 */
public abstract class PullToRefreshModel extends BaseModel {
    public abstract Observable reqPtrListData(PtrParamInfo ptrParamInfo, String pageIndex, String pageSize);
}
