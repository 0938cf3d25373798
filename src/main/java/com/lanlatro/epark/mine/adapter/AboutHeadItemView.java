/*
 * Renders the single head row of the about grid, the item flagged ITEM_ABOUT_HEAD. The row shows
 * the app name followed by "v" and the build's version name. A head image is looked up by resource
 * name at bind time.
 */
package com.lanlatro.epark.mine.adapter;

import android.view.View;

import com.lanlatro.epark.BuildConfig;
import com.lanlatro.epark.R;
import com.lanlatro.epark.configure.model.ItemConfigure;
import com.lanlatro.epark.configure.utils.ResourceManager;
import com.zhy.adapter.recyclerview.base.ItemViewGridDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class AboutHeadItemView extends ItemViewGridDelegate<ItemConfigure> {

    @Override
    public boolean isForViewType(ItemConfigure item, int position) {
        return "ITEM_ABOUT_HEAD".equals(item.getFlag());
    }

    @Override
    public void convert(ViewHolder holder, ItemConfigure item, int position) {
        // Only the spacer is toggled here; this row has no divider line.
        holder.setVisible(R.id.item_divider_space,item.isSeparateDown() ? View.VISIBLE : View.GONE);

        //常态显示设置
        holder.setText(R.id.item_about_version,holder.getContext().getString(R.string.app_name).concat("v").concat(BuildConfig.VERSION_NAME));

        //扩展显示设置
        int resId = ResourceManager.getDrawableId(holder.getContext(),"ic_about_head");
        // A zero id is skipped, leaving whatever image the layout already holds.
        if(resId != 0) {
            holder.setImageResource(R.id.item_about_head, resId);
        }
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.trinity_item_about_head;
    }

    @Override
    public int getSpanSize(int position, ItemConfigure item, int itemsCount, int spanSum) {
        // Same span rule as the common rows: zero or less means the full spanSum.
        return item.getSpanSize() > 0 ? item.getSpanSize() : spanSum;
    }
}
