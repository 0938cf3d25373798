package com.lanlatro.epark.parking.entity;

import com.lanlatro.epark.http.entity.WalletHistoryEntity;
import com.lanlatro.epark.publics.bean.ResBaseList;

/**
 * One page of the wallet history with the totals of all top-ups and payments.
 */
public class ResRechargeRecord extends ResBaseList<WalletHistoryEntity> {
    public String rechargetotal;
    public String consumetotal;
}
