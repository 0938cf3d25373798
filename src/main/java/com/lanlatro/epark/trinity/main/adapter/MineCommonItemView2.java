/*
 * Renders each cell of the "mine" grid except the head entry. Every bind sets the label and icon
 * and hides the divider and highlight views. It then resets the right-hand side text to a small,
 * grey, empty state and fills it for the wallet, coupon, discount and integral flags from
 * SettingPreferences. An optional listener is called last so the host can adjust the cell by flag.
 * The span comes from the item's configured value, or the full row when none is set.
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

public class MineCommonItemView2 extends ItemViewGridDelegate<ItemConfigure> {

    /**
     * Optional hook called at the end of every bind, after the built-in side text is set; while
     * null, binding skips it.
     */
    private MineAdapter.OnExtendItemClickListener mOnExtendItemClickListener;

    @Override
    public int getItemViewLayoutId() {
        return R.layout.trinity_item_mine_common2;
    }

    @Override
    public boolean isForViewType(ItemConfigure item, int position) {
        // Only the head entry is excluded, so every other flag, including ones onExtend does not
        // know, is drawn by this delegate.
        if ("ITEM_MINE_HEAD".equals(item.getFlag())) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void convert(ViewHolder holder, ItemConfigure configure, int position) {
        //setData
        holder.setText(R.id.item_mine_text, configure.getName() != null ? configure.getName() : "");
        int icon = configure.getIcon();
        // An icon of 0 counts as no icon; INVISIBLE rather than GONE keeps the icon's space, so
        // labels stay at the same position across rows.
        if (icon != 0) {
            holder.setImageResource(R.id.item_mine_icon, icon);
            holder.setVisible(R.id.item_mine_icon, View.VISIBLE);
        } else {
            holder.setVisible(R.id.item_mine_icon, View.INVISIBLE);
        }
        //隐藏可能出现照冗余ui
        holder.setVisible(R.id.item_divider_space, false);
        holder.setVisible(R.id.item_mine_divider, false);
        holder.setVisible(R.id.item_mine_striking, View.GONE);

        // Restores the 12 dimension size, text_04 colour and empty text before onExtend, because a
        // recycled holder may still carry the wallet's 14sp money styling or an earlier count.
        TextView mItemMineText = holder.getView(R.id.item_mine_direction);
        mItemMineText.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.getContext().getResources().getDimension(R.dimen.text_12));
        mItemMineText.setTextColor(holder.getContext().getResources().getColor(R.color.text_04));
        mItemMineText.setText("");

        onExtend(holder, configure, position);
    }

    @Override
    public int getSpanSize(int position, ItemConfigure configure, int itemCount, int totalSpanSize) {
        // A configured span of 0 or less falls back to the whole row; with totalSpanSize 4, a
        // configured 0 gives 4 and a configured 2 gives 2.
        return configure.getSpanSize() > 0 ? configure.getSpanSize() : totalSpanSize;
    }

    private void onExtend(ViewHolder holder, ItemConfigure configure, int position) {
        String flag = configure.getFlag();

        TextView mItemMineText = holder.getView(R.id.item_mine_direction);

        // Maps the flag string to an index; any flag outside the five cases keeps -1, matches no
        // case below and goes straight to the listener.
        int flag_id = -1;
        switch (flag) {
            case "ITEM_MINE_WALLET":
                flag_id = 0;
                break;
            case "ITEM_MINE_COUPON"://优惠券
                flag_id = 1;
                break;
            case "ITEM_MINE_DISCOUNT"://折扣
                flag_id = 2;
                break;
            case "ITEM_MINE_INTEGRAL"://积分
                flag_id = 3;
                break;
            case "ITEM_MINE_BIND_PLATES"://绑定车牌
                flag_id = 4;
                break;
        }

        switch (flag_id) {
            case 0://钱包
                mItemMineText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                mItemMineText.setTextColor(holder.getContext().getResources().getColor(R.color.text_money));
                String balance = SettingPreferences.getInstance().getUserBalanceFormat();
                // Logged in with an empty balance shows "0.00"; logged out shows nothing, whatever
                // balance is stored.
                if (SettingPreferences.getInstance().isLogin()) {
                    balance = TextUtils.isEmpty(balance) ? "0.00" : balance;
                } else {
                    balance = "";
                }
                mItemMineText.setText(balance);
                break;
            case 1://优惠券
                String couponCount = SettingPreferences.getInstance().getCouponCount();
                // A count of "0" or an empty count leaves the empty text from convert, so the side
                // text is shown only for a positive count.
                if (!TextUtils.isEmpty(couponCount) && !"0".equals(couponCount)) {
                    mItemMineText.setText(couponCount);
                }
                break;
            case 2://折扣
                String discountCount = SettingPreferences.getInstance().getDiscountCount();
                if (!TextUtils.isEmpty(discountCount) && !"0".equals(discountCount)) {
                    mItemMineText.setText(discountCount);
                }
                break;
            case 3://积分
                String integralCount = SettingPreferences.getInstance().getIntegralCount();
                if (!TextUtils.isEmpty(integralCount) && !"0".equals(integralCount)) {
                    mItemMineText.setText(integralCount);
                }
                break;
            case 4://绑定车牌
                // No side text for this flag here; the listener is the only place that can fill
                // it.
                break;
        }

        // Runs for every flag, after the built-in text, so anything the listener sets wins.
        if (null != mOnExtendItemClickListener) {
            mOnExtendItemClickListener.onExtendItem(holder, configure, flag, position);
        }
    }

    public void setOnExtendItemClickListener(MineAdapter.OnExtendItemClickListener onExtendItemClickListener) {
        mOnExtendItemClickListener = onExtendItemClickListener;
    }
}
