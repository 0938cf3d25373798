/*
 * Shows one scanned berth and, when it is free, lets the user buy 1 to 4 hours of parking. Each
 * onResume requests the berth's state by the "berthcode" extra, and showBerth fills the place and
 * collector. showBerth also picks one of three tips and shows the buying controls only for a free
 * berth. For a free berth, a logged-in user's car list goes to showCars, which picks a plate and
 * asks for a price. Otherwise the price is asked for directly. The four hour points and the plate
 * picker re-price through reqPrice, showPrice stores the result, and onClick pays only with a
 * current price that carries an order id.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lanlatro.epark.R;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.http.mode.ResPark;
import com.lanlatro.epark.http.mode.ResParkPrice;
import com.lanlatro.epark.http.mode.trinity.BindCarInfo;
import com.lanlatro.epark.parking.interfaces.ScanParkDetailContract;
import com.lanlatro.epark.parking.model.FastParkModel;
import com.lanlatro.epark.parking.presenter.ScanParkDetailPresenter;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.trinity.home.ui.activity.BindPlatesActivityNew;
import com.lanlatro.epark.util.AppFunctionUtil;
import com.lanlatro.epark.util.DateDeserializer;
import com.lanlatro.epark.util.MathsUtil;
import com.lanlatro.epark.view.ListNoDataView;
import com.lanlatro.epark.view.ScanDetailPointView;

import java.util.List;

/**
 * A scanned berth: where it is, who collects, whether a car stands there. On a free berth the user
 * picks a plate and 1 to 4 hours, sees the fee and pays it; the paid stay then runs.
 */
public class ScanParkDetailActivity extends BasisActivity<ScanParkDetailPresenter> implements ScanParkDetailContract.IViewSub {
    TextView txScanDetailMoney, txScanDetailMoneyTip;
    LinearLayout userMoney;
    ScanDetailPointView scanPonitOne, scanPonitTwo, scanPonitThree, scanPonitFour;
    TextView txPlateNum, txPlateType, txPlateBindState, txOrderLoc, txOrderEmployee;
    ListNoDataView emptyView;
    ScrollView scScanDetail;
    TextView txOderGoTips;
    LinearLayout llSubmit;
    Button btnScanDetailSubmit;

    /**
     * Index i stands for i + 1 hours; reqPrice highlights the matching entry.
     */
    private ScanDetailPointView[] mPoints;
    private String mBerthCode;
    /**
     * Set by showBerth; its section and code go into the payment description.
     */
    private ResPark.Berth mBerth;
    private List<BindCarInfo> mCars;
    /**
     * The chosen plate: null when no plates are bound, and null initially.
     */
    private BindCarInfo mCar;
    /**
     * Defaults to 1 hour until a point is tapped.
     */
    private int mHours = 1;
    /**
     * Cleared on every reqPrice and set by showPrice, so paying never uses a price for an older
     * hour or plate choice.
     */
    private ResParkPrice.Price mPrice;

    public static void to(Activity activity, String berthCode) {
        activity.startActivity(new Intent(activity, ScanParkDetailActivity.class).putExtra("berthcode", berthCode));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_park_detail;
    }

    @Override
    public void initPresenter() {
        mPresenter = new ScanParkDetailPresenter(this, this, new FastParkModel());
    }

    @Override
    protected void initData() {
        mBerthCode = getIntent().getStringExtra("berthcode");
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.head_title)).setText("泊位详情");
        mPoints = new ScanDetailPointView[]{scanPonitOne, scanPonitTwo, scanPonitThree, scanPonitFour};
        for (int i = 0; i < mPoints.length; i++) {
            // A fresh final per pass fixes each listener's hours: the third point, i = 2, sets 3.
            final int hours = i + 1;
            mPoints[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mHours = hours;
                    reqPrice();
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return as well, so coming back from login, binding or paying shows the
        // berth's current state.
        mPresenter.reqBerthState(mBerthCode);
    }

    @Override
    public void showBerth(ResPark.Berth berth) {
        mBerth = berth;
        emptyView.setVisibility(View.GONE);
        scScanDetail.setVisibility(View.VISIBLE);
        txOrderLoc.setText(getString(R.string.scan_berth_place, berth.secname, berth.berthcode));
        txOrderEmployee.setText(getString(R.string.scan_berth_employee, berth.employee));
        boolean free = !berth.isTaken();
        // A free berth gets the free tip; a taken berth with no endtime shows its plate, and one
        // with an endtime shows plate and paid-until time.
        txOderGoTips.setText(free ? getString(R.string.scan_berth_free) : berth.endtime == null
                ? getString(R.string.scan_berth_taken, berth.carplate)
                : getString(R.string.scan_berth_prepaid, berth.carplate, DateDeserializer.longDateToStr3(berth.endtime)));
        // The hour selector is toggled through scanPonitOne's parent view, together with bind
        // state, price and submit.
        for (View v : new View[]{txPlateBindState, userMoney, llSubmit, (View) scanPonitOne.getParent()}) {
            v.setVisibility(free ? View.VISIBLE : View.GONE);
        }
        // A taken berth shows the parked plate and sends no price request.
        if (!free) {
            txPlateNum.setText(berth.carplate);
            txPlateType.setText("");
        } else if (SettingPreferences.getInstance().isLogin()) {
            mPresenter.reqCarList();
        } else {
            // Without login the plate label prompts for login, and a price is still requested with
            // the current mCar.
            showCar(getString(R.string.scan_not_login), getString(R.string.scan_to_login));
            reqPrice();
        }
    }

    @Override
    public void showBerthFail(String msg) {
        scScanDetail.setVisibility(View.GONE);
        llSubmit.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        emptyView.showFail(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.reqBerthState(mBerthCode);
            }
        });
    }

    @Override
    public void showCars(List<BindCarInfo> cars) {
        mCars = cars;
        if (cars == null || cars.isEmpty()) {
            mCar = null;
            showCar(getString(R.string.scan_no_plate), getString(R.string.scan_to_bind));
        } else {
            // The earlier choice is kept when its plate is still bound, otherwise the first car is
            // used. For example, cars [A, B] with B chosen keeps B; if [A, C] arrives, A is used.
            BindCarInfo chosen = cars.get(0);
            for (BindCarInfo car : cars) {
                if (mCar != null && car.getCarnumber().equals(mCar.getCarnumber())) {
                    chosen = car;
                }
            }
            mCar = chosen;
            showCar(mCar.getCarnumber(), getString(R.string.scan_change_plate));
            // Set after showCar because showCar blanks the type label.
            txPlateType.setText(mCar.isEnergyCar() ? R.string.scan_plate_energy : R.string.scan_plate_normal);
        }
        // The fee is re-requested after every car update because the car is sent with the price
        // request.
        reqPrice();
    }

    private void showCar(String plate, String action) {
        txPlateNum.setText(plate);
        txPlateType.setText("");
        txPlateBindState.setText(action);
    }

    private void reqPrice() {
        mPrice = null;
        for (int i = 0; i < mPoints.length; i++) {
            // With mHours 3 only index 2 is highlighted.
            mPoints[i].setSelected(i == mHours - 1);
        }
        // Duration is sent in minutes: 3 hours becomes 180.
        mPresenter.reqParkPrice(mBerthCode, mHours * 60, mCar);
    }

    @Override
    public void showPrice(ResParkPrice.Price price) {
        mPrice = price;
        // shouldpay goes through MathsUtil.formatMoneyData into the rmb_zh string; the tip pairs
        // the hours with the returned endtime.
        txScanDetailMoney.setText(getString(R.string.rmb_zh, MathsUtil.formatMoneyData(price.shouldpay)));
        txScanDetailMoneyTip.setText(getString(R.string.scan_price_tip, mHours, DateDeserializer.longDateToStr3(price.endtime)));
    }

    void onClick(View v) {
        // Back is handled first so it works without login. After that, input stops when
        // AppFunctionUtil.isNotLogin reports true, and with no plate any tap opens the add-plate
        // page.
        if (v.getId() == R.id.back_btn) {
            finish();
        } else if (AppFunctionUtil.isNotLogin(this, 10)) {
            return;
        } else if (mCar == null) {
            BindPlatesActivityNew.to(this);
        } else if (v.getId() == R.id.tx_plate_bind_state) {
            OptionsPickerView picker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View view) {
                    // Re-running showCars keeps the picked car (it matches by plate), refreshes
                    // the labels and re-prices.
                    mCar = mCars.get(options1);
                    showCars(mCars);
                }
            }).build();
            picker.setPicker(mCars);
            // Preselects the current plate in the picker by its index in mCars.
            picker.setSelectOptions(mCars.indexOf(mCar));
            picker.show();
        } else if (mPrice != null && !TextUtils.isEmpty(mPrice.orderid)) {
            Bundle extras = new Bundle();
            extras.putString("arrears_order_id", mPrice.orderid);
            // The order id travels in extras under "arrears_order_id", and the description is
            // built from the berth's section and code.
            PayActivity.to(this, 3, mPrice.shouldpay, getString(R.string.scan_pay_description, mBerth.secname, mBerth.berthcode),
                    false, extras);
        }
    }
}
