/*
 * Looks up the unpaid orders of a typed plate and opens payment for a tapped order. initView wires
 * a PtrViewHelper to a PullToRefreshPresenter over PayOtherRecordModel. The helper hands each
 * result list to refreshData, which copies it into listData, the list the adapter shows. The
 * search button and onResume both query through the helper with paramInfo. paramInfo holds the
 * last plate searched, or the plate passed in the arguments.
 */
package com.lanlatro.epark.parking.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.activity.base.CommonBaseAdapter;
import com.lanlatro.epark.parking.entity.ResOrderInfo;
import com.lanlatro.epark.parking.model.PayOtherRecordModel;
import com.lanlatro.epark.parking.ui.activity.PayActivity;
import com.lanlatro.epark.publics.base.BasisFragment;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.helper.mvp.presenter.PullToRefreshPresenter;
import com.lanlatro.epark.publics.helper.mvp.ui.PtrViewHelper;
import com.lanlatro.epark.util.DateDeserializer;
import com.lanlatro.epark.util.MathsUtil;
import com.lanlatro.epark.util.ViewHolderBee;
import com.szchmtech.erefreshlib.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pay for others: a typed plate's unpaid orders; a tap pays that order.
 */
public class RecordPayForOtherFragment extends BasisFragment<PullToRefreshPresenter> {
    /**
     * Shared by the refresh callback and the adapter; it is cleared and refilled in place, so the
     * adapter keeps the same list.
     */
    private final List<ResOrderInfo> listData = new ArrayList<>();
    private PtrViewHelper ptrViewHelper;
    /**
     * Null until a plate is searched or passed in; onResume repeats the query only when it is set.
     */
    private PtrParamInfo paramInfo;
    private CommonBaseAdapter<ResOrderInfo> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pay_for_other;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView(View root) {
        PullToRefreshListView ptrList = root.findViewById(R.id.ptr_pay_other);
        ptrViewHelper = new PtrViewHelper(ptrList, this, root.findViewById(R.id.pay_other_no_data));
        mPresenter = new PullToRefreshPresenter(mContext, ptrViewHelper, new PayOtherRecordModel());
        ptrViewHelper.setmPresenter(mPresenter);
        // Runs after a query returns and reads adapter at that time; adapter is assigned below,
        // before any query can start.
        ptrViewHelper.setiRefreshAction(new PtrViewHelper.IRefreshAction<ResOrderInfo>() {
            @Override
            public void refreshData(List<ResOrderInfo> list) {
                listData.clear();
                listData.addAll(list);
                adapter.notifyDataSetChanged();
            }
        });
        adapter = new CommonBaseAdapter<ResOrderInfo>(mContext, listData) {
            @Override
            public void conver(ViewHolderBee holder, ResOrderInfo item, int position) {
                holder.setText(R.id.tx_record_place, item.secname);
                holder.setText(R.id.tx_record_plate, item.carplate);
                holder.setText(R.id.tx_record_time, DateDeserializer.longDateToStr2(item.intime) + " - " + DateDeserializer.longDateToStr2(item.outtime));
                // Shows the amount owed: shouldpay formatted as money inside the rmb_zh string.
                holder.setText(R.id.tx_record_money, "待缴" + getString(R.string.rmb_zh, MathsUtil.formatMoneyData(item.shouldpay)));
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_record_stop;
            }
        };
        ListView listView = ptrList.getRefreshableView();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The code takes the list view's positions as one ahead of listData, so tapping
                // position 1 opens the order at index 0.
                ResOrderInfo item = listData.get(position - 1);
                Bundle extras = new Bundle();
                extras.putString("arrears_order_id", item.orderid);
                // The order id goes in the extras bundle; the title joins the arrears label and
                // the section name with a dash.
                PayActivity.to(mContext, 3, item.shouldpay, getString(R.string.string_arrears) + "-" + item.secname, true, extras);
            }
        });
        final EditText etPlate = root.findViewById(R.id.et_pay_other_plate);
        root.findViewById(R.id.btn_pay_other_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new PtrParamInfo is built for each search, so the query uses the plate typed
                // at the moment of the tap; LOAD_DATA starts a fresh query.
                paramInfo = new PtrParamInfo();
                paramInfo.carPlate = etPlate.getText().toString().trim();
                ptrViewHelper.reqPullToRefreshData(paramInfo, PullToRefreshPresenter.LOAD_DATA);
            }
        });
        // A plate handed in by the violation inquiry is shown and its orders are listed on resume.
        CharSequence plate = getArguments().getCharSequence("carPlate");
        // getArguments() must not be null. A missing or empty plate leaves the field blank and
        // paramInfo unset, so nothing is queried on resume.
        if (!TextUtils.isEmpty(plate)) {
            etPlate.setText(plate);
            paramInfo = new PtrParamInfo();
            paramInfo.carPlate = plate.toString();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (paramInfo != null) {
            // Runs on every resume, so coming back from the payment page queries the same plate
            // again with REFRESH.
            ptrViewHelper.reqPullToRefreshData(paramInfo, PullToRefreshPresenter.REFRESH);
        }
    }
}
