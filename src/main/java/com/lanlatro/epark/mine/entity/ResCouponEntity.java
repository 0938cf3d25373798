/*
 * A coupon record read from JSON by Gson, with fields mapped by @SerializedName or by their own
 * names. Most codes arrive as strings, and the helper methods turn them into usage checks, display
 * labels and badge colours. The constructors build local entries that carry only an amount,
 * limits, status and end time, or only a status.
 */
package com.lanlatro.epark.mine.entity;

import com.synedex.ecarnetwork.bean.ResBase;
import com.google.gson.annotations.SerializedName;

public class ResCouponEntity extends ResBase {

    /**
     * These constants are the values of couponstatus below; isUsable and isEmptyEntity compare
     * against them.
     */
    public static int COUPON_ENABLE = 2;//优惠券可使用
    public static int COUPON_USED = 3;//优惠券已使用
    public static int COUPON_OVERDUE = 5;//优惠券已过期
    public static int COUPON_CONSUMPTION_LIMIT = 6;//优惠券未达到使用门槛

    public String isoverlying;//是否可以跟路内券叠加使用 0否 1可以
    @SerializedName("usable")
    public boolean usable;//是否可使用
    @SerializedName("endtime")
    public Long endtime;//使用结束时间
    @SerializedName("starttime")
    public Long starttime;//使用开始时间
    @SerializedName("createtime")
    public Long createtime;//创建时间
    /**
     * Either JSON key, "amount" or "useamount", fills this field.
     */
    @SerializedName(value = "amount", alternate = "useamount")
    public String amount;//优惠券金额
    @SerializedName("channellimit")
    public String channellimit;//支付渠道限制
    @SerializedName("consumelimit")
    public String consumelimit;//消费限制
    @SerializedName("couponstatus")
    public int couponstatus;//2:可使用，3：已使用，5：已过期 6：未达到使用门槛
    @SerializedName("couponno")
    public String couponno;//券码
    @SerializedName("timelimit")
    public String timelimit;//时间限制
    @SerializedName("description")
    public String description;//说明
    /**
     * isReusage treats only "2" as reusable.
     */
    public String reusage;//可使用次数：1 一次性失效、2 可重复使用
    public String hourdesc;//使用时段
    public String strategy;//规则
    public String tips;//温馨提示
    public String useway;//使用类型 0：通用券 1：停车场券 2：路内券 3：充电券
    public String ploname;//停车场名称

    @SerializedName("statusdesc")
    public String statusdesc;//优惠券状态
    @SerializedName("deductname")
    public String deductname;
    public boolean isCoupon;
    public String balance;//减免金额
    public String couponvalue;
    @SerializedName("title")
    public String title;//标题
    public String mebext;//额外说明文字
    public String mebtype;//类型，b不做处理，r红色加粗，g灰色常规，gb灰色加粗
    public String useranage;//适用范围
    //充电券参数
    public String payratio;//减免比例
    public String ratioprice; // 折扣价
    public String couponuselink; //优惠券适用车场列表跳转地址
    public int couponscount; //优惠券可用数量
    //使用须知
    public String fontcolor;
    @SerializedName("isOnlyUseForParklot")
    public boolean isOnlyForParklot;

    /**
     * Its presence alone marks a parking-lot coupon; see isPloCoupon.
     */
    public String tid;//停车场使用优惠券需要传

    public boolean isReusage() {
        return "2".equals(reusage);
    }

    public boolean isMixOverlying() {
        return "1".equals(isoverlying);
    }

    public boolean isPloCoupon() {
        // Any non-null tid counts, even an empty string.
        return tid != null;
    }

    public boolean isPloUsable() {
        // Usable at a parking lot when it is a parking-lot coupon or useway is "0" (general) or
        // "1" (parking lot).
        return isPloCoupon() || "0".equals(useway) || "1".equals(useway);
    }

    public boolean isRoadUsable() {
        // Usable on-street only when it is not a parking-lot coupon and useway is null, "0" or
        // "2". A charging coupon with useway "3" fails both this check and isPloUsable.
        return !isPloCoupon() && (useway == null || "0".equals(useway) || "2".equals(useway));
    }

    public boolean isUsable() {
        // Both the server's usable flag and status 2 are required: a coupon with usable true but
        // status 6 returns false.
        return usable && couponstatus == COUPON_ENABLE;
    }

    /**
     * Only these five fields are set; all others keep their Java defaults.
     */
    public ResCouponEntity(String couponamount, String channellimit, String consumelimit, int couponstatus, Long couponOverTime) {
        this.amount = couponamount;
        this.channellimit = channellimit;
        this.consumelimit = consumelimit;
        this.couponstatus = couponstatus;
        this.endtime = couponOverTime;
    }


    public ResCouponEntity(int couponstatus) {
        this.couponstatus = couponstatus;
    }

    public boolean isEmptyEntity() {
        // True for any status other than 2, 5 or 6. For example, COUPON_USED (3) or a status of 0
        // counts as an empty entity.
        return !(this.couponstatus == COUPON_OVERDUE || this.couponstatus == COUPON_CONSUMPTION_LIMIT || this.couponstatus == COUPON_ENABLE);
    }


    /**
     * Returns a display label, not the raw code, and null for a missing or unknown code.
     */
    public String getUseway() {
        if (useway == null)
            return null;
        switch (useway) {
            case "0":
                return "通用券";
            case "1":
                return "停车场券";
            case "2":
                return "路内券";
            case "3":
                return "充电券";
            default:
                return null;
        }
    }

    /**
     * Gives the badge background as a hex colour string for the same codes as getUseway, and null
     * otherwise.
     */
    public String getUsewayBGColor() {
        if (useway == null)
            return null;
        switch (useway) {
            case "0":
                return "#E7EDFB";
            case "1":
                return "#FEE9D6";
            case "2":
                return "#DAF0E4";
            case "3":
                return "#81D3F8";
            default:
                return null;
        }
    }

    /**
     * Gives the text colour that pairs with getUsewayBGColor for each code; a missing or unknown
     * code gives null.
     */
    public String getUsewayTextColor() {
        if (useway == null)
            return null;
        switch (useway) {
            case "0":
                return "#678ED3";
            case "1":
                return "#F18632";
            case "2":
                return "#56AB77";
            case "3":
                return "#02A7F0";
            default:
                return null;
        }
    }
}
