/*
 * Shows one car-life store passed in as a serializable extra and lets the user phone it or
 * navigate to it. initData reads the store, initView fills the texts and builds the picture
 * banner, and onViewClick dispatches taps. Navigation goes through the permissions dispatcher.
 * With location permission, getPermission starts locating and opens navigation from the current
 * location data to the store's coordinates. A refusal shows a message, or the GPS dialog once the
 * system will no longer ask.
 */
package com.lanlatro.epark.parking.ui.activity.zz;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.lanlatro.epark.R;
import com.lanlatro.epark.http.mode.trinity.NearInfo;
import com.lanlatro.epark.parking.entity.ResCarLifeInfo;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.helper.LocationHelper;
import com.lanlatro.epark.publics.http.utils.MajorEx;
import com.lanlatro.epark.util.AppUiUtil;
import com.lanlatro.epark.util.MapUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.youth.banner.Banner;

import permissions.dispatcher.PermissionRequest;

/**
 * A car-life store (extra "data"): pictures, name, address with navigation from here (location
 * permission), opening hours, phone (dials) and what it offers.
 */
public class CarLifeDetailActivity extends BasisActivity<BasePresenter> {
    Banner banner;
    View rl_head_image;
    ImageView iv_benth_pic;
    TextView txStoreName;
    View llDetail;
    TextView txStoreLoc;
    TextView txStartNav;
    TextView txTime;
    TextView txCarLifeTel;
    TextView txCarLifeContent;
    View backBtn;
    TextView headTitle;

    /**
     * Read once in initData and used by every later method, so the "data" extra must hold a
     * ResCarLifeInfo.
     */
    private ResCarLifeInfo mStore;

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_life_detail;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
        mStore = (ResCarLifeInfo) getIntent().getSerializableExtra("data");
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout("门店详情", this, null);
        txStoreName.setText(mStore.name);
        txStoreLoc.setText(mStore.address);
        txTime.setText(mStore.time);
        txCarLifeTel.setText(mStore.tel);
        txCarLifeContent.setText(mStore.content);
        // A null or empty picture list hides the whole header area, and the banner is never
        // started.
        boolean hasPics = mStore.pics != null && !mStore.pics.isEmpty();
        rl_head_image.setVisibility(hasPics ? View.VISIBLE : View.GONE);
        if (hasPics) {
            banner.setImages(mStore.pics).setImageLoader(new com.youth.banner.loader.ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    // Each banner entry is cast to String and turned into a full picture address
                    // by MajorEx under "CarLife", so pics must hold strings.
                    ImageLoader.getInstance().displayImage(MajorEx.getCarServicesPic("CarLife", (String) path), imageView);
                }
            }).start();
        }
    }

    void onViewClick(View v) {
        if (v.getId() == R.id.tx_car_life_tel) {
            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mStore.tel)));
        } else {
            // Any tap other than on the phone number starts the navigation path, guarded by the
            // location permission.
            CarLifeDetailActivityPermissionsDispatcher.getPermissionWithCheck(this);
        }
    }

    void getPermission() {
        LocationHelper.getInstance().startLoc();
        // Latitude and longitude are stored as strings and parsed here, so they must be numeric;
        // parseDouble throws on null or other text. The start point is whatever NearInfo holds at
        // this moment, since startLoc has only just begun locating.
        MapUtil.openNavigation(NearInfo.getLocationData(), new LatLng(Double.parseDouble(mStore.latitude), Double.parseDouble(mStore.longitude)),
                "我的位置", mStore.name, this);
    }

    void showRationaleForCallPhone(PermissionRequest request) {
        request.proceed();
    }

    void showDeniedForCallPhone() {
        showMsg("您已拒绝定位权限，无法导航");
    }

    void showNeverAskForPhoneCall() {
        // Once the user has chosen never to be asked again, a dialog from the shared helper is
        // shown instead of a message.
        mPubDialogHelper.showGPSDialog(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the answer on so the dispatcher can call getPermission or one of the refusal
        // handlers.
        CarLifeDetailActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
