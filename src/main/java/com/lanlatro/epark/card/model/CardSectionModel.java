/*
 * Loads pages of road sections for the month-card flow as a pull-to-refresh model, optionally
 * narrowed to one canton taken from the PtrParamInfo. The map is built, paged and filtered, then
 * passed through MajorEx.securityKeyMethodEnc. The result is the getSectionList Observable of a ZC
 * service at HttpUrl.Base_Url_Rx.
 */
package com.lanlatro.epark.card.model;

import android.text.TextUtils;

import com.synedex.ecarnetwork.http.api.ApiBox;
import com.lanlatro.epark.base.ZC;
import com.lanlatro.epark.entity.CardSectionInfo;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.http.HttpUrl;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

/**
 * 月卡路段Section
 */
public class CardSectionModel extends PullToRefreshModel {

    /**
     * 获取月卡服务的路段列表
     */
    @Override
    public Observable<ResBaseList<CardSectionInfo>> reqPtrListData(PtrParamInfo data, String pageIndex, String pageSize) {
        TreeMap<String, String> mTreeMap = MajorEx.getTreeMapByV();
        mTreeMap.put("method", "getSectionListByCantonid");
        // Paging as in the other list models: pageIndex and pageSize are sent as passed in.
        mTreeMap.put("isPage", "1");
        mTreeMap.put("pageIndex", pageIndex);
        mTreeMap.put("pageSize", pageSize);
        // cantonid is optional: a null or empty value sends no cantonid key. data itself is
        // dereferenced here, so a null PtrParamInfo throws NullPointerException.
        if (!TextUtils.isEmpty(data.cantonid)) mTreeMap.put("cantonid", data.cantonid);

        TreeMap<String, String> params = MajorEx.securityKeyMethodEnc(mTreeMap);

        ZC cgroup = ApiBox.getInstance().createService(ZC.class, HttpUrl.Base_Url_Rx);
        return cgroup.getSectionList(params);

    }
}
