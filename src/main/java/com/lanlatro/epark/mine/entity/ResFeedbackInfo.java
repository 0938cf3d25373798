package com.lanlatro.epark.mine.entity;

import android.text.TextUtils;

import com.synedex.ecarnetwork.bean.ResBase;

/**
 * One feedback and its reply. complaintstate: "1" applied, "2" in hand, "3" closed, "4" cancelled.
 */
public class ResFeedbackInfo extends ResBase {
    public String id;
    public String addcomplainttime;
    public String content;
    public String complaintstate;
    public String complaintstatename;
    public String replycontent;
    public String replytime;
    /** "1" once the user has seen the reply. */
    public String isread;

    public boolean isReplied() {
        return !TextUtils.isEmpty(replycontent);
    }

    public boolean isUnRead() {
        return isReplied() && !"1".equals(isread);
    }
}
