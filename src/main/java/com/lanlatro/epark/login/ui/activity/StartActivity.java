/*
 * Launch screen: it draws the layout behind the status bar, reads whether the protocol was
 * accepted, starts the update service, and then, from a background thread, calls
 * AppFunctionUtil.loginToMain to route onward. The activity closes itself when that routing
 * returns true or the activity is already finishing. A result from the guide request is routed
 * through guideToMain first; every result closes the activity.
 */
package com.lanlatro.epark.login.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.login.dialog.ProtocolDialog;
import com.lanlatro.epark.publics.base.BasisActivity2;
import com.lanlatro.epark.publics.helper.mvp.presenter.HtmlPresenter;
import com.lanlatro.epark.service.UpdateService;
import com.lanlatro.epark.util.AppFunctionUtil;

public class StartActivity extends BasisActivity2 {

    @BindView(R.id.iv_start_bg)
    ImageView iv_start_bg;
    @BindView(R.id.view_root)
    FrameLayout view_root;

    Boolean protocolAccepted;
    private ProtocolDialog mProtocolDialog;
    private HtmlPresenter htmlPresenter;
    private final String acceptProtocol = "accept_protocol";

    /**
     * Empty override; the status bar's appearance is set by fullScreen instead.
     */
    @Override
    protected void setStatusBar() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate, because a theme set after the window's views
        // exist would not affect them.
        setTheme(R.style.AppThemeTransparent);
        super.onCreate(savedInstanceState);
        fullScreen(this);
        // Defaults to false when the key has never been stored.
        protocolAccepted = SettingPreferences.getInstance().getData(acceptProtocol, false);
        initStart();
    }

    private void fullScreen(@NonNull Activity activity) {
        // On API 21 and up the layout extends behind a transparent status bar; on API 19 and 20
        // only the translucent-status flag is available; below 19 the window is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                View decorView = activity.getWindow().getDecorView();
                int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                decorView.setSystemUiVisibility(option);
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                attributes.flags |= flagTranslucentStatus;
                window.setAttributes(attributes);
            }
        }
    }


    @Override
    public void initView() {

    }


    @Override
    public void initPresenter() {
        htmlPresenter = new HtmlPresenter(this, this, null);
        addOtherPs(htmlPresenter);
    }

    @Override
    protected void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_start;
    }

    public void initStart() {
        // The update service is started before any delay, so it begins whatever the routing
        // outcome.
        startService(new Intent(this, UpdateService.class));
        new Thread(new Runnable() {
            public void run() {
                try {
                    // Returning users (getFirstStart is false) wait 500 ms before routing; a first
                    // start routes at once.
                    if (!SettingPreferences.getInstance().getFirstStart()) {
                        Thread.sleep(500);
                    }
                    goToMain();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void goToMain() {
        // When loginToMain returns false the activity stays open.
        if (!isFinishing()) {
            if (AppFunctionUtil.loginToMain(this)) {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The guide's request with success goes through guideToMain before closing, and any
        // other result just closes.
        if (AppFunctionUtil.REQUEST_GUIDE == requestCode && RESULT_OK == resultCode) {
            // 跳转
            AppFunctionUtil.guideToMain(this);
            finish();
        } else {
            finish();
        }
    }

    /**
     * Does nothing until initPresenter has created the presenter.
     */
    private void reqHtmlAddress(String type) {
        if (htmlPresenter != null) {
            htmlPresenter.reqHtmlAddress(type);
        }
    }

}
