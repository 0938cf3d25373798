/*
 * Searches reservable berths by reusing ReservedApplyActivity.berthList with this activity's own
 * PtrParamInfo. The list starts without loading. Each non-blank text change writes the trimmed
 * keyword onto the shared parameter object and asks the helper to load. While the box is blank,
 * the filter view is shown instead.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.lanlatro.epark.R;
import com.lanlatro.epark.parking.entity.ResBookBerthInfo;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.helper.mvp.ui.PtrMvpHelper;
import com.lanlatro.epark.view.ListNoDataView;
import com.lanlatro.epark.view.SimpleTextWatcher;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;

/**
 * Search of reservable berths by section name or berth code, as typed; the hint covers the list
 * while the box is empty. Cancel closes the page.
 */
public class RefreshReservedSearchActivity extends BasisActivity<BasePresenter> {
    PullToRefreshRecyclerView ptrCoupon;
    ListNoDataView emptyView;
    EditText etSearch;
    View llFilterView;

    private PtrMvpHelper<ResBookBerthInfo> mPtrMvpHelper;
    /**
     * This same object is handed to the helper in initView, so a keyword written here is already
     * on it when reqLoadData runs.
     */
    private final PtrParamInfo mParamInfo = new PtrParamInfo();

    @Override
    public int getLayoutId() {
        return R.layout.activity_reserved_search;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        // The last argument false means nothing is fetched until the user types.
        mPtrMvpHelper = ReservedApplyActivity.berthList(this, ptrCoupon, emptyView, mParamInfo, false);
        etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString().trim();
                // Whitespace-only input trims to empty. For example, "  " shows the filter view
                // and sends no request, leaving the keyword and list as they were.
                llFilterView.setVisibility(keyword.isEmpty() ? View.VISIBLE : View.GONE);
                if (!keyword.isEmpty()) {
                    mParamInfo.keyword = keyword;
                    mPtrMvpHelper.reqLoadData();
                }
            }
        });
    }

    /**
     * Every view routed here closes the page, whatever its id.
     */
    void click(View v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        mPtrMvpHelper.onDestroy();
        super.onDestroy();
    }
}
