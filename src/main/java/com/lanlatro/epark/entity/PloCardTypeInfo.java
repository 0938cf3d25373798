package com.lanlatro.epark.entity;

/**
 * A parking-lot card type of one operator; the same fields as a road card type.
 */
public class PloCardTypeInfo extends CardTypeInfo {
}
