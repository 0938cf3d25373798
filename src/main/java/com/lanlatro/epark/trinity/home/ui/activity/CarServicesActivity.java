/*
 * Shows a car-services screen: an auto-rotating banner above a vertical list, or an empty-data
 * view when the list is empty. initReq asks the presenter for the data, and the presenter fills
 * the screen through showBannerList and showServicesList. Each of those clears and refills a list
 * created once at construction, so the banner and the adapter keep the same list instances. A
 * banner or list tap reports a click to the presenter, then opens CarServicesLeafletActivity with
 * the tapped item.
 */
package com.lanlatro.epark.trinity.home.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.http.utils.MajorEx;
import com.lanlatro.epark.trinity.entity.ResCarServicesInfo;
import com.lanlatro.epark.trinity.home.adapter.CarServicesAdapter;
import com.lanlatro.epark.trinity.home.interfaces.CarServicesContract;
import com.lanlatro.epark.trinity.home.model.CarServicesModel;
import com.lanlatro.epark.trinity.home.presenter.CarServicesPresenter;
import com.lanlatro.epark.trinity.image.Glider;
import com.lanlatro.epark.util.AppUiUtil;
import com.lanlatro.epark.view.ListNoDataView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 普通汽车服务列表
 */
public class CarServicesActivity extends BasisActivity<CarServicesPresenter> implements CarServicesContract.IViewSub, OnBannerListener, MultiItemTypeAdapter.OnItemClickListener {

    /**
     * These three view fields are assigned by CarServicesActivity_ViewBinding, so they cannot be
     * private.
     */
    Banner mBanner;

    RecyclerView mRecyclerView;

    ListNoDataView mNoDataView;

    private CarServicesAdapter mAdapter;
    private List<ResCarServicesInfo> mServiceList;
    private List<ResCarServicesInfo> mBannerList;
    private ImageLoader mImageLoader;

    {
        mServiceList = new ArrayList<>();
        mBannerList = new ArrayList<>();
    }

    @Override
    public void initPresenter() {
        mPresenter = new CarServicesPresenter(this, this, new CarServicesModel());
    }

    @Override
    public void initReq() {
        super.initReq();
        mPresenter.reqCarLifeShowList();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout("车生活", this, null);

        mRecyclerView.setNestedScrollingEnabled(false);

        // All three areas start hidden; the show methods and hasNoDataCallback reveal whichever
        // fits the data.
        mBanner.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        mNoDataView.setVisibility(View.GONE);

        setNoDataView(mNoDataView);

        mAdapter = new CarServicesAdapter(this, mServiceList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void showBannerList(List<ResCarServicesInfo> bannerList) {
        // The banner list is emptied first, so a null or empty result leaves no stale banner items
        // and hides the banner.
        mBannerList.clear();
        if (bannerList != null && !bannerList.isEmpty()) {
            // The image loader is created once and reused on later banner refreshes.
            if (null == mImageLoader) {
                mImageLoader = new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object imgInfo, ImageView imageView) {
                        //防止图片底色白色见底
                        imageView.setBackgroundResource(R.color.background_05);
                        // Only ResCarServicesInfo items get an image. The URL is built by
                        // MajorEx.getCarServicesPic only when both path and name are non-empty;
                        // otherwise Glider receives null.
                        if (imgInfo instanceof ResCarServicesInfo) {
                            ResCarServicesInfo bean = (ResCarServicesInfo) imgInfo;
                            String photoPath = bean.getPhotopath();
                            String photoName = bean.getPhotoname();
                            Glider.with(imageView, !TextUtils.isEmpty(photoPath) && !TextUtils.isEmpty(photoName) ? MajorEx.getCarServicesPic(photoPath, photoName) : null)
                                    .centerCrop()
                                    .into();
                        }
                    }
                };
            }
            mBannerList.addAll(bannerList);
            mBanner.setVisibility(View.VISIBLE);
            // The banner advances every 3000 ms and reports taps to OnBannerClick.
            mBanner.setImages(mBannerList)
                    .setDelayTime(3000)
                    .setImageLoader(mImageLoader)
                    .setOnBannerListener(this)
                    .start();
        } else {
            mBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void showServicesList(List<ResCarServicesInfo> serviceList) {
        // On an empty or null result, the list is cleared and hidden and the no-data view is shown
        // instead.
        mServiceList.clear();
        if (serviceList != null && !serviceList.isEmpty()) {
            mServiceList.addAll(serviceList);
            mAdapter.notifyDataSetChanged();
            mNoDataView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mNoDataView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void OnBannerClick(int position) {
        // Banner positions index mBannerList, which holds exactly the items last passed to
        // setImages.
        toLeaflet(mBannerList, position);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        toLeaflet(mServiceList, position);
    }

    private void toLeaflet(List<ResCarServicesInfo> resCarServicesInfoList, int position) {
        // A position at or beyond the list size is ignored, so a tap during a refresh opens
        // nothing.
        if(resCarServicesInfoList.size() > position) {
            ResCarServicesInfo info = resCarServicesInfoList.get(position);
            if (info != null) {
                // The click is reported for this item's id before the leaflet opens; the item
                // travels under the extra key "data".
                mPresenter.reqUpdateClickRate(info.getId());
                Intent intent = new Intent(this, CarServicesLeafletActivity.class);
                intent.putExtra("data", info);
                startActivity(intent);
            }
        }
    }

    @Override
    public void hasNoDataCallback() {
        // Along with the base handling, this hides the list and shows the no-data view.
        super.hasNoDataCallback();
        mRecyclerView.setVisibility(View.GONE);
        mNoDataView.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_services;
    }

}
