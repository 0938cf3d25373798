/*
 * Builds one ViewPager page per list item by inflating a single layout and letting the subclass
 * fill it in through bind. Pages are plain views, added to and removed from the container, and
 * each view is also its page's key object. The list is the caller's own, so changes to it appear
 * after notifyDataSetChanged.
 */
package com.lanlatro.epark.trinity.home.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * One page per order of the list, drawn from the layout by bind(); pages follow the list on every
 * notifyDataSetChanged.
 */
public abstract class OrderPagerAdapter<T> extends PagerAdapter {
    private final List<T> mList;
    private final int mLayoutId;

    public OrderPagerAdapter(List<T> list, int layoutId) {
        mList = list;
        mLayoutId = layoutId;
    }

    protected abstract void bind(View page, T item);

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager destroy and rebuild every page on notifyDataSetChanged, so
        // bind runs again with the current items.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // attachToRoot is false because the page is added explicitly below, and that same view is
        // returned as the key that isViewFromObject matches.
        View page = LayoutInflater.from(container.getContext()).inflate(mLayoutId, container, false);
        bind(page, mList.get(position));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
