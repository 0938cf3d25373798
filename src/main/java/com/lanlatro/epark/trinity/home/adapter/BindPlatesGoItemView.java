package com.lanlatro.epark.trinity.home.adapter;

import com.lanlatro.epark.R;
import com.lanlatro.epark.http.mode.trinity.BindCarInfo;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * The "add plate" row: the list's last entry; its content hides once the bind limit is reached.
 */
public class BindPlatesGoItemView implements ItemViewDelegate<BindCarInfo> {
    private final List<BindCarInfo> mDatas;
    private boolean isOver;

    public BindPlatesGoItemView(List<BindCarInfo> list) {
        mDatas = list;
    }

    /**
     * Callers pass (over the limit, max, bound).
     */
    public void onOverBindPlatesCount(boolean isOver, int max, int bound) {
        this.isOver = isOver;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.trinity_item_bind_plates_go;
    }

    @Override
    public boolean isForViewType(BindCarInfo item, int position) {
        return mDatas.size() - 1 == position;
    }

    @Override
    public void convert(ViewHolder holder, BindCarInfo item, int position) {
        holder.setVisible(R.id.bind_plates_go, !isOver);
    }
}
