/*
 * A road month card as the server sends it. Flag fields come as "1" strings and are turned into
 * booleans, status codes stay as text, and the two times are longs. Extending ResBase lets the
 * same object serve as the reply of card requests.
 */
package com.lanlatro.epark.entity;

import com.synedex.ecarnetwork.bean.ResBase;

/**
 * A road month card (also the reply of the card requests). cardstatus: "0" to pay, "1" valid,
 * "2" expired, "3" cancelled, "12" paid, not yet started. Times are epoch ms.
 */
public class CardInfo extends ResBase {
    /**
     * All sent as strings. Prices stay text for display, and fields without a getter are still
     * filled when the reply is parsed.
     */
    private String id, monthcardorderid, realname, mebtel, identitynum, carnumber, cantonid, areaid, sectionid,
            sectionname, sectionstring, cardtypeid, typename, unitprice, totalprice, cardstatus, cardstatusdes,
            cardstatusbutton, needpay, canrenew, actionable, expireinfo;
    /**
     * Epoch milliseconds. They stay 0 when the reply leaves them out.
     */
    private long begintime, finaltime;

    public String getId() {
        return id;
    }

    public String getMonthcardorderid() {
        return monthcardorderid;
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

    public String getSectionname() {
        return sectionname;
    }

    /**
     * Canton and section, e.g. "张店区 人民西路".
     */
    public String getSectionString() {
        return sectionstring;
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

    public String getCardstatus() {
        return cardstatus;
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

    /**
     * True only for the exact text "1"; null or any other value gives false.
     */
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
     * Valid or paid and waiting to start.
     */
    public boolean isNormalStatus() {
        // Example: "12" counts as normal while "0", meaning not yet paid, does not. Comparing with
        // the constant first keeps a null status false.
        return "1".equals(cardstatus) || "12".equals(cardstatus);
    }
}
