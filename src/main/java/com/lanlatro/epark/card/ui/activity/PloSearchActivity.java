/*
 * Search page used to pick an enterprise parking lot when applying for a month card. PtrMvpHelper
 * drives a pull-to-refresh list backed by PloSearchModel, and the shared mParamInfo holds the
 * current keyword. On start it subscribes to the location result and asks for coarse location;
 * once location is reported, getLocCity reloads the list with the current keyword. A search action
 * loads with the typed keyword and shows a progress bar that the refresh callbacks hide. Clearing
 * the field reloads without a keyword. Tapping an item opens the apply screen when the lot has a
 * card, otherwise PloSearchNotActivity.
 */
package com.lanlatro.epark.card.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.card.adapter.PloSearchAdapter;
import com.lanlatro.epark.card.model.PloSearchModel;
import com.lanlatro.epark.entity.PloSearchInfo;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.helper.LocationHelper;
import com.lanlatro.epark.publics.helper.listener.IRefreshActionListener;
import com.lanlatro.epark.publics.helper.listener.ItemClickListenerForRv;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.helper.mvp.presenter.PullToRefreshPresenter;
import com.lanlatro.epark.publics.helper.mvp.ui.PtrMvpHelper;
import com.lanlatro.epark.util.TagUtil;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshBase;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

import permissions.dispatcher.PermissionRequest;

import rxbus.ecaray.com.rxbuslib.rxbus.RxBusReact;

/**
 * 企业管理中办理月卡时，搜索页面
 */
public class PloSearchActivity extends BasisActivity<PullToRefreshPresenter> {
    /**
     * Package-visible views; this class reads them but never assigns them.
     */
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    ListNoDataView mNoneData;
    ProgressBar mSearchPb;
    EditText mSearchEt;
    View mSearchClose;

    private PtrMvpHelper<PloSearchInfo> mPtrMvpHelper;
    private PloSearchAdapter mAdapter;
    /**
     * Shared with mPtrMvpHelper; reqLoadData changes its keyword before each request.
     */
    private PtrParamInfo mParamInfo;


    @Override
    public int getLayoutId() {
        return R.layout.cz_activity_plo_search;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initData() {
        // The subscription is set up before the permission check because getPermissionWithCheck
        // can start location immediately, and its result is handled by getLocCity.
        initRxbus();
        PloSearchActivityPermissionsDispatcher.getPermissionWithCheck(this);
    }

    @Override
    public void initView() {
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        initPtr();
        initSearch();
    }

    private void initPtr() {
        PtrMvpHelper.PtrParamsInfo ptrParamsInfo = new PtrMvpHelper.PtrParamsInfo();
        mParamInfo = new PtrParamInfo();
        // Starts empty so a location-triggered load before any search is unfiltered.
        mParamInfo.keyword = "";

        // No load is started here; loads come only from reqLoadData.
        ptrParamsInfo.IView(this).Context(mContext)
                .ptrListView(mPullToRefreshRecyclerView)
                .emptyView(mNoneData)
                .isLoadData(false)
                .layoutType(1)
                .ptrMode(PullToRefreshBase.Mode.BOTH);


        (mPtrMvpHelper = new PtrMvpHelper<PloSearchInfo>(ptrParamsInfo, mParamInfo) {
            @Override
            public PullToRefreshModel getPtrModel() {
                return new PloSearchModel();
            }

            @Override
            public MultiItemTypeAdapter<PloSearchInfo> getMultiItemAdapter(Activity aty, List<PloSearchInfo> list) {
                // The adapter is kept so item clicks can read its current list.
                return mAdapter = new PloSearchAdapter(PloSearchActivity.this, list);
            }

            @Override
            protected RecyclerView.ItemDecoration getItemDecoration() {
                DividerItemDecoration itemDecoration = new DividerItemDecoration(PloSearchActivity.this, DividerItemDecoration.VERTICAL);
                itemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_vertical_01));
                return itemDecoration;
            }

        }).setItemClick(new ItemClickListenerForRv() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder vh, int position) {
                super.onItemClick(view, vh, position);
                // The position indexes the adapter's list directly.
                PloSearchInfo info = mAdapter.getList().get(position);
                if (info.hasCard()) {

                    PloCardApplyActivity.to(PloSearchActivity.this, info);

                } else {
                    startActivity(new Intent(PloSearchActivity.this, PloSearchNotActivity.class));
                }
            }
        });

        // The progress bar shown by a search is hidden on both success and failure, so it cannot
        // be left spinning.
        mPtrMvpHelper.setPtrExtraData(new IRefreshActionListener<PloSearchInfo>(true) {
            @Override
            public void onPtrAllData(List<PloSearchInfo> list) {
                super.onPtrAllData(list);
                mSearchPb.setVisibility(View.GONE);
            }

            @Override
            public void onPtrFailEtrData(ResBaseList<PloSearchInfo> resBaseList) {
                super.onPtrFailEtrData(resBaseList);
                mSearchPb.setVisibility(View.GONE);
            }
        });
    }

    private void initSearch() {
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // INVISIBLE rather than GONE keeps the close icon's space, so the field does not
                // shift.
                if (mSearchEt.getText().length() > 0) {
                    mSearchClose.setVisibility(View.VISIBLE);
                } else {
                    mSearchClose.setVisibility(View.INVISIBLE);
                    // Reloads only when the last keyword was not already empty. For example, after
                    // searching "abc", deleting the text sets the keyword to "" and reloads once;
                    // later edits that leave the field empty skip the request.
                    if (mParamInfo != null && (mParamInfo.keyword == null || !mParamInfo.keyword.isEmpty())) {
                        reqLoadData(null);
                    }
                }
            }
        });

        mSearchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text goes through afterTextChanged above, which hides this icon and
                // reloads if needed.
                mSearchEt.setText("");
            }
        });

        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; it trims the text and refuses a blank
                // keyword. Every editor action is reported as consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String msg = mSearchEt.getText().toString().trim();
                    if (TextUtils.isEmpty(msg)) {
                        TagUtil.showToast(PloSearchActivity.this, "请输入关键词");
                    } else {
                        mSearchPb.setVisibility(View.VISIBLE);
                        reqLoadData(msg);
                    }
                }
                return true;
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPtrMvpHelper != null)
            mPtrMvpHelper.onDestroy();
    }

    private void reqLoadData(String keyWord) {
        if (mPtrMvpHelper != null) {
            // A null keyword is stored as "", which the empty check in afterTextChanged relies on.
            mParamInfo.keyword = keyWord == null ? "" : keyWord;
            mPtrMvpHelper.reqLoadData();
        }
    }

    /**
     * Called by the dispatcher once location permission is held; the location result later arrives
     * at getLocCity.
     */
    void getPermission() {
        TagUtil.showLogDebug("citysgetPermission");
        LocationHelper.getInstance().startLoc();

    }


    void showRationaleForCallPhone(final PermissionRequest request) {
        // Requests the permission again straight away, without showing any explanation.
        request.proceed();
        TagUtil.showLogDebug("citysshowRationaleForCallPhone");
    }

    void showDeniedForCallPhone() {
        TagUtil.showLogDebug("citysshowDeniedForCallPhone");
        showMsg("您已拒绝定位权限");
    }

    void showNeverAskForPhoneCall() {
        // The user chose not to be asked again, so a GPS dialog is offered instead of another
        // request.
        mPubDialogHelper.showGPSDialog(this);
        TagUtil.showLogDebug("citysshowNeverAskForPhoneCall");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher only reacts to its own request code.
        PloSearchActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * 收到定位完成的回调
     */
    @RxBusReact(clazz = String.class, tag = "Helper_REQ_LOC")
    public void getLocCity(String msg) {
        // Reloads with the keyword already in use, so the location update does not drop the user's
        // filter.
        if (mParamInfo != null)
            reqLoadData(mParamInfo.keyword);
    }
}
