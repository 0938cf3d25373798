package com.lanlatro.epark.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;

/**
 * Navigation through the phone's map app (the map SDK is not part of this build).
 */
public class MapUtil {

    /**
     * Opens driving directions from start to end in Baidu Maps' URI scheme.
     */
    public static void openNavigation(LatLng start, LatLng end, String startName, String endName, Activity activity) {
        Uri uri = Uri.parse("baidumap://map/direction?mode=driving&origin=latlng:" + start.latitude + "," + start.longitude
                + "|name:" + startName + "&destination=latlng:" + end.latitude + "," + end.longitude + "|name:" + endName);
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "请先安装百度地图", Toast.LENGTH_SHORT).show();
        }
    }
}
