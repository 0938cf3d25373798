/*
 * Lists free berths that can be reserved, built by ReservedApplyActivity.berthList with loading
 * on, so it fetches right away. A hook on the helper sees each successful response: it reads that
 * response's picture list into a pager above the berths and returns the response unchanged to the
 * list. The search row opens RefreshReservedSearchActivity. onRestart reloads the list, and
 * onDestroy releases the helper.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.parking.entity.ResBookBerthInfo;
import com.lanlatro.epark.parking.entity.ResBookBerthList;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.helper.listener.IRefreshActionListener;
import com.lanlatro.epark.publics.helper.mvp.ui.PtrMvpHelper;
import com.lanlatro.epark.publics.http.utils.MajorEx;
import com.lanlatro.epark.util.AppUiUtil;
import com.lanlatro.epark.view.ListNoDataView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rd.PageIndicatorView;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;

import java.util.List;

/**
 * 预约停车: pictures of the service above the free berths that can be reserved; search leads to
 * RefreshReservedSearchActivity, a berth to ReservedApplyActivity.
 */
public class ReservedStopActivity extends BasisActivity<BasePresenter> {
    PullToRefreshRecyclerView ptrCoupon;
    ListNoDataView emptyView;
    View rootPager;
    View rlIndicator;
    ViewPager viewPager;
    PageIndicatorView indicatorView;
    View llSearch;

    private PtrMvpHelper<ResBookBerthInfo> mPtrMvpHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reserved_stop;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout("预约停车", this, null);
        mPtrMvpHelper = ReservedApplyActivity.berthList(this, ptrCoupon, emptyView, new PtrParamInfo(), true);
        mPtrMvpHelper.setPtrExtraData(new IRefreshActionListener<ResBookBerthInfo>(false) {
            @Override
            public ResBaseList onPtrSucEtrData(ResBaseList<ResBookBerthInfo> rs) {
                // The cast relies on ReservedModel returning a ResBookBerthList. Returning rs
                // itself leaves the berth rows unchanged, so the hook only adds the pictures.
                showPics(((ResBookBerthList) rs).pics);
                return rs;
            }
        });
    }

    private void showPics(final List<String> pics) {
        // A null or empty list hides the whole picture area and keeps whatever adapter the pager
        // had.
        boolean has = pics != null && !pics.isEmpty();
        rootPager.setVisibility(has ? View.VISIBLE : View.GONE);
        if (!has) {
            return;
        }
        // A new adapter is set on every call, replacing the previous pictures.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pics.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is its ImageView, so identity is the test.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(ReservedStopActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Each entry is passed through MajorEx.getYuyuePic before Universal Image Loader
                // loads it into the view.
                ImageLoader.getInstance().displayImage(MajorEx.getYuyuePic(pics.get(position)), image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the same view that instantiateItem added, so pages the pager discards
                // leave the container.
                container.removeView((View) object);
            }
        });
        indicatorView.setViewPager(viewPager);
        // The dots appear only for two or more pictures; a single picture shows none.
        rlIndicator.setVisibility(pics.size() > 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A reservation made meanwhile takes its berth off the list.
        mPtrMvpHelper.reqLoadData(true);
    }

    /**
     * Every view routed here opens the search page, whatever its id.
     */
    void viewClick(View v) {
        startActivity(new Intent(this, RefreshReservedSearchActivity.class));
    }

    @Override
    protected void onDestroy() {
        mPtrMvpHelper.onDestroy();
        super.onDestroy();
    }
}
