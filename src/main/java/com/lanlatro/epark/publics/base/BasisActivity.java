/*
 * Gives every screen a fixed start-up order and one place that tears down what the screen set up.
 * onCreate inflates the layout and binds views, then calls initPresenter, initData, initView and
 * initReq, so each later hook can rely on bound views and a presenter. Presenters reach the screen
 * only through the IView methods, which pass loading and dialogs to a single PubDialogHelper.
 * onDestroy ends the main presenter, each presenter added with addOtherPs, the RxBus registration
 * if initRxbus ran, and the view binding.
 */
package com.lanlatro.epark.publics.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.lanlatro.epark.publics.helper.PubDialogHelper;
import com.lanlatro.epark.publics.interfaces.IView;
import com.lanlatro.epark.view.ListNoDataView;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import rxbus.ecaray.com.rxbuslib.rxbus.RxBus;

/**
 * Frame of every screen: layout, view binding, presenter, data, views, first request, in that
 * order; dialogs and messages for the presenters.
 */
public abstract class BasisActivity<P extends BasePresenter> extends FragmentActivity implements IView {
    protected P mPresenter;
    protected Activity mContext;
    protected PubDialogHelper mPubDialogHelper;
    private Unbinder unbinder;
    /**
     * Presenters the screen owns besides mPresenter; onDestroy ends them in the order they were
     * added.
     */
    private final List<BasePresenter> otherPs = new ArrayList<>();
    /**
     * Set only by initRxbus, so onDestroy unregisters only a screen that registered.
     */
    private boolean rxbusRegistered;
    /**
     * Start of the current timing in elapsedRealtime milliseconds; 0 means no timing is running.
     */
    private long pageStart;
    private ListNoDataView mNoDataView;

    public abstract int getLayoutId();

    public abstract void initPresenter();

    protected abstract void initData();

    public abstract void initView();

    public void initReq() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Created before the layout and the init hooks, so any hook may already show loading or a
        // dialog.
        mPubDialogHelper = new PubDialogHelper(this);
        setContentView(getLayoutId());
        // Binding must follow setContentView because it looks up views in the layout just set.
        unbinder = ButterKnife.bind(this);
        // The presenter comes first, then data, then views, then the first request, because
        // initReq may use all three.
        initPresenter();
        initData();
        initView();
        initReq();
    }

    public void addOtherPs(BasePresenter presenter) {
        otherPs.add(presenter);
    }

    /**
     * The view the screen shows when its list is empty.
     */
    public void setNoDataView(ListNoDataView noDataView) {
        mNoDataView = noDataView;
    }

    /**
     * The screen's list came back empty: its no-data view says so. Screens add their own handling.
     */
    public void hasNoDataCallback() {
        if (mNoDataView != null) {
            mNoDataView.showNoData();
        }
    }

    public void initRxbus() {
        RxBus.getDefault().register(this, true);
        rxbusRegistered = true;
    }

    public void startPageDuration() {
        pageStart = SystemClock.elapsedRealtime();
    }

    public void stopPageDuration() {
        if (pageStart > 0) {
            // Whole seconds, truncated: started at 10 000 ms and stopped at 12 999 ms gives 2.
            // Resetting to 0 makes a second stop without a new start report nothing.
            onPageDuration((int) ((SystemClock.elapsedRealtime() - pageStart) / 1000));
            pageStart = 0;
        }
    }

    protected void onPageDuration(int duration) {
    }

    @Override
    public void showMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        mPubDialogHelper.showLoading();
    }

    @Override
    public void dismissLoading() {
        mPubDialogHelper.dismissLoading();
    }

    @Override
    public void showOnlyMsgDialog(String msg, String title, PubDialogHelper.PubDialogListener listener, boolean cancelable) {
        mPubDialogHelper.showOnlyMsgDialog(msg, title, listener, cancelable);
    }

    @Override
    public void showSelectDialog(String msg, PubDialogHelper.PubDialogListener okListener,
                                 PubDialogHelper.PubDialogListener cancelListener, boolean cancelable,
                                 String okText, String cancelText) {
        mPubDialogHelper.showSelectDialog(msg, okListener, cancelListener, cancelable, okText, cancelText);
    }

    @Override
    protected void onDestroy() {
        // A loading dialog still open from an unfinished request is closed before the presenters
        // end.
        mPubDialogHelper.dismissLoading();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        for (BasePresenter presenter : otherPs) {
            presenter.onDestroy();
        }
        if (rxbusRegistered) {
            RxBus.getDefault().unregister(this);
        }
        // Null when onCreate did not reach the binding step.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
