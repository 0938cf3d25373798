package com.lanlatro.epark.parking.ui.activity;

/**
 * This flavour's top-up screen (started by RechargeActivity.to); it hosts RechargeSubFragment as
 * RechargeActivity does.
 */
public class RechargeSubActivity extends RechargeActivity {
}
