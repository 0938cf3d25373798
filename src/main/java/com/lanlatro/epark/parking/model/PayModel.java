package com.lanlatro.epark.parking.model;

import com.lanlatro.epark.publics.base.BaseModel;

/**
 * Base of the payment page's models; the order requests are the flavour model's.
 */
public class PayModel extends BaseModel {
}
