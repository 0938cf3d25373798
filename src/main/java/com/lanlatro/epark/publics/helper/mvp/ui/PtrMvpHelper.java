/*
 * Connects a pull-to-refresh RecyclerView to a PullToRefreshPresenter. The constructor builds the
 * presenter with the subclass's model, the adapter over mListData, the layout manager and an
 * optional decoration, and maps pull down to REFRESH and pull up to LOAD_MORE. setRows and reload
 * override PtrStateHelper hooks: setRows replaces the rows the adapter shows and tells the data
 * listener, while reload asks for the first page again. mPtrParamInfo holds the filters sent with
 * every request and can be replaced through reqLoadData.
 */
package com.lanlatro.epark.publics.helper.mvp.ui;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.helper.listener.IRefreshActionListener;
import com.lanlatro.epark.publics.helper.listener.ItemClickListenerForRv;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.helper.mvp.presenter.PullToRefreshPresenter;
import com.lanlatro.epark.publics.interfaces.IView;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshBase;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged list on a pull-to-refresh RecyclerView with the screen's adapter and empty view, loaded
 * page by page through a PullToRefreshPresenter and the screen's model (from the constructor on when
 * isLoadData). Pulling down reloads the first page, pulling up loads the next one.
 */
public abstract class PtrMvpHelper<T> extends PtrStateHelper {
    private final PullToRefreshPresenter mPresenter;
    private final MultiItemTypeAdapter<T> mAdapter;
    /**
     * One list shared with the adapter; setRows changes it in place, so the adapter reads the
     * current rows without being handed a new list.
     */
    private final List<T> mListData = new ArrayList<>();
    private PtrParamInfo mPtrParamInfo;
    private OnDataChangedListener<T> mOnDataChangedListener;

    public PtrMvpHelper(PtrParamsInfo info) {
        this(info, new PtrParamInfo());
    }

    public PtrMvpHelper(PtrParamsInfo info, PtrParamInfo ptrParamInfo) {
        super(info.iView, info.ptrListView, info.emptyView);
        mPtrParamInfo = ptrParamInfo;
        // getPtrModel and getMultiItemAdapter run inside this constructor, before the subclass's
        // own fields are initialised, so neither may rely on those fields.
        mPresenter = new PullToRefreshPresenter(info.context, this, getPtrModel());
        mAdapter = getMultiItemAdapter(info.context, mListData);
        RecyclerView recyclerView = info.ptrListView.getRefreshableView();
        // The reverse flag is false, so items start at the top, or at the left for a horizontal
        // list.
        recyclerView.setLayoutManager(new LinearLayoutManager(info.context, info.layoutType, false));
        RecyclerView.ItemDecoration decoration = getItemDecoration();
        if (decoration != null) {
            recyclerView.addItemDecoration(decoration);
        }
        recyclerView.setAdapter(mAdapter);
        // The default PULL_FROM_START allows only pulling down; onPullUpToRefresh needs a mode
        // that also allows pulling from the end.
        info.ptrListView.setMode(info.ptrMode);
        info.ptrListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                mPresenter.reqPullToRefreshData(mPtrParamInfo, PullToRefreshPresenter.REFRESH);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                mPresenter.reqPullToRefreshData(mPtrParamInfo, PullToRefreshPresenter.LOAD_MORE);
            }
        });
        // The first load starts last, once the adapter and listeners are in place.
        if (info.isLoadData) {
            reqLoadData();
        }
    }

    public abstract PullToRefreshModel getPtrModel();

    public abstract MultiItemTypeAdapter<T> getMultiItemAdapter(Activity context, List<T> listData);

    protected RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    public void setItemClick(ItemClickListenerForRv listener) {
        mAdapter.setOnItemClickListener(listener);
    }

    public void setPtrExtraData(IRefreshActionListener listener) {
        mPresenter.setiPtrExtraData(listener);
    }

    public void setOnDataChangedListener(OnDataChangedListener<T> listener) {
        mOnDataChangedListener = listener;
    }

    /**
     * Loads the first page (with the loading indicator).
     */
    public void reqLoadData() {
        // false selects LOAD_DATA, the first-page load with the loading indicator.
        reqLoadData(false);
    }

    /**
     * Loads the first page; a refresh keeps the rows shown and shows no loading indicator.
     */
    public void reqLoadData(boolean isRefresh) {
        mPresenter.reqPullToRefreshData(mPtrParamInfo,
                isRefresh ? PullToRefreshPresenter.REFRESH : PullToRefreshPresenter.LOAD_DATA);
    }

    public void reqLoadData(PtrParamInfo ptrParamInfo, boolean isRefresh) {
        // Replaces the filters for this request and every later one, including pull-downs and next
        // pages.
        mPtrParamInfo = ptrParamInfo;
        reqLoadData(isRefresh);
    }

    public List<T> getListData() {
        return mListData;
    }

    public void onDestroy() {
        mPresenter.onDestroy();
    }

    @Override
    @SuppressWarnings("unchecked")
    void setRows(List rows) {
        // The whole list is replaced by the rows given, then the adapter redraws.
        mListData.clear();
        mListData.addAll(rows);
        mAdapter.notifyDataSetChanged();
        if (mOnDataChangedListener != null) {
            // The listener receives the live list, not a copy; changing it changes what the
            // adapter shows.
            mOnDataChangedListener.onDataChanged(mListData);
        }
    }

    @Override
    void reload() {
        // Same as reqLoadData(): a first-page load with the indicator.
        reqLoadData();
    }

    public interface OnDataChangedListener<T> {
        void onDataChanged(List<T> listData);
    }

    /**
     * What the helper works with; layoutType is the list orientation (1 = vertical).
     */
    public static class PtrParamsInfo {
        private IView iView;
        private Activity context;
        private PullToRefreshRecyclerView ptrListView;
        private ListNoDataView emptyView;
        private boolean isLoadData = true;
        /**
         * Defaults are to load during construction, a vertical list, and pull from the start only.
         */
        private int layoutType = LinearLayoutManager.VERTICAL;
        private PullToRefreshBase.Mode ptrMode = PullToRefreshBase.Mode.PULL_FROM_START;

        public PtrParamsInfo IView(IView iView) {
            this.iView = iView;
            return this;
        }

        public PtrParamsInfo Context(Activity context) {
            this.context = context;
            return this;
        }

        public PtrParamsInfo ptrListView(PullToRefreshRecyclerView ptrListView) {
            this.ptrListView = ptrListView;
            return this;
        }

        public PtrParamsInfo emptyView(ListNoDataView emptyView) {
            this.emptyView = emptyView;
            return this;
        }

        public PtrParamsInfo isLoadData(boolean isLoadData) {
            this.isLoadData = isLoadData;
            return this;
        }

        public PtrParamsInfo layoutType(int layoutType) {
            this.layoutType = layoutType;
            return this;
        }

        public PtrParamsInfo ptrMode(PullToRefreshBase.Mode ptrMode) {
            this.ptrMode = ptrMode;
            return this;
        }
    }
}
