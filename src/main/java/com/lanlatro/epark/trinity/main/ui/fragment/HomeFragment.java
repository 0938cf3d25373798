/*
 * Runs the home tab, where a pull-to-refresh scroll view wraps a RecyclerView whose rows come from
 * the presenter's home configuration. Base info is requested when the view is built, on each pull
 * down and after each login change. The presenter then calls back onHandleDataComplete, which
 * rebuilds the rows, and onRequestComplete, which ends the refresh and switches between the list
 * and the empty view. Row clicks come back through the adapter's listener interfaces and end in
 * onFlagClick, openLink or a dialog. Several actions first call AppFunctionUtil.isNotLogin, which,
 * when nobody is logged in, opens the login screen for request code 10 instead.
 */
package com.lanlatro.epark.trinity.main.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.card.ui.activity.CardActivity;
import com.lanlatro.epark.configure.model.ItemConfigure;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.http.mode.trinity.ActInfo;
import com.lanlatro.epark.http.mode.trinity.ArticleMapInfo;
import com.lanlatro.epark.http.mode.trinity.BannerMapInfo;
import com.lanlatro.epark.http.mode.trinity.BaseInfoModel;
import com.lanlatro.epark.http.mode.trinity.BindCarInfo;
import com.lanlatro.epark.http.mode.trinity.NewsflashInfo;
import com.lanlatro.epark.parking.ui.activity.RechargeActivity;
import com.lanlatro.epark.parking.ui.activity.RefreshPayForOtherRecordingActivity;
import com.lanlatro.epark.parking.ui.activity.ReservedStopActivity;
import com.lanlatro.epark.parking.ui.activity.ScanActivity;
import com.lanlatro.epark.parking.ui.activity.SelectCityActivity;
import com.lanlatro.epark.publics.base.BasisFragment;
import com.lanlatro.epark.publics.helper.mvp.bean.ResPromotionEntity;
import com.lanlatro.epark.trinity.base.ItemConfigureAdapter;
import com.lanlatro.epark.trinity.home.ui.activity.BindPlatesActivity;
import com.lanlatro.epark.trinity.home.ui.activity.CarServicesActivity;
import com.lanlatro.epark.trinity.home.ui.activity.FastParkLotSubActivity;
import com.lanlatro.epark.trinity.main.adapter.HomeAdapter;
import com.lanlatro.epark.trinity.main.interfaces.HomeContract;
import com.lanlatro.epark.trinity.main.presenter.HomePresenter;
import com.lanlatro.epark.util.AppFunctionUtil;
import com.szchmtech.erefreshlib.library.PullToRefreshBase;
import com.szchmtech.erefreshlib.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.List;

import rxbus.ecaray.com.rxbuslib.rxbus.RxBus;
import rxbus.ecaray.com.rxbuslib.rxbus.RxBusReact;

/**
 * The home tab: the configured rows (head, news flash, plates, shortcuts, promotion, information,
 * banner) filled from the base info; pull down to reload. The empty view stands while no base info
 * has loaded.
 */
public class HomeFragment extends BasisFragment<HomePresenter> implements HomeContract.IViewSub,
        HomeAdapter.OnHeadItemClickListener, HomeAdapter.OnBindPlatesClickListener,
        HomeAdapter.OnInformationClickListener, HomeAdapter.OnNewsflashClickListener,
        HomeAdapter.OnAdvertisingClickListener, HomeAdapter.OnShortcutItemClickListener,
        HomeAdapter.OnBannerClickListener {
    /**
     * These views are not assigned in this class. initView and the presenter callbacks use
     * mLocation, mScrollView, mRecyclerView and mEmptyView, so those must be set before initView
     * runs.
     */
    View mTitle;
    View mShare;
    View mScan;
    TextView mLocation;
    PullToRefreshScrollView mScrollView;
    RecyclerView mRecyclerView;
    View mEmptyView;
    /**
     * The adapter is built with this one list, which is refilled in place and never replaced, so
     * notifyDataSetChanged is enough to show new rows.
     */
    private final List<ItemConfigure> mItems = new ArrayList<>();
    private HomeAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.trinity_fragment_home;
    }

    @Override
    public void initPresenter() {
        mPresenter = new HomePresenter(mContext, this, null);
    }

    @Override
    protected void initData() {
        // Registering lets onLoginChanged receive the Boolean posted under the "LOGIN_EXIT_FLAG"
        // tag.
        RxBus.getDefault().register(this, true);
    }

    @Override
    public void initView(View root) {
        mLocation.setText(SettingPreferences.getInstance().getCity());
        // Every row callback of the adapter comes back to this fragment, so each setter below must
        // run before any row can be clicked.
        mAdapter = new HomeAdapter(mContext, mItems);
        mAdapter.setOnHeadItemClickListener(this);
        mAdapter.setOnBindPlatesClickListener(this);
        mAdapter.setOnInformationClickListener(this);
        mAdapter.setOnNewsflashClickListener(this);
        mAdapter.setOnAdvertisingClickListener(this);
        mAdapter.setOnShortcutItemClickListener(this);
        mAdapter.setOnBannerClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // With nested scrolling off, the outer pull-to-refresh scroll view takes all scrolling, so
        // the list moves with the page and the pull-down gesture reaches the refresh view.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mAdapter);
        mScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // A pull down sends the request again, and onRequestComplete stops the refresh
                // animation.
                mPresenter.reqBaseInfo();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
            }
        });
        // The first load is requested as soon as the views are wired.
        mPresenter.reqBaseInfo();
    }

    /**
     * Hidden, the page stops polling and the news stand still; shown again, it reloads.
     */
    @Override
    public void onShowPageChanged(boolean isVisible) {
        // The flag is inverted here, so true is passed when the page is hidden.
        mPresenter.changeReqBaseInfo(!isVisible);
        mAdapter.setSwitchNewsflash(isVisible);
    }

    @RxBusReact(clazz = Boolean.class, tag = "LOGIN_EXIT_FLAG")
    public void onLoginChanged(Boolean isLogin) {
        // On logout (false) the presenter is cleared before the new request, and on login the page
        // only reloads.
        if (!isLogin) {
            mPresenter.clear();
        }
        mPresenter.reqBaseInfo();
    }

    public void onClickEvent(View v) {
        // If scan is clicked while logged out, isNotLogin opens the login screen and this
        // condition fails. The later branches test other ids, so nothing else runs.
        if (v.getId() == R.id.home_scan && !AppFunctionUtil.isNotLogin(getActivity(), 10)) {
            AppFunctionUtil.openActivity(getActivity(), ScanActivity.class);
        } else if (v.getId() == R.id.home_location) {
            startActivity(new Intent(mContext, SelectCityActivity.class));
        } else if (v.getId() == R.id.home_share) {
            // The share text is the home_share_text string filled with the app name, and it is
            // offered through a system chooser titled with home_share.
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, getString(R.string.home_share_text, getString(R.string.app_name)));
            startActivity(Intent.createChooser(send, getString(R.string.home_share)));
        }
    }

    @Override
    public void onReqBaseInfo(boolean loop) {
        // The rows keep what they show until the reply.
    }

    @Override
    public void onRequestComplete(BaseInfoModel data, boolean success, boolean loop) {
        // The pull-down spinner ends whether or not the request succeeded.
        mScrollView.onRefreshComplete();
        // This is decided by whether the presenter's static base info exists, not by success, so a
        // failed reload keeps the list shown while earlier info is still held.
        boolean loaded = HomePresenter.getBaseInfo() != null;
        mEmptyView.setVisibility(loaded ? View.GONE : View.VISIBLE);
        mRecyclerView.setVisibility(loaded ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onHandleDataStart(BaseInfoModel data) {
        // Rows are rebuilt once all of the data is in (onHandleDataComplete).
    }

    @Override
    public void onHandleDataComplete(BaseInfoModel data, boolean loop) {
        // The rows are rebuilt from scratch, keeping only entries whose isShow() is true in the
        // configuration's order; a configuration of five entries with two hidden gives three rows.
        mItems.clear();
        for (ItemConfigure item : mPresenter.getHomeConfigure().getList()) {
            if (item.isShow()) {
                mItems.add(item);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The presenter gives (over, max, count); the plates row takes (over, count, max).
     */
    @Override
    public void onOverBindPlatesCount(boolean over, int max, int count) {
        mAdapter.onOverBindPlatesCount(over, count, max);
    }

    @Override
    public void onHandleFirstStop(ResPromotionEntity entity) {
        showOnlyMsgDialog(entity.title, getString(R.string.home_first_stop), null, true);
    }

    @Override
    public void onHeadItemClick(View itemView, String flag) {
        onFlagClick(flag);
    }

    @Override
    public void onBindPlatesClick(List<BindCarInfo> items, BindCarInfo item, int position, boolean isAddAction) {
        // When logged out, the login screen opens and nothing else happens. When logged in,
        // BindPlatesActivity opens with isAddAction passed on.
        if (AppFunctionUtil.isNotLogin(getActivity(), 10)) {
            return;
        }
        BindPlatesActivity.to(getContext(), isAddAction);
    }

    @Override
    public void onShortcutItemClick(View itemView, RecyclerView.ViewHolder viewHolder, ItemConfigureAdapter adapter, int position) {
        // The flag comes from the shortcut adapter's item at the clicked position, so shortcuts
        // and head items share onFlagClick.
        onFlagClick(adapter.getListItem(position).getFlag());
    }

    /**
     * Opens the job of a home entry.
     */
    protected void onFlagClick(String flag) {
        // Flags not listed fall to default and do nothing. Charging and car services have no login
        // check here. Every other case opens nothing while logged out, because isNotLogin shows
        // the login screen instead.
        switch (flag) {
            case "ITEM_HOME_PARK_ROAD":
                if (!AppFunctionUtil.isNotLogin(getActivity(), 10)) {
                    // Road parking opens no screen here; it goes through the presenter's
                    // reqSwitchContribute request.
                    mPresenter.reqSwitchContribute();
                }
                break;
            case "ITEM_HOME_PARK_LOT":
                if (!AppFunctionUtil.isNotLogin(getActivity(), 10)) {
                    FastParkLotSubActivity.to(getActivity());
                }
                break;
            case "ITEM_HOME_PARK_CHARGE":
                HomePresenter.toCharging(this, getActivity());
                break;
            case "ITEM_HOME_PAYMENT_OTHERS":
                if (!AppFunctionUtil.isNotLogin(getActivity(), 10)) {
                    AppFunctionUtil.openActivity(getActivity(), RefreshPayForOtherRecordingActivity.class);
                }
                break;
            case "ITEM_HOME_MONTH_CARD":
                if (!AppFunctionUtil.isNotLogin(getActivity(), 10)) {
                    CardActivity.to(mContext);
                }
                break;
            case "ITEM_HOME_QUICK_RECHARGE":
                if (!AppFunctionUtil.isNotLogin(getActivity(), 10)) {
                    RechargeActivity.to(mContext);
                }
                break;
            case "ITEM_HOME_PARK_RESERVED":
                if (!AppFunctionUtil.isNotLogin(getActivity(), 10)) {
                    AppFunctionUtil.openActivity(getActivity(), ReservedStopActivity.class);
                }
                break;
            case "ITEM_HOME_CAR_SERVICES":
                AppFunctionUtil.openActivity(getActivity(), CarServicesActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onInformationClick(View itemView, ArticleMapInfo item, boolean isBanner) {
        // Information, advertising and banner clicks all end in openLink with the item's linkurl.
        openLink(item.linkurl);
    }

    @Override
    public void onNewsflashClick(View itemView, NewsflashInfo item) {
        // A news item is shown in a message dialog rather than opened as a link.
        showOnlyMsgDialog(item.content, item.title, null, true);
    }

    @Override
    public void onAdvertisingClick(View itemView, ActInfo item) {
        openLink(item.linkurl);
    }

    @Override
    public void onBannerClick(BannerMapInfo item) {
        openLink(item.linkurl);
    }

    private void openLink(String url) {
        // A null or empty link is ignored, and any other string is handed to the system as an
        // ACTION_VIEW intent.
        if (!TextUtils.isEmpty(url)) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}
