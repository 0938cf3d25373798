/*
 * Rebuilds the row on every bind. It clears the title list, then binds the first ArticleMapInfo to
 * the banner title, a Glider-loaded picture and a clickable banner view. It then inflates one
 * title view for each remaining article. Each clickable view carries its article as its tag, and
 * onClick tells the banner apart from the list titles by the clicked view's id.
 */
package com.lanlatro.epark.trinity.main.adapter.information;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.configure.model.ItemConfigure;
import com.lanlatro.epark.http.mode.trinity.ArticleMapInfo;
import com.lanlatro.epark.publics.http.utils.MajorEx;
import com.lanlatro.epark.trinity.image.Glider;
import com.lanlatro.epark.trinity.main.adapter.HomeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * The information row (ITEM_HOME_INFORMATION, tag List of ArticleMapInfo): the first article as a
 * picture banner, the others as a title list; a tap reports the article and whether it was the banner.
 */
public class HomeInformationItemView implements ItemViewDelegate<ItemConfigure>, View.OnClickListener {
    private HomeAdapter.OnInformationClickListener mListener;

    @Override
    public int getItemViewLayoutId() {
        return R.layout.trinity_item_home_information;
    }

    @Override
    public boolean isForViewType(ItemConfigure item, int position) {
        // what 2 is left to HomeInformationItemView2.
        return "ITEM_HOME_INFORMATION".equals(item.getFlag()) && item.getWhat() != 2;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void convert(ViewHolder holder, ItemConfigure item, int position) {
        holder.setVisible(R.id.item_divider_space, item.isSeparateDown() ? View.VISIBLE : View.GONE);
        holder.setText(R.id.item_home_information_name, item.getName());
        LinearLayout list = holder.getView(R.id.item_home_information_list);
        // Cleared before the empty check, so an empty tag leaves no stale titles behind from a
        // recycled row.
        list.removeAllViews();
        List<ArticleMapInfo> infos = (List<ArticleMapInfo>) item.getTag();
        if (infos == null || infos.isEmpty()) {
            return;
        }
        ArticleMapInfo first = infos.get(0);
        holder.setText(R.id.item_home_information_title, first.title);
        // A failed picture load falls back to home_activity_failure.
        Glider.with(holder.getView(R.id.item_home_information_image), MajorEx.getParkNewPic(first.picname))
                .centerCrop().error(R.mipmap.home_activity_failure).into();
        holder.setTag(R.id.item_home_information_banner, first);
        holder.setOnClickListener(R.id.item_home_information_banner, this);
        // Starting the sublist at 1 skips the banner article. With one article the list stays
        // empty; with four, it gets three titles.
        for (ArticleMapInfo info : infos.subList(1, infos.size())) {
            TextView text = (TextView) View.inflate(holder.getContext(), R.layout.trinity_item_home_information_text, null);
            text.setText(info.title);
            text.setTag(info);
            text.setOnClickListener(this);
            list.addView(text);
        }
    }

    public void setOnInformationClickListener(HomeAdapter.OnInformationClickListener l) {
        mListener = l;
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            // The third argument is true only when the clicked view has the banner's id; every
            // list title gets false.
            mListener.onInformationClick(v, (ArticleMapInfo) v.getTag(), v.getId() == R.id.item_home_information_banner);
        }
    }
}
