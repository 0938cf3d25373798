/*
 * Lists the user's parking-lot cards in a pull-to-refresh list and reloads it on every resume.
 * Tapping a row opens PloCardDetailsActivity, in pay mode for cards that need payment and in
 * details mode otherwise. The adapter's card callback starts an arrears check through
 * ArrearsPresenter and stores the card in mCardInfo. onArrearsResult then reads mCardInfo to open
 * pay or renew mode, or shows the presenter's dialog when the plate is in arrears. The apply
 * button is visible only while the list has data; the empty view's button leads to
 * PloSearchActivity.
 */
package com.lanlatro.epark.card.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lanlatro.epark.R;
import com.lanlatro.epark.card.adapter.CardPloAdapter;
import com.lanlatro.epark.card.interfaces.ArrearsContract;
import com.lanlatro.epark.card.model.ArrearsModel;
import com.lanlatro.epark.card.model.PloCardListModel;
import com.lanlatro.epark.card.presenter.ArrearsPresenter;
import com.lanlatro.epark.card.ui.activity.PloCardDetailsActivity;
import com.lanlatro.epark.card.ui.activity.PloSearchActivity;
import com.lanlatro.epark.entity.ArrearsResultInfo;
import com.lanlatro.epark.entity.PloCardInfo;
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

public class CardParkLotFragment extends BasisFragment<PullToRefreshPresenter> implements CardPloAdapter.OnCardClickListener, ArrearsContract.IViewSub {
    /**
     * These three views are filled in by CardParkLotFragment_ViewBinding.
     */
    PullToRefreshRecyclerView mPtrRecyclerView;
    ListNoDataView mNoDataView;
    View mBtn;

    private CardPloAdapter mCardPloAdapter;
    private PtrMvpHelper<PloCardInfo> mPtrMvpHelper;
    /**
     * Built in initPresenter and registered through addOtherPs, but also kept here so card clicks
     * can call isArrears and showSelectDialog directly.
     */
    private ArrearsPresenter mArrearsPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.cz_fragment_card_park_lot;
    }

    @Override
    protected void initData() {

    }


    @Override
    public void initPresenter() {
        addOtherPs(mArrearsPresenter = new ArrearsPresenter(mContext, this, new ArrearsModel()));
    }

    @Override
    public void initView(View view) {
        //去申请
        mBtn.setVisibility(View.GONE);
        //设置noDataView的按钮样式
        Button btnEmpty = mNoDataView.getBtnEmpty();
        // The empty-state button wraps its text width and takes a fixed height from
        // R.dimen.layout_32.
        ViewGroup.LayoutParams layoutParams = btnEmpty.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = getResources().getDimensionPixelSize(R.dimen.layout_32);
        btnEmpty.setLayoutParams(layoutParams);
        btnEmpty.setPadding(
                getResources().getDimensionPixelSize(R.dimen.layout_32),
                getResources().getDimensionPixelSize(R.dimen.layout_6),
                getResources().getDimensionPixelSize(R.dimen.layout_32),
                getResources().getDimensionPixelSize(R.dimen.layout_6));
        // getDimension already returns pixels, so the size is applied in COMPLEX_UNIT_PX to avoid
        // converting it a second time.
        btnEmpty.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_13));

        // With no cards, the empty view's button leads to the same search screen as the apply
        // button.
        mNoDataView.setBtnClick("去办理", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toApply();
            }
        });
        initPtr();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here, rather than once in initView, refreshes the cards each time the fragment
        // returns to the foreground, for example after a details screen closes.
        reqLoadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPtrMvpHelper != null)
            mPtrMvpHelper.onDestroy();
    }

    @SuppressWarnings("unchecked")
    private void reqLoadData() {
        if (mPtrMvpHelper != null)
            mPtrMvpHelper.reqLoadData();
    }

    private void initPtr() {
        PtrMvpHelper.PtrParamsInfo ptrParamsInfo = new PtrMvpHelper.PtrParamsInfo();
        ptrParamsInfo.IView(CardParkLotFragment.this)
                .Context(mContext)
                .ptrListView(mPtrRecyclerView)
                .emptyView(mNoDataView)
                .isLoadData(false)
                .layoutType(1)
                .ptrMode(PullToRefreshBase.Mode.BOTH);
        mPtrMvpHelper = new PtrMvpHelper<PloCardInfo>(ptrParamsInfo) {

            @Override
            public PullToRefreshModel getPtrModel() {
                return new PloCardListModel();
            }

            @Override
            public MultiItemTypeAdapter<PloCardInfo> getMultiItemAdapter(Activity context, List<PloCardInfo> mListItems) {
                // The fragment is passed as the OnCardClickListener, so card-level clicks arrive
                // in onCardClick.
                mCardPloAdapter = new CardPloAdapter(context, mListItems, CardParkLotFragment.this);
                return mCardPloAdapter;
            }

            @Override
            protected RecyclerView.ItemDecoration getItemDecoration() {
                return new SpacingItemDecoration(9, 2);
            }
        };
        mPtrMvpHelper.setItemClick(new ItemClickListenerForRv() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
                super.onItemClick(v, holder, position);
                // The position is checked against the item count, and null items are skipped
                // before navigating.
                if (mCardPloAdapter.getItemCount() > position) {
                    PloCardInfo item = mCardPloAdapter.getListItem(position);
                    if (item != null) {
                        // needPayment selects CODE_PAY; every other card opens CODE_DETAILS for
                        // the same id.
                        if (item.needPayment()) {
                            PloCardDetailsActivity.to(getContext(), PloCardDetailsActivity.CODE_PAY, item.getId());
                        } else {
                            PloCardDetailsActivity.to(getContext(), PloCardDetailsActivity.CODE_DETAILS, item.getId());
                        }
                    }
                }
            }
        });

        mPtrMvpHelper.setPtrExtraData(new IRefreshActionListener(true) {
            @Override
            public void onPtrAllData(List listData) {
                // Besides the base handling, the apply button is shown for a non-empty list and
                // hidden for a null or empty one.
                super.onPtrAllData(listData);
                //有数据时显示办理按钮
                mBtn.setVisibility(listData != null && !listData.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPtrFailEtrData(ResBaseList castResData) {
                super.onPtrFailEtrData(castResData);
            }
        });
    }


    /**
     * Both the apply button and the empty view's button route here.
     */
    private void toApply() {
        startActivity(new Intent(getContext(), PloSearchActivity.class));
    }


    /**
     * Bound to R.id.card_ok by the view binding; other ids fall through the switch.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.card_ok:
                toApply();
                break;
        }
    }

    //==============================回调========================================================

    private PloCardInfo mCardInfo;

    /**
     * The card is stored before the check because the arrears answer arrives later in
     * onArrearsResult; a newer click replaces it. Only cards whose isActionable returns true start
     * the check.
     */
    @Override
    public void onCardClick(PloCardInfo info) {
        if (mArrearsPresenter != null) {
            mCardInfo = info;
            if (info.isActionable()) {
                //1.判断是否欠费,2.跳转
                mArrearsPresenter.isArrears(info.getCarnumber(), info.getCardtypeid());
            }
        }
    }


    //===========================处理欠费=========================


    @Override
    public void onArrearsResult(ArrearsResultInfo item, String plate) {
       // Not in arrears: needPayment opens CODE_PAY, otherwise canRenew opens CODE_RENEW, and if
       // neither holds nothing happens. In arrears: the presenter's selection dialog is shown for
       // the result.
       if (!item.isArrear()) {
            //不欠费
            if (mCardInfo.needPayment()) {
                //预缴费
                PloCardDetailsActivity.to(getContext(), PloCardDetailsActivity.CODE_PAY, mCardInfo.getId());
            } else if (mCardInfo.canRenew()) {
                //续费
                PloCardDetailsActivity.to(getContext(), PloCardDetailsActivity.CODE_RENEW, mCardInfo.getId());
            }
        } else {
            if (mArrearsPresenter != null) {
                mArrearsPresenter.showSelectDialog(item);
            }
        }
    }

}
