package com.lanlatro.epark.trinity.main.adapter.shortcut;

import com.lanlatro.epark.R;
import com.lanlatro.epark.configure.model.ItemConfigure;

/**
 * The shortcut menu in the "2" style (what 2): the grid on a raised card.
 */
public class HomeShortcutMenuItemView2 extends HomeShortcutMenuItemView {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.trinity_item_home_shortcut2;
    }

    @Override
    public boolean isForViewType(ItemConfigure item, int position) {
        return "ITEM_HOME_SHORTCUT".equals(item.getFlag()) && item.getWhat() == 2;
    }
}
