// Stand-in for com.zhy base-rvadapter (the app's fork): a row kind that also says how many grid spans
// it takes; MultiItemTypeAdapter asks it when the list uses a GridLayoutManager.
package com.zhy.adapter.recyclerview.base;

public abstract class ItemViewGridDelegate<T> implements ItemViewDelegate<T> {
    public abstract int getSpanSize(int position, T item, int count, int spanCount);
}
