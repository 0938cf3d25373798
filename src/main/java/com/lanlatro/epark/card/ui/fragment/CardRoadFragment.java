/*
 * Shows the user's cards in a pull-to-refresh list, loaded through a PtrMvpHelper built on
 * CardRoadListModel, with an empty view whose button opens CardApplyActivity, as the card_ok
 * button does. The list reloads on every onResume, and card_ok is visible only while the last
 * loaded data is non-empty. Tapping a row opens CardDetailsActivity in pay, status-"12" or details
 * mode. The adapter's card callback stores the card in mCardInfo and asks ArrearsPresenter whether
 * its plate owes arrears, and onArrearsResult then opens pay or renew mode or shows the
 * presenter's selection dialog.
 */
package com.lanlatro.epark.card.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanlatro.epark.R;
import com.lanlatro.epark.card.adapter.CardRoadAdapter;
import com.lanlatro.epark.card.interfaces.ArrearsContract;
import com.lanlatro.epark.card.model.ArrearsModel;
import com.lanlatro.epark.card.model.CardRoadListModel;
import com.lanlatro.epark.card.presenter.ArrearsPresenter;
import com.lanlatro.epark.card.ui.activity.CardApplyActivity;
import com.lanlatro.epark.card.ui.activity.CardDetailsActivity;
import com.lanlatro.epark.entity.ArrearsResultInfo;
import com.lanlatro.epark.entity.CardInfo;
import com.lanlatro.epark.publics.base.BasisFragment;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.helper.listener.IRefreshActionListener;
import com.lanlatro.epark.publics.helper.listener.ItemClickListenerForRv;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.helper.mvp.presenter.PullToRefreshPresenter;
import com.lanlatro.epark.publics.helper.mvp.ui.PtrMvpHelper;
import com.lanlatro.epark.trinity.utils.SpacingItemDecoration;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshBase;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

/**
 * Describe:办卡--可续卡
 */
public class CardRoadFragment extends BasisFragment<PullToRefreshPresenter> implements CardRoadAdapter.OnCardClickListener, ArrearsContract.IViewSub {
    @BindView(R.id.card_recycler_view)
    PullToRefreshRecyclerView mPtrRecyclerView;
    @BindView(R.id.card_no_data)
    ListNoDataView mNoDataView;
    @BindView(R.id.card_ok)
    View mBtn;
    /**
     * Created in initPtr during initView; onResume and onDestroy check it for null before use.
     */
    private PtrMvpHelper<CardInfo> mPtrMvpHelper;
    /**
     * Set when the helper asks for its adapter; the row click listener reads rows from it.
     */
    private CardRoadAdapter mCardRoadAdapter;
    /**
     * Receives this fragment as its view and is passed to addOtherPs; its answers come back
     * through onArrearsResult.
     */
    private ArrearsPresenter mArrearsPresenter;
    /**
     * Set in onCardClick and read in onArrearsResult, so a result is always applied to the card
     * clicked last, even when clicks overlap.
     */
    private CardInfo mCardInfo;

    @Override
    public int getLayoutId() {
        return R.layout.cz_fragment_card_road;
    }

    @Override
    public void initPresenter() {
        mArrearsPresenter = new ArrearsPresenter(mContext, this, new ArrearsModel());
        addOtherPs(mArrearsPresenter);
    }

    @Override
    public void initView(View mView) {
        // Stays hidden until onPtrAllData reports at least one card.
        mBtn.setVisibility(View.GONE);
        Button btnEmpty = mNoDataView.getBtnEmpty();
        // Resizes the empty-state button: wrap-content width, layout_32 height, layout_32
        // horizontal and layout_6 vertical padding.
        ViewGroup.LayoutParams layoutParams = btnEmpty.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = getResources().getDimensionPixelSize(R.dimen.layout_32);
        btnEmpty.setLayoutParams(layoutParams);
        btnEmpty.setPadding(getResources().getDimensionPixelSize(R.dimen.layout_32), getResources().getDimensionPixelSize(R.dimen.layout_6)
                , getResources().getDimensionPixelSize(R.dimen.layout_32), getResources().getDimensionPixelSize(R.dimen.layout_6));
        // COMPLEX_UNIT_PX because getDimension already returns pixels; passing the value as sp
        // would scale it a second time.
        btnEmpty.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_13));
        mNoDataView.setBtnClick("去办理", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toApply();
            }
        });

        initPtr();
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so after returning from the details, apply or payment screens
        // the list shows current card states.
        reqLoadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPtrMvpHelper != null) mPtrMvpHelper.onDestroy();
    }

    private void reqLoadData() {
        if (mPtrMvpHelper != null) mPtrMvpHelper.reqLoadData();
    }

    private void initPtr() {
        PtrMvpHelper.PtrParamsInfo info = new PtrMvpHelper.PtrParamsInfo();
        // Ties this fragment, the refresh view and the empty view to the helper; Mode.BOTH enables
        // both pull-down and pull-up.
        info.IView(this).Context(this.mContext)
                .ptrListView(mPtrRecyclerView)
                .emptyView(mNoDataView)
                .isLoadData(false)
                .layoutType(1)
                .ptrMode(PullToRefreshBase.Mode.BOTH);

        // The anonymous subclass supplies the list model, the adapter and the row spacing;
        // getMultiItemAdapter also keeps the adapter in mCardRoadAdapter for the click handler.
        mPtrMvpHelper = new PtrMvpHelper<CardInfo>(info) {
            @Override
            public PullToRefreshModel getPtrModel() {
                return new CardRoadListModel();
            }

            @Override
            public MultiItemTypeAdapter<CardInfo> getMultiItemAdapter(Activity mContext, List<CardInfo> datas) {
                mCardRoadAdapter = new CardRoadAdapter(mContext, datas, CardRoadFragment.this);
                return mCardRoadAdapter;
            }

            @Override
            protected RecyclerView.ItemDecoration getItemDecoration() {
                return new SpacingItemDecoration(9, 2);
            }
        };

        mPtrMvpHelper.setItemClick(new ItemClickListenerForRv() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder mViewHolder, int position) {
                super.onItemClick(v, mViewHolder, position);
                // Skips positions past the current data; on a 5-item list, a click reported at
                // position 5 does nothing.
                if (mCardRoadAdapter.getItemCount() > position) {
                    CardInfo listItem = mCardRoadAdapter.getListItem(position);
                    if (listItem != null) {
                        // Payment comes first: an unpaid card opens in CODE_PAY even when its
                        // status is "12"; otherwise status "12" opens CODE_DJH and any other
                        // status opens CODE_DETAILS.
                        if (listItem.needPayment()) {
                            CardDetailsActivity.to(getContext(), CardDetailsActivity.CODE_PAY, listItem.getId());
                        } else {
                            if ("12".equals(listItem.getCardstatus())) {
                                CardDetailsActivity.to(getContext(), CardDetailsActivity.CODE_DJH, listItem.getId());
                            } else {
                                CardDetailsActivity.to(getContext(), CardDetailsActivity.CODE_DETAILS, listItem.getId());
                            }
                        }
                    }
                }
            }
        });

        mPtrMvpHelper.setPtrExtraData(new IRefreshActionListener(true) {
            @Override
            public void onPtrAllData(List allData) {
                super.onPtrAllData(allData);
                // A null or empty list hides the button and one or more cards show it, so the
                // button tracks each load.
                mBtn.setVisibility(allData != null && !allData.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPtrFailEtrData(ResBaseList baseBean) {
                super.onPtrFailEtrData(baseBean);
            }
        });
    }

    /**
     * 去办卡
     */
    private void toApply() {
        startActivity(new Intent(getContext(), CardApplyActivity.class));
    }

    @OnClick(R.id.card_ok)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.card_ok:
                toApply();
                break;
        }
    }

    /**
     * 卡续办
     */
    @Override
    public void onCardClick(CardInfo cardInfo) {
        // Does nothing before initPresenter has run; a non-actionable card is still remembered,
        // but only an actionable card starts the arrears check by plate and card type.
        if (mArrearsPresenter != null) {
            mCardInfo = cardInfo;
            if (cardInfo.isActionable()) {
                mArrearsPresenter.isArrears(cardInfo.getCarnumber(), cardInfo.getCardtypeid());
            }
        }
    }

    /**
     * 追缴缴费--回调
     */
    @Override
    public void onArrearsResult(ArrearsResultInfo model, String plate) {
        // Without arrears an unpaid card opens in pay mode, otherwise a renewable card opens in
        // renew mode; when neither holds, nothing opens.
        if (!model.isArrear()) {//正常缴费或续卡
            if (mCardInfo.needPayment()) {
                CardDetailsActivity.to(getContext(), CardDetailsActivity.CODE_PAY, mCardInfo.getId());
            } else if (mCardInfo.canRenew()) {
                CardDetailsActivity.to(getContext(), CardDetailsActivity.CODE_RENEW, mCardInfo.getId());
            }
        } else {
            if (mArrearsPresenter != null) {
                // When arrears exist the presenter's dialog is shown and no card page opens.
                mArrearsPresenter.showSelectDialog(model);
            }
        }
    }
}
