/*
 * Base for ListView adapters with one row layout. getView inflates getLayoutId() only when the
 * list gives no row to reuse, wraps the row in a ViewHolderBee and hands it to the subclass's
 * conver together with the item at that position. getCount and getItem read the list passed to the
 * constructor.
 */
package com.lanlatro.epark.activity.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanlatro.epark.util.ViewHolderBee;

import java.util.List;

/**
 * A ListView adapter over a list: one row layout, reused rows filled by conver.
 */
public abstract class CommonBaseAdapter<T> extends BaseAdapter {
    private final Context mContext;
    /**
     * Kept as the caller's own list object, so changes made to it show after notifyDataSetChanged;
     * a null list makes getCount throw.
     */
    private final List<T> mList;

    public CommonBaseAdapter(Context context, List<T> list) {
        mContext = context;
        mList = list;
    }

    public abstract void conver(ViewHolderBee holder, T item, int position);

    public abstract int getLayoutId();

    public Context getContext() {
        return mContext;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order and change when items are
        // inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused row's tag is cast back to ViewHolderBee, so every row given back to this
        // adapter must carry one as its tag.
        ViewHolderBee holder = convertView == null
                ? new ViewHolderBee(LayoutInflater.from(mContext).inflate(getLayoutId(), parent, false))
                : (ViewHolderBee) convertView.getTag();
        conver(holder, getItem(position), position);
        return holder.getConvertView();
    }
}
