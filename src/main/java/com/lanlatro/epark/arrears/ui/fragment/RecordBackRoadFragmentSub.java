/*
 * Shows a pull-to-refresh list of roadside parking arrears, lets the user tick rows, and sends the
 * ticked orders to PaySubActivity for one combined payment. PullToRefreshPresenter loads data
 * through BackRecordModel, and PtrViewHelper hands each result to refreshData, which refills
 * listData in place and recomputes the selection. Every selection change ends in setCheckedMoney,
 * which rebuilds the comma-joined id strings and the decimal total that the submit button sends. A
 * payment that returns RESULT_OK, or any later resume, reloads the list.
 */
package com.lanlatro.epark.arrears.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.arrears.adapter.BackRefreshAdapterNew;
import com.lanlatro.epark.configure.utils.Subclass;
import com.lanlatro.epark.http.mode.ResBackDetail;
import com.lanlatro.epark.parking.entity.ResBackRecord;
import com.lanlatro.epark.parking.model.BackRecordModel;
import com.lanlatro.epark.parking.ui.activity.BackPayDetailsActivityNew;
import com.lanlatro.epark.parking.ui.activity.PaySubActivity;
import com.lanlatro.epark.publics.base.BasisFragment;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.helper.listener.IRefreshActionListener;
import com.lanlatro.epark.publics.helper.mvp.presenter.PullToRefreshPresenter;
import com.lanlatro.epark.publics.helper.mvp.ui.PtrViewHelper;
import com.lanlatro.epark.publics.interfaces.IView;
import com.lanlatro.epark.util.MathsUtil;
import com.lanlatro.epark.util.umeng.analytics.UMAnalyzer;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshBase;
import com.szchmtech.erefreshlib.library.PullToRefreshListView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 路边补缴欠费,作为单独页面显示
 */
public class RecordBackRoadFragmentSub extends BasisFragment<PullToRefreshPresenter> implements AdapterView.OnItemClickListener,
        IView, BackRefreshAdapterNew.OnBackPaySubmitListener {

    private String FLAG_BACK_LIST = "1";

    /**
     * True until the first onResume, which loads at once; later resumes reload after a delay.
     */
    private boolean isLoadData = true;
    private Bundle bundle;
    /**
     * arrearids, orderids and carnums hold the checked rows' values joined by commas and are
     * rebuilt by setCheckedMoney; submit treats an empty orderids as no selection.
     */
    private String arrearids = "";
    private String orderids = "";
    private String carnums = "";
    private String cartypes = "";
    /**
     * Decimal total of the checked rows as a plain string, starting at "0".
     */
    private String totalpays = "0";
    private int totalcount = 0;

    ListNoDataView emptyView;
    PullToRefreshListView ptrListviewStop;

    TextView txBackTotal;
    ImageView checkAll;
    TextView tvCheckedTotal;
    Button submit;

    private PtrViewHelper ptrViewHelper;
    private BackRefreshAdapterNew adapt;
    private List<ResBackDetail> listData;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_back_record;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bundle = getArguments();
    }

    @Override
    public void initPresenter() {
        // initData later uses both ptrViewHelper and mPresenter, so both must be built here first.
        ptrViewHelper = new PtrViewHelper(ptrListviewStop, this, emptyView);
        BackRecordModel mainModel = new BackRecordModel(FLAG_BACK_LIST);
        mPresenter = new PullToRefreshPresenter(getActivity(), ptrViewHelper, mainModel);
        //数据加载后，显示总计信息
        mPresenter.setiPtrExtraData(new IRefreshActionListener(false) {
            @Override
            public ResBaseList onPtrSucEtrData(ResBaseList body) {
                // Updates the summary line and then passes the body on unchanged.
                setTotalInfo(body);
                return body;
            }
        });
    }

    @Override
    protected void initData() {
        listData = new ArrayList<>();
        // Asks Subclass for an adapter built from this context and listData; when it returns null,
        // the adapter is constructed directly.
        adapt = Subclass.getObject(BackRefreshAdapterNew.class, Subclass.put(Context.class, getContext()).put(List.class, listData));
        if (adapt == null)
            adapt = new BackRefreshAdapterNew(getContext(), listData);
        adapt.setOnBackPaySubmitListener(this);
        // Only pull-down refresh is enabled.
        ptrListviewStop.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        ListView listView = ptrListviewStop.getRefreshableView();
        listView.setAdapter(adapt);
        listView.setOnItemClickListener(this);
        //刷新数据之后，重置之前选择的项
        ptrViewHelper.setiRefreshAction(new PtrViewHelper.IRefreshAction<ResBackDetail>() {
            @Override
            public void refreshData(List<ResBackDetail> list) {
                // Refills the same listData object that was given to the adapter rather than
                // assigning a new list, then recomputes the totals from the new rows' check flags.
                listData.clear();
                listData.addAll(list);
                setCheckedMoney();
                adapt.notifyDataSetChanged();
            }
        });
        ptrViewHelper.setmPresenter(mPresenter);
    }

    @Override
    public void initView(View view) {
        // Stays hidden until setTotalInfo sees at least one arrear.
        txBackTotal.setVisibility(View.GONE);
        UMAnalyzer.onEvent(mContext, "Overdue_list");

        checkAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon's selected state acts as the toggle: when it is selected, a click
                // clears all rows; otherwise it checks all rows.
                if (checkAll.isSelected()) {
                    checkAll.setSelected(false);
                    unCheckAll();
                } else {
                    checkAll.setSelected(true);
                    checkAll();
                }
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setCheckedMoney leaves orderids empty when no row is checked.
                if (orderids.equals(""))
                    showMsg("未选中订单");
                else
                    PaySubActivity.to(getActivity(), PaySubActivity.INTENT_FROM_ARREARS_PAYMENT_ZB, totalpays, "欠费补缴", carnums, orderids, cartypes,arrearids);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume loads right away; later resumes wait 1000 ms and then reload.
        if (isLoadData) {
            ptrViewHelper.reqPullToRefreshData(null, 1);
            isLoadData = false;
        } else {
            ptrListviewStop.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The delayed task may run after the screen has closed, so it checks the host
                    // activity first.
                    if (mContext != null && !mContext.isFinishing()) {
                        ptrViewHelper.reqPullToRefreshData(null, 2);
                    }
                }
            }, 1000);
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position is one ahead of listData, so a click at position 1 opens listData[0].
        onBackPayItemClick(listData.get(position - 1), position);
    }

    /**
     * 到补缴详情
     */
    protected void onBackPayItemClick(ResBackDetail item, int position) {
        // Subclass.getClass picks the detail activity class that gets opened.
        toBackDetail(Subclass.getClass(BackPayDetailsActivityNew.class), item, position);
    }

    protected <T extends Activity> void toBackDetail(Class<T> clazz, ResBackDetail item, int postion) {
        Intent intent = new Intent(getActivity(), clazz);
        // Only the arrear id is sent to the detail screen.
        intent.putExtra("arrears_arrears_id", item.arrearid);
        startActivity(intent);
    }

    @Override
    public void onBackPaySubmit(ResBackDetail item, int postion) {
        UMAnalyzer.onEvent(mContext, "Overdue_paynow");

        // Pays a single arrear; its result comes back with request code 3 to onActivityResult,
        // which reloads on RESULT_OK.
        Intent intent = new Intent(getContext(), PaySubActivity.class);
        intent.putExtra("INTENT_FROM_FLAG", 3);
        // Double.parseDouble throws NumberFormatException if shouldpay is not a number.
        intent.putExtra("arrears_money", Double.parseDouble(item.shouldpay));
        intent.putExtra("arrears_order_id", item.orderid);
        intent.putExtra("arrears_bookrecord_id", item.bookrecordid);
        intent.putExtra("arrears_address", getString(R.string.string_arrears).concat("-") + item.secname);
        intent.putExtra("arrears_arrears_id", item.arrearid);
        startActivityForResult(intent, 3);
    }

    @Override
    public void isAllSelect() {
    }

    @Override
    public void onItemCheck(ResBackDetail item, int postion) {
        // The adapter has already written item.check, so only the views and the totals need
        // refreshing.
        adapt.notifyDataSetChanged();
        setCheckedMoney();
    }

    //一键选中
    public void checkAll() {

        // Sets every row's flag, then setCheckedMoney rebuilds the ids and the total.
        for (int i = 0; i < listData.size(); i++) {
            listData.get(i).check = true;
        }
        adapt.notifyDataSetChanged();
        setCheckedMoney();

    }

    //一键清空选中项
    public void unCheckAll() {
        for (int i = 0; i < listData.size(); i++) {
            listData.get(i).check = false;
        }

        adapt.notifyDataSetChanged();
        setCheckedMoney();
    }

    //计算并设置总价
    private void setCheckedMoney() {
        //总金额
        BigDecimal money = new BigDecimal("0");
        // BigDecimal keeps the sum exact; each checked row's shouldpay string is parsed and added,
        // and a non-numeric string throws NumberFormatException.
        totalcount = 0;
        // Stays true unless some row is unchecked, so with an empty list the check-all icon shows
        // as selected.
        boolean hasAll = true;
        orderids = "";
        arrearids = "";
        carnums = "";
        for (int i = 0; i < listData.size(); i++) {
            if (listData.get(i).check) {
                totalcount += 1;
                money = money.add(new BigDecimal(listData.get(i).shouldpay));
                // Each value is prefixed with a comma, and the first comma is stripped afterwards:
                // checked rows with orderid 11 and 12 give ",11,12" and then "11,12".
                orderids += ("," + listData.get(i).orderid);
                arrearids +=  ("," + listData.get(i).arrearid);
                carnums += ("," + listData.get(i).carplate);
            } else {
                hasAll = false;
            }
        }
        orderids = orderids.replaceFirst(",", "");
        arrearids = arrearids.replaceFirst(",", "");
        carnums = carnums.replaceFirst(",", "");
        // Keeps the check-all icon in step with single-row clicks.
        checkAll.setSelected(hasAll);
        adapt.notifyDataSetChanged();
        // Example: rows with shouldpay "2.50" and "3.00" checked give totalcount 2 and totalpays
        // "5.50".
        totalpays = money.toString();
        // The formatted text must contain 条 and a full-width colon, since setTextColor places its
        // coloured spans around them.
        setTextColor(tvCheckedTotal, getString(R.string.payment_arrears_summation2, String.valueOf(totalcount), MathsUtil.formatMoneyData(money.toString())));
    }

    public void setTotalInfo(ResBaseList body) {
        // The cast assumes the presenter's body is a ResBackRecord; any other type throws
        // ClassCastException.
        ResBackRecord ret = (ResBackRecord) body;
        if (ret.totalcount > 0) {
            txBackTotal.setVisibility(View.VISIBLE);
            setTextColor(getString(R.string.payment_arrears_summation, String.valueOf(ret.totalcount), MathsUtil.formatMoneyData(ret.totalpay)));
        } else {
            txBackTotal.setVisibility(View.GONE);
        }
    }

    public void setTextColor(String content1) {
        SpannableString mTextContent = new SpannableString(content1);
        // Colours the text from index 1 up to the first 笔 and from after the last full-width colon
        // to the end; if 笔 is missing, indexOf gives -1 and setSpan throws.
        mTextContent.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_theme_02)), 1, content1.indexOf("笔"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTextContent.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_theme_02)), content1.lastIndexOf("：") + 1, content1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txBackTotal.setText(mTextContent);
    }

    /**
     * Same colouring as above, but the first span ends at the character 条 and the text goes into
     * the given view.
     */
    public void setTextColor(TextView mTvTxt, String content1) {
        SpannableString mTextContent = new SpannableString(content1);
        mTextContent.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_theme_02)), 1, content1.indexOf("条"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTextContent.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_theme_02)), content1.lastIndexOf("：") + 1, content1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvTxt.setText(mTextContent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only on RESULT_OK and only while the host activity is still alive.
        if (resultCode == Activity.RESULT_OK && mContext != null && !mContext.isFinishing())
            ptrViewHelper.reqPullToRefreshData(null, 2);
    }
}
