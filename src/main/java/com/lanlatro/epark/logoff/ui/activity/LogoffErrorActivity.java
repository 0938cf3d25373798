/*
 * Shows why an account cannot be logged off yet, as a list of blocking items, and lets the user
 * jump to the screen that resolves each one. Callers start it through to, which puts a LogoffInfo
 * under the "data" extra. initData pulls that info's list into mList, and initView hands mList to
 * the adapter, so initView depends on initData having run first. A tap on an item reads its type
 * and, only for a logged-in user, opens one of four destinations. Long presses are ignored.
 */
package com.lanlatro.epark.logoff.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.logoff.adapter.LogoffErrorAdapter;
import com.lanlatro.epark.logoff.entity.LogoffErrorInfo;
import com.lanlatro.epark.logoff.entity.LogoffInfo;
import com.lanlatro.epark.main.entity.MainItemInfo;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.trinity.home.ui.activity.FastParkLotSubActivity;
import com.lanlatro.epark.util.AppFunctionUtil;
import com.lanlatro.epark.util.AppUiUtil;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.Serializable;
import java.util.List;

public class LogoffErrorActivity extends BasisActivity implements MultiItemTypeAdapter.OnItemClickListener {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    List<LogoffErrorInfo> mList;
    LogoffErrorAdapter mAdapter;

    /**
     * The extra key "data" must match the key read in initData, or the screen closes at once.
     */
    public static void to(Context context, LogoffInfo info) {
        Intent intent = new Intent(context, LogoffErrorActivity.class);
        intent.putExtra("data", info);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // If the extra is missing or is some other Serializable, the instanceof check fails and
        // mList stays null, which leads to finish below.
        Serializable serializable = getIntent().getSerializableExtra("data");
        if (serializable instanceof LogoffInfo) {
            LogoffInfo info = (LogoffInfo) serializable;
            mList = info.data;
        }
        // An empty list closes the screen too, since there would be nothing to show.
        if (mList == null || mList.isEmpty()) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_logoff_error;
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout("\u8d26\u53f7\u6ce8\u9500", this, null);

        mAdapter = new LogoffErrorAdapter(this, mList);
        // Nested scrolling is turned off so the list scrolls along with its parent layout.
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
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // The position is checked against the adapter's count, so a stale or out-of-range position
        // is ignored.
        if (mAdapter != null && position >= 0 && position < mAdapter.getItemCount()) {
            LogoffErrorInfo info = mAdapter.getListItem(position);
            // A null type, or a user who is not logged in, leaves the tap with no effect.
            if (info != null && info.type != null && SettingPreferences.getInstance().isLogin()) {
                // Only the types "1" to "4" are handled. Any other value falls through the switch
                // and does nothing.
                switch (info.type) {
                    case "1":
                        AppFunctionUtil.toParking(this);
                        break;
                    case "2":
                        FastParkLotSubActivity.to(this);
                        break;
                    case "3":
                        // Type "3" passes the home item code MAIN_ITEM_TYPE_BACK, which is
                        // currently 3, to the native page switcher.
                        AppFunctionUtil.swithNativePage(this, MainItemInfo.MAIN_ITEM_TYPE_BACK);
                        break;
                    case "4":
                        AppFunctionUtil.toWallet(this, null);
                        break;
                }
            }
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
