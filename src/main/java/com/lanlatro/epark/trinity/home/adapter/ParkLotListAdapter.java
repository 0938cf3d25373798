/*
 * Binds nearby parking lots into list rows through CommonAdapter. Each row shows the name, the
 * free spaces, the charger count and the address with its distance. Tapping the navigation area
 * starts a route from the stored current location to the lot's coordinates.
 */
package com.lanlatro.epark.trinity.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.lanlatro.epark.R;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.http.mode.trinity.NearInfo;
import com.lanlatro.epark.util.MapUtil;
import com.lanlatro.epark.util.umeng.analytics.UMAnalyzer;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ParkLotListAdapter extends CommonAdapter<NearInfo> {

    public ParkLotListAdapter(Context context, List<NearInfo> mData) {
        super(context, mData);
    }

    @Override
    protected int getItemViewLayoutId() {
        return R.layout.item_home_park;
    }

    @Override
    protected void convert(ViewHolder holder, final NearInfo t, int position) {
        String name = t.getName();
        // A null name shows as empty text.
        holder.setText(R.id.tv_near_park_name, name != null ? t.getName() : "");
        holder.setText(R.id.tv_near_park_empty, String.valueOf(t.getRest()));
        // chargeNumber is concatenated as is, so a missing count shows up in the text as written.
        holder.setText(R.id.hascharge, "设充电桩" + t.chargeNumber + "个");
        String address = t.getAddress() != null ? t.getAddress() : "";
        String distance = t.getDistanceString();
        // A non-empty address is joined to the distance by four spaces, so "A" and "1.2km" give "A
        // 1.2km"; an empty address leaves only the distance.
        holder.setText(R.id.tv_near_park_address, !TextUtils.isEmpty(address) ? address + "    " + distance : distance);


        holder.setOnClickListener(R.id.layout_gps, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation needs an Activity, so with any other context the click does nothing.
                if (mContext instanceof Activity) {
                    UMAnalyzer.onEvent(mContext, "Find_navigate");
                    Activity act = (Activity) mContext;
                    if (act.isFinishing()) return;

                    // Index 0 is read as latitude and 1 as longitude; parseDouble throws on null
                    // or non-numeric strings, in both the stored location and the lot's own
                    // coordinates.
                    String[] locInfo = SettingPreferences.getInstance().getLocInfo();
                    LatLng latStart = new LatLng(Double.parseDouble(locInfo[0]),
                            Double.parseDouble(locInfo[1]));
                    LatLng latEnd = new LatLng(Double.parseDouble(t.getLatitude()),
                            Double.parseDouble(t.getLongitude()));

                    MapUtil.openNavigation(latStart, latEnd, "从这里开始", "到这里结束", act);
                }
            }
        });
    }

}
