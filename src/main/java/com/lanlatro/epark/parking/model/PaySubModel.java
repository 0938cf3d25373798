/*
 * Builds the online payment requests for arrears orders, on-street and car-park month cards,
 * parking coupon purchases, and batch arrears paid from balance or through a third party. Each
 * method fills a MajorEx.getTreeMapByT base map, not the getTreeMapByV one used by the query
 * models in this package. It then passes the map through MajorEx.securityKeyMethodEnc and returns
 * the apiService Observable: reqChargeNum for single orders and coupons, payOrderUnderway for the
 * rest. Nothing is stored between calls.
 */
package com.lanlatro.epark.parking.model;

import android.text.TextUtils;

import com.lanlatro.epark.entity.CardInfo;
import com.lanlatro.epark.entity.PloCardInfo;
import com.lanlatro.epark.http.mode.MultiPayInfo;
import com.lanlatro.epark.http.mode.ParamPayModel;
import com.lanlatro.epark.parking.entity.ResRechargeSubMoney;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

public class PaySubModel extends PayModel {
    /**
     * 支付订单
     */
    public Observable<ResRechargeSubMoney> reqChargeNum2(ParamPayModel payParam, String ecid) {
        TreeMap<String, String> temp = MajorEx.getTreeMapByT();
        temp.put("method", "payArrearOrderOnline");
        temp.put("orderid", ecid);
        temp.put("channel", String.valueOf(payParam.channel));
        temp.put("total_fee", payParam.rechargemoney);
        temp.put("issubstitute", payParam.issubstitute);
        // couponno is optional, so an empty or null coupon number leaves the key out entirely.
        if (!TextUtils.isEmpty(payParam.couponno))
            temp.put("couponno", payParam.couponno);

        TreeMap<String, String> tree = MajorEx.securityKeyMethodEnc(temp);
        return apiService.reqChargeNum(tree);
    }

     /**
     * 支付月卡订单
     */
    public Observable<ResRechargeSubMoney> payMonthCardOrder(CardInfo cardInfo, String applyPrice, MultiPayInfo payInfo) {
        TreeMap<String, String> temp = MajorEx.getTreeMapByT();
        temp.put("method", "payMonthCardOnline");
        temp.put("monthcardid", MajorEx.getNotEmptyStr(cardInfo.getId()));
        temp.put("applyprice", MajorEx.getNotEmptyStr(applyPrice));

        // paytype is mapped to a channel code: "1" sends "0", "3" (Alipay) keeps "3", and "4"
        // (WeChat) sends "1". Any other value leaves channel unset, and a null paytype throws
        // because equals is called on it.
        if (payInfo.paytype.equals("1")) {
            temp.put("channel", "0");
        } else if (payInfo.paytype.equals("3")) {//支付宝
            temp.put("channel", "3");
        } else if (payInfo.paytype.equals("4")) {//微信
            temp.put("channel", "1");
        }
        // The order type follows cardInfo.canRenew, so the same method serves both buying and
        // renewing a card.
        temp.put("paytype", cardInfo.canRenew() ? "2" : "1");//订单类型 1-购买,2-续费
        temp.put("businessType", "1");//业务类型 1-路内车月卡,2-场内车月卡

        TreeMap<String, String> tree = MajorEx.securityKeyMethodEnc(temp);
        return apiService.payOrderUnderway(tree);
    }

    /**
     * 支付场内车月卡
     */
    public Observable<ResRechargeSubMoney> payPloCardOrder(PloCardInfo cardInfo, String applyPrice, MultiPayInfo payInfo) {
        // Same request as payMonthCardOrder except for the PloCard service and businessType "2". A
        // change to the channel mapping has to be made in both methods to keep them aligned.
        TreeMap<String, String> temp = MajorEx.getTreeMapByT();
        temp.put("method", "payMonthCardOnline");
        temp.put("service", "PloCard");
        temp.put("monthcardid", MajorEx.getNotEmptyStr(cardInfo.getId()));
        temp.put("applyprice", MajorEx.getNotEmptyStr(applyPrice));

        if (payInfo.paytype.equals("1")) {
            temp.put("channel", "0");
        } else if (payInfo.paytype.equals("3")) {//支付宝
            temp.put("channel", "3");
        } else if (payInfo.paytype.equals("4")) {//微信
            temp.put("channel", "1");
        }
        temp.put("paytype", cardInfo.canRenew() ? "2" : "1");//订单类型 1-购买,2-续费
        temp.put("businessType", "2");//业务类型 1-路内车月卡,2-场内车月卡

        TreeMap<String, String> tree = MajorEx.securityKeyMethodEnc(temp);
        return apiService.payOrderUnderway(tree);
    }

    /**
     * 购买优惠券
     *
     * @param ploId        停车场ID
     * @param ticketId     停车抵用券ID
     * @param merchantId   商户id
     * @param buyNum       购买数量
     * @param payInfo      支付方式
     */
    public Observable<ResRechargeSubMoney> payTicketOrder(MultiPayInfo payInfo, String ploId, String ticketId, String merchantId, String buyNum) {
        TreeMap<String, String> temp = MajorEx.getTreeMapByT();
        temp.put("method", "payTicketOrder");
        // Unlike the month-card methods, the ids and buyNum are put in as given, without
        // getNotEmptyStr.
        temp.put("module", "app");
        temp.put("service", "Std");

        temp.put("ploid", ploId);
        temp.put("ticketid", ticketId);
        temp.put("merchantid", merchantId);
        temp.put("buynum", buyNum);

        temp.put("channel", String.valueOf(payInfo.channel));

        TreeMap<String, String> tree = MajorEx.securityKeyMethodEnc(temp);
        return apiService.reqChargeNum(tree);
    }

    /**
     * 欠费缴纳 余额支付
     *
     * @param orderids      多个逗号分隔
     * @param shouldpay     欠费合计
     */
    public Observable<ResRechargeSubMoney> reqArrearsPayBatchByBalance(String orderids, String shouldpay, MultiPayInfo payInfo) {
        TreeMap<String, String> temp = MajorEx.getTreeMapByT();
        temp.put("method", "appArrearsPayBatchByBalance");
        temp.put("service", "ArrearsPay");
        temp.put("module", "app");

        temp.put("orderids", MajorEx.getNotEmptyStr(orderids));
        temp.put("shouldpay", MajorEx.getNotEmptyStr(shouldpay)); //欠车费合计
        // mebId copies the "u" entry already in the base map, so it relies on getTreeMapByT having
        // filled the map first. If there is no "u" entry, the put stores null.
        temp.put("mebId", temp.get("u"));  //用户id
        temp.put("formatCode", "0");

        final TreeMap<String, String> tree = MajorEx.securityKeyMethodEnc(temp);
        return apiService.payOrderUnderway(tree);
    }

    /**
     * 欠费缴纳 第三方支付
     *
     * @param carnumber  车牌
     * @param rechargeid 充值订单编码
     * @param rechargemoney 此次缴费总额
     */
    public Observable<ResRechargeSubMoney> appArrearsPayBatchByThirdParty(String carnumber,
                                     String rechargeid, String cartype, String rechargemoney, MultiPayInfo info) {
        TreeMap<String, String> temp = MajorEx.getTreeMapByT();
        temp.put("method", "appArrearsPayBatchByThirdParty");
        temp.put("service", "ArrearsPay");
        temp.put("module", "app");


        temp.put("carNumber", carnumber);  //车牌
        temp.put("rechargeid", rechargeid);
        temp.put("carType", cartype);
        temp.put("returnUrl", "1");
        temp.put("formatCode", "0");
        temp.put("rechargemoney", rechargemoney);

        temp.put("openId", "YOUR_WECHAT_APP_ID");
        // platformType is derived from the same paytype codes as the month-card methods: "3" gives
        // alipay and "4" gives wechat, and other codes send no platformType. Comparing from the
        // literal side means a null paytype is simply unmatched rather than throwing.
        if ("3".equals(info.paytype)) {
            temp.put("platformType", "alipay");
        } else if ("4".equals(info.paytype)) {
            temp.put("platformType", "wechat");
        }

        // channel and sub_type are added only when non-null, so absent values never reach the map.
        if (info.channel != null) {
            temp.put("channel", info.channel);
        }

        if (info.sub_type != null) {
            temp.put("sub_type", info.sub_type);
        }

        TreeMap<String, String> tree = MajorEx.securityKeyMethodEnc(temp);
        return apiService.payOrderUnderway(tree);
    }
}
