/*
 * Renders every row of the "mine" list except the one flagged ITEM_MINE_HEAD. convert sets the
 * label, icon and dividers and resets the right-hand direction text to its default size, colour
 * and empty content; onExtend then fills that text per flag from SettingPreferences and finally
 * calls the extend listener. The reset comes first because the wallet case changes size and
 * colour, and a recycled view would otherwise keep them on another row. The listener runs after
 * the built-in text, so it can override it.
 */
package com.lanlatro.epark.trinity.main.adapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.configure.model.ItemConfigure;
import com.lanlatro.epark.db.SettingPreferences;
import com.zhy.adapter.recyclerview.base.ItemViewGridDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class MineCommonItemView extends ItemViewGridDelegate<ItemConfigure> {

    private MineAdapter.OnExtendItemClickListener mOnExtendItemClickListener;

    @Override
    public int getItemViewLayoutId() {
        return R.layout.trinity_item_mine_common;
    }

    @Override
    public boolean isForViewType(ItemConfigure item, int position) {
        // This delegate is the catch-all: any flag other than ITEM_MINE_HEAD is drawn here.
        return !"ITEM_MINE_HEAD".equals(item.getFlag());
    }

    @Override
    public void convert(ViewHolder holder, ItemConfigure itemConfigure, int position) {
        holder.setText(R.id.item_mine_text, itemConfigure.getName() != null ? itemConfigure.getName() : "");

        int icon = itemConfigure.getIcon();
        // An icon of 0 means no resource; INVISIBLE keeps the icon's space so labels stay aligned
        // across rows.
        if (icon != 0) {
            holder.setImageResource(R.id.item_mine_icon, icon);
            holder.setVisible(R.id.item_mine_icon, View.VISIBLE);
        } else {
            holder.setVisible(R.id.item_mine_icon, View.INVISIBLE);
        }

        // The spacing strip and the thin divider are mutually exclusive: a separated item shows
        // the strip, any other item shows the divider.
        holder.setVisible(R.id.item_divider_space, itemConfigure.isSeparateDown()?View.VISIBLE:View.GONE);
        holder.setVisible(R.id.item_mine_divider, itemConfigure.isSeparateDown() ? View.GONE : View.VISIBLE);
        holder.setVisible(R.id.item_mine_striking, View.GONE);

        TextView direction = holder.getView(R.id.item_mine_direction);
        // getDimension returns pixels, hence the pixel unit here.
        direction.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.getContext().getResources().getDimension(R.dimen.text_12));
        direction.setTextColor(holder.getContext().getResources().getColor(R.color.text_04));
        direction.setText("");

        onExtend(holder, itemConfigure, position);
    }

    @Override
    public int getSpanSize(int position, ItemConfigure item, int count, int span) {
        return item.getSpanSize() > 0 ? item.getSpanSize() : span;
    }

    private void onExtend(ViewHolder holder, ItemConfigure info, int position) {
        String flag = info.getFlag();
        TextView direction = holder.getView(R.id.item_mine_direction);
        // Flags with no case keep the empty direction text set in convert.
        switch (flag) {

            case "ITEM_MINE_BIND_PLATES": {
                direction.setText("可查看实时停车情况及订单信息");
            }
            break;

            case "ITEM_MINE_WALLET": {
                // Only the wallet row switches to 14sp and the money colour; convert restores the
                // defaults for the next row bound to this view.
                direction.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                direction.setTextColor(holder.getContext().getResources().getColor(R.color.text_money));
                String amount = SettingPreferences.getInstance().getUserBalanceFormat();
                // A logged-out user sees nothing; a logged-in user with an empty stored balance
                // sees "0.00".
                amount = SettingPreferences.getInstance().isLogin() ? (TextUtils.isEmpty(amount) ? "0.00" : amount) : "";
                direction.setText(amount);
            }
            break;

            case "ITEM_MINE_COUPON": {
                String couponCount = SettingPreferences.getInstance().getCouponCount();
                // The count is shown only when it is non-empty and not "0"; otherwise the text
                // stays empty.
                if(!TextUtils.isEmpty(couponCount)&&!"0".equals(couponCount)){
                    direction.setText(couponCount);
                }
            }
            break;

            case "ITEM_MINE_DISCOUNT": {
                String discountCount = SettingPreferences.getInstance().getDiscountCount();
                if(!TextUtils.isEmpty(discountCount)&&!"0".equals(discountCount)){
                    direction.setText(discountCount);
                }
            }
            break;

            case "ITEM_MINE_INTEGRAL": {
                String integralCount = SettingPreferences.getInstance().getIntegralCount();
                if(!TextUtils.isEmpty(integralCount)&&!"0".equals(integralCount)){
                    direction.setText(integralCount);
                }
            }
            break;

        }

        // Called for every row, after the built-in text, so the handler can add to or replace what
        // was set above.
        if (mOnExtendItemClickListener != null) {
            mOnExtendItemClickListener.onExtendItem(holder, info, flag, position);
        }
    }

    public void setOnExtendItemClickListener(MineAdapter.OnExtendItemClickListener l) {
        this.mOnExtendItemClickListener = l;
    }

}
