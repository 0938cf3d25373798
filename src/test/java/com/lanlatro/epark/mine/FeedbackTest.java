/*
 * Follows feedback from the mine tab. ComplaintActivity submits text and lists it in its history
 * as pending, with no unread dot. After Backend replies to that item and the screen resumes, the
 * row shows as closed with the dot. Opening the details shows the reply, and the next resume
 * clears the dot. An empty submission only raises a toast and adds no history row.
 */
package com.lanlatro.epark.mine;

import static com.lanlatro.epark.Stand.await;
import static com.lanlatro.epark.Stand.find;
import static com.lanlatro.epark.Stand.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.Stand;
import com.lanlatro.epark.main.ui.activity.MainActivity;
import com.lanlatro.epark.mine.adapter.FeedbackHistoryAdapter;
import com.lanlatro.epark.mine.ui.activity.ComplaintActivity;
import com.lanlatro.epark.mine.ui.activity.FeedbackDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.Backend;

public class FeedbackTest extends MineBase {

    @Test
    public void feedbackIsSentRepliedAndRead() {
        login();
        MainActivity main = openMine();
        row(main, "意见反馈").performClick();
        // The screen is built through a controller rather than Stand.open, so the test can pause
        // and resume it later to make it reload.
        ActivityController<ComplaintActivity> controller = Robolectric.buildActivity(ComplaintActivity.class, Stand.next(main)).setup();
        ComplaintActivity complaint = controller.get();
        ((TextView) complaint.findViewById(R.id.complaint_content)).setText("路边车位标线不清");
        complaint.findViewById(R.id.complaint_submit).performClick();
        View row = row(complaint, "路边车位标线不清");
        assertEquals("申请中", ((TextView) row.findViewById(R.id.item_feedback_history_status)).getText().toString());
        // INVISIBLE rather than GONE: the dot keeps its space while there is nothing unread.
        assertEquals(View.INVISIBLE, row.findViewById(R.id.item_feedback_dot).getVisibility());

        RecyclerView list = complaint.findViewById(R.id.complaint_history);
        // The reply goes to the item at position 0, the only one this test submitted.
        Backend.replyFeedback(((FeedbackHistoryAdapter) list.getAdapter()).getListItem(0).id, "已安排重新施划");
        // Pausing and then resuming makes the history reload and pick up the reply.
        controller.pause().resume();
        Stand.await(() -> row(complaint, "路边车位标线不清").findViewById(R.id.item_feedback_dot).getVisibility() == View.VISIBLE);
        assertEquals("已结案", ((TextView) row(complaint, "路边车位标线不清").findViewById(R.id.item_feedback_history_status)).getText().toString());

        // Opening the replied item marks it read; the dot disappears after the next reload.
        row(complaint, "路边车位标线不清").performClick();
        Activity details = Stand.open(Stand.next(complaint));
        assertEquals(FeedbackDetailsActivity.class, details.getClass());
        await(details, "已安排重新施划");
        controller.pause().resume();
        Stand.await(() -> row(complaint, "路边车位标线不清").findViewById(R.id.item_feedback_dot).getVisibility() == View.INVISIBLE);
    }

    @Test
    public void emptyFeedbackIsRefused() {
        login();
        Activity complaint = Stand.open(new Intent(host, ComplaintActivity.class));
        complaint.findViewById(R.id.complaint_submit).performClick();
        // The toast is checked right away, since the refusal happens before any request.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        // Settling first lets pending work run, so the absent row is not just a matter of timing.
        Stand.settle();
        assertNull(find(complaint.getWindow().getDecorView(), "申请中"));
    }
}
