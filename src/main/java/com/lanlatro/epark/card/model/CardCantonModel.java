package com.lanlatro.epark.card.model;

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
 * 月卡路段Canton
 */
public class CardCantonModel extends PullToRefreshModel {

    /**
     * 获取服务区域列表
     */
    @Override
    public Observable<ResBaseList<CardSectionInfo>> reqPtrListData(PtrParamInfo data, String pageIndex, String pageSize) {
        // data, pageIndex and pageSize are not used: no paging or filter keys are sent, only the
        // "method" value. The result comes back through getSectionList as CardSectionInfo.
        TreeMap<String, String> mTreeMap = MajorEx.getTreeMapByV();
        mTreeMap.put("method", "getAreainfoByComid");

        TreeMap<String, String> params = MajorEx.securityKeyMethodEnc(mTreeMap);

        ZC cgroup = ApiBox.getInstance().createService(ZC.class, HttpUrl.Base_Url_Rx);
        return cgroup.getSectionList(params);

    }
}
