package com.lanlatro.epark.http.mode.trinity;

import com.synedex.ecarnetwork.bean.ResBase;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's road orders in progress; the wallet balance and whether it covers their fees
 * (isenough "1").
 */
public class ParkingOrderInfoModel extends ResBase {
    public List<ParkingOrderInfo> parkdata = new ArrayList<>();
    public String balance;
    public String isenough;
}
