/*
 * Binds an already bound plate to this account by sending its frame and engine numbers. initData
 * reads the plate record from the intent, and initView shows its plate number. The verify button
 * sends the typed numbers through BindPlatesModelZB; on success the page returns RESULT_OK and
 * closes. The two info icons only explain where on the licence each number is found.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.View;

import com.lanlatro.epark.R;
import com.lanlatro.epark.entity.BindCarResult;
import com.lanlatro.epark.parking.entity.ResCarVeri;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.trinity.home.model.BindPlatesModelZB;
import com.lanlatro.epark.util.AppUiUtil;
import com.synedex.ecarnetwork.base.BaseSubscriber;
import com.synedex.ecarnetwork.util.rx.RxUtils;

/**
 * 车牌验证: a plate that another account has bound is bound here with its frame and engine
 * numbers; RESULT_OK once bound.
 */
public class VeriCarPlateActivity extends BasisActivity {
    TextView txVeriCarNum;
    ImageView ivFrameNum;
    EditText etFrameNum;
    ImageView ivEngineNum;
    EditText etEngineNum;
    Button btnVeriCar;
    RelativeLayout rlFrameCar;
    RelativeLayout rlFrameEngine;
    /**
     * Set in initData from the intent extra; initView and the verify request both read it, so the
     * extra must be present.
     */
    private ResCarVeri veri;

    @Override
    public int getLayoutId() {
        return R.layout.activity_veri_car_plate;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
        veri = (ResCarVeri) getIntent().getSerializableExtra("INTENT_FLAG_VER_DATA");
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout("车牌验证", this, null);
        // Depends on initData having read veri beforehand; a missing extra leaves veri null at
        // this point.
        txVeriCarNum.setText(veri.platenum);
    }

    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_frame_num:
                showOnlyMsgDialog("车架号为行驶证上“车辆识别代号”一栏的号码", "车架号", null, true);
                break;
            case R.id.iv_engine_num:
                showOnlyMsgDialog("发动机号为行驶证上“发动机号码”一栏的号码", "发动机号", null, true);
                break;
            case R.id.btn_veri_car:
                // Both typed numbers are trimmed before sending, the third argument is always
                // true, and the energy flag comes from veri.
                new BindPlatesModelZB().reqBindCar(veri.platenum, veri.isEnergyCar, true,
                        etFrameNum.getText().toString().trim(), etEngineNum.getText().toString().trim())
                        .compose(RxUtils.<BindCarResult>getScheduler(true, this))
                        .subscribe(new BaseSubscriber<BindCarResult>(this, this) {
                            @Override
                            protected void onUserSuccess(BindCarResult result) {
                                showMsg(result.msg);
                                setResult(RESULT_OK);
                                finish();
                            }
                        });
                break;
        }
    }
}
