/*
 * Lets the user pick a road section in two linked lists: the canton list loads once, and choosing
 * a canton loads that canton's sections. When the canton list first arrives, its first canton is
 * chosen automatically. Both lists run through PtrMvpHelper instances built in initView, and
 * initView requests canton data only after both helpers exist. Section requests share one
 * PtrParamInfo whose cantonid is overwritten before each load. Tapping a section returns it to the
 * caller under the "data" extra with RESULT_OK and closes the screen.
 */
package com.lanlatro.epark.card.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanlatro.epark.R;
import com.lanlatro.epark.card.adapter.CantonAdapter;
import com.lanlatro.epark.card.adapter.SectionAdapter;
import com.lanlatro.epark.card.model.CardCantonModel;
import com.lanlatro.epark.card.model.CardSectionModel;
import com.lanlatro.epark.entity.CardSectionInfo;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.helper.listener.ItemClickListenerForRv;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.helper.mvp.ui.PtrMvpHelper;
import com.lanlatro.epark.publics.interfaces.IView;
import com.lanlatro.epark.util.AppUiUtil;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshBase;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

/**
 * Func:路段选择
 */

public class SectionChooseActivity extends BasisActivity {
    /**
     * The four views are assigned by SectionChooseActivity_ViewBinding, so they stay null until
     * that binder has run.
     */
    PullToRefreshRecyclerView mPtrCanton;
    PullToRefreshRecyclerView mPtrSection;
    ListNoDataView mNvCantion;
    ListNoDataView mNvSection;

    private CantonAdapter mCantonAdapter;
    private SectionAdapter mSectionAdapter;

    /**
     * Created in initPtrCanton and initPtrSection; the request and destroy methods check them for
     * null because nothing exists before initView.
     */
    private PtrMvpHelper<CardSectionInfo> mPtrCantonHelper;
    private PtrMvpHelper<CardSectionInfo> mPtrSectionHelper;

    /**
     * Built in initPtrSection and passed to the section helper's constructor, so writing cantonid
     * here changes what the next section load asks for.
     */
    private PtrParamInfo mPtrParamInfo;

    @Override
    public int getLayoutId() {
        return R.layout.cz_activity_section_choose;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        // title设置
        AppUiUtil.initTitleLayout("路段选择", this, null);
        initPtrCanton(this, mPtrCanton, mNvCantion);
        initPtrSection(this, mPtrSection, mNvSection);

        reqCantonData();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each helper is released separately, since either may still be null if the screen closes
        // before initView completes.
        if (mPtrCantonHelper != null) mPtrCantonHelper.onDestroy();
        if (mPtrSectionHelper != null) mPtrSectionHelper.onDestroy();
    }


    private void reqCantonData() {
        if (mPtrCantonHelper != null)
            mPtrCantonHelper.reqLoadData(false);
    }

    /**
     * All three guards return silently, so a click before initPtrSection has run, or an item
     * without a canton id, loads nothing.
     */
    private void reqSectionData(String cantonid) {
        if (cantonid == null) return;
        if (mPtrParamInfo == null) return;
        if (mPtrSectionHelper == null) return;

        // The same parameter object is reused, so the section list always reflects the most
        // recently chosen canton.
        mPtrParamInfo.cantonid = cantonid;
        mPtrSectionHelper.reqLoadData(mPtrParamInfo, false);
    }

    private void initPtrCanton(IView view, PullToRefreshRecyclerView pullRefreshLayout,
                               ListNoDataView noDataView) {
        PtrMvpHelper.PtrParamsInfo ptrParamsInfo = new PtrMvpHelper.PtrParamsInfo();
        ptrParamsInfo.IView(view)
                .Context(SectionChooseActivity.this)
                .ptrListView(pullRefreshLayout)
                .emptyView(noDataView)
                .isLoadData(false)
                .layoutType(1)
                .ptrMode(PullToRefreshBase.Mode.DISABLED);
        mPtrCantonHelper = new PtrMvpHelper<CardSectionInfo>(ptrParamsInfo) {

            @Override
            public PullToRefreshModel getPtrModel() {
                return new CardCantonModel();
            }

            @Override
            public MultiItemTypeAdapter<CardSectionInfo> getMultiItemAdapter(Activity context, List<CardSectionInfo> mListItems) {
                // The adapter is kept in a field so the click listener below can read items and
                // mark the selection.
                mCantonAdapter = new CantonAdapter(context, mListItems);
                return mCantonAdapter;
            }

            @Override
            protected RecyclerView.ItemDecoration getItemDecoration() {
                return null;
            }

        };
        mPtrCantonHelper.setOnDataChangedListener(new PtrMvpHelper.OnDataChangedListener<CardSectionInfo>() {
            // Set to false on the first non-empty delivery, so later reloads never override the
            // user's choice. If the first delivery is empty the flag stays true, and the first
            // non-empty list triggers the default load.
            private boolean first = true;

            @Override
            public void onDataChanged(List<CardSectionInfo> listData) {
                if (first && listData != null && !listData.isEmpty()) {
                    //默认加载第0项的路段
                    first = false;
                    // Item 0's canton id drives the initial section request through
                    // reqSectionData.
                    CardSectionInfo item = listData.get(0);
                    reqSectionData(item.getCantonid());
                }
            }
        });

        mPtrCantonHelper.setItemClick(new ItemClickListenerForRv() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
                super.onItemClick(v, holder, position);
                // Positions at or beyond the adapter's item count are ignored; with 3 items,
                // position 3 does nothing.
                if (mCantonAdapter != null && mCantonAdapter.getItemCount() > position) {
                    // The highlight is updated before the section request, so the chosen canton
                    // shows as selected while its sections load.
                    mCantonAdapter.setSelectPosition(position);
                    CardSectionInfo item = mCantonAdapter.getListItem(position);
                    reqSectionData(item.getCantonid());
                }
            }
        });
    }

    private void initPtrSection(IView view, PullToRefreshRecyclerView pullRefreshLayout,
                                ListNoDataView noDataView) {
        PtrMvpHelper.PtrParamsInfo ptrParamsInfo = new PtrMvpHelper.PtrParamsInfo();
        // Created here rather than at declaration, so reqSectionData returns early until this
        // method has run.
        mPtrParamInfo = new PtrParamInfo();
        ptrParamsInfo.IView(view)
                .Context(SectionChooseActivity.this)
                .ptrListView(pullRefreshLayout)
                .emptyView(noDataView)
                .isLoadData(false)
                .layoutType(1)
                .ptrMode(PullToRefreshBase.Mode.BOTH);

        // This constructor also receives mPtrParamInfo, which lets reqSectionData steer its
        // requests.
        mPtrSectionHelper = new PtrMvpHelper<CardSectionInfo>(ptrParamsInfo, mPtrParamInfo) {

            @Override
            public PullToRefreshModel getPtrModel() {
                return new CardSectionModel();
            }

            @Override
            public MultiItemTypeAdapter<CardSectionInfo> getMultiItemAdapter(Activity context, List<CardSectionInfo> mListItems) {
                // The adapter is stored so the item click can fetch the tapped CardSectionInfo.
                mSectionAdapter = new SectionAdapter(context, mListItems);
                return mSectionAdapter;
            }

            @Override
            protected RecyclerView.ItemDecoration getItemDecoration() {
                return null;
            }
        };

        mPtrSectionHelper.setItemClick(new ItemClickListenerForRv() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
                super.onItemClick(v, holder, position);
                if (mSectionAdapter != null && mSectionAdapter.getItemCount() > position) {
                    CardSectionInfo item = mSectionAdapter.getListItem(position);
                    // The caller reads the chosen section from the "data" extra, and finish()
                    // sends the result straight back.
                    setResult(RESULT_OK,new Intent().putExtra("data",item));
                    finish();
                }
            }
        });
    }

}
