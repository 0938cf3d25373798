package com.lanlatro.epark.parking.entity;

import com.lanlatro.epark.http.mode.ResBackDetail;

/**
 * An unpaid order of a plate looked up to pay for another (same row as an arrear).
 */
public class ResOrderInfo extends ResBackDetail {
}
