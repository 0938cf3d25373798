package com.lanlatro.epark.http.mode.trinity;

import com.contrarywind.interfaces.IPickerViewData;
import com.lanlatro.epark.util.DateDeserializer;

import java.io.Serializable;

/**
 * A bound plate. certifiedstatus: 0 not certified, 1 checking, 2 appeal pending, 3 certified,
 * 4 appeal passed, 5 failed, 6 appeal failed, 7 certified away by another owner.
 */
public class BindCarInfo implements Serializable, IPickerViewData {
    public String id;
    public String carnumber;
    public String carnumtype;
    public String certifiedstatus;
    public String verifyflagname;
    public Long bindtime;
    public Long unbindtime;

    public String getCarnumber() {
        return carnumber;
    }

    public String getCarnumtype() {
        return carnumtype;
    }

    public void setCarnumtype(String carnumtype) {
        this.carnumtype = carnumtype;
    }

    public String getBindtime() {
        return bindtime == null ? "" : DateDeserializer.formatToZh(bindtime);
    }

    /**
     * The plate as shown on cards, e.g. "鲁C·12345".
     */
    public String getCarnumberFormat() {
        return carnumber == null || carnumber.length() < 3 ? carnumber : carnumber.substring(0, 2) + "·" + carnumber.substring(2);
    }

    public boolean isEnergyCar() {
        return "1".equals(carnumtype);
    }

    @Override
    public String getPickerViewText() {
        return carnumber;
    }
}
