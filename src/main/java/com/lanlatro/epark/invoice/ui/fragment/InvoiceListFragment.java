/*
 * Shows a pull-to-refresh list of invoice records for one query type, lets the user tick records,
 * and passes the chosen ids and summed amount to an apply screen. initData turns the "type" and
 * optional "merchantId" arguments into shared query parameters, initView wires the month picker,
 * select-all box and next button, and initPtr builds the list helper whose adapter and data
 * callbacks fill invoiceInfos. Selection lives in each record's isselect flag, and
 * checkisAllSelect rebuilds selectInvoiceInfos, money and both counter labels from those flags.
 * The list reloads on every resume, on a month pick, and when the apply screen returns RESULT_OK.
 */
package com.lanlatro.epark.invoice.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.R;
import com.lanlatro.epark.entity.InvoiceExplain;
import com.lanlatro.epark.entity.InvoiceInfo;
import com.lanlatro.epark.invoice.adapter.InvoiceListAdapter;
import com.lanlatro.epark.invoice.interfaces.InvoiceExplainContract;
import com.lanlatro.epark.invoice.model.InvoiceExplainModel;
import com.lanlatro.epark.invoice.model.InvoiceListModel;
import com.lanlatro.epark.invoice.presenter.InvoiceExPlainPresenter;
import com.lanlatro.epark.invoice.ui.activity.InvoiceApplyMoreActivity;
import com.lanlatro.epark.publics.base.BasisFragment;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.helper.PubDialogHelper;
import com.lanlatro.epark.publics.helper.listener.IRefreshActionListener;
import com.lanlatro.epark.publics.helper.listener.ItemClickListenerForRv;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.helper.mvp.ui.PtrMvpHelper;
import com.lanlatro.epark.trinity.utils.DateDialogUtils;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshBase;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class InvoiceListFragment extends BasisFragment<InvoiceExPlainPresenter> implements InvoiceExplainContract.IViewSub {
    /**
     * These type codes are also sent as the query's searchType text, so POL becomes "2".
     */
    public static final int ROAD = 1;
    public static final int POL = 2;
    public static final int MOTHPOL = 3;
    public static final int MOTHROAD = 4;
    public static final int Merchant = 5;
    /**
     * Passed to the apply screen and matched again in onActivityResult.
     */
    private static final int REQUEST_CODE_INVOICE_APPLY = 0x01;
    /**
     * One year-month format serves both the label text and the startTick filter, so they always
     * agree.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
    PullToRefreshRecyclerView ptrInvoice;
    ListNoDataView emptyView;
    TextView tvTips;
    TextView counttext, moneytext;
    CheckBox cb_invoice_all;
    View next;
    View description;
    private int type;
    /**
     * Replaced by the list given to onPtrAllData; selectInvoiceInfos is cleared and refilled from
     * the isselect flags instead of being edited item by item.
     */
    List<InvoiceInfo> invoiceInfos = new ArrayList<>();
    List<InvoiceInfo> selectInvoiceInfos = new ArrayList<>();
    /**
     * Selected-amount total, rebuilt from zero by checkisAllSelect and setAllselect.
     */
    BigDecimal money = new BigDecimal("0.00");

    private DateDialogUtils dateDialogUtils;
    private InvoiceListAdapter mInvoiceListAdapter;
    private String merchantId;

    /**
     * Without a merchant id, getString in initData returns null for "merchantId".
     */
    public static InvoiceListFragment getIntance(int type) {
        InvoiceListFragment invoiceListFragment = new InvoiceListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        invoiceListFragment.setArguments(bundle);
        return invoiceListFragment;
    }

    public static InvoiceListFragment getIntance(int type, String merchantId) {
        InvoiceListFragment invoiceListFragment = new InvoiceListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("merchantId", merchantId);
        invoiceListFragment.setArguments(bundle);
        return invoiceListFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.hz_activity_invoice_list;
    }

    @Override
    public void initPresenter() {
        mPresenter = new InvoiceExPlainPresenter(mContext, this, new InvoiceExplainModel());
    }

    @Override
    protected void initData() {
        // Requires creation through a getIntance factory; with no arguments Bundle, getArguments()
        // is null and this throws.
        type = getArguments().getInt("type");
        merchantId = getArguments().getString("merchantId");
        ptrParamInfo = new PtrParamInfo();
        // No month filter is sent until the date picker reports one, even though the label already
        // shows the current month.
        ptrParamInfo.startTick = null;
        switch (type) {
            case ROAD:
                ptrParamInfo.searchType = String.valueOf(ROAD);
                break;
            case POL:
                ptrParamInfo.searchType = String.valueOf(POL);
                break;
            case MOTHPOL:
                ptrParamInfo.searchType = String.valueOf(MOTHPOL);
                break;
            case MOTHROAD:
                ptrParamInfo.searchType = String.valueOf(MOTHROAD);
                break;
            case Merchant:
                ptrParamInfo.searchType = String.valueOf(Merchant);
                ptrParamInfo.merchantId = String.valueOf(merchantId);
                break;
            // An unknown type only shows a toast; searchType stays unset and loading still runs.
            default:
                Toast.makeText(mContext, "未知类型", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading is started here rather than by the helper (isLoadData(false) in initPtr), so
        // coming back from any screen refreshes the list.
        ptrMvpHelper.reqLoadData(true);
    }

    @Override
    public void initView(View view) {
        // Must run before the listeners below, because it creates ptrMvpHelper and, through
        // getMultiItemAdapter, mInvoiceListAdapter.
        initPtr();
        description.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getInvoiceExplain();
            }
        });
        tvTips.setText(simpleDateFormat.format(new Date()));
        tvTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dateDialogUtils is assigned a few lines below, but this only runs on a click,
                // after initView has finished.
                dateDialogUtils.showDateDialogYearMonth("日期选择");
            }
        });
        dateDialogUtils = new DateDialogUtils(mContext, new DateDialogUtils.Callback() {
            @Override
            public void onResult(Date date) {
                // Setting startTick on the shared ptrParamInfo is what makes the reload query the
                // chosen month.
                ptrParamInfo.startTick = simpleDateFormat.format(date);
                tvTips.setText(simpleDateFormat.format(date));
                ptrMvpHelper.reqLoadData(true);
            }
        });
        cb_invoice_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box has already toggled when onClick fires, so this is the new state; it is
                // re-applied after the bulk update.
                boolean checked = cb_invoice_all.isChecked();
                if (checked)
                    setAllselect();
                else
                    setAllNOTselect();
                cb_invoice_all.setChecked(checked);
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A local total, separate from the field, recomputed only from the selected
                // records.
                BigDecimal money = new BigDecimal("0.00");
                if (selectInvoiceInfos.size() > 0) {
                    String selectID = "";
                    for (int i = 0; i < selectInvoiceInfos.size(); i++) {
                        try {
                            // Amounts parse as BigDecimal, so "3.50" plus "2" gives "5.50"; an
                            // unparseable amount resets the total to zero and, because the
                            // exception comes first, leaves that record's id out.
                            money = money.add(new BigDecimal(selectInvoiceInfos.get(i).amount));
                            selectID += selectInvoiceInfos.get(i).id + ",";
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            money = new BigDecimal("0.00");
                        }
                    }
                    // Drops the trailing comma, turning "7,9," into "7,9".
                    selectID = selectID.substring(0,selectID.length()-1);
                    InvoiceApplyMoreActivity.to(mContext, REQUEST_CODE_INVOICE_APPLY, type + "", money.toString()+"",selectID);

                } else {
                    showMsg("未选择发票");
                }
            }
        });
    }

    /**
     * Shared query parameters: the helper receives this object in initPtr and the date callback
     * edits it before reloading.
     */
    private PtrParamInfo ptrParamInfo;
    private PtrMvpHelper<InvoiceInfo> ptrMvpHelper;

    private void initPtr() {
        PtrMvpHelper.PtrParamsInfo mParamsInfo = new PtrMvpHelper.PtrParamsInfo();
        // Mode.BOTH lets the list be pulled from both the top and the bottom.
        mParamsInfo.IView(this)
                .Context(mContext)
                .ptrListView(ptrInvoice)
                .emptyView(emptyView)
                .isLoadData(false)
                .layoutType(1)
                .ptrMode(PullToRefreshBase.Mode.BOTH);
        ptrMvpHelper = new PtrMvpHelper<InvoiceInfo>(mParamsInfo, ptrParamInfo) {

            @Override
            public PullToRefreshModel getPtrModel() {
                return new InvoiceListModel();
            }

            @Override
            public MultiItemTypeAdapter<InvoiceInfo> getMultiItemAdapter(Activity mContext, List<InvoiceInfo> mData) {
                // The adapter receives the type and is kept in a field so the select-all methods
                // can call notifyDataSetChanged.
                mInvoiceListAdapter = new InvoiceListAdapter(mContext, mData, type);
                return mInvoiceListAdapter;
            }
        };
        // Whenever the adapter reports a selection change, the totals and select-all box are
        // rebuilt from the records' flags.
        mInvoiceListAdapter.setOnALLselect(new InvoiceListAdapter.onAllSelectLisener() {
            @Override
            public void onALLselect() {
                checkisAllSelect();
                cb_invoice_all.setChecked(isallselect);
            }
        });
        ptrMvpHelper.setItemClick(new ItemClickListenerForRv() {
                                      @Override
                                      public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                                          super.onItemClick(view, holder, position);
                                      }
                                  }
        );

        ptrMvpHelper.setPtrExtraData(new IRefreshActionListener(true) {
            @Override
            public ResBaseList onPtrSucEtrData(ResBaseList result) {
                return result;
            }

            @Override
            public void onPtrAllData(List list) {
                super.onPtrAllData(list);
                // The helper's complete loaded list becomes the source for every selection
                // calculation.
                invoiceInfos = list;
                checkisAllSelect();
                cb_invoice_all.setChecked(isallselect);
            }

            @Override
            public void onPtrFailEtrData(ResBaseList result) {
            }
        });

    }

    /**
     * True only when every loaded record is selected; an empty list leaves it true.
     */
    boolean isallselect;

    /**
     * With "1.20" selected and "3.00" not, isallselect becomes false, money 1.20 and the count 1;
     * an empty list shows 0 and a checked box.
     */
    public void checkisAllSelect() {
        isallselect = true;
        selectInvoiceInfos.clear();
        money = new BigDecimal("0.00");
        for (int i = 0; i < invoiceInfos.size(); i++) {
            if (!invoiceInfos.get(i).isselect)
                isallselect = false;
            else {
                money = money.add(new BigDecimal(invoiceInfos.get(i).amount));
                selectInvoiceInfos.add(invoiceInfos.get(i));
            }
        }
        moneytext.setText(money.toString() + "");
        counttext.setText(selectInvoiceInfos.size() + "");
    }

    /**
     * Marks every record, sums all amounts and redraws the rows so their boxes match.
     */
    public void setAllselect() {
        money = new BigDecimal("0");
        selectInvoiceInfos.clear();
        for (int i = 0; i < invoiceInfos.size(); i++) {
            invoiceInfos.get(i).isselect = true;
            money = money.add(new BigDecimal(invoiceInfos.get(i).amount));
            selectInvoiceInfos.add(invoiceInfos.get(i));
        }
        moneytext.setText(money.toString() + "");
        counttext.setText(selectInvoiceInfos.size() + "");
        mInvoiceListAdapter.notifyDataSetChanged();
    }

    /**
     * Labels are set straight to zero here; the money field is only rebuilt on the next
     * checkisAllSelect.
     */
    public void setAllNOTselect() {
        selectInvoiceInfos.clear();
        for (int i = 0; i < invoiceInfos.size(); i++) {
            invoiceInfos.get(i).isselect = false;
        }
        mInvoiceListAdapter.notifyDataSetChanged();
        moneytext.setText("0.0");
        counttext.setText("0");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The helper is null if the view was never initialised.
        if (ptrMvpHelper != null)
            ptrMvpHelper.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads only after a completed application.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_CODE_INVOICE_APPLY:
                    ptrMvpHelper.reqLoadData();
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public void onGetInvoiceExplainSuccess(InvoiceExplain invoiceExplain) {
        // The listener does nothing, so closing the dialog has no further effect.
        showOnlyMsgDialog(invoiceExplain.content, "温馨提示", new PubDialogHelper.PubDialogListener() {
            @Override
            public void callBack() {
            }
        }, false);
        // Applied after showing, so it acts on the prompt dialog that was just displayed.
        pubDialogHelper.getPromptDialog().setContentGravity(Gravity.LEFT);
    }
}
