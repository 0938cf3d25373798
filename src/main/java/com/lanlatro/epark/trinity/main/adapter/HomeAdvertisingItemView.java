/*
 * Renders the home promotional-activity row for items whose flag is ITEM_HOME_ADVERTISING. convert
 * reads a list of ActInfo from the item's tag, shows the first entry's title and image, and stores
 * that entry as the tag of the clickable layout. onClick reads the tag back and passes it to the
 * listener that HomeAdapter installs through setOnAdvertisingClickListener. The delegate itself is
 * the click listener for every row it binds.
 */
package com.lanlatro.epark.trinity.main.adapter;

import android.view.View;

import com.lanlatro.epark.R;
import com.lanlatro.epark.configure.model.ItemConfigure;
import com.lanlatro.epark.http.mode.trinity.ActInfo;
import com.lanlatro.epark.publics.http.utils.MajorEx;
import com.lanlatro.epark.trinity.image.Glider;
import com.lanlatro.epark.trinity.image.ImageGlider;
import com.zhy.adapter.recyclerview.base.ItemViewGridDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class HomeAdvertisingItemView extends ItemViewGridDelegate<ItemConfigure> implements View.OnClickListener {

    private HomeAdapter.OnAdvertisingClickListener mOnAdvertisingClickListener;

    @Override
    public int getItemViewLayoutId() {
        return R.layout.trinity_item_home_advertising;
    }

    @Override
    public boolean isForViewType(ItemConfigure item, int position) {
        return "ITEM_HOME_ADVERTISING".equals(item.getFlag());
    }

    @Override
    public void convert(ViewHolder holder, ItemConfigure itemConfigure, int position) {
        // The spacing strip below the row is shown only when the item asks for separation.
        holder.setVisible(R.id.item_divider_space, itemConfigure.isSeparateDown()?View.VISIBLE:View.GONE);

        List<ActInfo> infos = (List<ActInfo>) itemConfigure.getTag();
        // With no activities the click handler is removed, so a recycled row cannot report the
        // entry it showed before.
        if (infos == null || infos.isEmpty()) {
            holder.setOnClickListener(R.id.item_home_advertising_layout, null);
            return;
        }

        if (itemConfigure.getWhat() >= 0 && infos.size() > 1) {
            infos.size();
        }

        // Only the first activity is displayed and made clickable, whatever the list size.
        ActInfo info = infos.get(0);

        String title = info.getShowtitle();
        // A null title is shown as an empty string so that recycled rows do not keep old text.
        holder.setText(R.id.item_home_advertising_title, title == null ? "" : title);
        Glider.with(holder.getView(R.id.item_home_advertising_image), MajorEx.getParkNewPic(info.getShowpic())).centerCrop().error(R.mipmap.home_activity_failure).into();

        // The tag carries the activity to onClick, which has only the tapped view to work from.
        holder.setTag(R.id.item_home_advertising_layout, info);
        holder.setOnClickListener(R.id.item_home_advertising_layout, this);
    }

    @Override
    public int getSpanSize(int position, ItemConfigure item, int count, int span) {
        // A positive span size from the item is used as is; otherwise the row fills the whole
        // grid, e.g. span size 0 with span 4 gives 4.
        return item.getSpanSize() > 0 ? item.getSpanSize() : span;
    }

    public void setOnAdvertisingClickListener(HomeAdapter.OnAdvertisingClickListener l) {
        this.mOnAdvertisingClickListener = l;
    }

    @Override
    public void onClick(View v) {
        if (mOnAdvertisingClickListener != null) {
            ActInfo info = null;
            Object obj = v.getTag();
            // A tag that is missing or not an ActInfo produces no callback.
            if (obj != null && obj instanceof ActInfo) {
                info = (ActInfo) obj;
            }

            if (info != null) {
                mOnAdvertisingClickListener.onAdvertisingClick(v, info);
            }
        }
    }

}
