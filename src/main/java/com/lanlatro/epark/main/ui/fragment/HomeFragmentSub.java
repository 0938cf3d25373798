package com.lanlatro.epark.main.ui.fragment;

import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanlatro.epark.http.mode.trinity.BindCarInfo;
import com.lanlatro.epark.trinity.base.ItemConfigureAdapter;
import com.lanlatro.epark.trinity.home.ui.activity.BindPlatesListActivity;
import com.lanlatro.epark.trinity.main.presenter.HomePresenter;
import com.lanlatro.epark.trinity.main.ui.fragment.HomeFragment;
import com.lanlatro.epark.util.AppFunctionUtil;
import com.lanlatro.epark.util.umeng.analytics.UMAnalyzer;

import java.util.List;

/**
 * Handles home items specific to this build and passes other flags to HomeFragment.
 */
public class HomeFragmentSub extends HomeFragment {

    /**
     * 绑定车牌点击
     */
    @Override
    public void onBindPlatesClick(List<BindCarInfo> carList,
                                  BindCarInfo carInfo,
                                  int clickCount, boolean isAddAction) {
        // Returns early when isNotLogin reports no login.
        if (AppFunctionUtil.isNotLogin(getActivity(), 10))
            return;

        // With isTrinityEnable false the click does nothing.
        if (HomePresenter.isTrinityEnable()) {
            BindPlatesListActivity.to(getContext(), isAddAction);
            UMAnalyzer.onEvent(mContext, "Home_boundlicenceplate");
        }
    }

    @Override
    public void onShortcutItemClick(View view, RecyclerView.ViewHolder holder, ItemConfigureAdapter adapter, int position) {
        String flag = adapter.getListItem(position).getFlag();
        // flag must not be null, because a switch on a null String throws NullPointerException.
        switch (flag) {
            default:
                super.onShortcutItemClick(view, holder, adapter, position);
        }
    }

}
