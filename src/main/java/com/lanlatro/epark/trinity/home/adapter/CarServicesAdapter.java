/*
 * Binds each car-life service to an item_car_services row, with the title as text and the picture
 * loaded through Glider.
 */
package com.lanlatro.epark.trinity.home.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.lanlatro.epark.R;
import com.lanlatro.epark.publics.http.utils.MajorEx;
import com.lanlatro.epark.trinity.entity.ResCarServicesInfo;
import com.lanlatro.epark.trinity.image.Glider;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Rows of car-life services: picture and name.
 */
public class CarServicesAdapter extends CommonAdapter<ResCarServicesInfo> {

    public CarServicesAdapter(Context context, List<ResCarServicesInfo> list) {
        super(context, list);
    }

    @Override
    protected int getItemViewLayoutId() {
        return R.layout.item_car_services;
    }

    @Override
    protected void convert(ViewHolder holder, ResCarServicesInfo info, int position) {
        holder.setText(R.id.item_car_services_title, info.title);
        // An empty photoname passes null to Glider instead of an address, so no picture address is
        // built for that service; otherwise MajorEx builds the address from photopath and
        // photoname.
        Glider.with(holder.getView(R.id.item_car_services_image), TextUtils.isEmpty(info.photoname) ? null
                : MajorEx.getCarServicesPic(info.photopath, info.photoname)).centerCrop().into();
    }
}
