/*
 * Drives a paged list screen: reqPullToRefreshData records the parameters and load mode, asks
 * PullToRefreshModel for page pageIndex of size pageSize, and merges the reply into the shared
 * listData before telling the view and the optional OnDataStateListener which state to show. An
 * initial load or refresh resets paging to the first page and replaces listData, while a load-more
 * appends and advances pageIndex. isNoMore is set when a page comes back shorter than pageSize,
 * and a later load-more then skips the network and only reports no more data. An optional
 * IRefreshActionListener can rewrite each reply and receives the final list.
 */
package com.lanlatro.epark.publics.helper.mvp.presenter;

import android.app.Activity;

import com.synedex.ecarnetwork.base.BaseSubscriber;
import com.synedex.ecarnetwork.bean.ResBase;
import com.synedex.ecarnetwork.http.exception.CommonException;
import com.synedex.ecarnetwork.util.rx.RxUtils;
import com.lanlatro.epark.mine.entity.ResCouponEntity;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.helper.listener.IRefreshActionListener;
import com.lanlatro.epark.publics.helper.listener.OnDataStateListener;
import com.lanlatro.epark.publics.helper.mvp.interfaces.PullToRefreshContract;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

/**
 * 每个页面只能一种类型
 */
public class PullToRefreshPresenter<T, T1 extends ResBaseList> extends BasePresenter<PullToRefreshContract.IViewSub, PullToRefreshModel> {

    //UI------------------------------------------------------
    public int pageIndex = FIRST_PAGE_INDEX;
    /**
     * Items requested per page; onUserSuccess also uses it as the end-of-list threshold, so a
     * reply with fewer items sets isNoMore.
     */
    public int pageSize = 20;
    public int maxPage = 1;
    /**
     * Every item shown so far, raw-typed; cleared and refilled on load or refresh, appended to on
     * load-more, and handed whole to the view on each refresh.
     */
    public List listData = new ArrayList();
    /***
     * 用于改造公共的返回数 及错误消息构造对象，一般用于解析公共数据
     */
    protected IRefreshActionListener iPtrExtraData;

    /**
     * 显示页面数据加载状态接口
     */
    private OnDataStateListener mOnDataStateListener;

    //---------------------------------------------------------

    //参数对象
    public PtrParamInfo ptrParamInfo;

    //---公共变量---------------------------------------------------------
    public int curState;
    /**
     * True once the end of the list is known; while it is set, a LOAD_MORE request makes no
     * network call. setRefreshData and setNoDataView clear it, and setNoMoreData sets it.
     */
    public boolean isNoMore;
    //------------------------------------

    //header_title, header_title2, 重新加载状态
    public static final int LOAD_DATA = 1, REFRESH = 2, LOAD_MORE = 3, FIRST_PAGE_INDEX = 1;

    public PullToRefreshPresenter(Activity mContext, PullToRefreshContract.IViewSub mView, PullToRefreshModel mModel) {
        super(mContext, mView, mModel);
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * @param ptrParamInfo 请求参数对象
     * @param loadState    刷新状态
     */
    public void reqPullToRefreshData(PtrParamInfo ptrParamInfo, int loadState) {
        // The parameters are stored first so that getObserable can read them; setLoadFlagData must
        // run before the isNoMore check and the request because it sets curState and may reset
        // pageIndex.
        this.ptrParamInfo = ptrParamInfo;
        this.setLoadFlagData(loadState);
        // Load-more past the end makes no request: after a 100 ms timer on the scheduler from
        // RxUtils, the view gets the no-more and completion states, and the subscription is
        // tracked in rxManage like a real request.
        if (this.curState == LOAD_MORE && isNoMore) {
            Subscription subscription = Observable.timer(100, TimeUnit.MILLISECONDS)
                    .compose(RxUtils.<Long>getScheduler(false, mView))
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            setNoMoreData();
                            setComplete();
                        }
                    });
            rxManage.add(subscription);
            return;
        }
        // The first argument to getScheduler is true only for LOAD_DATA; refresh and load-more
        // pass false.
        Subscription subscription = getObserable()
                .compose(RxUtils.<T1>getScheduler(this.curState == LOAD_DATA, mView))
                .subscribe(new BaseSubscriber<T1>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(T1 t) {

                        // Extra items in edataext are folded into data: appended when both lists
                        // exist, or used as data when data is null. For example, 18 data items and
                        // 2 extra items give 20.
                        if (t != null && t.data != null && t.edataext != null) {
                            t.data.addAll(t.edataext);
                        } else if (t != null && t.edataext != null) {
                            t.data = t.edataext;
                        }
                        // The listener may replace the reply on every load; the second hook below
                        // runs only for first loads and refreshes.
                        if (iPtrExtraData != null) {
                            t = (T1) iPtrExtraData.onPtrSucEtrData(t);
                        }

                        if (iPtrExtraData != null && curState != LOAD_MORE) {
                            t = (T1) iPtrExtraData.onPtrSucEtrData2(t);
                        }
                        // Data is shown when the reply has items, or when loading more onto a
                        // non-empty list, where an empty extra page just ends the list. Otherwise
                        // the list is cleared and the no-data view is shown, for example when a
                        // refresh returns zero items.
                        if ((!listData.isEmpty()
                                && (curState == LOAD_MORE)) || (t.data != null && t.data.size() != 0)) {
                            if (curState == LOAD_DATA || curState == REFRESH) {
                                listData.clear();
                                listData.addAll(t.data);
                                setRefreshData();
                            } else if (curState == LOAD_MORE) {
                                if (t.data != null && t.data.size() != 0) {
                                    if (iPtrExtraData != null) {
                                        // The hook sees the accumulated list before the new page
                                        // is appended, and the data of the object it returns is
                                        // what gets appended.
                                        t = (T1) iPtrExtraData.onADDPtrSucEtrData(listData, t);
                                    }
                                    listData.addAll(t.data);
                                    setRefreshData();
                                } else {
                                    setNoMoreData();
                                }
                            }
                            // The page counter advances only on a non-empty page, so a retry after
                            // an empty or failed page asks for the same page. For example, after a
                            // full first page pageIndex goes from 1 to 2.
                            if (t.data != null && !t.data.isEmpty()) {
                                pageIndex += 1;
                            }
                        } else {
                            listData.clear();
                            setNoDataView(t, false);
                        }
                        // This runs after setRefreshData has reset isNoMore, so a short page still
                        // ends the list. With pageSize 20, a reply of 7 items sets isNoMore, and
                        // the next load-more is answered locally.
                        if (t.data != null && t.data.size() < pageSize) {
                            isNoMore = true;
                        }
                        // Receives the whole list after each successful reply, including when it
                        // was just cleared.
                        if (iPtrExtraData != null) {
                            iPtrExtraData.onPtrAllData(listData);
                        }

                    }

                    @Override
                    protected void onUserError(CommonException e) {
                        // A business error shows the fail view even when items are on screen. The
                        // listener's onPtrFailEtrData runs only when its isUserFailData is set,
                        // and it gets the error's response object cast to ResBaseList.
                        setDataFailView(e.getResObj(), false);
                        if (iPtrExtraData != null && iPtrExtraData.isUserFailData) {
                            iPtrExtraData.onPtrFailEtrData((ResBaseList) e.getResObj());
                        }
                    }

                    @Override
                    protected void onUnifiedError(CommonException e) {

                        //如果有数据就不显示错误界面
                        if (listData.size() == 0) {
                            // Only when the list is empty: code "1001" shows the fail view with
                            // the response object, and any other code shows the timeout view.
                            if ("1001".equals(e.getCode())) {
                                setDataFailView(e.getResObj(), false);
                            } else {
                                setTimeOut();
                            }
                        }
                        if (iPtrExtraData != null && iPtrExtraData.isUserFailData) {
                            iPtrExtraData.onPtrFailEtrData((ResBaseList) e.getResObj());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both the error and the completed paths end with setComplete after the
                        // base handling, so the view's refresh indicator is stopped whichever way
                        // the stream ends.
                        super.onError(e);
                        setComplete();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        setComplete();
                    }
                });
        rxManage.add(subscription);
    }

    /***
     * 设置刷新状态
     */
    protected void setLoadFlagData(int curState) {
        // LOAD_MORE keeps the current pageIndex, while LOAD_DATA and REFRESH restart from
        // FIRST_PAGE_INDEX.
        this.curState = curState;
        if (curState == LOAD_DATA || curState == REFRESH) {
            pageIndex = FIRST_PAGE_INDEX;
        }
    }

    /***
     * 设置无数据页面
     *
     * @param e
     * @param isUserFailData 是否以UI由数据控制
     */
    protected void setNoDataView(ResBase e, boolean isUserFailData) {
        // onUserSuccess may set isNoMore again right after this if the reply was shorter than
        // pageSize.
        isNoMore = false;
        mView.setNoDataView(e, isUserFailData);
        if (mOnDataStateListener != null) {
            mOnDataStateListener.onNoData();
        }
    }

    protected void setRefreshData() {
        isNoMore = false;
        // The view always receives the whole accumulated list, not just the new page.
        mView.refreshData(listData);
        if (mOnDataStateListener != null) {
            mOnDataStateListener.onRefresh();
        }
    }

    protected void setNoMoreData() {
        isNoMore = true;
        mView.setNoMoreData();
        if (mOnDataStateListener != null) {
            mOnDataStateListener.onNoMore();
        }
    }

    protected void setDataFailView(ResBase e, boolean isUserFailData) {
        mView.setDataFailView(e, isUserFailData);
        if (mOnDataStateListener != null) {
            mOnDataStateListener.onError();
        }
    }

    protected void setTimeOut() {
        mView.setTimeOut();
        if (mOnDataStateListener != null) {
            mOnDataStateListener.onTimeOut();
        }
    }

    /**
     * Reached at the end of every request, whether it succeeds or fails, and after the local
     * no-more reply.
     */
    protected void setComplete() {
        mView.setCompleteRefresh();
        if (mOnDataStateListener != null) {
            mOnDataStateListener.onComplete();
        }
    }

    private Observable<T1> getObserable() {
        // Page index and size are sent as strings. pageIndex is read when the request is built, so
        // it must already be reset or advanced by then.
        return mModel.reqPtrListData(ptrParamInfo, String.valueOf(pageIndex), String.valueOf(pageSize));
    }

    /**
     * 接口，主要用于处理预留部分数据
     */
    public interface IPtrExtraData {
        /***
         * 处理需要加载的数据
         *
         * @param rs
         */
        ResBaseList onPtrSucEtrData(ResBaseList rs);

        /**
         * 给定最后集合数据
         *
         * @param listData
         */
        void onPtrAllData(List listData);

        /**
         * 处理第二项数据
         *
         * @param rs
         */
        ResBaseList onPtrSucEtrData2(ResBaseList rs);

        /***
         * 需要处理API 错误，返回必须是ResBase 对象
         *
         * @param rs
         */
        void onPtrFailEtrData(ResBaseList rs);

        ResBaseList onADDPtrSucEtrData(List listData, ResBaseList t);
    }

    /****
     * 设置接口监听，作用：用于改造公共的返回数 及错误消息构造对象
     *
     * @param iPtrExtraData 接口工具
     */
    public void setiPtrExtraData(IRefreshActionListener iPtrExtraData) {
        // Kept by reference and consulted on every reply; null turns off all the extra-data hooks.
        this.iPtrExtraData = iPtrExtraData;
    }

    public void setOnDataStateListener(OnDataStateListener onDataStateListener) {
        this.mOnDataStateListener = onDataStateListener;
    }

    /***
     * 显示数据加测试数据
     */
    public void testData() {
        // Puts 15 coupon entities in three states straight into listData, with no request, and
        // shows them through setRefreshData.
        listData.add(new ResCouponEntity(ResCouponEntity.COUPON_ENABLE));
        listData.add(new ResCouponEntity(ResCouponEntity.COUPON_OVERDUE));
        listData.add(new ResCouponEntity(ResCouponEntity.COUPON_CONSUMPTION_LIMIT));
        listData.add(new ResCouponEntity(ResCouponEntity.COUPON_OVERDUE));
        listData.add(new ResCouponEntity(ResCouponEntity.COUPON_CONSUMPTION_LIMIT));
        listData.add(new ResCouponEntity(ResCouponEntity.COUPON_ENABLE));
        listData.add(new ResCouponEntity(ResCouponEntity.COUPON_OVERDUE));
        listData.add(new ResCouponEntity(ResCouponEntity.COUPON_CONSUMPTION_LIMIT));
        listData.add(new ResCouponEntity(ResCouponEntity.COUPON_ENABLE));
        listData.add(new ResCouponEntity(ResCouponEntity.COUPON_OVERDUE));
        listData.add(new ResCouponEntity(ResCouponEntity.COUPON_CONSUMPTION_LIMIT));
        listData.add(new ResCouponEntity(ResCouponEntity.COUPON_ENABLE));
        listData.add(new ResCouponEntity(ResCouponEntity.COUPON_OVERDUE));
        listData.add(new ResCouponEntity(ResCouponEntity.COUPON_CONSUMPTION_LIMIT));
        listData.add(new ResCouponEntity(ResCouponEntity.COUPON_ENABLE));
        setRefreshData();
    }
}
