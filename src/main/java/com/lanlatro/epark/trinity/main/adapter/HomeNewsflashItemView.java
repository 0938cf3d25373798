/*
 * Fills a ViewFlipper with one inflated title view per NewsflashInfo in the item's tag, then
 * starts or stops its auto-flip from a stored switch. convert rebuilds the flipper's children on
 * every bind and remembers that flipper, so setSwitchNewsflash acts on the most recently bound
 * row. Each title view carries its NewsflashInfo as its tag, and onClick hands that info to the
 * listener.
 */
package com.lanlatro.epark.trinity.main.adapter;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.lanlatro.epark.R;
import com.lanlatro.epark.configure.model.ItemConfigure;
import com.lanlatro.epark.http.mode.trinity.NewsflashInfo;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * The news flash row (ITEM_HOME_NEWSFLASH, tag List of NewsflashInfo): one title at a time, turning
 * to the next while the switch is on; a tap reports the news shown.
 */
public class HomeNewsflashItemView implements ItemViewDelegate<ItemConfigure>, View.OnClickListener {
    private HomeAdapter.OnNewsflashClickListener mListener;
    /**
     * The last flipper bound; one delegate instance serves every newsflash row, so earlier rows
     * are no longer reachable from here.
     */
    private ViewFlipper mFlipper;
    /**
     * Starts on, and is kept even while no flipper is bound, so the next convert applies it.
     */
    private boolean mSwitch = true;

    @Override
    public int getItemViewLayoutId() {
        return R.layout.trinity_item_home_newsflash;
    }

    @Override
    public boolean isForViewType(ItemConfigure item, int position) {
        return "ITEM_HOME_NEWSFLASH".equals(item.getFlag());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void convert(ViewHolder holder, ItemConfigure item, int position) {
        holder.setVisible(R.id.item_divider_space, item.isSeparateDown() ? View.VISIBLE : View.GONE);
        holder.setText(R.id.item_home_newsflash_name, item.getName());
        mFlipper = holder.getView(R.id.item_home_newsflash_flipper);
        // A recycled row still holds the titles from its earlier bind, so they are dropped before
        // the new ones go in.
        mFlipper.removeAllViews();
        List<NewsflashInfo> infos = (List<NewsflashInfo>) item.getTag();
        if (infos != null) {
            for (NewsflashInfo info : infos) {
                TextView text = (TextView) View.inflate(holder.getContext(), R.layout.trinity_item_home_newsflash_text, null);
                text.setText(info.title);
                text.setTag(info);
                text.setOnClickListener(this);
                mFlipper.addView(text);
            }
        }
        // Reapplies the stored switch to the rebuilt flipper, since its children were just
        // replaced.
        setSwitchNewsflash(mSwitch);
    }

    public void setSwitchNewsflash(boolean show) {
        mSwitch = show;
        if (mFlipper == null) {
            return;
        }
        // Flips only with two or more titles: three titles with the switch on start flipping,
        // while a single title stays still even with the switch on.
        if (show && mFlipper.getChildCount() > 1) {
            mFlipper.startFlipping();
        } else {
            mFlipper.stopFlipping();
        }
    }

    public void setOnNewsflashClickListener(HomeAdapter.OnNewsflashClickListener l) {
        mListener = l;
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            // The tag is the NewsflashInfo set on this title view in convert.
            mListener.onNewsflashClick(v, (NewsflashInfo) v.getTag());
        }
    }
}
