/*
 * Shows the user's running booking: location, berth type and number, plate, price, end time and a
 * countdown. initReq asks the presenter for the current booking, and showBooking fills the views
 * and starts the countdown. When the countdown ends, the same request is sent again. The end
 * action asks for confirmation and then ends the booking by its id.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.parking.entity.ResBookInfo;
import com.lanlatro.epark.parking.interfaces.ReservedContract;
import com.lanlatro.epark.parking.model.ReservedModel;
import com.lanlatro.epark.parking.presenter.ReservedPresenter;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.helper.PubDialogHelper;
import com.lanlatro.epark.util.AppUiUtil;
import com.lanlatro.epark.util.DateDeserializer;

import cn.iwgang.countdownview.CountdownView;

/**
 * The running reservation: berth, plate, price and the time left; when it runs out the server is
 * asked again (and the screen closes). "End" gives the berth back.
 */
public class ReservedCountActivity extends BasisActivity<ReservedPresenter> implements ReservedContract.ICountView {
    TextView txCountLoc;
    TextView txBerthType;
    TextView txBerthNum;
    TextView txCarNum;
    TextView txReservedPrice;
    TextView txReservedCountTip;
    View rlReservedCount;
    CountdownView cvReserved;

    /**
     * Null until the first showBooking; click ignores taps until then.
     */
    private ResBookInfo mInfo;

    public static void to(Context context) {
        context.startActivity(new Intent(context, ReservedCountActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reserved_count;
    }

    @Override
    public void initPresenter() {
        mPresenter = new ReservedPresenter(this, this, new ReservedModel());
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout("预约中", this, null);
        // INVISIBLE keeps the panel's space while its fields are still empty, until showBooking
        // reveals it.
        rlReservedCount.setVisibility(View.INVISIBLE);
        cvReserved.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                // At zero the screen asks the server again instead of deciding locally that the
                // booking is over.
                mPresenter.reqBookingNow();
            }
        });
    }

    @Override
    public void initReq() {
        mPresenter.reqBookingNow();
    }

    @Override
    public void showBooking(ResBookInfo info) {
        mInfo = info;
        txCountLoc.setText(info.secname);
        txBerthType.setText(info.berthtype);
        txBerthNum.setText(info.berthcode);
        txCarNum.setText(info.carnumber);
        txReservedPrice.setText(getString(R.string.reserved_price, info.price));
        txReservedCountTip.setText(getString(R.string.reserved_count_tip, DateDeserializer.longDateToStr3(info.endtime)));
        // CountdownView.start takes milliseconds, so remain is read in ms; 900000, for example,
        // counts down 15 minutes.
        cvReserved.start(info.remain);
        rlReservedCount.setVisibility(View.VISIBLE);
    }

    void click(View v) {
        if (mInfo == null) {
            return;
        }
        // Only the confirm callback ends the booking, using the id from the latest showBooking.
        showSelectDialog("确定结束预约吗？", new PubDialogHelper.PubDialogListener() {
            @Override
            public void callBack() {
                mPresenter.reqEndBooking(mInfo.id);
            }
        }, null, true, null, null);
    }
}
