package com.lanlatro.epark.http.mode.trinity;

import com.synedex.ecarnetwork.bean.ResBase;

import java.util.List;

/**
 * The user's parking-lot stays in progress and the wallet balance that pays them.
 */
public class ParkingLotOrderInfoModel extends ResBase {
    public List<ParkingLotOrderInfo> data;
    public String balance;
    public String isenough;
}
