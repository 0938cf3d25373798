/*
 * Lists the user's wallet history in a pull-to-refresh list, with recharge and consumption totals
 * above it. initView hides the refund row and the totals panel, then initPtr builds a PtrMvpHelper
 * that supplies the model, row adapter and divider. When a page loads, the extra-data listener
 * copies the totals from the response and shows the totals panel, and on failure it hides the
 * panel again. onDestroy hands cleanup to the helper.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synedex.ecarnetwork.base.manage.RxManage;
import com.lanlatro.epark.R;
import com.lanlatro.epark.http.entity.WalletHistoryEntity;
import com.lanlatro.epark.parking.adapter.rv.recharge.RechargeAdapterForRv;
import com.lanlatro.epark.parking.entity.ResRechargeRecord;
import com.lanlatro.epark.parking.model.RechargeListModel;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.helper.listener.IRefreshActionListener;
import com.lanlatro.epark.publics.helper.listener.ItemClickListenerForRv;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.helper.mvp.presenter.PullToRefreshPresenter;
import com.lanlatro.epark.publics.helper.mvp.ui.PtrMvpHelper;
import com.lanlatro.epark.publics.model.PubModel;
import com.lanlatro.epark.util.AppUiUtil;
import com.lanlatro.epark.util.MathsUtil;
import com.lanlatro.epark.view.ListNoDataView;
import com.lanlatro.epark.view.rv.DividerItemDecoration;
import com.szchmtech.erefreshlib.library.PullToRefreshBase;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class RefreshRechargeActivity extends BasisActivity<PullToRefreshPresenter> implements View.OnClickListener {

    PullToRefreshRecyclerView ptrListViewRecharge;
    ListNoDataView emptyView;
    View llChangeTotol;
    TextView txRechargeTotal;
    TextView txConsumeTotal;
    TextView txRefundTotal;
    LinearLayout llTuikuan;


    PubModel pubModel = new PubModel();
    RxManage rxManage = new RxManage();

    public static void to(Context context) {
        to(context, null);
    }

    /**
     * The intent flag is added only when one is supplied; the one-argument overload passes null.
     */
    public static void to(Context context, Integer flag) {
        Intent intent = new Intent(context, RefreshRechargeActivity.class);
        if (null != flag)
            intent.addFlags(flag);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refresh_recharge;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout("明细", this, true, this);
        // The refund row is hidden here; txRefundTotal is written by RefundTotalSubscriber when a
        // refund-info request succeeds.
        llTuikuan.setVisibility(View.GONE);
        initPtr();
        // Hidden after initPtr; onPtrSucEtrData shows the panel again after a successful load.
        llChangeTotol.setVisibility(View.GONE);
    }

    private PtrMvpHelper<WalletHistoryEntity> rechargePtrMvpHelper;

    private void initPtr() {
        PtrMvpHelper.PtrParamsInfo ptrInfo = new PtrMvpHelper.PtrParamsInfo();
        // Mode.BOTH enables both pull-down refresh and pull-up loading of more rows.
        ptrInfo.IView(this).Context(mContext)
                .ptrListView(ptrListViewRecharge).emptyView(emptyView).layoutType(1).ptrMode(PullToRefreshBase.Mode.BOTH);
        (rechargePtrMvpHelper = new PtrMvpHelper<WalletHistoryEntity>(ptrInfo) {

            @Override
            public PullToRefreshModel getPtrModel() {
                return new RechargeListModel();
            }

            @Override
            public MultiItemTypeAdapter<WalletHistoryEntity> getMultiItemAdapter(Activity activity, List<WalletHistoryEntity> datas) {
                return new RechargeAdapterForRv(activity,datas);
            }

            @Override
            protected RecyclerView.ItemDecoration getItemDecoration() {
                return new DividerItemDecoration(RefreshRechargeActivity.this.mContext, RecyclerView.VERTICAL);
            }
        }).setItemClick(new ItemClickListenerForRv() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                super.onItemClick(view, holder, position);
            }
        });
        rechargePtrMvpHelper.setPtrExtraData(new IRefreshActionListener(true) {
            @Override
            public ResBaseList onPtrSucEtrData(ResBaseList response) {
                // The cast assumes RechargeListModel produces ResRechargeRecord responses; any
                // other response type would throw ClassCastException.
                ResRechargeRecord resEntity = (ResRechargeRecord) response;
                // An empty total leaves the earlier text in place instead of clearing it, and the
                // panel is shown either way.
                if (!TextUtils.isEmpty(resEntity.rechargetotal))
                    txRechargeTotal.setText(MathsUtil.formatMoneyData(resEntity.rechargetotal));
                if (!TextUtils.isEmpty(resEntity.consumetotal))
                    txConsumeTotal.setText(MathsUtil.formatMoneyData(resEntity.consumetotal));
                llChangeTotol.setVisibility(View.VISIBLE);
                // The response is passed back unchanged; only the header views are updated here.
                return response;
            }

            @Override
            public void onPtrFailEtrData(ResBaseList response) {
                // On failure the whole totals panel is hidden, including values shown after an
                // earlier success.
                llChangeTotol.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.back_btn) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper is created in initView, so this null check covers a destroy that happens
        // before initView ran.
        if (rechargePtrMvpHelper != null) {
            rechargePtrMvpHelper.onDestroy();
        }
    }
}
