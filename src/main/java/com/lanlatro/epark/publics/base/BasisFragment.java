/*
 * Fragment version of the screen frame. onCreateView inflates and binds the layout, takes the host
 * activity as mContext and builds the PubDialogHelper, then calls initPresenter, initData and
 * initView(root). Pager visibility (setUserVisibleHint) and hide/show (onHiddenChanged) both
 * arrive at onShowPageChanged. onDestroyView, not onDestroy, ends the presenters, clears the extra
 * ones, unregisters from RxBus and unbinds, so all of this follows the lifetime of the view.
 */
package com.lanlatro.epark.publics.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.lanlatro.epark.publics.helper.PubDialogHelper;
import com.lanlatro.epark.publics.interfaces.IView;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import rxbus.ecaray.com.rxbuslib.rxbus.RxBus;

/**
 * Frame of every tab and page: layout, binding, presenter, data, views, in that order.
 */
public abstract class BasisFragment<P extends BasePresenter> extends Fragment implements IView {
    protected P mPresenter;
    protected Activity mContext;
    protected PubDialogHelper pubDialogHelper;
    private Unbinder unbinder;
    private final List<BasePresenter> otherPs = new ArrayList<>();
    private long pageStart;

    public abstract int getLayoutId();

    public abstract void initPresenter();

    protected abstract void initData();

    public abstract void initView(View root);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, root);
        mContext = getActivity();
        // Built from the activity taken just above, so the fragment must be attached when its view
        // is created.
        pubDialogHelper = new PubDialogHelper(mContext);
        initPresenter();
        initData();
        initView(root);
        return root;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager may set the hint before the view exists; in that case the callback is not made.
        if (getView() != null) {
            onShowPageChanged(isVisibleToUser);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hidden is reported as not visible: onHiddenChanged(true) calls onShowPageChanged(false).
        onShowPageChanged(!hidden);
    }

    public void onShowPageChanged(boolean isVisible) {
    }

    public void addOtherPs(BasePresenter presenter) {
        otherPs.add(presenter);
    }

    public void startPageDuration() {
        pageStart = SystemClock.elapsedRealtime();
    }

    public void stopPageDuration() {
        if (pageStart > 0) {
            // Whole seconds on screen, truncated. The reset to 0 means a repeated stop reports
            // nothing.
            onPageDuration((int) ((SystemClock.elapsedRealtime() - pageStart) / 1000));
            pageStart = 0;
        }
    }

    protected void onPageDuration(int duration) {
    }

    @Override
    public void showMsg(String msg) {
        // Covers a message arriving before onCreateView has set mContext.
        if (mContext != null) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLoading() {
        pubDialogHelper.showLoading();
    }

    @Override
    public void dismissLoading() {
        pubDialogHelper.dismissLoading();
    }

    @Override
    public void showOnlyMsgDialog(String msg, String title, PubDialogHelper.PubDialogListener listener, boolean cancelable) {
        pubDialogHelper.showOnlyMsgDialog(msg, title, listener, cancelable);
    }

    @Override
    public void showSelectDialog(String msg, PubDialogHelper.PubDialogListener okListener,
                                 PubDialogHelper.PubDialogListener cancelListener, boolean cancelable,
                                 String okText, String cancelText) {
        pubDialogHelper.showSelectDialog(msg, okListener, cancelListener, cancelable, okText, cancelText);
    }

    @Override
    public void onDestroyView() {
        // Null when onCreateView never ran.
        if (pubDialogHelper != null) {
            pubDialogHelper.dismissLoading();
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        for (BasePresenter presenter : otherPs) {
            presenter.onDestroy();
        }
        // Cleared so that a later onDestroyView does not end the same presenters again.
        otherPs.clear();
        RxBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
