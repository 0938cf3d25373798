/*
 * Connects a pull-to-refresh ListView to a PullToRefreshPresenter. Pull gestures and the empty
 * view's reload button both go through reqPullToRefreshData, which stores the parameters of the
 * last request and passes them to the presenter. The presenter's replies come back through the
 * inherited state methods and end in setRows. setmPresenter must be called before any request,
 * including the first pull, and rows reach the list only through the IRefreshAction the screen
 * registers.
 */
package com.lanlatro.epark.publics.helper.mvp.ui;

import android.widget.ListView;

import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.helper.mvp.presenter.PullToRefreshPresenter;
import com.lanlatro.epark.publics.interfaces.IView;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshBase;
import com.szchmtech.erefreshlib.library.PullToRefreshListView;

import java.util.List;

/**
 * The screen side of a PullToRefreshPresenter for a pull-to-refresh ListView whose adapter the
 * screen keeps: rows go to the screen's IRefreshAction. Pulling down reloads the first page,
 * pulling up loads the next one.
 */
public class PtrViewHelper extends PtrStateHelper {
    private IRefreshAction mIRefreshAction;
    private PullToRefreshPresenter mPresenter;
    private PtrParamInfo mPtrParamInfo;

    public PtrViewHelper(PullToRefreshListView ptrListView, IView view, ListNoDataView emptyView) {
        super(view, ptrListView, emptyView);
        // Both gestures reuse mPtrParamInfo, which holds the parameters of the most recent
        // request.
        ptrListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                reqPullToRefreshData(mPtrParamInfo, PullToRefreshPresenter.REFRESH);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                reqPullToRefreshData(mPtrParamInfo, PullToRefreshPresenter.LOAD_MORE);
            }
        });
    }

    public void setiRefreshAction(IRefreshAction iRefreshAction) {
        mIRefreshAction = iRefreshAction;
    }

    public void setmPresenter(PullToRefreshPresenter presenter) {
        mPresenter = presenter;
    }

    /**
     * state: PullToRefreshPresenter.LOAD_DATA, REFRESH or LOAD_MORE.
     */
    public void reqPullToRefreshData(PtrParamInfo ptrParamInfo, int state) {
        // Stored so that later pulls and the reload button repeat the same query.
        mPtrParamInfo = ptrParamInfo;
        // Throws if setmPresenter has not been called yet.
        mPresenter.reqPullToRefreshData(ptrParamInfo, state);
    }

    @Override
    @SuppressWarnings("unchecked")
    void setRows(List rows) {
        // With no action registered, the rows are not shown anywhere, even though showRows has
        // already switched the list and empty-view visibility.
        if (mIRefreshAction != null) {
            mIRefreshAction.refreshData(rows);
        }
    }

    @Override
    void reload() {
        // Uses LOAD_DATA rather than the pull-down's REFRESH, with the same saved parameters.
        reqPullToRefreshData(mPtrParamInfo, PullToRefreshPresenter.LOAD_DATA);
    }

    public interface IRefreshAction<T> {
        void refreshData(List<T> listData);
    }
}
