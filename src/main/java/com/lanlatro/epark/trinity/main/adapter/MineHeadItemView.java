/*
 * Binds the head row from the SettingPreferences login state. When logged in, it shows the
 * obscured phone and loads the head picture over a default icon. When logged out, it shows the
 * item's name and keeps the default icon.
 */
package com.lanlatro.epark.trinity.main.adapter;

import android.widget.ImageView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.configure.model.ItemConfigure;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.publics.http.utils.MajorEx;
import com.lanlatro.epark.trinity.image.Glider;
import com.zhy.adapter.recyclerview.base.ItemViewGridDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * The mine list's head row (ITEM_MINE_HEAD): the account's avatar and phone, or the way to log in.
 */
public class MineHeadItemView extends ItemViewGridDelegate<ItemConfigure> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.trinity_item_mine_head;
    }

    @Override
    public boolean isForViewType(ItemConfigure item, int position) {
        return "ITEM_MINE_HEAD".equals(item.getFlag());
    }

    @Override
    public void convert(ViewHolder holder, ItemConfigure item, int position) {
        SettingPreferences sp = SettingPreferences.getInstance();
        holder.setText(R.id.item_mine_head_name, sp.isLogin() ? sp.getUserPhoneObscure() : item.getName());
        ImageView avatar = holder.getView(R.id.item_mine_head_avatar);
        // Reset on every bind, so a recycled row never keeps an earlier account's avatar after a
        // logout.
        avatar.setImageResource(R.mipmap.mine_about_icon);
        if (sp.isLogin()) {
            Glider.with(avatar, MajorEx.getHeadPic()).into();
        }
    }

    @Override
    public int getSpanSize(int position, ItemConfigure item, int count, int spanCount) {
        // Returns the whole span count, so the head fills a full grid row whatever the column
        // count.
        return spanCount;
    }
}
