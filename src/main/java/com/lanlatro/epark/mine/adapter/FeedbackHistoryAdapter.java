/*
 * Binds each feedback history entry to a list row showing its submit time, content, replied mark,
 * unread dot and status text. The time comes from a numeric string field, and the status comes
 * from the server's name or, failing that, a local mapping of the state code.
 */
package com.lanlatro.epark.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.lanlatro.epark.R;
import com.lanlatro.epark.mine.entity.ResFeedbackInfo;
import com.lanlatro.epark.util.DateDeserializer;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class FeedbackHistoryAdapter extends CommonAdapter<ResFeedbackInfo> {

    public FeedbackHistoryAdapter(Context context, List<ResFeedbackInfo> feedbackHistories) {
        super(context, feedbackHistories);
    }

    @Override
    protected void convert(ViewHolder holder, ResFeedbackInfo feedbackHistory, int position) {
        //申请时间
        long time = 0;
        try {
            // The time arrives as a string of epoch-style digits; an empty value leaves time at 0.
            if (!TextUtils.isEmpty(feedbackHistory.addcomplainttime)) {
                time = Long.parseLong(feedbackHistory.addcomplainttime);
            }
        } catch (Exception e) {
            // A non-numeric value is only logged, and time stays 0, so the row still binds.
            e.printStackTrace();
        }
        // When the time is missing or bad, 0 is passed to the formatter.
        holder.setText(R.id.item_feedback_history_time, DateDeserializer.longDateToStr3(time));

        holder.setText(R.id.item_feedback_history_content, feedbackHistory.content != null ? feedbackHistory.content : "");
        // INVISIBLE rather than GONE keeps the mark's space, so the row layout does not shift
        // between entries.
        holder.setVisible(R.id.item_feedback_history_replied, feedbackHistory.isReplied() ? View.VISIBLE : View.INVISIBLE);
        holder.setVisible(R.id.item_feedback_dot, feedbackHistory.isUnRead() ? View.VISIBLE : View.INVISIBLE);

        String status = "";
        if (feedbackHistory.complaintstatename != null) {
            status = feedbackHistory.complaintstatename;
        }

        // The server-supplied status name wins; the code is mapped only when that name is null or
        // empty. For example, state "2" gives 处理中, and an unknown code leaves the status blank.
        if (TextUtils.isEmpty(status) && feedbackHistory.complaintstate != null) {
            switch (feedbackHistory.complaintstate) {
                case "1":
                    status = "申请中";
                    break;
                case "2":
                    status = "处理中";
                    break;
                case "3":
                    status = "已结案";
                    break;
                case "4":
                    status = "已取消";
                    break;
            }
        }

        holder.setText(R.id.item_feedback_history_status, status);
    }

    @Override
    protected int getItemViewLayoutId() {
        return R.layout.item_feedback_history;
    }
}
