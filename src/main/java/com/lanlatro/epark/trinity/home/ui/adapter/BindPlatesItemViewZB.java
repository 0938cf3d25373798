/*
 * Renders one bound-plate row from a BindCarInfo: the plate text, the background, the status
 * label, the arrow and the energy-vehicle marker. It accepts every position of the shared list
 * except the last. The status string, "0" to "7" as listed below, picks the label text, the
 * backgrounds and the arrow visibility. get lets Subclass supply an instance built from the same
 * list, and creates a plain one when Subclass returns nothing.
 */
package com.lanlatro.epark.trinity.home.ui.adapter;

import android.view.View;

import com.lanlatro.epark.R;
import com.lanlatro.epark.configure.utils.Subclass;
import com.lanlatro.epark.http.mode.trinity.BindCarInfo;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 0:未认证 ,1:认证中 ,2:申诉中 ,3:认证通过 ,4:申诉通过 ,5:认证失败 ,6:申诉失败 ,7:被解绑
 */
public class BindPlatesItemViewZB implements ItemViewDelegate<BindCarInfo>, Subclass.Mark {
    /**
     * This is the same list the adapter holds. Only its size is read, to find which position is
     * last.
     */
    private List<BindCarInfo> mDatas;

    /**
     * Calls Subclass.getObject for this class with the list as its List argument. A null result
     * falls back to direct construction, so callers never receive null.
     */
    public static BindPlatesItemViewZB get(List<BindCarInfo> list) {
        BindPlatesItemViewZB mCall = Subclass.getObject(BindPlatesItemViewZB.class,
                List.class, list);
        if (mCall == null) {
            return new BindPlatesItemViewZB(list);
        } else {
            return mCall;
        }
    }

    public BindPlatesItemViewZB(List<BindCarInfo> list) {
        mDatas = list;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.trinity_item_bind_plates;
    }

    @Override
    public boolean isForViewType(BindCarInfo bean, int pos) {
        // Matches every position except size - 1. With three items, positions 0 and 1 match and
        // position 2 does not. An empty list gives -1, which matches any position, but there are
        // no positions to bind.
        return mDatas.size() - 1 != pos;
    }

    @Override
    public void convert(ViewHolder holder, BindCarInfo bean, int pos) {
        String text = bean.getCarnumberFormat();
        // A null formatted plate is shown as "--" rather than left blank.
        holder.setText(R.id.page_bind_plates_number, text == null ? "--" : text);
        // Every case from "0" to "7" below replaces this energy-based background. It survives only
        // in the default case.
        holder.setBackgroundRes(R.id.page_bind_plates_layout, bean.isEnergyCar()?
                R.drawable.bg_bind_plates_energy : R.drawable.bg_bind_plates_normal);
        //默认状态是没有认证
        if (bean.certifiedstatus==null){
            // The bean itself is changed, so the shared model keeps "0" after this bind. This also
            // keeps the string switch below from receiving null, which would throw.
            bean.certifiedstatus="0";
        }
        // Values outside "0" to "7" go to the default branch. That branch sets no label text, so
        // the label keeps the text it already had.
        switch (bean.certifiedstatus) {
            case "0"://未认证
                holder.setText(R.id.page_bind_plates_verified, "未认证");
                holder.setBackgroundRes(R.id.page_bind_plates_layout,R.drawable.bg_bind_plates_yellow);
                // The arrow is visible only for "0" and "1". The other cases use INVISIBLE, which
                // hides it but keeps its layout space.
                holder.setVisible(R.id.rightimage,View.VISIBLE);
                break;
            case "1"://认证中
                holder.setBackgroundRes(R.id.page_bind_plates_layout,R.drawable.bg_bind_plates_normal);
                holder.setText(R.id.page_bind_plates_verified, "认证中");
                holder.setVisible(R.id.rightimage,View.VISIBLE);
                break;
            case "2"://申诉中
                holder.setText(R.id.page_bind_plates_verified, "申诉中");
                holder.setBackgroundRes(R.id.page_bind_plates_layout,R.drawable.bg_bind_plates_normal);
                holder.setVisible(R.id.rightimage,View.INVISIBLE);
                // Only "2", "3", "4" and the default branch set the label's own background. The
                // other cases leave it unchanged.
                holder.setBackgroundRes(R.id.page_bind_plates_verified,R.drawable.bg_corner_background_01_shape_white);

                break;
            case "3": //认证通过
                holder.setText(R.id.page_bind_plates_verified, "认证通过");

                holder.setBackgroundRes(R.id.page_bind_plates_layout,R.drawable.bg_bind_plates_energy);
                holder.setBackgroundRes(R.id.page_bind_plates_verified,R.drawable.bg_corner_background_01_shape_white);
                holder.setVisible(R.id.rightimage,View.INVISIBLE);
                break;
            case "4"://申诉通过
                holder.setText(R.id.page_bind_plates_verified, "申诉通过");
                holder.setBackgroundRes(R.id.page_bind_plates_layout,R.drawable.bg_bind_plates_energy);
                holder.setBackgroundRes(R.id.page_bind_plates_verified,R.drawable.bg_corner_background_01_shape_white);
                holder.setVisible(R.id.rightimage,View.INVISIBLE);
                break;
            case "5":    //认证失败
                holder.setText(R.id.page_bind_plates_verified, "认证失败");
                holder.setVisible(R.id.rightimage,View.INVISIBLE);
                // Cases "5", "6" and "7" share the failure background and differ only in label
                // text.
                holder.setBackgroundRes(R.id.page_bind_plates_layout,R.drawable.bg_bind_plates_fail);
                break;
            case "6":    //申述失败
                holder.setText(R.id.page_bind_plates_verified, "申诉失败");
                holder.setBackgroundRes(R.id.page_bind_plates_layout,R.drawable.bg_bind_plates_fail);
                holder.setVisible(R.id.rightimage,View.INVISIBLE);
                break;
            case "7":    //被解绑
                holder.setText(R.id.page_bind_plates_verified, "被解绑");
                holder.setBackgroundRes(R.id.page_bind_plates_layout,R.drawable.bg_bind_plates_fail);
                holder.setVisible(R.id.rightimage,View.INVISIBLE);
                break;
            default:
                holder.setBackgroundRes(R.id.page_bind_plates_verified,R.drawable.bg_corner_background_01_shape_white);
                holder.setVisible(R.id.rightimage,View.INVISIBLE);
                break;
        }
        //电动车区分
        holder.setVisible(R.id.page_bind_plates_energy,bean.isEnergyCar()?View.VISIBLE:View.GONE);
    }
}
