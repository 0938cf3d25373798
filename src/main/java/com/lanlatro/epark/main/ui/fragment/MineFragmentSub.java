/*
 * Customises the mine page list. Clicks on the invoice, monthly card, plate binding and arrears
 * items open this app's screens behind a login check. Two items get extra description text. Rows
 * are matched by their configured flag string, and all others go to the parent fragment.
 */
package com.lanlatro.epark.main.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanlatro.epark.R;
import com.lanlatro.epark.arrears.ui.activity.RefreshBackRecordingActivitySub;
import com.lanlatro.epark.card.ui.activity.CardActivity;
import com.lanlatro.epark.configure.model.ItemConfigure;
import com.lanlatro.epark.invoice.ui.activity.ElectronicInvoiceAreaActivitySub;
import com.lanlatro.epark.trinity.home.ui.activity.BindPlatesListActivity;
import com.lanlatro.epark.trinity.main.ui.fragment.MineFragment;
import com.lanlatro.epark.util.AppFunctionUtil;
import com.lanlatro.epark.util.umeng.analytics.UMAnalyzer;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class MineFragmentSub extends MineFragment {

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        String flag = mMineAdapter.getListItem(position).getFlag();
        switch (flag) {
            case "ITEM_MINE_INVOICE":
                // The analytics event is logged before the login check, so it is counted even when
                // the user is stopped by that check.
                UMAnalyzer.onEvent(mContext, "Me_invoice");
                if (AppFunctionUtil.isNotLogin(getActivity(), 10))
                    return;

                ElectronicInvoiceAreaActivitySub.to(mContext);
                break;
            case "ITEM_MINE_MONTH_CARD":
                UMAnalyzer.onEvent(mContext, "Me_monthlypass");
                if (AppFunctionUtil.isNotLogin(getActivity(), 10))
                    return;
                startActivity(new Intent(getActivity(), CardActivity.class));
                break;
            case "ITEM_MINE_BIND_PLATES":
                UMAnalyzer.onEvent(mContext, "Me_licenceplatebinding");
                if (AppFunctionUtil.isNotLogin(getActivity(), 10))
                    return;

                BindPlatesListActivity.to(getContext());
                break;
            case "ITEM_HOME_PAYMENT_ARREARS":
                // Shares the home page's arrears flag; unlike the items above, the event here is
                // logged only after login passes and navigation starts.
                if (AppFunctionUtil.isNotLogin(getActivity(), 10))
                    return;

                RefreshBackRecordingActivitySub.to(mContext);
                UMAnalyzer.onEvent(mContext, "Home_payoverduebill");
                break;
            default:
                super.onItemClick(view, holder, position);
                break;
        }
    }

    @Override
    public void onExtendItem(ViewHolder holder, ItemConfigure bean, String flag, int position) {
        // Writes the item_mine_direction text for two flags; rows with other flags get whatever
        // the parent writes.
        switch (flag) {
            case "ITEM_MINE_PARK_RECORD":
                holder.setText(R.id.item_mine_direction, "可查看相关已认证车辆订单记录");
                break;
            case "ITEM_MINE_BIND_PLATES":
                holder.setText(R.id.item_mine_direction, "可享有更多优惠、便捷停车服务");
                break;
            default:
                super.onExtendItem(holder, bean, flag, position);
                break;
        }
    }
}
