/*
 * Tests PtrMvpHelper on a plain Activity with a pull-to-refresh RecyclerView, a no-data view and
 * an IView that does nothing. The helper's model returns Observable.just(reply) and reads the
 * field on each request. So every step first swaps reply, then triggers a load with the reload
 * button, reqLoadData(true) or a drag. The steps share one helper, so they run in order: a failed
 * reply, two rows, an empty refresh, twenty rows, and finally a next page with null data.
 */
package com.lanlatro.epark.publics;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.Stand;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.helper.PubDialogHelper;
import com.lanlatro.epark.publics.helper.listener.IRefreshActionListener;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.helper.mvp.ui.PtrMvpHelper;
import com.lanlatro.epark.publics.interfaces.IView;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshBase;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import rx.Observable;

/**
 * A paged list: a failed reply shows the reason with a reload button, rows show the list, an empty
 * reply shows "no data", a next page with no data keeps the rows.
 */
@RunWith(RobolectricTestRunner.class)
public class PtrMvpHelperTest {
    /**
     * The field is read when each request is made, so assigning it changes only the next reply.
     */
    private ResBaseList<String> reply;

    /**
     * In the steps below, state 0 with a message produces the failure view and state 1 produces
     * the rows.
     */
    private ResBaseList<String> reply(int state, String msg, List<String> rows) {
        ResBaseList<String> r = new ResBaseList<>();
        r.state = state;
        r.msg = msg;
        r.data = rows;
        return r;
    }

    @Test
    public void failureRowsAndEmptyReply() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PullToRefreshRecyclerView list = new PullToRefreshRecyclerView(activity, null);
        ListNoDataView empty = new ListNoDataView(activity, null);
        TextView emptyText = empty.findViewById(R.id.list_no_data_text);
        IView view = new IView() {
            public void showOnlyMsgDialog(String m, String t, PubDialogHelper.PubDialogListener l, boolean c) {
            }

            public void showSelectDialog(String m, PubDialogHelper.PubDialogListener ok, PubDialogHelper.PubDialogListener no,
                                         boolean c, String okText, String noText) {
            }

            public void showLoading() {
            }

            public void dismissLoading() {
            }

            public void showMsg(String msg) {
            }
        };
        // This is set before the helper is built, because the helper requests its first page as it
        // is built, with no other trigger before the wait below.
        reply = reply(0, "系统维护中", null);
        // Mode.BOTH allows pulling at either end, which the final drag uses to ask for a next
        // page.
        PtrMvpHelper<String> helper = new PtrMvpHelper<String>(new PtrMvpHelper.PtrParamsInfo().IView(view)
                .Context(activity).ptrListView(list).emptyView(empty).layoutType(1).ptrMode(PullToRefreshBase.Mode.BOTH)) {
            public PullToRefreshModel getPtrModel() {
                return new PullToRefreshModel() {
                    public Observable reqPtrListData(PtrParamInfo info, String pageIndex, String pageSize) {
                        return Observable.just(reply);
                    }
                };
            }

            public MultiItemTypeAdapter<String> getMultiItemAdapter(Activity context, List<String> rows) {
                return new MultiItemTypeAdapter<>(context, rows);
            }
        };
        // The failure's message goes into the no-data view, which is shown while the list is
        // hidden.
        Stand.await(() -> "系统维护中".equals(emptyText.getText().toString()));
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, list.getVisibility());

        reply = reply(1, "", Arrays.asList("粤B12345", "粤B67890"));
        // The no-data view's reload button makes the request again, and this time reply holds two
        // rows.
        empty.getBtnEmpty().performClick();
        Stand.await(() -> list.getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList("粤B12345", "粤B67890"), helper.getListData());
        assertEquals(2, list.getRefreshableView().getAdapter().getItemCount());
        assertEquals(View.GONE, empty.getVisibility());

        List<Integer> handedOn = new ArrayList<>();
        // From here on, the listener gets the full row list after each load, and its size is
        // recorded.
        helper.setPtrExtraData(new IRefreshActionListener<String>(false) {
            public void onPtrAllData(List<String> rows) {
                handedOn.add(rows.size());
            }
        });
        reply = reply(1, "", Collections.emptyList());
        // Refreshing with an empty list clears the rows and shows 暂无数据 (no data) without a reload
        // button, unlike the failure case. The listener records 0.
        helper.reqLoadData(true);
        Stand.await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("暂无数据", emptyText.getText().toString());
        assertEquals(View.GONE, empty.getBtnEmpty().getVisibility());
        assertEquals(0, helper.getListData().size());

        List<String> page = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            page.add("粤B1000" + i);
        }
        reply = reply(1, "", page);
        // A refresh with twenty rows replaces the empty list, and the listener records 20.
        helper.reqLoadData(true);
        Stand.await(() -> helper.getListData().size() == 20);
        reply = reply(1, "", null);
        // Dragging the list loads a next page that has null data. The twenty rows are kept and
        // handed on again, which gives [0, 20, 20].
        Stand.drag(list, 300, 10);
        Stand.await(() -> handedOn.size() == 3);
        assertEquals(Arrays.asList(0, 20, 20), handedOn);
    }
}
