/*
 * Shows a paged, pull-to-refresh list of the user's booking records through PtrMvpHelper. The
 * helper is given a model that builds the "getBookRecordList" request for each page, and an
 * adapter that renders one ResBookInfo per row. A tap on a row whose bookstatus is "1" opens
 * ReservedCountActivity; other rows do nothing. The helper is created in initView, before
 * onRestart and onDestroy use it. onRestart reloads the list, and onDestroy releases the helper.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanlatro.epark.R;
import com.lanlatro.epark.parking.entity.ResBookInfo;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.helper.listener.ItemClickListenerForRv;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.helper.mvp.ui.PtrMvpHelper;
import com.lanlatro.epark.publics.http.utils.MajorEx;
import com.lanlatro.epark.util.AppUiUtil;
import com.lanlatro.epark.util.DateDeserializer;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;
import java.util.TreeMap;

import rx.Observable;

/**
 * 预约记录: the user's reservations, newest first; a running one opens its countdown.
 */
public class RefreshReservedRecordActivity extends BasisActivity<BasePresenter> {
    /**
     * Created in initView and read by the row-click listener, onRestart and onDestroy.
     */
    private PtrMvpHelper<ResBookInfo> mPtrMvpHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reserved_record;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout("预约记录", this, null);
        // The builder hands the helper the activity as its view and context, the pull-to-refresh
        // list, and the view shown when there are no rows.
        PtrMvpHelper.PtrParamsInfo info = new PtrMvpHelper.PtrParamsInfo().IView(this).Context(this)
                .ptrListView(findViewById(R.id.ptr_mcoupon))
                .emptyView(findViewById(R.id.coupon_no_data));
        mPtrMvpHelper = new PtrMvpHelper<ResBookInfo>(info) {
            @Override
            public PullToRefreshModel getPtrModel() {
                return new PullToRefreshModel() {
                    @Override
                    public Observable<ResBaseList<ResBookInfo>> reqPtrListData(PtrParamInfo ptrParamInfo, String pageIndex, String pageSize) {
                        // The map starts from MajorEx.getTreeMapByT(). Page index and size arrive
                        // as strings from the helper and are put in unchanged.
                        TreeMap<String, String> treeMap = MajorEx.getTreeMapByT();
                        treeMap.put("method", "getBookRecordList");
                        treeMap.put("pageIndex", pageIndex);
                        treeMap.put("pageSize", pageSize);
                        // The map goes through MajorEx.securityKeyMethodEnc before reaching
                        // apiService.reqBookRecordList; the helper consumes the Observable
                        // returned.
                        return apiService.reqBookRecordList(MajorEx.securityKeyMethodEnc(treeMap));
                    }
                };
            }

            @Override
            public MultiItemTypeAdapter<ResBookInfo> getMultiItemAdapter(Activity context, List<ResBookInfo> listData) {
                return new CommonAdapter<ResBookInfo>(context, listData) {
                    @Override
                    protected int getItemViewLayoutId() {
                        return R.layout.item_reserved_record;
                    }

                    @Override
                    protected void convert(ViewHolder holder, ResBookInfo info, int position) {
                        // Place is the section name and berth code joined by a space: secname
                        // "North" with berthcode "0012" shows "North 0012".
                        holder.setText(R.id.item_reserved_place, info.secname + " " + info.berthcode);
                        holder.setText(R.id.item_reserved_car, info.carnumber);
                        // Both ends of the booking are formatted by longDateToStr3 and joined with
                        // " - ".
                        holder.setText(R.id.item_reserved_time, DateDeserializer.longDateToStr3(info.starttime)
                                + " - " + DateDeserializer.longDateToStr3(info.endtime));
                        holder.setText(R.id.item_reserved_status, info.statusname);
                    }
                };
            }
        };
        mPtrMvpHelper.setItemClick(new ItemClickListenerForRv() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The constant comes first so a null bookstatus simply fails the match.
                // ReservedCountActivity.to passes no booking id; that screen asks the server for
                // the running booking itself.
                if ("1".equals(mPtrMvpHelper.getListData().get(position).bookstatus)) {
                    ReservedCountActivity.to(RefreshReservedRecordActivity.this);
                }
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads when the user comes back, for example after ending a booking on the countdown
        // screen, so the statuses shown are current.
        mPtrMvpHelper.reqLoadData(true);
    }

    @Override
    protected void onDestroy() {
        // The helper is released before the activity's own teardown.
        mPtrMvpHelper.onDestroy();
        super.onDestroy();
    }
}
