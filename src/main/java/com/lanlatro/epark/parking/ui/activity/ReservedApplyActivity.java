/*
 * Serves two purposes. The static berthList builds the reservable-berth list used by
 * ReservedStopActivity and RefreshReservedSearchActivity; tapping a berth opens this activity with
 * that berth under "data". The activity reads that berth in initData, and initView shows it, sets
 * the 15/30-minute choice and builds the plate list. Each onResume asks the presenter for bound
 * cars, and the answer arrives in showCars. The chosen plate is kept in mCarNumber, and click
 * either opens the add-plate page or books the berth with plate and minutes.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.http.mode.trinity.BindCarInfo;
import com.lanlatro.epark.parking.adapter.ReservedBerthAdapter;
import com.lanlatro.epark.parking.entity.ResBookBerthInfo;
import com.lanlatro.epark.parking.interfaces.ReservedContract;
import com.lanlatro.epark.parking.model.ReservedModel;
import com.lanlatro.epark.parking.presenter.ReservedPresenter;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.helper.listener.ItemClickListenerForRv;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.helper.mvp.ui.PtrMvpHelper;
import com.lanlatro.epark.trinity.home.ui.activity.BindPlatesActivityNew;
import com.lanlatro.epark.util.AppUiUtil;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Reserves one berth (extra "data") for one of the user's plates for 15 or 30 minutes; "bind"
 * opens the add-plate page.
 */
public class ReservedApplyActivity extends BasisActivity<ReservedPresenter> implements ReservedContract.IApplyView {
    TextView txBerthLoc;
    TextView txBerthNum;
    RadioGroup radioGroup;
    TextView txCarBind;
    RecyclerView rvReservedApply;
    Button btnToApply;
    TextView txTipTitle;
    TextView txTip;
    RelativeLayout rlTips;

    private ResBookBerthInfo mBerth;
    /**
     * The adapter's backing list. showCars refills it in place rather than replacing it, so the
     * adapter keeps seeing the current cars.
     */
    private final List<BindCarInfo> mCars = new ArrayList<>();
    /**
     * The chosen plate, null until a car list with at least one entry arrives.
     */
    private String mCarNumber;
    private CommonAdapter<BindCarInfo> mAdapter;

    /**
     * A pull-to-refresh list of reservable berths; a tap opens this screen for the berth.
     */
    public static PtrMvpHelper<ResBookBerthInfo> berthList(final BasisActivity activity, PullToRefreshRecyclerView ptr,
                                                          ListNoDataView empty, PtrParamInfo param, boolean load) {
        // The helper uses ReservedModel for data and ReservedBerthAdapter for rows. param is
        // forwarded with the list settings; the search page puts its keyword on it.
        final PtrMvpHelper<ResBookBerthInfo> helper = new PtrMvpHelper<ResBookBerthInfo>(new PtrMvpHelper.PtrParamsInfo()
                .IView(activity).Context(activity).ptrListView(ptr).emptyView(empty).isLoadData(load), param) {
            @Override
            public PullToRefreshModel getPtrModel() {
                return new ReservedModel();
            }

            @Override
            public MultiItemTypeAdapter<ResBookBerthInfo> getMultiItemAdapter(Activity context, List<ResBookBerthInfo> list) {
                return new ReservedBerthAdapter(context, list);
            }
        };
        helper.setItemClick(new ItemClickListenerForRv() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes the helper's current list. The berth travels as a Serializable
                // extra and is read back in initData.
                activity.startActivity(new Intent(activity, ReservedApplyActivity.class).putExtra("data", helper.getListData().get(position)));
            }
        });
        return helper;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reserved_apply;
    }

    @Override
    public void initPresenter() {
        mPresenter = new ReservedPresenter(this, this, new ReservedModel());
    }

    @Override
    protected void initData() {
        // Callers must put a ResBookBerthInfo under "data", because initView reads mBerth's fields
        // right away.
        mBerth = (ResBookBerthInfo) getIntent().getSerializableExtra("data");
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout("预约泊位", this, null);
        txBerthLoc.setText(mBerth.secname);
        txBerthNum.setText(getString(R.string.reserved_berth, mBerth.berthcode, mBerth.berthtype));
        // The listener is registered before the check call below so that the initial 15-minute
        // selection fills in txTip.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                txTip.setText(getString(R.string.reserved_tip, minutes()));
            }
        });
        radioGroup.check(R.id.rb_reserved_15);
        mAdapter = new CommonAdapter<BindCarInfo>(this, mCars) {
            @Override
            protected int getItemViewLayoutId() {
                return R.layout.item_reserved_car;
            }

            @Override
            protected void convert(ViewHolder holder, BindCarInfo car, int position) {
                holder.setText(R.id.item_reserved_car, car.carnumber);
                // Selection is decided by comparing plate strings, so after the list is refilled
                // the same plate stays highlighted as long as it is still in the list.
                holder.setSelected(R.id.item_reserved_car, car.carnumber.equals(mCarNumber));
            }
        };
        mAdapter.setOnItemClickListener(new ItemClickListenerForRv() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                mCarNumber = mCars.get(position).carnumber;
                // The whole list is redrawn so the previously chosen row loses its highlight.
                mAdapter.notifyDataSetChanged();
            }
        });
        rvReservedApply.setLayoutManager(new LinearLayoutManager(this));
        rvReservedApply.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Again after the add-plate page.
        mPresenter.reqBindCars();
    }

    @Override
    public void showCars(List<BindCarInfo> cars) {
        // A null list from the presenter is treated as no cars.
        mCars.clear();
        if (cars != null) {
            mCars.addAll(cars);
        }
        // A default is taken only when nothing is chosen yet. For example, with cars [A, B] and B
        // chosen, returning from binding C gives [A, B, C] and B stays chosen.
        if (mCarNumber == null && !mCars.isEmpty()) {
            mCarNumber = mCars.get(0).carnumber;
        }
        mAdapter.notifyDataSetChanged();
    }

    private int minutes() {
        // Any id other than rb_reserved_30 counts as 15, including -1 when nothing is checked.
        return radioGroup.getCheckedRadioButtonId() == R.id.rb_reserved_30 ? 30 : 15;
    }

    void click(View v) {
        // The bind link is checked first so it works with no plates. Any other view tries to book,
        // and without a chosen plate it only shows a message.
        if (v.getId() == R.id.tx_car_bind) {
            BindPlatesActivityNew.to(this);
        } else if (mCarNumber == null) {
            showMsg("请先绑定车牌");
        } else {
            mPresenter.reqBook(mBerth.berthcode, mCarNumber, minutes());
        }
    }
}
