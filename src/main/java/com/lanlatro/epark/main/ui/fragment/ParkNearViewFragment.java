/*
 * Shows the parking-lot list only after a location permission check. initView finds the list and
 * empty views and starts the check. Once permission is granted, getPermission starts location and
 * builds the list helper with lotList. ParkServiceFragment also calls lotList, which joins a
 * FastParkLotModel for data and a ParkLotListAdapter for rows in one PtrMvpHelper. onDestroyView
 * tears the helper down.
 */
package com.lanlatro.epark.main.ui.fragment;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.http.mode.trinity.NearInfo;
import com.lanlatro.epark.publics.base.BasisFragment;
import com.lanlatro.epark.publics.helper.LocationHelper;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.helper.mvp.ui.PtrMvpHelper;
import com.lanlatro.epark.trinity.home.adapter.ParkLotListAdapter;
import com.lanlatro.epark.trinity.home.model.FastParkLotModel;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

import permissions.dispatcher.PermissionRequest;

/**
 * The near tab: once the location is known, the parking lots around it, nearest first, with free
 * spaces and navigation.
 */
public class ParkNearViewFragment extends BasisFragment {
    private PullToRefreshRecyclerView mList;
    private ListNoDataView mEmpty;
    /**
     * Stays null until permission is granted, which is why onDestroyView checks it.
     */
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
        ((TextView) root.findViewById(R.id.head_title)).setText(R.string.near_title);
        mList = root.findViewById(R.id.ptr_mcoupon);
        mEmpty = root.findViewById(R.id.coupon_no_data);
        // Must come after the two findViewById calls, because the granted path hands mList and
        // mEmpty to lotList.
        ParkNearViewFragmentPermissionsDispatcher.getPermissionWithCheck(this);
    }

    void getPermission() {
        // Starts location through the shared LocationHelper instance before the list helper is
        // built.
        LocationHelper.getInstance().startLoc();
        mHelper = lotList(this, mList, mEmpty);
    }

    /**
     * The lots near the last known location in the fragment's list.
     */
    static PtrMvpHelper<NearInfo> lotList(BasisFragment fragment, PullToRefreshRecyclerView list, ListNoDataView empty) {
        // The fragment is both the view and, through getActivity, the context. The list and empty
        // views must already exist. The caller owns the returned helper and must destroy it.
        return new PtrMvpHelper<NearInfo>(new PtrMvpHelper.PtrParamsInfo().IView(fragment).Context(fragment.getActivity())
                .ptrListView(list).emptyView(empty)) {
            @Override
            public PullToRefreshModel getPtrModel() {
                return new FastParkLotModel();
            }

            @Override
            public MultiItemTypeAdapter<NearInfo> getMultiItemAdapter(Activity context, List<NearInfo> listData) {
                return new ParkLotListAdapter(context, listData);
            }
        };
    }

    void showRationaleForCallPhone(PermissionRequest request) {
        request.proceed();
    }

    void showDeniedForCallPhone() {
        // On refusal getPermission never runs, so the list is not built and mHelper stays null.
        showMsg("未获得定位权限，无法查找附近车场");
    }

    void showNeverAskForPhoneCall() {
        // Shown when the user has blocked further requests, so the only way on is the system
        // settings.
        showMsg("请在系统设置中开启定位权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ParkNearViewFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onDestroyView() {
        // Null when permission was never granted.
        if (mHelper != null) {
            mHelper.onDestroy();
        }
        super.onDestroyView();
    }
}
