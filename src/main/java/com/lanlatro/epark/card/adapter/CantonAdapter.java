/*
 * Binds CardSectionInfo items into single-choice rows that show each item's canton name, with
 * exactly one row index marked as selected.
 */
package com.lanlatro.epark.card.adapter;

import android.content.Context;

import com.lanlatro.epark.R;
import com.lanlatro.epark.entity.CardSectionInfo;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class CantonAdapter extends CommonAdapter<CardSectionInfo> {
	/**
	 * Starts at 0, so the first row is selected when the list first appears. An index outside the
	 * list marks no row.
	 */
	private int selectPosition = 0;

	public CantonAdapter(Context context, List<CardSectionInfo> data) {
		super(context, data);
	}

	public void setSelectPosition(int position) {
		selectPosition = position;
		// Rebinding every row clears the selected state from the previously chosen row.
		notifyDataSetChanged();
	}

	@Override
	protected int getItemViewLayoutId() {
		return R.layout.cz_item_choose_canton;
	}

	@Override
	protected void convert(ViewHolder holder, CardSectionInfo cardSectionInfo, int position) {
		String canname = cardSectionInfo.getCanname();
		// A null name shows "未知" instead of empty text.
		holder.setText(R.id.item_canton_text, canname != null? canname : "未知");
		holder.setSelected(R.id.item_canton_text, selectPosition == position);
	}
}
