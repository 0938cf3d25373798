package com.lanlatro.epark.http.mode.trinity;

import com.lanlatro.epark.publics.helper.mvp.bean.ResPromotionEntity;
import com.synedex.ecarnetwork.bean.ResBase;

import java.util.List;

/**
 * The home page's base info: service switches ("1" open), pay app ids, phones, the user's plates
 * (empty when logged out) and the content rows.
 */
public class BaseInfoModel extends ResBase {
    public String weixinappid, alipayappid, berthcode, carnumtip, customerPhone, servicetel;
    /** "0": every bound plate is certified. */
    public String isAllCarCertified;
    public String isroadparking, isparkinglot, ischarging, isarrear;
    public int openactivity, isautopay, maxbind, bindcount;
    public List<BindCarInfo> carinfo;
    public List<NewsflashInfo> newsinfo;
    public List<ActInfo> actinfo;
    public List<ArticleMapInfo> articleMap;
    public List<BannerMapInfo> bannerMap;
    public ResPromotionEntity actresult;

    public boolean isRoadParking() {
        return "1".equals(isroadparking);
    }

    public boolean isParkingLot() {
        return "1".equals(isparkinglot);
    }

    public boolean isCharging() {
        return "1".equals(ischarging);
    }

    public boolean isArrear() {
        return "1".equals(isarrear);
    }

    public boolean isOpenActivity() {
        return openactivity == 1;
    }

    public boolean isOverBindPlates() {
        return bindcount >= maxbind;
    }

    public boolean isBind() {
        return carinfo != null && !carinfo.isEmpty();
    }

    public boolean hasNews() {
        return newsinfo != null && !newsinfo.isEmpty();
    }

    public boolean hasAct() {
        return actinfo != null && !actinfo.isEmpty();
    }

    public boolean hasArticle() {
        return articleMap != null && !articleMap.isEmpty();
    }

    public boolean hasBanner() {
        return bannerMap != null && !bannerMap.isEmpty();
    }

    public int getMaxbind() {
        return maxbind;
    }

    public int getBindcount() {
        return bindcount;
    }

    /**
     * Drops what belongs to the user (plates, arrears, promotion result), as after a logout.
     */
    public void clear() {
        carinfo = null;
        bindcount = 0;
        isarrear = "0";
        isAllCarCertified = null;
        actresult = null;
    }
}
