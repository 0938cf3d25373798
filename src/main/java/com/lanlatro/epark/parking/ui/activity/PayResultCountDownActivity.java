/*
 * Shows a payment outcome from the PayResultInfo extra, with a minutes-and-seconds countdown and
 * the home banners as an advert carousel. The countdown runs only when info.countdown is set, and
 * onDestroy cancels it so no ticks reach the page after it is gone. Banners come from
 * HomePresenter.getBaseInfo, and the banner view is hidden when none are cached. Clicking the
 * empty view's button goes back to the main screen, and every click finishes this page.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.http.mode.trinity.BannerMapInfo;
import com.lanlatro.epark.http.mode.trinity.BaseInfoModel;
import com.lanlatro.epark.parking.entity.PayResultInfo;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.http.utils.MajorEx;
import com.lanlatro.epark.trinity.image.Glider;
import com.lanlatro.epark.trinity.main.presenter.HomePresenter;
import com.lanlatro.epark.util.AppFunctionUtil;
import com.lanlatro.epark.util.AppUiUtil;
import com.lanlatro.epark.view.PayResultView;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

/**
 * A result with a running countdown (extra "PayResultInfo"): the message, the time left ticking
 * down, and the home banners as adverts.
 */
public class PayResultCountDownActivity extends BasisActivity implements View.OnClickListener {
    PayResultView payView;
    Banner adimage;
    private CountDownTimer mTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_result_count_down;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        PayResultInfo info = (PayResultInfo) getIntent().getSerializableExtra("PayResultInfo");
        AppUiUtil.initTitleLayout(info.success ? R.string.pay_result_success : R.string.pay_result_fail, this, this);
        ((TextView) payView.findViewById(R.id.list_no_data_text)).setText(info.msg);
        final TextView left = findViewById(R.id.pay_result_countdown);
        if (info.countdown == null) {
            left.setVisibility(View.GONE);
        } else {
            // countdown is in seconds, multiplied by 1000 to give the timer milliseconds, with a
            // tick each second.
            mTimer = new CountDownTimer(info.countdown * 1000, 1000) {
                @Override
                public void onTick(long millis) {
                    // Rounds the remaining milliseconds up to whole seconds: 59,001 ms gives 60 s,
                    // shown as 1 min 0 s, and 125,000 ms gives 2 min 5 s.
                    long s = (millis + 999) / 1000;
                    left.setText(getString(R.string.pay_result_countdown, s / 60, s % 60));
                }

                @Override
                public void onFinish() {
                    // When the timer runs out, the countdown line shows its end message.
                    left.setText(R.string.pay_result_countdown_end);
                }
            }.start();
        }
        BaseInfoModel base = HomePresenter.getBaseInfo();
        List<BannerMapInfo> banners = base == null ? null : base.bannerMap;
        // A null base info, a null banner list and an empty banner list all hide the carousel.
        if (banners == null || banners.isEmpty()) {
            adimage.setVisibility(View.GONE);
            return;
        }
        adimage.setImages(banners).setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The banner library hands back each list element as path, so it is cast to
                // BannerMapInfo and its picname resolved through MajorEx.getParkNewPic.
                Glider.with(imageView, MajorEx.getParkNewPic(((BannerMapInfo) path).picname)).centerCrop().into();
            }
        }).start();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_empty_submit) {
            AppFunctionUtil.toBackMain(this);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }
}
