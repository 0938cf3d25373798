/*
 * Lists the user's discounts with a PtrMvpHelper. Its model asks for getDiscountList pages, and
 * each discount is drawn as a coupon row. initView builds the helper and onDestroy destroys it.
 */
package com.lanlatro.epark.mine.ui.activity;

import android.app.Activity;

import com.lanlatro.epark.R;
import com.lanlatro.epark.mine.adapter.CouponAdapterForRv;
import com.lanlatro.epark.mine.entity.ResCouponEntity;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.helper.mvp.ui.PtrMvpHelper;
import com.lanlatro.epark.publics.http.utils.MajorEx;
import com.lanlatro.epark.util.AppUiUtil;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;
import java.util.TreeMap;

import rx.Observable;

/**
 * The user's discounts (优惠金), shown as coupon rows without a select button.
 */
public class DiscountActivity extends BasisActivity<BasePresenter> {
    /**
     * Set in initView; onDestroy calls it without a null check, so initView must have run.
     */
    private PtrMvpHelper<ResCouponEntity> mPtrMvpHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_discount;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout(R.string.discount_title, this, null);
        // The pull-to-refresh list and empty view come from the layout, with the activity as view
        // and context.
        PtrMvpHelper.PtrParamsInfo info = new PtrMvpHelper.PtrParamsInfo().IView(this).Context(this)
                .ptrListView(findViewById(R.id.ptr_mcoupon))
                .emptyView(findViewById(R.id.coupon_no_data));
        mPtrMvpHelper = new PtrMvpHelper<ResCouponEntity>(info) {
            @Override
            public PullToRefreshModel getPtrModel() {
                // An inline model. Unlike CouponListModel it sends no price, order or section,
                // only the method and paging keys.
                return new PullToRefreshModel() {
                    @Override
                    public Observable<ResBaseList<ResCouponEntity>> reqPtrListData(PtrParamInfo ptrParamInfo, String pageIndex, String pageSize) {
                        TreeMap<String, String> treeMap = MajorEx.getTreeMapByT();
                        treeMap.put("method", "getDiscountList");
                        treeMap.put("pageIndex", pageIndex);
                        treeMap.put("pageSize", pageSize);
                        // Uses the coupon list call, so discounts come back as ResCouponEntity
                        // rows.
                        return apiService.reqCouponList(MajorEx.securityKeyMethodEnc(treeMap));
                    }
                };
            }

            @Override
            public MultiItemTypeAdapter<ResCouponEntity> getMultiItemAdapter(Activity context, List<ResCouponEntity> listData) {
                // With no selection and no listener, every row's use button stays hidden.
                return new CouponAdapterForRv(context, listData, null, null);
            }
        };
    }

    @Override
    protected void onDestroy() {
        mPtrMvpHelper.onDestroy();
        super.onDestroy();
    }
}
