/*
 * Keeps its own copy of the plate list, plus the tips, the add flag and the listener, which
 * setData replaces together before forcing every page to be rebuilt. Subclasses supply the two
 * page layouts and bind the plate pages. instantiateItem inflates one page per position, using the
 * add layout past the last plate, and attaches a click listener that reports that position.
 */
package com.lanlatro.epark.trinity.main.adapter.plates;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.http.mode.trinity.BindCarInfo;
import com.lanlatro.epark.trinity.main.adapter.HomeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The home plates pager: a page per bound plate, then an "add plate" page showing the tips unless the
 * limit is reached (with no plates it is the only page). A tap reports the plate, or an add action.
 */
public abstract class BindPlatesPagerAdapter extends PagerAdapter {
    private final ViewPager mViewPager;
    /**
     * Refilled by copying setData's list, so later changes to the caller's list do not reach the
     * pager.
     */
    private final List<BindCarInfo> mItems = new ArrayList<>();
    private String mTips;
    private boolean mCanAdd = true;
    private HomeAdapter.OnBindPlatesClickListener mListener;

    public BindPlatesPagerAdapter(ViewPager viewPager) {
        mViewPager = viewPager;
    }

    protected abstract int getBindPageLayoutId();

    protected abstract int getUnbindPageLayoutId();

    protected abstract void onBindViewHolder(Context context, ViewHolder holder, BindCarInfo item, int position);

    public void setData(List<BindCarInfo> items, String tips, boolean canAdd, HomeAdapter.OnBindPlatesClickListener listener) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        mTips = tips;
        // Having no plates forces the add page, so the pager is never empty: canAdd false with
        // zero plates still gives one page.
        mCanAdd = canAdd || mItems.isEmpty();
        mListener = listener;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // For example, two plates with adding allowed give three pages, the last being the add
        // page; over the limit, the same two plates give two pages.
        return mItems.size() + (mCanAdd ? 1 : 0);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes ViewPager drop and re-instantiate every page after
        // notifyDataSetChanged, so the pages always match the data from the latest setData.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Positions at or past the plate count are the add page; given getCount, this can only be
        // the position right after the last plate.
        final boolean isAdd = position >= mItems.size();
        View page = LayoutInflater.from(mViewPager.getContext())
                .inflate(isAdd ? getUnbindPageLayoutId() : getBindPageLayoutId(), container, false);
        ViewHolder holder = new ViewHolder(page);
        if (isAdd) {
            // The add page reuses the number view to show the tips.
            holder.number.setText(mTips);
        } else {
            onBindViewHolder(mViewPager.getContext(), holder, mItems.get(position), position);
        }
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The listener receives the adapter's own list, and a null plate when the add
                    // page was tapped.
                    mListener.onBindPlatesClick(mItems, isAdd ? null : mItems.get(position), position, isAdd);
                }
            }
        });
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Any of these fields is null when the inflated layout lacks the matching id.
     */
    public static class ViewHolder {
        public final TextView number;
        public final View verified;
        public final View layout;

        ViewHolder(View page) {
            number = page.findViewById(R.id.bind_plates_number);
            verified = page.findViewById(R.id.bind_plates_verified);
            layout = page.findViewById(R.id.bind_plates_layout);
        }
    }
}
