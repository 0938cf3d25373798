/*
 * Overrides two home-screen click handlers so the bind-plates action and two shortcut items open
 * this app's own screens. Each is gated behind a login check and records an analytics event on
 * navigation. Shortcut items are identified by the flag string of the adapter item at the clicked
 * position, and any flag not matched here falls through to the parent fragment.
 */
package com.lanlatro.epark.main.ui.fragment;

import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanlatro.epark.arrears.ui.activity.RefreshBackRecordingActivitySub;
import com.lanlatro.epark.http.mode.trinity.BindCarInfo;
import com.lanlatro.epark.main.entity.MainItemInfo;
import com.lanlatro.epark.trinity.base.ItemConfigureAdapter;
import com.lanlatro.epark.trinity.home.ui.activity.BindPlatesListActivity;
import com.lanlatro.epark.trinity.home.ui.dialog.ZBHomeBindPromptDialog;
import com.lanlatro.epark.trinity.main.presenter.HomePresenter;
import com.lanlatro.epark.trinity.main.ui.fragment.HomeFragment;
import com.lanlatro.epark.util.AppFunctionUtil;
import com.lanlatro.epark.util.umeng.analytics.UMAnalyzer;

import java.util.List;

public class HomeFragmentSub extends HomeFragment {

    /**
     * 绑定车牌点击
     */
    @Override
    public void onBindPlatesClick(List<BindCarInfo> carList,
                                  BindCarInfo carInfo,
                                  int clickCount, boolean isAddAction) {
        // Returns early when the helper reports no login, so nothing else runs in that case.
        if (AppFunctionUtil.isNotLogin(getActivity(), 10))
            return;

        // When the trinity feature is off, a click from a logged-in user does nothing.
        if (HomePresenter.isTrinityEnable()) {
            BindPlatesListActivity.to(getContext(), isAddAction);
            UMAnalyzer.onEvent(mContext, "Home_boundlicenceplate");
        }
    }

    @Override
    public void onShortcutItemClick(View view, RecyclerView.ViewHolder holder, ItemConfigureAdapter adapter, int position) {
        String flag = adapter.getListItem(position).getFlag();
        switch (flag) {
            case "ITEM_HOME_PARK_RECORD":
                if (AppFunctionUtil.isNotLogin(getActivity(), 10))
                    return;

                // A null certification field shows an error message and opens nothing, which also
                // keeps the string comparison below from seeing null.
                if (HomePresenter.getBaseInfo().isAllCarCertified == null) {
                    showMsg("车牌认证字段为空");
                    return;
                }

                //判断所有车辆是否都被认证,当没认证时,弹出绑车弹框
                if ("0".equals(HomePresenter.getBaseInfo().isAllCarCertified)) {
                    // Only the exact string "0" opens the stop-record page; any other non-null
                    // value, including an empty string, shows the bind prompt instead.
                    AppFunctionUtil.swithNativePage(getActivity(), MainItemInfo.MAIN_ITEM_TYPE_STOP_RECORD);
                    UMAnalyzer.onEvent(mContext, "Home_ordersrecord");
                } else {
                    ZBHomeBindPromptDialog dialog = new ZBHomeBindPromptDialog(mContext);
                    // On API 21 and up the dialog is created explicitly before its button listener
                    // is attached; on older versions creation is left to show().
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                        dialog.create();
                    }
                    dialog.setButtonOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The prompt is dismissed first so it does not stay open behind the
                            // plates list.
                            dialog.dismiss();
                            BindPlatesListActivity.to(mContext);
                        }
                    });
                    dialog.show();
                }
                break;
            case "ITEM_HOME_PAYMENT_ARREARS":
                if (AppFunctionUtil.isNotLogin(getActivity(), 10))
                    return;

                RefreshBackRecordingActivitySub.to(mContext);
                UMAnalyzer.onEvent(mContext, "Home_payoverduebill");
                break;
            default:
                // Any other flag keeps the parent fragment's behaviour.
                super.onShortcutItemClick(view, holder, adapter, position);
        }
    }

}
