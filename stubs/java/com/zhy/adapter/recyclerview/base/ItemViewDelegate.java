// Stand-in for com.zhy base-rvadapter (hongyangAndroid/baseAdapter, the fork the app was built with):
// one row kind of a MultiItemTypeAdapter.
package com.zhy.adapter.recyclerview.base;

public interface ItemViewDelegate<T> {
    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
