/*
 * Lists the reasons an account cannot be logged off and lets the user open the screen that deals
 * with each one. to() puts a LogoffInfo into the intent; initData takes its messageArr out and
 * closes the screen when there is nothing to show. initView hands that list to the adapter and
 * registers this activity as the item click listener. onItemClick maps the clicked item's type
 * code to a destination.
 */
package com.lanlatro.epark.loginoff.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.loginoff.adapter.LogoffErrorAdapter;
import com.lanlatro.epark.loginoff.entity.LogoffInfo;
import com.lanlatro.epark.main.entity.MainItemInfo;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.trinity.home.ui.activity.BindPlatesActivity;
import com.lanlatro.epark.trinity.home.ui.activity.FastParkLotSubActivity;
import com.lanlatro.epark.util.AppFunctionUtil;
import com.lanlatro.epark.util.AppUiUtil;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.Serializable;
import java.util.List;

/**
 * <pre>
 * 用户账号注销的提示
 *
 * </pre>
 */
public class LogoffErrorActivity extends BasisActivity implements
        MultiItemTypeAdapter.OnItemClickListener {

    @BindView(R.id.logoff_error_list)
    RecyclerView mRecyclerView;

    LogoffErrorAdapter mAdapter;
    List<LogoffInfo.ErrorBean> mList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_logoff_error;
    }

    /**
     * initData reads the info back with getSerializableExtra under the same "data" key.
     */
    public static void to(Context context, LogoffInfo info) {
        Intent intent = new Intent(context, LogoffErrorActivity.class);
        intent.putExtra("data", info);
        context.startActivity(intent);
    }

    protected void initData() {
        Serializable data = getIntent().getSerializableExtra("data");
        // A missing or wrongly typed extra leaves mList null, which the check below treats the
        // same as an empty list.
        if (data instanceof LogoffInfo) {
            mList = ((LogoffInfo) data).messageArr;
        }
        if (mList == null || mList.isEmpty()) {
            finish();
        }
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout("账号注销", this, null);
        mAdapter = new LogoffErrorAdapter(this, mList);

        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int position) {
        // Ignores clicks when there is no adapter or the position is outside the list.
        if (mAdapter == null || position < 0 || position >= mAdapter.getItemCount()) {
            return;
        }
        LogoffInfo.ErrorBean listItem = mAdapter.getListItem(position);
        if (listItem == null || listItem.getType() == null) {
            return;
        }
        // Clicks do nothing unless a user is logged in.
        if (!SettingPreferences.getInstance().isLogin()) {
            return;
        }
        // Type codes "1" to "5" each open one screen; any other code falls through with no action,
        // so type "6" does nothing.
        switch (listItem.getType()) {
            case "1":
                AppFunctionUtil.toParking(this);
                break;
            case "2":
                FastParkLotSubActivity.to(this);
                break;
            case "3":
                AppFunctionUtil.swithNativePage(this, MainItemInfo.MAIN_ITEM_TYPE_BACK);
                break;
            case "4":
                AppFunctionUtil.toWallet(this, null);
                break;
            case "5":
                BindPlatesActivity.to(this);
                break;
        }
    }

    /**
     * Returning false leaves the long press unconsumed.
     */
    @Override
    public boolean onItemLongClick(View itemView, RecyclerView.ViewHolder holder, int position) {
        return false;
    }
}
