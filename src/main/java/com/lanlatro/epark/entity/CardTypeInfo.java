package com.lanlatro.epark.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

/**
 * A road card type: price per card, how many cards one order may hold (minnum..maxnum) and the
 * units one card lasts (number; 6 units make half a year, a single unit 30 days).
 */
public class CardTypeInfo implements Serializable, IPickerViewData {
    private String cardtypeid, typename, unitprice, minnum, maxnum, number;

    public String getCardtypeid() {
        return cardtypeid;
    }

    public String getUnitprice() {
        return unitprice;
    }

    public String getNumber() {
        return number;
    }

    public int getMinNumInteger() {
        return toInt(minnum);
    }

    public int getMaxNumInteger() {
        return toInt(maxnum);
    }

    public int getNumberInteger() {
        return toInt(number);
    }

    @Override
    public String getPickerViewText() {
        return typename;
    }

    static int toInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
