/*
 * Loads one feedback in initReq using the "id" extra, then fills in its content, state and reply.
 * The reply view is hidden when there is no reply text. The request is kept in rxManage and
 * cleared in onDestroy.
 */
package com.lanlatro.epark.mine.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.mine.entity.ResFeedbackInfo;
import com.lanlatro.epark.mine.model.FeedbackModel;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.util.AppUiUtil;
import com.synedex.ecarnetwork.base.BaseSubscriber;
import com.synedex.ecarnetwork.base.manage.RxManage;
import com.synedex.ecarnetwork.util.rx.RxUtils;

/**
 * One feedback (extra "id") and the reply to it.
 */
public class FeedbackDetailsActivity extends BasisActivity<BasePresenter> {
    private final RxManage rxManage = new RxManage();

    public static void to(Context context, String id) {
        // The id is the only extra, and initReq reads it back.
        context.startActivity(new Intent(context, FeedbackDetailsActivity.class).putExtra("id", id));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback_details;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout("反馈详情", this, null);
    }

    @Override
    public void initReq() {
        // A missing extra sends a null id, which the TreeMap accepts.
        rxManage.add(new FeedbackModel().reqFeedbackDetail(getIntent().getStringExtra("id"))
                .compose(RxUtils.<ResFeedbackInfo>getScheduler(true, this))
                .subscribe(new BaseSubscriber<ResFeedbackInfo>(this, this) {
                    @Override
                    protected void onUserSuccess(ResFeedbackInfo info) {
                        ((TextView) findViewById(R.id.feedback_content)).setText(info.content);
                        ((TextView) findViewById(R.id.feedback_state)).setText(info.complaintstatename);
                        TextView reply = findViewById(R.id.feedback_reply);
                        // isReplied is false for null or empty replycontent, so with no reply the
                        // view is hidden instead of shown blank.
                        reply.setVisibility(info.isReplied() ? View.VISIBLE : View.GONE);
                        reply.setText(info.replycontent);
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        // Clears the detail request's subscription before the activity goes.
        rxManage.clear();
        super.onDestroy();
    }
}
