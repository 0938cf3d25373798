/*
 * Binds CardSectionInfo items into rows showing the section name. There is no selection state,
 * unlike the canton list.
 */
package com.lanlatro.epark.card.adapter;

import android.content.Context;

import com.lanlatro.epark.R;
import com.lanlatro.epark.entity.CardSectionInfo;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class SectionAdapter extends CommonAdapter<CardSectionInfo> {

	public SectionAdapter(Context context, List<CardSectionInfo> data) {
		super(context, data);
	}

	@Override
	protected int getItemViewLayoutId() {
		return R.layout.cz_item_choose_section;
	}

	@Override
	protected void convert(ViewHolder holder, CardSectionInfo cardSectionInfo, int position) {
		String name = cardSectionInfo.getSectionname();
		// A null section name shows "未知" so the row never shows empty text.
		holder.setText(R.id.item_section_text, name != null? name : "未知");
	}
}
