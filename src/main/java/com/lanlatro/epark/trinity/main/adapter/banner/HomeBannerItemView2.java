package com.lanlatro.epark.trinity.main.adapter.banner;

import com.lanlatro.epark.R;
import com.lanlatro.epark.configure.model.ItemConfigure;

/**
 * The banner row in the "2" style (what 2): an inset card with rounded margins.
 */
public class HomeBannerItemView2 extends HomeBannerItemView {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.trinity_item_home_banner2;
    }

    @Override
    public boolean isForViewType(ItemConfigure item, int position) {
        return "ITEM_HOME_BANNER".equals(item.getFlag()) && item.getWhat() == 2;
    }
}
