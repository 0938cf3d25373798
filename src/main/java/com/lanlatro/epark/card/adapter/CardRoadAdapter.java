/*
 * Binds CardInfo items into the same card row layout as the parking-lot card list, filling in
 * section name, plate, expiry, the type and price label, optional tips and status. Each row's
 * action button is tagged with its CardInfo and sends taps to this adapter. onClick then forwards
 * the card to OnCardClickListener.
 */
package com.lanlatro.epark.card.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.entity.CardInfo;
import com.lanlatro.epark.util.DateDeserializer;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class CardRoadAdapter extends CommonAdapter<CardInfo> implements View.OnClickListener {
	private OnCardClickListener mOnCardClickListener;

	public CardRoadAdapter(Context context, List<CardInfo> data, OnCardClickListener listener) {
		super(context, data);
		mOnCardClickListener = listener;
	}

	@Override
	protected int getItemViewLayoutId() {
		return R.layout.cz_item_card_list;
	}

	@Override
	protected void convert(ViewHolder holder, CardInfo cardInfo, int position) {
		holder.setText(R.id.item_month_card_road_name, cardInfo.getSectionname());
		holder.setText(R.id.item_month_card_plate, cardInfo.getCarnumber());
		holder.setText(R.id.item_month_card_deadline, "有效期至" + DateDeserializer.formatToStr(cardInfo.getFinaltime()));
		String price = cardInfo.getUnitprice();
		String cardType = cardInfo.getTypename();
		cardType = cardType != null ? cardType : "";
		// Type "月卡" with price "200" gives "月卡 / " followed by rmb_zh formatted with "200".
		// Without a price, only the type name (or "") is shown.
		cardType = (price != null && !price.isEmpty()) ? cardType
				.concat(" / ")
				.concat(holder.itemView.getResources().getString(R.string.rmb_zh, price)) : cardType;
		holder.setText(R.id.item_month_card_price, cardType);

		String expireInfo = cardInfo.getExpireinfo();
		if (expireInfo != null && !expireInfo.isEmpty()) {
			holder.setText(R.id.item_month_card_tips, expireInfo);
			holder.setVisible(R.id.item_month_card_tips, View.VISIBLE);
		} else {
			// INVISIBLE keeps the tip's space, so rows with and without tips have the same height.
			holder.setVisible(R.id.item_month_card_tips, View.INVISIBLE);
		}

		// The button and status views are used without a null check, so the row layout must
		// contain both IDs.
		TextView button = holder.getView(R.id.item_month_card_button);
		button.setTag(cardInfo);
		button.setOnClickListener(this);
		String statusStr = cardInfo.getCardStatusButton();
		// The button appears only for actionable cards whose button label is non-empty; otherwise
		// it stays hidden but keeps its space.
		boolean actionable = cardInfo.isActionable() && !TextUtils.isEmpty(statusStr);
		if (actionable) {
			button.setText(statusStr);
			button.setVisibility(View.VISIBLE);
		} else {
			button.setVisibility(View.INVISIBLE);
		}

		TextView statusView = holder.getView(R.id.item_month_card_status);
		statusView.setText(cardInfo.getCardStatusDes());
		// text_02 marks a normal status; any other status is coloured text_04.
		if (cardInfo.isNormalStatus()) {
			statusView.setTextColor(statusView.getResources().getColor(R.color.text_02));
		} else {
			statusView.setTextColor(statusView.getResources().getColor(R.color.text_04));
		}
	}

	@Override
	public void onClick(View v) {
		// No listener, a missing tag or an empty card id means the tap is dropped, so callers only
		// get cards that have an id.
		if (mOnCardClickListener != null) {
			CardInfo cardInfo = (CardInfo) v.getTag();
			if (cardInfo != null && !TextUtils.isEmpty(cardInfo.getId())) {
				mOnCardClickListener.onCardClick(cardInfo);
			}
		}
	}

	public interface OnCardClickListener {
		void onCardClick(CardInfo cardInfo);
	}
}
