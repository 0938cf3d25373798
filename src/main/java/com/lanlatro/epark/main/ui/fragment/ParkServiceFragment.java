/*
 * Shows the same parking-lot list as the near tab through ParkNearViewFragment.lotList, with no
 * permission step. The header adds a search entry and the build's city name. A click on the search
 * entry opens the lot search; any other click opens the city picker.
 */
package com.lanlatro.epark.main.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.BuildConfig;
import com.lanlatro.epark.R;
import com.lanlatro.epark.http.mode.trinity.NearInfo;
import com.lanlatro.epark.parking.ui.activity.SelectCityActivity;
import com.lanlatro.epark.publics.base.BasisFragment;
import com.lanlatro.epark.publics.helper.mvp.ui.PtrMvpHelper;
import com.lanlatro.epark.trinity.home.ui.activity.FastParkLotSubActivity;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;

/**
 * The service tab: the city's parking lots (nearest to the last known location first); the title's
 * search opens the parking-lot page with its search, the city opens the city page.
 */
public class ParkServiceFragment extends BasisFragment {
    /**
     * This class never assigns headSearch, txHeadRigh, ptrCoupon or emptyView, so they must be set
     * before initView reads them.
     */
    View headSearch;
    TextView txHeadRigh;
    PullToRefreshRecyclerView ptrCoupon;
    ListNoDataView emptyView;
    private PtrMvpHelper<NearInfo> mHelper;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_park_list;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView(View root) {
        ((TextView) root.findViewById(R.id.head_title)).setText(R.string.service_title);
        headSearch.setVisibility(View.VISIBLE);
        txHeadRigh.setVisibility(View.VISIBLE);
        txHeadRigh.setText(BuildConfig.App_City_Name);
        // Always set here, which lets onDestroyView skip the null check the near tab needs.
        mHelper = ParkNearViewFragment.lotList(this, ptrCoupon, emptyView);
    }

    void onViewClick(View v) {
        // Any view other than headSearch, including the city text, opens SelectCityActivity.
        if (v == headSearch) {
            FastParkLotSubActivity.to(mContext);
        } else {
            startActivity(new Intent(mContext, SelectCityActivity.class));
        }
    }

    @Override
    public void onDestroyView() {
        mHelper.onDestroy();
        super.onDestroyView();
    }
}
