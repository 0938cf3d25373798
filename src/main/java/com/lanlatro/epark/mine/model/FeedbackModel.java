package com.lanlatro.epark.mine.model;

import com.lanlatro.epark.mine.entity.ResFeedbackInfo;
import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

public class FeedbackModel extends BaseModel {

    /**
     * One feedback with its reply; the server marks the reply read.
     */
    public Observable<ResFeedbackInfo> reqFeedbackDetail(String id) {
        TreeMap<String, String> treeMap = MajorEx.getTreeMapByT();
        treeMap.put("method", "getFeedbackDetail");
        treeMap.put("id", id);
        return apiService.reqFeedbackDetail(MajorEx.securityKeyMethodEnc(treeMap));
    }
}
