package com.lanlatro.epark.http.mode.trinity;

import com.synedex.ecarnetwork.bean.ResBase;

import java.util.List;

/**
 * The bound plates of the account with the limit: isover "1" once bindcount reaches maxcount.
 */
public class BindCarModel extends ResBase {
    private List<BindCarInfo> data;
    private int maxcount;
    private int bindcount;
    private String isover;

    public List<BindCarInfo> getData() {
        return data;
    }

    public int getMaxcount() {
        return maxcount;
    }

    public int getBindcount() {
        return bindcount;
    }

    public boolean isOverBindPlates() {
        return "1".equals(isover);
    }
}
