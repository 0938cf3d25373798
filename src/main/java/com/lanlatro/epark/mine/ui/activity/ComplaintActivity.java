/*
 * Sends new complaints and keeps the list of earlier ones in step with the server. histories is
 * the list the adapter shows; reqHistory refills it on every onResume and after each successful
 * submit. A tap on a row opens FeedbackDetailsActivity with that feedback's id. Every request goes
 * into rxManage, which onDestroy clears.
 */
package com.lanlatro.epark.mine.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lanlatro.epark.R;
import com.lanlatro.epark.mine.adapter.FeedbackHistoryAdapter;
import com.lanlatro.epark.mine.entity.ResFeedbackInfo;
import com.lanlatro.epark.mine.model.FeedbackModel;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.helper.listener.ItemClickListenerForRv;
import com.lanlatro.epark.util.AppUiUtil;
import com.synedex.ecarnetwork.base.BaseSubscriber;
import com.synedex.ecarnetwork.base.manage.RxManage;
import com.synedex.ecarnetwork.bean.ResBase;
import com.synedex.ecarnetwork.util.rx.RxUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Feedback: sends a complaint and lists the earlier ones with their state; a row opens its thread.
 */
public class ComplaintActivity extends BasisActivity<BasePresenter> {
    /**
     * Collects every subscription so onDestroy can clear them together.
     */
    private final RxManage rxManage = new RxManage();
    private final FeedbackModel model = new FeedbackModel();
    /**
     * The adapter holds this same list. It is cleared and refilled in place, never replaced, so
     * the adapter always sees the current rows.
     */
    private final List<ResFeedbackInfo> histories = new ArrayList<>();
    private FeedbackHistoryAdapter adapter;
    private EditText etContent;

    public static void to(Context context) {
        context.startActivity(new Intent(context, ComplaintActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_complaint;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout(R.string.complaint_title, this, null);
        etContent = findViewById(R.id.complaint_content);
        RecyclerView list = findViewById(R.id.complaint_history);
        list.setLayoutManager(new LinearLayoutManager(this));
        // reqHistory's reply calls notifyDataSetChanged on adapter, so it must be set before any
        // history reply arrives.
        adapter = new FeedbackHistoryAdapter(this, histories);
        adapter.setOnItemClickListener(new ItemClickListenerForRv() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Only the id is passed on; the detail screen loads the rest itself.
                FeedbackDetailsActivity.to(ComplaintActivity.this, adapter.getListItem(position).id);
            }
        });
        list.setAdapter(adapter);
        findViewById(R.id.complaint_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed so that input of only spaces counts as empty in submit.
                submit(etContent.getText().toString().trim());
            }
        });
    }

    /**
     * On every return, so a thread read in its detail screen loses its dot.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Also the first load, because nothing else here asks for the list when the screen opens.
        reqHistory();
    }

    private void submit(String content) {
        // Example: "   " trims to "", which shows complaint_empty and sends nothing.
        if (TextUtils.isEmpty(content)) {
            showMsg(getString(R.string.complaint_empty));
            return;
        }
        rxManage.add(model.reqAddFeedback(content)
                .compose(RxUtils.<ResBase>getScheduler(true, this))
                .subscribe(new BaseSubscriber<ResBase>(this, this) {
                    @Override
                    protected void onUserSuccess(ResBase res) {
                        showMsg(res.msg);
                        // The box is emptied only on success, so a failed send keeps the user's
                        // text.
                        etContent.setText("");
                        // Reloads so the new complaint shows at once.
                        reqHistory();
                    }
                }));
    }

    private void reqHistory() {
        rxManage.add(model.reqFeedbackList()
                .compose(RxUtils.<ResBaseList<ResFeedbackInfo>>getScheduler(false, this))
                .subscribe(new BaseSubscriber<ResBaseList<ResFeedbackInfo>>(this, this) {
                    @Override
                    protected void onUserSuccess(ResBaseList<ResFeedbackInfo> res) {
                        // Clears before adding, so a reply with null data empties the list instead
                        // of leaving old rows.
                        histories.clear();
                        if (res.data != null) {
                            histories.addAll(res.data);
                        }
                        // The whole list may have changed, so the adapter redraws everything.
                        adapter.notifyDataSetChanged();
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        // Clears the collected subscriptions before the activity goes.
        rxManage.clear();
        super.onDestroy();
    }
}
