/*
 * Fills a list of bound plates. CommonBaseAdapter inflates item_car_num for each new row and calls
 * conver for every position shown, and conver writes the plate's carnumber into tx_car_num.
 */
package com.lanlatro.epark.activity.adapter;

import android.content.Context;

import com.lanlatro.epark.R;
import com.lanlatro.epark.activity.base.CommonBaseAdapter;
import com.lanlatro.epark.http.mode.ResCarPlate;
import com.lanlatro.epark.util.ViewHolderBee;

import java.util.List;

/**
 * Rows of bound plates.
 */
public class CarNumAdpater extends CommonBaseAdapter<ResCarPlate> {

    public CarNumAdpater(Context context, List<ResCarPlate> list) {
        super(context, list);
    }

    @Override
    public void conver(ViewHolderBee holder, ResCarPlate item, int position) {
        // Runs for reused rows as well as new ones, so the text must be set on every call or a
        // recycled row would keep another plate.
        holder.setText(R.id.tx_car_num, item.carnumber);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_car_num;
    }
}
