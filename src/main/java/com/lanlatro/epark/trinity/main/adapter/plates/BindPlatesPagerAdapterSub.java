/*
 * Supplies the layouts for bound and unbound plate pages and fills each bound page. It shows the
 * formatted plate number, or "--" when it is null. It shows a verification label and picks the
 * card background from certifiedstatus. Statuses 0 to 6 each get a fixed label, paired with a
 * yellow, normal, energy or fail background.
 */
package com.lanlatro.epark.trinity.main.adapter.plates;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.http.mode.trinity.BindCarInfo;

public final class BindPlatesPagerAdapterSub extends BindPlatesPagerAdapter {

    public BindPlatesPagerAdapterSub(ViewPager viewPager) {
        super(viewPager);
    }

    @Override
    protected int getBindPageLayoutId() {
        return R.layout.trinity_page_bind_plates;
    }

    @Override
    protected int getUnbindPageLayoutId() {
        return R.layout.trinity_page_unbind_plates;
    }

    @Override
    protected void onBindViewHolder(Context context, ViewHolder holder, BindCarInfo item, int position) {

        String carNum = item.getCarnumberFormat();
        // A null formatted number shows "--" so the page never shows an empty plate.
        holder.number.setText(carNum == null ? "--" : carNum);
        // The label is made visible on every bind, whatever the status.
        holder.verified.setVisibility(View.VISIBLE);

        ((TextView) holder.verified).setText(item.verifyflagname);
        // Switching on a null String would throw, so a null status is replaced by "8", which
        // matches no case; this writes into the item itself.
        if (null == item.certifiedstatus) {
            item.certifiedstatus = "8";
        }
        // 未知状态保留 verifyflagname 的文字
        switch (item.certifiedstatus) {
            // "0" gives yellow, "1" and "2" normal, "3" and "4" energy, "5" and "6" fail; any
            // other status keeps the background already on the layout.
            case "0":
                ((TextView) holder.verified).setText("未认证");
                holder.layout.setBackgroundResource(R.drawable.bg_bind_plates_yellow);
                break;
            case "1":
                ((TextView) holder.verified).setText("认证中");
                holder.layout.setBackgroundResource(R.drawable.bg_bind_plates_normal);
                break;
            case "2":
                ((TextView) holder.verified).setText("申诉中");
                holder.layout.setBackgroundResource(R.drawable.bg_bind_plates_normal);
                break;
            case "3":
                ((TextView) holder.verified).setText("认证通过");
                holder.layout.setBackgroundResource(R.drawable.bg_bind_plates_energy);
                break;
            case "4":
                ((TextView) holder.verified).setText("申诉通过");
                holder.layout.setBackgroundResource(R.drawable.bg_bind_plates_energy);
                break;
            case "5":
                ((TextView) holder.verified).setText("认证失败");
                holder.layout.setBackgroundResource(R.drawable.bg_bind_plates_fail);
                break;
            case "6":
                ((TextView) holder.verified).setText("申诉失败");
                holder.layout.setBackgroundResource(R.drawable.bg_bind_plates_fail);
                break;
        }

    }

}
