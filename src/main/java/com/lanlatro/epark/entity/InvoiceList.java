package com.lanlatro.epark.entity;

import com.lanlatro.epark.publics.bean.ResBaseList;

/**
 * One page of the orders that can be invoiced.
 */
public class InvoiceList extends ResBaseList<InvoiceInfo> {
}
