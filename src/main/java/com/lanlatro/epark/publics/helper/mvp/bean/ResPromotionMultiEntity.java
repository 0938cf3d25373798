package com.lanlatro.epark.publics.helper.mvp.bean;

import com.synedex.ecarnetwork.bean.ResBase;

import java.io.Serializable;
import java.util.List;

/**
 * Promotions by the action they follow (kept in ACache under "ACACHE_KEY_PROMOTION_ENTITY").
 */
public class ResPromotionMultiEntity extends ResBase {
    public Promotions data;

    public static class Promotions implements Serializable {
        public List<ResPromotionEntity> recharge;
    }
}
