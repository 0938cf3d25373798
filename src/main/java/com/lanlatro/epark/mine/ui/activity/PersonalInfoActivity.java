/*
 * Shows a read-only profile screen with no presenter and no data request of its own: initView
 * fills the title bar, the masked phone number from SettingPreferences and the avatar from the URL
 * that MajorEx gives.
 */
package com.lanlatro.epark.mine.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.http.utils.MajorEx;
import com.lanlatro.epark.util.AppUiUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * The logged-in account: avatar and phone.
 */
public class PersonalInfoActivity extends BasisActivity<BasePresenter> {

    /**
     * Starts the screen with startActivityForResult, so the caller's onActivityResult gets
     * requestCode when it closes.
     */
    public static void to(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, PersonalInfoActivity.class), requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout(R.string.personal_title, this, null);
        ((TextView) findViewById(R.id.personal_phone)).setText(SettingPreferences.getInstance().getUserPhoneObscure());
        // ImageLoader loads the picture off the main thread, so the view keeps its layout default
        // until the image arrives.
        ImageLoader.getInstance().displayImage(MajorEx.getHeadPic(), (ImageView) findViewById(R.id.personal_head));
    }
}
