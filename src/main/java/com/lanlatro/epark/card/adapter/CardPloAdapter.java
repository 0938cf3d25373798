/*
 * Binds PloCardInfo items into card rows that show name, plate, expiry, a type and price label,
 * optional tips and a status line. The adapter itself is the click listener for every row's action
 * button. Each button carries its bound PloCardInfo as a tag, and onClick reads that tag back to
 * pass the card to OnCardClickListener.
 */
package com.lanlatro.epark.card.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.entity.PloCardInfo;
import com.lanlatro.epark.util.DateDeserializer;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class CardPloAdapter extends CommonAdapter<PloCardInfo> implements View.OnClickListener {
	private OnCardClickListener mOnCardClickListener;

	public CardPloAdapter(Context context, List<PloCardInfo> data, OnCardClickListener listener) {
		super(context, data);
		mOnCardClickListener = listener;
	}

	@Override
	protected int getItemViewLayoutId() {
		return R.layout.cz_item_card_list;
	}

	@Override
	protected void convert(ViewHolder holder, PloCardInfo cardInfo, int position) {
		holder.setText(R.id.item_month_card_road_name, cardInfo.getPloname());
		holder.setText(R.id.item_month_card_plate, cardInfo.getCarnumber());
		holder.setText(R.id.item_month_card_deadline, "有效期至" + DateDeserializer.formatToStr(cardInfo.getFinaltime()));
		String price = cardInfo.getUnitprice();
		String cardType = cardInfo.getTypename();
		cardType = cardType != null ? cardType : "";
		// Builds the label from the type name and the price. For type "月卡" and price "200", it
		// gives "月卡 / " plus the rmb_zh string formatted with "200". A null or empty price gives
		// just the type name, and a null type name counts as "".
		cardType = (price != null && !price.isEmpty()) ? cardType
				.concat(" / ")
				.concat(holder.itemView.getResources().getString(R.string.rmb_zh, price)) : cardType;
		holder.setText(R.id.item_month_card_price, cardType);

		String expireInfo = cardInfo.getExpireinfo();
		if (expireInfo != null && !expireInfo.isEmpty()) {
			holder.setText(R.id.item_month_card_tips, expireInfo);
			holder.setVisible(R.id.item_month_card_tips, View.VISIBLE);
		} else {
			// INVISIBLE, unlike GONE, keeps the tip's space, so rows keep the same height with or
			// without tips.
			holder.setVisible(R.id.item_month_card_tips, View.INVISIBLE);
		}

		TextView button = holder.getView(R.id.item_month_card_button);
		TextView statusView = holder.getView(R.id.item_month_card_status);
		// The tag, the listener, the button text and the status text and colour are all set only
		// when the layout provides the button view.
		if (button != null) {
			button.setTag(cardInfo);
			button.setOnClickListener(this);
			String statusStr = cardInfo.getCardStatusButton();
			// The button is shown only when the card reports itself actionable and has a non-empty
			// button label.
			boolean actionable = cardInfo.isActionable() && !TextUtils.isEmpty(statusStr);
			if (actionable) {
				button.setText(statusStr);
				button.setVisibility(View.VISIBLE);
			} else {
				button.setVisibility(View.INVISIBLE);
			}

			statusView.setText(cardInfo.getCardStatusDes());
			// Normal cards use colour text_02; every other status uses text_04.
			if (cardInfo.isNormalStatus()) {
				statusView.setTextColor(statusView.getResources().getColor(R.color.text_02));
			} else {
				statusView.setTextColor(statusView.getResources().getColor(R.color.text_04));
			}
		}

	}

	@Override
	public void onClick(View v) {
		// Taps are ignored when no listener was given, or when the tag is missing or has an empty
		// id, so the listener only receives cards with an id.
		if (mOnCardClickListener != null) {
			PloCardInfo cardInfo = (PloCardInfo) v.getTag();
			if (cardInfo != null && !TextUtils.isEmpty(cardInfo.getId())) {
				mOnCardClickListener.onCardClick(cardInfo);
			}
		}
	}

	public interface OnCardClickListener {
		void onCardClick(PloCardInfo cardInfo);
	}
}
