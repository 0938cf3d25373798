/*
 * Builds the payment page from intent extras. to() starts the flavour subclass found by
 * Subclass.getClass, and initData reads the flag, the amount and the flag's own extras through
 * onDataByRelevant. The user picks either the balance row or one of two channels in the
 * RecyclerView, and choose keeps a single selection in mPayInfo and redraws both. Pressing pay
 * turns the selection into a ParamPayModel and sends it with the order id to
 * PayPresenter.reqBackChargeNum2. Subclasses can override onDataByRelevant, onPayByOwn,
 * onPayByEscrow or reqBackChargeNum to handle other flags.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.configure.controls.FlagControls;
import com.lanlatro.epark.configure.utils.Subclass;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.http.mode.MultiPayInfo;
import com.lanlatro.epark.http.mode.ParamPayModel;
import com.lanlatro.epark.parking.interfaces.PayContract;
import com.lanlatro.epark.parking.presenter.PayPresenter;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.helper.listener.ItemClickListenerForRv;
import com.lanlatro.epark.util.AppUiUtil;
import com.lanlatro.epark.util.MathsUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import cn.iwgang.countdownview.CountdownView;

/**
 * The payment page: amount, what it is for, the balance and the third-party channels. The flavour
 * subclass handles its own flags; this class pays a single order (flag 3).
 */
public abstract class PayActivity<P extends PayPresenter> extends BasisActivity<P> implements PayContract.IViewSub, View.OnClickListener {
    TextView mPayMoneyTv;
    TextView mAddressTv;
    TextView mBalanceMoneyTv;
    View mBalanceRl;
    RecyclerView mRecyclerView;
    TextView mPayBtn;
    View llPyaCoundDown;
    CountdownView cvPay;

    /**
     * Balance option. onClick and choose tell it apart from the channels by identity, not by
     * content.
     */
    private final MultiPayInfo mBalancePay = new MultiPayInfo("1", "0");
    /**
     * Channels for the adapter. convert draws paytype "4" as WeChat and any other paytype as
     * Alipay.
     */
    private final List<MultiPayInfo> mChannels = Arrays.asList(new MultiPayInfo("4", "1"), new MultiPayInfo("3", "3"));
    /**
     * Current selection: mBalancePay, one of mChannels, or null until the user picks.
     */
    private MultiPayInfo mPayInfo;
    private CommonAdapter<MultiPayInfo> mAdapter;
    private int mFlag;
    private BigDecimal mMoney;
    /**
     * Defaults to on, so a balance smaller than the amount can still be chosen unless
     * setMixedPayment(false) is called.
     */
    private boolean mMixedPayment = true;
    private String mOrderId;
    private String mCouponNo;
    private boolean mSubstitute;

    /**
     * Opens the flavour's payment page; isSubstitute marks an order paid for another's plate.
     */
    public static void to(Context context, int fromFlag, String shouldPay, String description, boolean isSubstitute, Bundle extras) {
        Intent intent = new Intent(context, Subclass.getClass(PayActivity.class));
        // The caller's extras go in first, so the fixed keys written after them win on a clash.
        intent.putExtras(extras);
        intent.putExtra("EXTRA_STRING_SHOULD_PAY", shouldPay);
        intent.putExtra("EXTRA_STRING_DESCRIPTION", description);
        intent.putExtra("INTENT_FROM_FLAG", fromFlag);
        intent.putExtra("EXTRA_BOOLEAN_SUBSTITUTE", isSubstitute);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mFlag = intent.getIntExtra("INTENT_FROM_FLAG", 0);
        String shouldPay = intent.getStringExtra("EXTRA_STRING_SHOULD_PAY");
        // The string must parse as a BigDecimal, for example "12.50". When it is absent, the
        // double extra arrears_money is used, or 0 if that is absent too.
        mMoney = shouldPay != null ? new BigDecimal(shouldPay) : BigDecimal.valueOf(intent.getDoubleExtra("arrears_money", 0));
        onDataByRelevant(intent.getExtras(), mFlag, mMoney);
    }

    /**
     * The flag's own extras; here those of a single order.
     */
    public void onDataByRelevant(Bundle extras, int flag, BigDecimal money) {
        mOrderId = extras.getString("arrears_order_id");
        mCouponNo = extras.getString("arrears_couponno");
        // getExtras holds every intent extra, so this also reads the EXTRA_BOOLEAN_SUBSTITUTE flag
        // that to() wrote.
        mSubstitute = extras.getBoolean("EXTRA_BOOLEAN_SUBSTITUTE");
    }

    /**
     * Mixed payment lets a short balance pay part beside a channel; without it a short balance
     * cannot be chosen.
     */
    public void setMixedPayment(boolean mixed) {
        mMixedPayment = mixed;
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout("支付", this, true, null);
        String description = getIntent().getStringExtra("EXTRA_STRING_DESCRIPTION");
        // Without a description, the arrears_address extra is used instead.
        mAddressTv.setText(description != null ? description : getIntent().getStringExtra("arrears_address"));
        mPayMoneyTv.setText(getString(R.string.rmb_zh, MathsUtil.formatMoneyData(mMoney.toString())));
        llPyaCoundDown.setVisibility(View.GONE);
        // The cached balance shows at once; initReq then asks the presenter for a fresh one.
        showBalance();
        mAdapter = new CommonAdapter<MultiPayInfo>(this, mChannels) {
            @Override
            protected int getItemViewLayoutId() {
                return R.layout.item_pay_channel;
            }

            @Override
            protected void convert(ViewHolder holder, MultiPayInfo info, int position) {
                boolean wechat = "4".equals(info.paytype);
                holder.setImageResource(R.id.img_pay_channel, new FlagControls().getIcon(wechat ? "ITEM_PAY_WECHAT" : "ITEM_PAY_ALIPAY"));
                holder.setText(R.id.tx_pay_channel, wechat ? "微信支付" : "支付宝支付");
                // Rows are compared with mPayInfo by identity, and choose calls
                // notifyDataSetChanged so every row redraws its state.
                holder.itemView.setSelected(info == mPayInfo);
            }
        };
        mAdapter.setOnItemClickListener(new ItemClickListenerForRv() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                choose(mChannels.get(position));
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mBalanceRl.setOnClickListener(this);
        mPayBtn.setOnClickListener(this);
    }

    @Override
    public void initReq() {
        mPresenter.reqBalance();
    }

    @Override
    public void showBalance() {
        mBalanceMoneyTv.setText(getString(R.string.rmb_zh, SettingPreferences.getInstance().getUserBalanceFormat()));
    }

    @Override
    public void onClick(View v) {
        if (v == mBalanceRl) {
            // Example with mixed payment off: a balance of 5.00 against 8.00 gives compareTo -1,
            // so the row is refused. With mixed payment on, the balance can be chosen whatever its
            // size.
            if (!mMixedPayment && new BigDecimal(SettingPreferences.getInstance().getUserBalanceFormat()).compareTo(mMoney) < 0) {
                showMsg("余额不足，请选择其他支付方式");
                return;
            }
            choose(mBalancePay);
        } else if (mPayInfo == null) {
            showMsg("请选择支付方式");
        } else if (mPayInfo == mBalancePay) {
            onPayByOwn(mFlag, mPayInfo, mMoney);
        } else {
            onPayByEscrow(mFlag, mPayInfo, mMoney);
        }
    }

    private void choose(MultiPayInfo info) {
        mPayInfo = info;
        // The balance row and the channel list share one selection, so picking either one clears
        // the other's highlight.
        mBalanceRl.setSelected(info == mBalancePay);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Pays with the balance.
     */
    protected void onPayByOwn(int flag, MultiPayInfo ownpayInfo, BigDecimal price) {
        reqBackChargeNum(payModel(ownpayInfo, price));
    }

    /**
     * Pays through a third-party channel.
     */
    protected void onPayByEscrow(int flag, MultiPayInfo thirdpayInfo, BigDecimal price) {
        reqBackChargeNum(payModel(thirdpayInfo, price));
    }

    private ParamPayModel payModel(MultiPayInfo info, BigDecimal price) {
        ParamPayModel model = new ParamPayModel();
        model.channel = info.channel;
        // String.valueOf uses BigDecimal.toString, so 8.50 is sent as "8.50". The full amount is
        // sent whichever option is chosen.
        model.rechargemoney = String.valueOf(price);
        model.issubstitute = mSubstitute ? "1" : "0";
        model.couponno = mCouponNo;
        model.multiPayInfo = info;
        return model;
    }

    protected void reqBackChargeNum(ParamPayModel reqPayModel) {
        mPresenter.reqBackChargeNum2(reqPayModel, mOrderId);
    }
}
