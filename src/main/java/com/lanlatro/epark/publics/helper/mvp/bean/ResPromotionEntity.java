package com.lanlatro.epark.publics.helper.mvp.bean;

import java.io.Serializable;

/**
 * A promotion. The local* fields and refid are filled by the screen that offers it for sharing.
 */
public class ResPromotionEntity implements Serializable {
    public String id;
    public String title;
    /** "1": offered in a dialog. */
    public String isdialog;
    /** "1": shown with the result of the action. */
    public String isresult;
    public String localPromoresult;
    public String localPromoShareTitle;
    public String refid;

    public boolean isDialogDisplay() {
        return "1".equals(isdialog);
    }

    public boolean isShowResultDialog() {
        return "1".equals(isresult);
    }
}
