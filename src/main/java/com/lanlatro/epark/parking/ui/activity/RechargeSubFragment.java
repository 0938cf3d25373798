/*
 * Collects a top-up amount and a pay channel, checks the amount against the presenter's
 * MIN_RECHARGE and MAX_RECHARGE, and creates the top-up order through the presenter's model. The
 * quick-amount buttons only copy their text into the amount field, so every path goes through the
 * same check in recharge. On success a dialog shows the server's message, and its callback opens
 * the wallet with the new recharge id. WalletPresenter fills the limit tips and the balance
 * through the view callbacks. The fragment's own rxManage holds the order request and is cleared
 * in onDestroyView.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.parking.entity.ResRechargeSubMoney;
import com.lanlatro.epark.parking.entity.ResRefundInfoBean;
import com.lanlatro.epark.parking.interfaces.WalletContract;
import com.lanlatro.epark.parking.model.WalletModel;
import com.lanlatro.epark.parking.presenter.WalletPresenter;
import com.lanlatro.epark.publics.base.BaseSubscriberEx;
import com.lanlatro.epark.publics.base.BasisFragment;
import com.lanlatro.epark.publics.helper.PubDialogHelper;
import com.lanlatro.epark.publics.helper.mvp.bean.ResPromotionEntity;
import com.lanlatro.epark.util.AppFunctionUtil;
import com.lanlatro.epark.util.DataFormatUtil;
import com.synedex.ecarnetwork.base.manage.RxManage;
import com.synedex.ecarnetwork.util.rx.RxUtils;

/**
 * Top-up form: an amount (typed or picked) within the server's limits and a pay channel; paying
 * creates the order, whose result leads back to the wallet.
 */
public class RechargeSubFragment extends BasisFragment<WalletPresenter> implements WalletContract.IViewSub, View.OnClickListener {
    private EditText etMoney;
    private RadioGroup rgChannel;
    private TextView txTips;
    private TextView txBalance;
    /**
     * Separate from the presenter's subscriptions; it holds only the order request made in
     * recharge.
     */
    private final RxManage rxManage = new RxManage();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recharge;
    }

    @Override
    public void initPresenter() {
        mPresenter = new WalletPresenter(mContext, this, new WalletModel());
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView(View root) {
        ((TextView) root.findViewById(R.id.head_title)).setText("充值");
        View back = root.findViewById(R.id.back_btn);
        // The back button appears only when the arguments carry showback as true; with no
        // arguments it stays hidden.
        back.setVisibility(getArguments() != null && getArguments().getBoolean("showback") ? View.VISIBLE : View.GONE);
        back.setOnClickListener(this);
        etMoney = root.findViewById(R.id.et_recharge_money);
        rgChannel = root.findViewById(R.id.rg_pay_channel);
        txTips = root.findViewById(R.id.tx_recharge_tips);
        txBalance = root.findViewById(R.id.tx_recharge_balance);
        for (int id : new int[]{R.id.tx_money_50, R.id.tx_money_100, R.id.tx_money_200, R.id.btn_recharge}) {
            root.findViewById(id).setOnClickListener(this);
        }
        // Limits are requested at once. Until they arrive, recharge checks against whatever values
        // MIN_RECHARGE and MAX_RECHARGE hold at that moment.
        mPresenter.reqLimitRecharge();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_btn) {
            mContext.finish();
        } else if (v.getId() == R.id.btn_recharge) {
            recharge();
        } else {
            // Any other registered view is a quick-amount TextView, and its text is copied into
            // the field for the user to submit.
            etMoney.setText(((TextView) v).getText());
        }
    }

    private void recharge() {
        String text = etMoney.getText().toString().trim();
        // Only digits with at most two decimals pass. Inputs such as "12.345", "-5", "1,000" or an
        // empty field become 0 and fail the check below.
        double money = text.matches("\\d+(\\.\\d{1,2})?") ? Double.parseDouble(text) : 0;
        // Example with limits of 1 and 500: "0.5" fails the minimum, "600" fails the maximum, and
        // "100" passes.
        if (money <= 0 || money < mPresenter.MIN_RECHARGE || money > mPresenter.MAX_RECHARGE) {
            showMsg("单笔充值金额需在" + DataFormatUtil.doubleTo2pRTstr(mPresenter.MIN_RECHARGE) + "~"
                    + DataFormatUtil.doubleTo2pRTstr(mPresenter.MAX_RECHARGE) + "元之间");
            return;
        }
        int checked = rgChannel.getCheckedRadioButtonId();
        // RadioGroup reports -1 when no button is checked.
        if (checked == -1) {
            showMsg("请选择支付方式");
            return;
        }
        // rb_pay_wechat sends channel "1", and any other checked button sends "3". The amount goes
        // through the same doubleTo2pRTstr formatter the limit message uses.
        rxManage.add(mPresenter.getPubModel().reqRecharge(DataFormatUtil.doubleTo2pRTstr(money), checked == R.id.rb_pay_wechat ? "1" : "3")
                .compose(RxUtils.<ResRechargeSubMoney>getScheduler(true, this))
                .subscribe(new BaseSubscriberEx<ResRechargeSubMoney>(mContext, this) {
                    @Override
                    protected void onUserSuccess(final ResRechargeSubMoney response) {
                        // The wallet opens only from the dialog's callback, carrying the new
                        // order's rechargeid.
                        showOnlyMsgDialog(response.msg, "", new PubDialogHelper.PubDialogListener() {
                            @Override
                            public void callBack() {
                                AppFunctionUtil.toWallet(mContext, response.data.rechargeid);
                            }
                        }, false);
                    }
                }));
    }

    @Override
    public void showLimitTips(String message) {
        txTips.setText(message);
    }

    @Override
    public void showUserBalance() {
        txBalance.setText("当前余额：" + SettingPreferences.getInstance().getUserBalanceFormat() + "元");
    }

    // Refund state and promotions are the wallet screen's; this page never asks for them.
    @Override
    public void showRefundState(ResRefundInfoBean bean) {
    }

    @Override
    public void showShareDialog(ResPromotionEntity info, String rechargeId) {
    }

    @Override
    public void onDestroyView() {
        // This fragment's requests are cleared before its view is torn down.
        rxManage.clear();
        super.onDestroyView();
    }
}
