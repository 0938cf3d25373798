package com.lanlatro.epark.trinity.main.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlatro.epark.ParkApplication;
import com.lanlatro.epark.R;
import com.lanlatro.epark.configure.Configurator;
import com.lanlatro.epark.configure.model.ItemConfigure;
import com.lanlatro.epark.configure.utils.Subclass;
import com.lanlatro.epark.main.presenter.MainPresenter;
import com.lanlatro.epark.main.ui.fragment.ParkNearViewFragment;
import com.lanlatro.epark.main.ui.fragment.ParkServiceFragment;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.trinity.main.ui.fragment.HomeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The tab host: one tab per configured TAB_MAIN_* item, each showing its fragment.
 */
public class MainActivity extends BasisActivity<MainPresenter> {
    private final List<TextView> tabViews = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();
    private int current = -1;

    @Override
    public int getLayoutId() {
        return R.layout.trinity_activity_main;
    }

    @Override
    public void initPresenter() {
        mPresenter = new MainPresenter(this, this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        LinearLayout tabs = findViewById(R.id.main_tabs);
        for (ItemConfigure tab : Configurator.getConfigure().getMain().getTabs()) {
            final int index = tabViews.size();
            TextView view = new TextView(this);
            view.setText(tab.getName());
            view.setGravity(Gravity.CENTER);
            view.setCompoundDrawablesWithIntrinsicBounds(0, tab.getIcon(), 0, 0);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
            tabs.addView(view, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            tabViews.add(view);
            fragments.add(createFragment(tab.getFlag()));
        }
        selectTab(0);
    }

    /**
     * The fragment of a tab, or null while the tab has none.
     */
    protected Fragment createFragment(String flag) {
        switch (flag) {
            case "TAB_MAIN_HOME":
                HomeFragment home = Subclass.getObject(HomeFragment.class);
                return home == null ? new HomeFragment() : home;
            case "TAB_MAIN_NEAR":
                return new ParkNearViewFragment();
            case "TAB_MAIN_SERVICE":
                return new ParkServiceFragment();
            default:
                return null;
        }
    }

    public void selectTab(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0 && fragments.get(current) != null) {
            transaction.hide(fragments.get(current));
        }
        Fragment fragment = fragments.get(index);
        if (fragment != null) {
            if (fragment.isAdded()) {
                transaction.show(fragment);
            } else {
                transaction.add(R.id.main_container, fragment);
            }
        }
        transaction.commitAllowingStateLoss();
        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(i).setSelected(i == index);
        }
        current = index;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Screens opened through this activity on a fragment's behalf report back to the fragments.
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.isAdded()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (mPresenter.onBackPressed()) {
            ParkApplication.getInstance().exit(this);
        }
    }
}
