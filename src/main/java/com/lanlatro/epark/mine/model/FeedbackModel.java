/*
 * Builds the feedback requests. Each one starts from MajorEx's base map, sets "method" and its own
 * fields, encodes the map and sends it through apiService.
 */
package com.lanlatro.epark.mine.model;

import com.lanlatro.epark.mine.entity.ResFeedbackInfo;
import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.http.utils.MajorEx;
import com.synedex.ecarnetwork.bean.ResBase;

import java.util.TreeMap;

import rx.Observable;

/**
 * Has no fields, so a screen can keep one instance or make a new one for each call.
 */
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

    public Observable<ResBase> reqAddFeedback(String content) {
        TreeMap<String, String> treeMap = MajorEx.getTreeMapByT();
        treeMap.put("method", "addFeedback");
        treeMap.put("content", content);
        // The reply is a plain ResBase; ComplaintActivity shows its msg.
        return apiService.reqBase(MajorEx.securityKeyMethodEnc(treeMap));
    }

    /**
     * The user's feedback, newest first.
     */
    public Observable<ResBaseList<ResFeedbackInfo>> reqFeedbackList() {
        // Sends no paging keys, so the whole list comes in one reply.
        TreeMap<String, String> treeMap = MajorEx.getTreeMapByT();
        treeMap.put("method", "getFeedbackList");
        return apiService.reqFeedbackList(MajorEx.securityKeyMethodEnc(treeMap));
    }
}
