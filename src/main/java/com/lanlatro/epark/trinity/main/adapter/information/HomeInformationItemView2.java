package com.lanlatro.epark.trinity.main.adapter.information;

import com.lanlatro.epark.R;
import com.lanlatro.epark.configure.model.ItemConfigure;

/**
 * The information row in the "2" style (what 2): the banner article beside the title list.
 */
public class HomeInformationItemView2 extends HomeInformationItemView {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.trinity_item_home_information2;
    }

    @Override
    public boolean isForViewType(ItemConfigure item, int position) {
        return "ITEM_HOME_INFORMATION".equals(item.getFlag()) && item.getWhat() == 2;
    }
}
