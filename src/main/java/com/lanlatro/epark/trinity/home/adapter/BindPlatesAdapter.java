package com.lanlatro.epark.trinity.home.adapter;

import android.content.Context;

import com.lanlatro.epark.http.mode.trinity.BindCarInfo;
import com.lanlatro.epark.trinity.home.ui.adapter.BindPlatesAdapterZB;

import java.util.List;

/**
 * The plates of the older BindPlatesActivity: the same rows as the list screen's.
 */
public class BindPlatesAdapter extends BindPlatesAdapterZB {

    public BindPlatesAdapter(Context context, List<BindCarInfo> datas) {
        super(context, datas);
    }
}
