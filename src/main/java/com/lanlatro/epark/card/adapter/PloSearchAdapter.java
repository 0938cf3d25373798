/*
 * Binds PloSearchInfo search results into rows showing name, address and distance text. There is
 * no click handling or selection state in this adapter.
 */
package com.lanlatro.epark.card.adapter;

import android.content.Context;

import com.lanlatro.epark.R;
import com.lanlatro.epark.entity.PloSearchInfo;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PloSearchAdapter extends CommonAdapter<PloSearchInfo> {

	public PloSearchAdapter(Context context, List<PloSearchInfo> data) {
		super(context, data);
	}

	@Override
	protected int getItemViewLayoutId() {
		return R.layout.cz_item_plo_search;
	}

	@Override
	protected void convert(ViewHolder holder, PloSearchInfo ploSearchInfo, int position) {
		holder.setText(R.id.item_plo_search_name, ploSearchInfo.getName());
		holder.setText(R.id.item_plo_search_address, ploSearchInfo.getAddress());
		// The distance is whatever text the entity's getDistanceString returns; no formatting or
		// unit is added here.
		holder.setText(R.id.item_plo_search_distance, ploSearchInfo.getDistanceString());
	}
}
