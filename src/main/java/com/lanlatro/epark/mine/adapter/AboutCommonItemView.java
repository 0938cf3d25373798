/*
 * Renders every row of the about-screen grid except the head row, as one of two delegates in a
 * multi-type RecyclerView adapter. convert first sets the divider, shows the arrow by default and
 * writes the item name. It then calls onExtend, which resets the detail text and fills it by flag
 * from the base-info service phone, the item remark or a formatted app-name string. Rows are
 * recycled, so these resets stop one row's detail, colour, size or hidden arrow from showing up on
 * another.
 */
package com.lanlatro.epark.mine.adapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.configure.model.ItemConfigure;
import com.lanlatro.epark.http.mode.trinity.BaseInfoModel;
import com.lanlatro.epark.trinity.main.presenter.HomePresenter;
import com.zhy.adapter.recyclerview.base.ItemViewGridDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class AboutCommonItemView extends ItemViewGridDelegate<ItemConfigure> {

    @Override
    public boolean isForViewType(ItemConfigure item, int position) {
        // This is the exact inverse of AboutHeadItemView's test, so each item matches one delegate
        // only; an item with a null flag lands here.
        return !"ITEM_ABOUT_HEAD".equals(item.getFlag());
    }

    @Override
    public void convert(ViewHolder holder, ItemConfigure item, int position) {
        // When separateDown is set, a spacer is shown instead of the thin line; exactly one of the
        // two is visible.
        holder.setVisible(R.id.item_divider_space,item.isSeparateDown() ? View.VISIBLE : View.GONE);
        holder.setVisible(R.id.item_divider_line,item.isSeparateDown() ? View.GONE : View.VISIBLE);
        //默认显示箭头
        holder.setVisible(R.id.item_about_arrow,View.VISIBLE);

        //常态显示设置
        holder.setText(R.id.item_about_name,item.getName() != null ? item.getName() : "");

        //扩展显示设置
        onExtend(holder,item,position);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.trinity_item_about_common;
    }

    @Override
    public int getSpanSize(int position, ItemConfigure item, int itemsCount, int spanSum) {
        // A span size of zero or less fills the whole row: with spanSum 4 and spanSize 0, the
        // result is 4.
        return item.getSpanSize() > 0 ? item.getSpanSize() : spanSum;
    }

    private void onExtend(ViewHolder holder, ItemConfigure item, int position){
        String flag = item.getFlag();
        TextView view = holder.getView(R.id.item_about_direction);
        // The size is set in pixels from a dimen resource and reset on every bind, so the size of
        // 13 used by a work-time row does not carry over to a recycled view.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX,holder.getContext().getResources().getDimension(R.dimen.text_14));
        view.setTextColor(holder.getContext().getResources().getColor(R.color.text_04));
        view.setText("");

        // A row with no flag keeps only the reset above.
        switch (flag == null ? "" : flag){
            case "ITEM_ABOUT_APPLICATION":
                // Replaces the plain name set in convert with a string formatted around the app
                // name.
                holder.setText(R.id.item_about_name,holder.getContext().getString(R.string.about_application,holder.getContext().getString(R.string.app_name)));
                break;
            case "ITEM_ABOUT_PHONE":
                BaseInfoModel infoModel = HomePresenter.getBaseInfo();
                //常态设置
                String detail=null;
                // The service phone from the shared base info takes priority; the item remark is
                // used only when the info is null or its phone is null or empty.
                if (infoModel!=null && infoModel.servicetel!=null && !infoModel.servicetel.isEmpty())
                    detail=infoModel.servicetel;
                else
                    detail=item.getRemark();
                //扩展设置
                if (!TextUtils.isEmpty(detail)) {
                    // When detail text is shown, the arrow is hidden, so the row reads as
                    // information rather than a link.
                    holder.setVisible(R.id.item_about_arrow, View.GONE);
                    view.setTextColor(holder.getContext().getResources().getColor(R.color.text_theme_01));
                    view.setText(detail);
                }
                break;
            case "ITEM_ABOUT_WEBSITE":
                if (!TextUtils.isEmpty(item.getRemark())) {
                    holder.setVisible(R.id.item_about_arrow, View.GONE);
                    view.setTextColor(holder.getContext().getResources().getColor(R.color.text_theme_01));
                    view.setText(item.getRemark());
                }
                break;
            case "ITEM_ABOUT_WORKTIME":
                //扩展设置
                if (!TextUtils.isEmpty(item.getRemark())) {
                    holder.setVisible(R.id.item_about_arrow, View.GONE);
                    view.setText(item.getRemark());
                    // This call uses scaled-pixel units, unlike the pixel-unit reset above.
                    view.setTextSize(13);
                }
                break;
        }
    }
}
