/*
 * Hosts one recharge fragment inside this activity's container layout. initView opens a single
 * fragment transaction, showFragment adds a new fragment the first time and otherwise shows the
 * existing one, and initView then commits. showFragment depends on ft having been begun and leaves
 * the commit to its caller.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.lanlatro.epark.R;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.base.BasisFragment;

public class RechargeActivity extends BasisActivity implements View.OnClickListener {
    // 用来切换fragment
    private FragmentManager fm = getSupportFragmentManager();
    private FragmentTransaction ft;
    private BasisFragment rechargeFragment;

    /**
     * Starts RechargeSubActivity with no extras.
     */
    public static void to(Context context){
        Intent intent = new Intent(context, RechargeSubActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_container;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        ft = fm.beginTransaction();
        showFragment();
        ft.commit();

    }

    private void showFragment(){
        if (rechargeFragment == null) {
            Bundle bundle = new Bundle();
            rechargeFragment = getRechargeFragment(bundle);
            // The flag is put after the fragment is created but before setArguments, so the
            // fragment finds showback set to true in its arguments.
            bundle.putBoolean("showback", true);
            rechargeFragment.setArguments(bundle);
            ft.add(R.id.rl_recharge_container, rechargeFragment,
                    "rechargeFragment");
        } else {
            ft.show(rechargeFragment);
        }
    }

    /**
     * Overridable factory that a subclass can use to supply a different fragment; the bundle
     * parameter is not read here.
     */
    public BasisFragment getRechargeFragment(Bundle bundle){
        return new RechargeSubFragment();
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.back_btn){
            finish();
        }
    }

}
