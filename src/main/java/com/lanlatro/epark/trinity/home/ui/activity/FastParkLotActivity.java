/*
 * Base screen for parking lots, with two linked pagers over the user's current lot orders and a
 * pull-to-refresh list of nearby lots. Subclasses supply the presenter. onResume refreshes the
 * orders through the presenter, which calls back showLotOrders. The nearby list is built lazily in
 * getPermission once the location permission is held. After that, searches and the location button
 * reload it through the shared mParam. The lock switch on a card and the auto-pay switch are
 * forwarded to the presenter.
 */
package com.lanlatro.epark.trinity.home.ui.activity;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.http.mode.trinity.NearInfo;
import com.lanlatro.epark.http.mode.trinity.ParkingLotOrderInfo;
import com.lanlatro.epark.http.mode.trinity.ParkingLotOrderInfoModel;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.helper.LocationHelper;
import com.lanlatro.epark.publics.helper.listener.IRefreshActionListener;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.helper.mvp.ui.PtrMvpHelper;
import com.lanlatro.epark.trinity.home.adapter.FastParkLotBottomPagerAdapter;
import com.lanlatro.epark.trinity.home.adapter.OrderPagerAdapter;
import com.lanlatro.epark.trinity.home.adapter.ParkLotListAdapter;
import com.lanlatro.epark.trinity.home.interfaces.FastParkLotContract;
import com.lanlatro.epark.trinity.home.model.FastParkLotModel;
import com.lanlatro.epark.trinity.home.presenter.FastParkLotPresenter;
import com.lanlatro.epark.trinity.widget.FollowViewPager;
import com.lanlatro.epark.trinity.widget.NestedScrollLayout;
import com.lanlatro.epark.trinity.widget.SwitchView;
import com.lanlatro.epark.trinity.widget.ViewPagerIndicator;
import com.lanlatro.epark.util.DateDeserializer;
import com.lanlatro.epark.util.StringsUtil;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.PermissionRequest;

/**
 * Parking lots: the user's stays in progress as cards (time above; plate, fee, lock and auto-pay
 * below) and the lots near the location with free spaces, searchable by name.
 */
public abstract class FastParkLotActivity<T extends FastParkLotPresenter> extends BasisActivity<T>
        implements FastParkLotContract.IViewSub {
    View mRootView, mTitle, mBackBtnBottom, mSearchClose, mLayoutTop, mBtnDownArrow, mLayoutBottom, mBtnUpArrow,
            mBalanceEnoughLayout, mBalanceEnoughIv;
    EditText mSearchEt;
    ProgressBar mSearchPb;
    NestedScrollLayout mNestedScrollLayout;
    FollowViewPager mTopPager, mBottomPager;
    TextView mBalanceEnoughTv;
    ListNoDataView mNoneData;
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    ViewPagerIndicator mViewPagerIndicator;

    /**
     * One list is shared by both pager adapters, so it is changed in place and never replaced.
     */
    private final List<ParkingLotOrderInfo> mOrders = new ArrayList<>();
    /**
     * Holds the paging and search parameters reused for every nearby-lot load. search only changes
     * its keyword.
     */
    private final PtrParamInfo mParam = new PtrParamInfo();
    /**
     * Stays null until getPermission first runs. Callers check for null before using it.
     */
    private PtrMvpHelper<NearInfo> mLotHelper;

    @Override
    public int getLayoutId() {
        return R.layout.trinity_activity_park_lot;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        FastParkLotBottomPagerAdapter bottom = new FastParkLotBottomPagerAdapter(this, mOrders);
        bottom.setOnSwitchStateChangeListener(new FastParkLotBottomPagerAdapter.OnSwitchStateChangeListener() {
            // index is the page's position and is used as an index into mOrders. The lock switch
            // locks that order. Any other switch sets auto-pay, which takes no order.
            @Override
            public void onSwitchStateChange(SwitchView switchView, boolean isOn, int index) {
                if (switchView.getId() == R.id.park_list_lock_switch) {
                    mPresenter.lockOrder(mOrders.get(index), isOn);
                } else {
                    mPresenter.setAutoPay(isOn);
                }
            }
        });
        mBottomPager.setAdapter(bottom);
        // The top page shows the lot name, the entry time, and the length of the stay computed
        // from parkduration.
        mTopPager.setAdapter(new OrderPagerAdapter<ParkingLotOrderInfo>(mOrders, R.layout.trinity_page_park_top) {
            @Override
            protected void bind(View page, ParkingLotOrderInfo item) {
                ((TextView) page.findViewById(R.id.park_top_name)).setText(item.ploname);
                ((TextView) page.findViewById(R.id.park_top_time)).setText(getString(R.string.park_top_time,
                        DateDeserializer.longDateToStr3(item.intime), StringsUtil.calcuAcTimeLength(item.parkduration)));
            }
        });
        // The pagers are linked both ways, so the top and bottom cards stay on the same order.
        mTopPager.setFollowViewPager(mBottomPager);
        mBottomPager.setFollowViewPager(mTopPager);
        mViewPagerIndicator.setViewPager(mTopPager);
        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed. Returning false for other actions
                // leaves their default handling in place.
                if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                    return false;
                }
                search(v.getText().toString().trim());
                return true;
            }
        });
        mSearchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the field also reloads the list with an empty keyword, so the
                // unfiltered nearby lots come back.
                mSearchEt.setText("");
                search("");
            }
        });
    }

    @Override
    public void initReq() {
        // The first load waits for the location permission. The dispatcher runs getPermission once
        // it is held.
        FastParkLotActivityPermissionsDispatcher.getPermissionWithCheck(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The orders are requested on every resume, so returning from another screen refreshes
        // them. A user who is not logged in keeps whatever is already shown.
        if (SettingPreferences.getInstance().isLogin()) {
            mPresenter.reqLotOrders();
        }
    }

    @Override
    public void showLotOrders(ParkingLotOrderInfoModel model) {
        // Both adapters read mOrders directly, so after the refill each must be notified and the
        // indicator redrawn.
        mOrders.clear();
        mOrders.addAll(model.data);
        mTopPager.getAdapter().notifyDataSetChanged();
        mBottomPager.getAdapter().notifyDataSetChanged();
        mViewPagerIndicator.invalidate();
        mLayoutTop.setVisibility(mOrders.isEmpty() ? View.GONE : View.VISIBLE);
        // With orders present, the bottom panel keeps the state the arrows set. With none, it is
        // hidden.
        mLayoutBottom.setVisibility(mOrders.isEmpty() ? View.GONE : mLayoutBottom.getVisibility());
        // Only "1" counts as enough balance. Any other value, including null, selects the
        // not-enough text and the unselected icon.
        mBalanceEnoughTv.setText("1".equals(model.isenough) ? getString(R.string.park_balance_enough, model.balance)
                : getString(R.string.park_balance_not_enough, model.balance));
        mBalanceEnoughIv.setSelected("1".equals(model.isenough));
    }

    private void search(String keyword) {
        mParam.keyword = keyword;
        // Before the helper exists, only the keyword is stored. The first load in getPermission
        // then uses it.
        if (mLotHelper != null) {
            mSearchPb.setVisibility(View.VISIBLE);
            // true is passed with the shared mParam. The progress bar stays visible until the
            // success or failure hook hides it.
            mLotHelper.reqLoadData(mParam, true);
        }
    }

    /**
     * With the location known, loads the lots near it.
     */
    void getPermission() {
        // Location updates start on every call, even when the helper already exists.
        LocationHelper.getInstance().startLoc();
        // On later calls, such as from the location button, the list is only reloaded and not
        // rebuilt.
        if (mLotHelper != null) {
            mLotHelper.reqLoadData(mParam, true);
            return;
        }
        // The helper binds the recycler list and the empty view, with FastParkLotModel as the
        // loader and ParkLotListAdapter for the rows.
        PtrMvpHelper.PtrParamsInfo info = new PtrMvpHelper.PtrParamsInfo().IView(this).Context(this)
                .ptrListView(mPullToRefreshRecyclerView).emptyView(mNoneData);
        mLotHelper = new PtrMvpHelper<NearInfo>(info, mParam) {
            @Override
            public PullToRefreshModel getPtrModel() {
                return new FastParkLotModel();
            }

            @Override
            public MultiItemTypeAdapter<NearInfo> getMultiItemAdapter(Activity context, List<NearInfo> listData) {
                return new ParkLotListAdapter(context, listData);
            }
        };
        // Both outcomes hide the search progress bar. On success, the result is returned
        // unchanged.
        mLotHelper.setPtrExtraData(new IRefreshActionListener<NearInfo>(true) {
            @Override
            public ResBaseList onPtrSucEtrData(ResBaseList<NearInfo> rs) {
                mSearchPb.setVisibility(View.GONE);
                return rs;
            }

            @Override
            public void onPtrFailEtrData(ResBaseList<NearInfo> rs) {
                mSearchPb.setVisibility(View.GONE);
            }
        });
    }

    void showRationaleForCallPhone(PermissionRequest request) {
        // The request goes ahead without showing an explanation first.
        request.proceed();
    }

    void showDeniedForCallPhone() {
        showMsg("未获得定位权限，无法查找附近车场");
    }

    void showNeverAskForPhoneCall() {
        showMsg("请在系统设置中开启定位权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher sees the result after the default handling, so a grant can lead to
        // getPermission.
        FastParkLotActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.park_lot_pager_down_arraw:
                // The down arrow opens the bottom panel and hides itself; the up arrow reverses
                // this.
                mLayoutBottom.setVisibility(View.VISIBLE);
                mBtnDownArrow.setVisibility(View.GONE);
                break;
            case R.id.park_lot_pager_up_arrow:
                mLayoutBottom.setVisibility(View.GONE);
                mBtnDownArrow.setVisibility(View.VISIBLE);
                break;
            case R.id.park_lot_location:
                // This re-runs the permission check. When the permission is held, getPermission
                // restarts location and reloads the list.
                FastParkLotActivityPermissionsDispatcher.getPermissionWithCheck(this);
                break;
            default:
                // Any view without its own case closes the screen.
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper exists only if the permission path ran.
        if (mLotHelper != null) {
            mLotHelper.onDestroy();
        }
    }
}
