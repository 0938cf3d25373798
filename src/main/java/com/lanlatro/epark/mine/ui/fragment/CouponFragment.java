/*
 * Shows the parking-coupon list through a PtrMvpHelper that loads CouponListModel data with
 * pull-from-start refresh into a RecyclerView, using order, section and price values taken from
 * the host activity's intent. When the intent carries a non-empty extra_price the fragment acts as
 * a picker. Each data change recomputes the activity result with the coupon count, and tapping a
 * coupon returns it and finishes the activity. Without a price, tapping calls
 * AppFunctionUtil.toPark instead. Subclasses can add request parameters, handle item clicks or
 * supply another adapter through the protected hooks.
 */
package com.lanlatro.epark.mine.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.lanlatro.epark.R;
import com.lanlatro.epark.configure.utils.Subclass;
import com.lanlatro.epark.mine.adapter.CouponAdapterForRv;
import com.lanlatro.epark.mine.entity.ResCouponEntity;
import com.lanlatro.epark.mine.model.CouponListModel;
import com.lanlatro.epark.publics.base.BasisFragment;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.helper.listener.ItemClickListenerForRv;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.helper.mvp.presenter.PullToRefreshPresenter;
import com.lanlatro.epark.publics.helper.mvp.ui.PtrMvpHelper;
import com.lanlatro.epark.trinity.utils.SpacingItemDecoration;
import com.lanlatro.epark.util.AppFunctionUtil;
import com.lanlatro.epark.util.umeng.analytics.UMAnalyzer;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshBase;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

/**
 * 停车券列表
 */
public class CouponFragment extends BasisFragment<PullToRefreshPresenter> {
    /**
     * Built in initView and read by handleCouponData and handleSelectCoupon for the current list.
     */
    public PtrMvpHelper<ResCouponEntity> mPtrMvpHelper;

    /**
     * Passed to the helper in initView as its list view and empty view.
     */
    PullToRefreshRecyclerView ptrCoupon;
    ListNoDataView emptyView;

    /**
     * Read from the host intent in initData and copied into the request parameters in initView.
     */
    String orderid;
    String sectionid;

    /**
     * Takes the instance from Subclass.getObject when it returns one, otherwise creates a plain
     * CouponFragment.
     */
    public static CouponFragment get() {
        CouponFragment mFragment = Subclass.getObject(CouponFragment.class);
        if (mFragment == null) {
            mFragment = new CouponFragment();
        }

        return mFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refresh_coupon;
    }

    @Override
    protected void initData() {
        orderid = getActivity().getIntent().getStringExtra("orderid");
        sectionid = getActivity().getIntent().getStringExtra("sectionid");
    }

    @Override
    public void initView(View rootView) {
        PtrMvpHelper.PtrParamsInfo ptrParamsInfo = new PtrMvpHelper.PtrParamsInfo();

        PtrParamInfo ptrParamInfo = new PtrParamInfo();

        // Copied only when present, so without an extra_price the parameter keeps its default
        // value.
        String couponParamPrice = getActivity().getIntent().getStringExtra("extra_price");
        if (couponParamPrice != null) {
            ptrParamInfo.couponParamPrice = couponParamPrice;
        }

        // 停车缴费的参数
        ptrParamInfo.orderid = orderid;
        ptrParamInfo.sectionid = sectionid;

        // Runs after price, orderid and sectionid are set and before the helper is built, so an
        // override can add to or overwrite them.
        initPtrParamInfo(ptrParamInfo);

        // The list only refreshes by pulling from the top.
        ptrParamsInfo.IView(this).Context(mContext).ptrListView(ptrCoupon).emptyView(emptyView).
                layoutType(1).ptrMode(PullToRefreshBase.Mode.PULL_FROM_START);

        (mPtrMvpHelper = new PtrMvpHelper<ResCouponEntity>(ptrParamsInfo, ptrParamInfo) {
            @Override
            public PullToRefreshModel getPtrModel() {
                return new CouponListModel();
            }

            @Override
            public MultiItemTypeAdapter<ResCouponEntity> getMultiItemAdapter(Activity mContext, List<ResCouponEntity> list) {
                // Delegates to getAdapter, so a subclass override also changes the adapter the
                // helper uses.
                return CouponFragment.this.getAdapter(mContext, list);
            }

            @Override
            protected RecyclerView.ItemDecoration getItemDecoration() {
                return new SpacingItemDecoration(9, 2);
            }
        }).setItemClick(new ItemClickListenerForRv() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                super.onItemClick(view, holder, position);

                // The base listener runs first, then the hook, which does nothing here.
                handleItemClick(view, holder, position);
            }

        });
        // Sets an initial result right away; if the list is still null or empty it is
        // RESULT_CANCELED with count 0 until onDataChanged recomputes it.
        handleCouponData();

        mPtrMvpHelper.setOnDataChangedListener(new PtrMvpHelper.OnDataChangedListener<ResCouponEntity>() {
            @Override
            public void onDataChanged(List<ResCouponEntity> list) {
                handleCouponData();
            }
        });
    }

    /**
     * 处理支付逻辑
     */
    protected void handleCouponData() {
        // An empty price means the screen was not opened for payment, so no result is set at all.
        String couponParamPrice = getActivity().getIntent().getStringExtra("extra_price");

        if (TextUtils.isEmpty(couponParamPrice)) {
            return;
        }

        Intent intent = new Intent();
        List<ResCouponEntity> list = mPtrMvpHelper.getListData();

        // A null list counts as 0 coupons.
        int couponCount = list == null ? 0 : list.size();
        intent.putExtra("result_coupon_count", couponCount); // 停车券数量

        String selectCouponNo = getActivity().getIntent().getStringExtra("extra_select_coupon_id");
        // 如果没有选择券，设置为已取消，直接跳转页面
        if (TextUtils.isEmpty(selectCouponNo) || list == null || list.isEmpty()) {
            mContext.setResult(Activity.RESULT_CANCELED, intent);
            return;
        }

        // Stays false when no coupon's couponno matches, so a preselected coupon missing from the
        // list is treated like an unusable one; for example, selected "A" with list B, C gives
        // RESULT_OK.
        boolean isUsable = false;
        for (ResCouponEntity resCoupon : list) {
            // selectCouponNo is non-empty here, so equals won't throw even if couponno is null.
            if (selectCouponNo.equals(resCoupon.couponno)) {
                isUsable = resCoupon.isUsable();
                break;
            }
        }

        // 如果传进来的券 也就是默认使用的券 无法使用，直接跳转页面
        if (!isUsable) {
            mContext.setResult(Activity.RESULT_OK, intent);
        } else {// 默认使用的券，可以使用
            mContext.setResult(Activity.RESULT_CANCELED, intent);
        }
    }

    @Override
    public void initPresenter() {

    }

    /**
     * 添加数据
     */
    protected void initPtrParamInfo(PtrParamInfo ptrParamInfo) {

    }

    @Override
    public void onDestroy() {
        // The helper is released before the base fragment tears down.
        mPtrMvpHelper.onDestroy();
        super.onDestroy();
    }

    /**
     * Empty hook for subclasses, called after the base item-click handling.
     */
    protected void handleItemClick(View view, RecyclerView.ViewHolder holder, int position) {
    }

    protected MultiItemTypeAdapter<ResCouponEntity> getAdapter(Activity mContext, List<ResCouponEntity> list) {
        Intent intent = getActivity().getIntent();

        String selectCouponNo = intent.getStringExtra("extra_select_coupon_id");
        CouponAdapterForRv.OnSelectCouponListener onSelectCouponListener = null;
        // Defaults to true; when false the adapter gets a null listener and tapping a coupon does
        // not select it.
        boolean showSelect = intent.getBooleanExtra("extra_show_select", true);
        if (showSelect) {
            onSelectCouponListener = new CouponAdapterForRv.OnSelectCouponListener() {
                @Override
                public void onSelectCoupon(ResCouponEntity coupon) {
                    handleSelectCoupon(coupon);
                }
            };
        }

        // The preselected coupon number is passed to the adapter along with the listener.
        return new CouponAdapterForRv(mContext, list, selectCouponNo, onSelectCouponListener);
    }

    /**
     * 选择优惠券
     *
     * @param coupon 优惠券
     */
    protected void handleSelectCoupon(ResCouponEntity coupon) {
        String couponParamPrice = getActivity().getIntent().getStringExtra("extra_price");
        String selectCouponNo = getActivity().getIntent().getStringExtra("extra_select_coupon_id");

        // The analytics event is logged on every selection, with or without a price.
        UMAnalyzer.onEvent(mContext, "Me_usecoupon");
        if (!TextUtils.isEmpty(couponParamPrice)) {
            Intent intent = new Intent();

            // The coupon is put in the result only when it differs from the preselected one, so
            // re-tapping the preselected coupon returns RESULT_OK with just the count.
            if (TextUtils.isEmpty(selectCouponNo) || !selectCouponNo.equals(coupon.couponno)) {
                intent.putExtra("result_coupon", coupon);
            }

            List<ResCouponEntity> list = mPtrMvpHelper.getListData();
            intent.putExtra("result_coupon_count", list == null ? 0 : list.size());

            mContext.setResult(Activity.RESULT_OK, intent);
            mContext.finish();
        } else if (TextUtils.isEmpty(couponParamPrice)) {
            AppFunctionUtil.toPark(mContext, "您当前正在停车");
        }
    }

}
