/*
 * Pages through one kind of parking record with PtrMvpHelper; the "kind" argument set in
 * newInstance fixes the kind. initView picks the model from that kind and shows each record with
 * place, plate, time span and either the paid or the owed amount. For every kind but "lot" it also
 * adds a tap that opens the detail page. The helper is released in onDestroyView.
 */
package com.lanlatro.epark.parking.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanlatro.epark.R;
import com.lanlatro.epark.http.mode.StopRecodeInfoNew;
import com.lanlatro.epark.parking.model.PayOtherHistoryModel;
import com.lanlatro.epark.parking.model.RecordStopParkLotModel;
import com.lanlatro.epark.parking.model.RecordStopRoadModel;
import com.lanlatro.epark.parking.ui.activity.RecordRoadDetailActivity;
import com.lanlatro.epark.publics.base.BasisFragment;
import com.lanlatro.epark.publics.helper.listener.ItemClickListenerForRv;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.helper.mvp.ui.PtrMvpHelper;
import com.lanlatro.epark.util.DateDeserializer;
import com.lanlatro.epark.util.MathsUtil;
import com.szchmtech.erefreshlib.library.PullToRefreshBase;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * A list of parking records page by page: the user's road ("road") or parking-lot ("lot") orders,
 * or the orders the user paid for other plates ("other"); a road record opens its detail.
 */
public class RecordStopFragment extends BasisFragment {
    private PtrMvpHelper<StopRecodeInfoNew> mHelper;

    /**
     * Sets the "kind" argument that initView reads; a fragment built any other way must supply it
     * too.
     */
    public static RecordStopFragment newInstance(String kind) {
        RecordStopFragment fragment = new RecordStopFragment();
        Bundle args = new Bundle();
        args.putString("kind", kind);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_record_stop;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView(View root) {
        // Final so the anonymous helper and the click listener can read it.
        final String kind = getArguments().getString("kind");
        mHelper = new PtrMvpHelper<StopRecodeInfoNew>(new PtrMvpHelper.PtrParamsInfo().IView(this).Context(mContext)
                .ptrListView(root.findViewById(R.id.ptr_record_stop))
                .emptyView(root.findViewById(R.id.record_stop_no_data))
                .ptrMode(PullToRefreshBase.Mode.BOTH)) {
            @Override
            public PullToRefreshModel getPtrModel() {
                // "road" and "lot" pick their own models; any other value, null included, falls to
                // the pay-for-others history model.
                return "road".equals(kind) ? new RecordStopRoadModel() : "lot".equals(kind) ? new RecordStopParkLotModel() : new PayOtherHistoryModel();
            }

            @Override
            public MultiItemTypeAdapter<StopRecodeInfoNew> getMultiItemAdapter(Activity context, List<StopRecodeInfoNew> listData) {
                return new CommonAdapter<StopRecodeInfoNew>(context, listData) {
                    @Override
                    protected int getItemViewLayoutId() {
                        return R.layout.item_record_stop;
                    }

                    @Override
                    protected void convert(ViewHolder holder, StopRecodeInfoNew info, int position) {
                        holder.setText(R.id.tx_record_place, info.parkingarea);
                        holder.setText(R.id.tx_record_plate, info.carplate);
                        holder.setText(R.id.tx_record_time, DateDeserializer.longDateToStr2(info.intime) + " - " + DateDeserializer.longDateToStr2(info.outtime));
                        // Only paystatus "1" counts as paid and shows actualpay; every other
                        // value, null included, shows shouldpay as owed.
                        holder.setText(R.id.tx_record_money, "1".equals(info.paystatus)
                                ? "已缴" + getString(R.string.rmb_zh, MathsUtil.formatMoneyData(info.actualpay))
                                : "待缴" + getString(R.string.rmb_zh, MathsUtil.formatMoneyData(info.shouldpay)));
                    }
                };
            }
        };
        // Parking-lot records get no tap; road and pay-for-others records both open
        // RecordRoadDetailActivity.
        if (!"lot".equals(kind)) {
            mHelper.setItemClick(new ItemClickListenerForRv() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // position indexes the helper's list directly.
                    RecordRoadDetailActivity.to(mContext, mHelper.getListData().get(position));
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        // Released together with the view, since the helper was built on that view in initView.
        mHelper.onDestroy();
        super.onDestroyView();
    }
}
