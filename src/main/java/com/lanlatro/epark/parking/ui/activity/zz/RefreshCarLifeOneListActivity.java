/*
 * Lists the stores of one car-life service with their distance, page by page, through
 * PtrMvpHelper. initView builds the helper with loading switched off. It supplies a model that
 * builds the encoded store-list request and an adapter that shows name, address and distance, then
 * asks the permissions dispatcher for the location permission. The granted path and both refused
 * paths all call reqLoadData, so the first page is requested only after the permission outcome is
 * known. Tapping a row opens CarLifeDetailActivity with that store.
 */
package com.lanlatro.epark.parking.ui.activity.zz;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanlatro.epark.R;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.parking.entity.ResCarLifeInfo;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.helper.LocationHelper;
import com.lanlatro.epark.publics.helper.listener.ItemClickListenerForRv;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.helper.mvp.ui.PtrMvpHelper;
import com.lanlatro.epark.publics.http.utils.MajorEx;
import com.lanlatro.epark.trinity.entity.ResCarServicesInfo;
import com.lanlatro.epark.util.AppUiUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

import permissions.dispatcher.PermissionRequest;
import rx.Observable;

/**
 * The stores of one car-life service (extra "data"), nearest first: located first when the location
 * permission is held, else from the last known place. A store opens its detail.
 */
public class RefreshCarLifeOneListActivity extends BasisActivity<BasePresenter> {
    /**
     * The service from the "data" extra; its title names the page and its id selects the stores.
     */
    private ResCarServicesInfo mService;
    private PtrMvpHelper<ResCarLifeInfo> mPtrMvpHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_life_list;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
        mService = (ResCarServicesInfo) getIntent().getSerializableExtra("data");
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout(mService.title, this, null);
        // isLoadData(false) keeps the helper from loading on creation; the permission callbacks
        // start the first load instead.
        PtrMvpHelper.PtrParamsInfo info = new PtrMvpHelper.PtrParamsInfo().IView(this).Context(this).isLoadData(false)
                .ptrListView(findViewById(R.id.ptr_mcoupon))
                .emptyView(findViewById(R.id.coupon_no_data));
        mPtrMvpHelper = new PtrMvpHelper<ResCarLifeInfo>(info) {
            @Override
            public PullToRefreshModel getPtrModel() {
                return new PullToRefreshModel() {
                    @Override
                    public Observable<ResBaseList<ResCarLifeInfo>> reqPtrListData(PtrParamInfo ptrParamInfo, String pageIndex, String pageSize) {
                        // The saved location, read again for each page; index 0 is sent as
                        // latitude and index 1 as longitude. After a refusal this is the previous
                        // place, not a new fix.
                        String[] loc = SettingPreferences.getInstance().getLocInfo();
                        // The parameters go into a TreeMap, which keeps its keys sorted, and the
                        // whole map is encoded by securityKeyMethodEnc before the call.
                        TreeMap<String, String> treeMap = MajorEx.getTreeMapByT();
                        treeMap.put("method", "getCarLifeStoreList");
                        treeMap.put("serviceid", mService.id);
                        treeMap.put("latitude", loc[0]);
                        treeMap.put("longitude", loc[1]);
                        treeMap.put("pageIndex", pageIndex);
                        treeMap.put("pageSize", pageSize);
                        return apiService.reqCarLifeStoreList(MajorEx.securityKeyMethodEnc(treeMap));
                    }
                };
            }

            @Override
            public MultiItemTypeAdapter<ResCarLifeInfo> getMultiItemAdapter(Activity context, List<ResCarLifeInfo> listData) {
                return new CommonAdapter<ResCarLifeInfo>(context, listData) {
                    @Override
                    protected int getItemViewLayoutId() {
                        return R.layout.item_car_life;
                    }

                    @Override
                    protected void convert(ViewHolder holder, ResCarLifeInfo store, int position) {
                        holder.setText(R.id.item_car_life_name, store.name);
                        holder.setText(R.id.item_car_life_address, store.address);
                        // Below 1000 the distance is shown as it is with "m". From 1000 up it is
                        // divided by 1000 and shown with one decimal, so 1234 becomes "1.2km".
                        // Locale.CHINA fixes the decimal point as a dot.
                        holder.setText(R.id.item_car_life_distance, store.distance < 1000 ? store.distance + "m"
                                : String.format(Locale.CHINA, "%.1fkm", store.distance / 1000f));
                    }
                };
            }
        };
        mPtrMvpHelper.setItemClick(new ItemClickListenerForRv() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes the helper's list directly, and the whole store object is
                // sent as the detail page's "data" extra.
                startActivity(new Intent(mContext, CarLifeDetailActivity.class).putExtra("data", mPtrMvpHelper.getListData().get(position)));
            }
        });
        // The last step of initView; from here either getPermission or a refusal handler triggers
        // the first load.
        RefreshCarLifeOneListActivityPermissionsDispatcher.getPermissionWithCheck(this);
    }

    void getPermission() {
        LocationHelper.getInstance().startLoc();
        // startLoc only begins locating, so this first page may still use the previously saved
        // location.
        mPtrMvpHelper.reqLoadData();
    }

    void showRationaleForCallPhone(PermissionRequest request) {
        request.proceed();
    }

    void showDeniedForCallPhone() {
        showMsg("您已拒绝定位权限，按上次位置查找");
        // Loading still goes ahead, using the location saved earlier.
        mPtrMvpHelper.reqLoadData();
    }

    void showNeverAskForPhoneCall() {
        // Treated like a single refusal: the same message is shown and the list still loads.
        showDeniedForCallPhone();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        RefreshCarLifeOneListActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onDestroy() {
        // Releases the helper's work before the activity itself is torn down.
        mPtrMvpHelper.onDestroy();
        super.onDestroy();
    }
}
