/*
 * Shows one car-life service passed in the extra "data": its title goes in the title bar, and its
 * picture, built from the service's photo path and name, loads with a progress view that hides
 * when loading ends. Opening the service's list passes the same service on to
 * RefreshCarLifeOneListActivity.
 */
package com.lanlatro.epark.trinity.home.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.parking.ui.activity.zz.RefreshCarLifeOneListActivity;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.http.utils.MajorEx;
import com.lanlatro.epark.trinity.entity.ResCarServicesInfo;
import com.lanlatro.epark.util.AppUiUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * A car-life service's leaflet (extra "data"): its picture, with progress while it loads, and the
 * way to the service's stores nearby.
 */
public class CarServicesLeafletActivity extends BasisActivity<BasePresenter> {
    View mProgress;
    ImageView mImageView;
    TextView mButton;

    private ResCarServicesInfo mInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_services_leaflet;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
        // initView reads mInfo's title and photo fields, so the "data" extra must be present and
        // initData must run first.
        mInfo = (ResCarServicesInfo) getIntent().getSerializableExtra("data");
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout(mInfo.title, this, null);
        // Success and failure both hide the progress view, so it never stays up after a picture
        // fails to load.
        ImageLoader.getInstance().displayImage(MajorEx.getCarServicesPic(mInfo.photopath, mInfo.photoname), mImageView,
                new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        mProgress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        mProgress.setVisibility(View.GONE);
                    }
                });
    }

    void onViewClick(View v) {
        // The same service object is passed on under the same "data" key.
        startActivity(new Intent(this, RefreshCarLifeOneListActivity.class).putExtra("data", mInfo));
    }
}
