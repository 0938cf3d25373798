/*
 * Turns a pull-to-refresh presenter's callbacks into what the screen shows. Successful replies
 * pass through showRows, which records in mHasRows whether the last list had rows and swaps the
 * list and empty view. Failures and timeouts pass through showFail, which checks that record to
 * choose between a plain message and the reload view. Subclasses supply setRows and reload, and
 * the message, loading and dialog calls go straight to the IView.
 */
package com.lanlatro.epark.publics.helper.mvp.ui;

import android.view.View;

import com.lanlatro.epark.R;
import com.lanlatro.epark.publics.helper.PubDialogHelper;
import com.lanlatro.epark.publics.helper.mvp.interfaces.PullToRefreshContract;
import com.lanlatro.epark.publics.interfaces.IView;
import com.lanlatro.epark.view.ListNoDataView;
import com.synedex.ecarnetwork.bean.ResBase;
import com.szchmtech.erefreshlib.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

/**
 * The screen side of a PullToRefreshPresenter, shared by PtrMvpHelper and PtrViewHelper: rows show
 * the list, an empty reply the empty view, a failure on an empty list the empty view with a reload
 * button (rows already shown stay, with a message); dialogs and messages go to the screen.
 */
abstract class PtrStateHelper implements PullToRefreshContract.IViewSub {
    private final IView mView;
    private final PullToRefreshBase<?> mPtrView;
    private final ListNoDataView mEmptyView;
    /**
     * Written by each showRows call and false until the first list arrives, so a failure before
     * any reply shows the reload view.
     */
    private boolean mHasRows;

    PtrStateHelper(IView view, PullToRefreshBase<?> ptrView, ListNoDataView emptyView) {
        mView = view;
        mPtrView = ptrView;
        mEmptyView = emptyView;
    }

    /**
     * Puts the rows into the list.
     */
    abstract void setRows(List rows);

    /**
     * Loads the first page again (the empty view's reload button).
     */
    abstract void reload();

    @Override
    public void refreshData(List listData) {
        showRows(listData);
    }

    @Override
    public void setNoDataView(ResBase res, boolean isUserFailData) {
        // The empty list sets mHasRows false and hides the list before the no-data view is shown,
        // so a later failure gets the reload view rather than just a message.
        showRows(new ArrayList());
        mEmptyView.showNoData();
    }

    @Override
    public void setDataFailView(ResBase res, boolean isUserFailData) {
        // The server's message is used when present; a null reply or a null msg falls back to the
        // generic load-failure string.
        showFail(res == null || res.msg == null ? mPtrView.getContext().getString(R.string.list_load_fail) : res.msg);
    }

    @Override
    public void setTimeOut() {
        showFail(mPtrView.getContext().getString(R.string.list_time_out));
    }

    @Override
    public void setNoMoreData() {
        showMsg(mPtrView.getContext().getString(R.string.list_no_more));
    }

    @Override
    public void setCompleteRefresh() {
        // Only ends the pull gesture's spinner; showing rows and ending the spinner are separate
        // calls from the presenter.
        mPtrView.onRefreshComplete();
    }

    private void showRows(List listData) {
        // Example: a list of 3 rows sets true, showing the list and hiding the empty view, and an
        // empty list does the reverse; a null list would throw here.
        mHasRows = !listData.isEmpty();
        mPtrView.setVisibility(mHasRows ? View.VISIBLE : View.GONE);
        mEmptyView.setVisibility(mHasRows ? View.GONE : View.VISIBLE);
        // Rows are passed on even when the list is empty, so the subclass also receives the empty
        // list and can clear what it showed.
        setRows(listData);
    }

    private void showFail(String msg) {
        if (mHasRows) {
            // Rows already on screen are kept, only a message reports the failure, and no reload
            // button is offered.
            showMsg(msg);
            return;
        }
        mPtrView.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
        // The button calls the subclass's reload, which asks for the first page again.
        mEmptyView.showFail(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });
    }

    @Override
    public void showMsg(String msg) {
        mView.showMsg(msg);
    }

    @Override
    public void showLoading() {
        mView.showLoading();
    }

    @Override
    public void dismissLoading() {
        mView.dismissLoading();
    }

    @Override
    public void showOnlyMsgDialog(String msg, String title, PubDialogHelper.PubDialogListener listener, boolean cancelable) {
        mView.showOnlyMsgDialog(msg, title, listener, cancelable);
    }

    @Override
    public void showSelectDialog(String msg, PubDialogHelper.PubDialogListener okListener,
                                 PubDialogHelper.PubDialogListener cancelListener, boolean cancelable,
                                 String okText, String cancelText) {
        mView.showSelectDialog(msg, okListener, cancelListener, cancelable, okText, cancelText);
    }
}
