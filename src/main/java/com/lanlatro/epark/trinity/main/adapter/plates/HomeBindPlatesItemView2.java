package com.lanlatro.epark.trinity.main.adapter.plates;

import com.lanlatro.epark.R;
import com.lanlatro.epark.configure.model.ItemConfigure;

/**
 * The bound-plates row in the "2" style (what 2): the plates card stands out of a tall header.
 */
public class HomeBindPlatesItemView2 extends HomeBindPlatesItemView {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.trinity_item_home_bind_plates2;
    }

    @Override
    public boolean isForViewType(ItemConfigure item, int position) {
        return "ITEM_HOME_BIND_PLATES".equals(item.getFlag()) && item.getWhat() == 2;
    }
}
