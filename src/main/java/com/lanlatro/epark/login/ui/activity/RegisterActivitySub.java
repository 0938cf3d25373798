/*
 * Registration variant that uses its own layout and opens the privacy policy page whenever
 * onClickSub is called.
 */
package com.lanlatro.epark.login.ui.activity;

import android.view.View;

import com.lanlatro.epark.R;

public final class RegisterActivitySub extends RegisterActivity {
    public void onClickSub(View view) {
        reqHtmlAddress("privacypolicy");
    }
    @Override
    public int getLayoutId() {
        return R.layout.zj_activity_register;
    }
}
