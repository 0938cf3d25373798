/*
 * Shows the user's road parking orders as two linked pagers, along with the wallet balance status.
 * onResume asks ParkingPresenter for the orders when the user is logged in. showRoadOrders then
 * refills the shared list and refreshes both pagers, the indicator and the balance line. Both
 * pagers use the same page layout and differ only in what they bind.
 */
package com.lanlatro.epark.trinity.home.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.http.mode.trinity.ParkingOrderInfo;
import com.lanlatro.epark.http.mode.trinity.ParkingOrderInfoModel;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.trinity.home.adapter.OrderPagerAdapter;
import com.lanlatro.epark.trinity.home.interfaces.ParkingContract;
import com.lanlatro.epark.trinity.home.presenter.ParkingPresenter;
import com.lanlatro.epark.trinity.widget.FollowViewPager;
import com.lanlatro.epark.trinity.widget.ViewPagerIndicator;
import com.lanlatro.epark.util.DateDeserializer;
import com.lanlatro.epark.util.MathsUtil;
import com.lanlatro.epark.util.StringsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Road parking: the user's stays in progress as cards (place and time above; plate and fee below)
 * with the wallet's cover, and below them parking at a berth by its code (FastRoadFragment).
 */
public class ParkingActivity extends BasisActivity<ParkingPresenter> implements ParkingContract.IViewSub {
    ImageView mBtn;
    LinearLayout mNestedScrollLayout;
    View mTopLayout, mTopView, mBalanceEnoughLayout, mBalanceEnoughIv;
    TextView mBalanceEnoughTv;
    ViewPagerIndicator mViewPagerIndicator;
    FollowViewPager mTopPager, mBottomPager;

    /**
     * Shared by both pager adapters. It is refilled in place so their references stay valid.
     */
    private final List<ParkingOrderInfo> mOrders = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.trinity_activity_parking;
    }

    @Override
    public void initPresenter() {
        mPresenter = new ParkingPresenter(this, this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        // The top page reads the section and berth code as the place, then the entry time and the
        // stay length.
        mTopPager.setAdapter(new OrderPagerAdapter<ParkingOrderInfo>(mOrders, R.layout.trinity_page_park_top) {
            @Override
            protected void bind(View page, ParkingOrderInfo item) {
                ((TextView) page.findViewById(R.id.park_top_name)).setText(getString(R.string.scan_berth_place, item.secname, item.berthcode));
                ((TextView) page.findViewById(R.id.park_top_time)).setText(getString(R.string.park_top_time,
                        DateDeserializer.longDateToStr3(item.intime), StringsUtil.calcuAcTimeLength(item.parkduration)));
            }
        });
        // The bottom page reuses the top layout's two text views for the plate and the fee. With
        // no endtime, only the fee is shown. Otherwise the fee is shown as prepaid up to that end
        // time.
        mBottomPager.setAdapter(new OrderPagerAdapter<ParkingOrderInfo>(mOrders, R.layout.trinity_page_park_top) {
            @Override
            protected void bind(View page, ParkingOrderInfo item) {
                String fee = MathsUtil.formatMoneyData(item.shouldpay);
                ((TextView) page.findViewById(R.id.park_top_name)).setText(item.carplate);
                ((TextView) page.findViewById(R.id.park_top_time)).setText(item.endtime == null ? getString(R.string.parking_fee, fee)
                        : getString(R.string.parking_prepaid, fee, DateDeserializer.longDateToStr3(item.endtime)));
            }
        });
        // The two-way link keeps the place card and the plate and fee card on the same order.
        mTopPager.setFollowViewPager(mBottomPager);
        mBottomPager.setFollowViewPager(mTopPager);
        mViewPagerIndicator.setViewPager(mTopPager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A refresh is requested on every resume, but only for a logged-in user.
        if (SettingPreferences.getInstance().isLogin()) {
            mPresenter.reqRoadOrders();
        }
    }

    @Override
    public void showRoadOrders(ParkingOrderInfoModel model) {
        // Clearing and refilling the shared list means both adapters must be notified and the
        // indicator redrawn.
        mOrders.clear();
        mOrders.addAll(model.parkdata);
        mTopPager.getAdapter().notifyDataSetChanged();
        mBottomPager.getAdapter().notifyDataSetChanged();
        mViewPagerIndicator.invalidate();
        // Only the top area is hidden when there are no orders.
        mTopLayout.setVisibility(mOrders.isEmpty() ? View.GONE : View.VISIBLE);
        // Only "1" shows the enough-balance text and the selected icon. Any other value shows the
        // not-enough text.
        mBalanceEnoughTv.setText("1".equals(model.isenough) ? getString(R.string.park_balance_enough, model.balance)
                : getString(R.string.park_balance_not_enough, model.balance));
        mBalanceEnoughIv.setSelected("1".equals(model.isenough));
    }

    void onClickEvent(View v) {
        // Every click handled here closes the screen.
        finish();
    }
}
