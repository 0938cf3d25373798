/*
 * A parking-lot month card as the server sends it. Its text fields, "1"-string flags and long
 * times are used the same way as in CardInfo. It carries the lot's ploid and ploname where the
 * road card has a section.
 */
package com.lanlatro.epark.entity;

import com.synedex.ecarnetwork.bean.ResBase;

/**
 * A parking-lot month card (also the reply of the lot card requests); status as in CardInfo.
 */
public class PloCardInfo extends ResBase {
    /**
     * Everything arrives as text. cardstatus has no getter and is read only through
     * isNormalStatus.
     */
    private String id, cardcode, realname, mebtel, identitynum, carnumber, ploid, ploname, cid, cardtypeid, typename,
            unitprice, totalprice, cardstatus, cardstatusdes, cardstatusbutton, needpay, canrenew, actionable,
            expireinfo, updatetime;
    /**
     * Epoch milliseconds, 0 when absent.
     */
    private long begintime, finaltime;

    public String getId() {
        return id;
    }

    public String getCardcode() {
        return cardcode;
    }

    public String getRealname() {
        return realname;
    }

    public String getMebtel() {
        return mebtel;
    }

    public String getIdentitynum() {
        return identitynum;
    }

    public String getCarnumber() {
        return carnumber;
    }

    public String getPloid() {
        return ploid;
    }

    public String getPloname() {
        return ploname;
    }

    public String getCid() {
        return cid;
    }

    public String getCardtypeid() {
        return cardtypeid;
    }

    public String getTypename() {
        return typename;
    }

    public String getUnitprice() {
        return unitprice;
    }

    public String getTotalprice() {
        return totalprice;
    }

    public long getBegintime() {
        return begintime;
    }

    public long getFinaltime() {
        return finaltime;
    }

    /**
     * Unlike begintime and finaltime, this time is kept as the text the server sent.
     */
    public String getUpdatetime() {
        return updatetime;
    }

    public String getCardStatusDes() {
        return cardstatusdes;
    }

    public String getCardStatusButton() {
        return cardstatusbutton;
    }

    public String getExpireinfo() {
        return expireinfo;
    }

    public boolean needPayment() {
        return "1".equals(needpay);
    }

    public boolean canRenew() {
        return "1".equals(canrenew);
    }

    public boolean isActionable() {
        return "1".equals(actionable);
    }

    /**
     * True for "1" (valid) and "12" (paid, not yet started). A null or any other status gives
     * false.
     */
    public boolean isNormalStatus() {
        return "1".equals(cardstatus) || "12".equals(cardstatus);
    }
}
