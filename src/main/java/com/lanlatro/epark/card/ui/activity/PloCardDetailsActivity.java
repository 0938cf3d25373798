/*
 * Shows one enterprise month card in one of three modes, chosen by the "code" extra: plain
 * details, confirm-before-payment, or renewal. initView hides the button, tips and amount.
 * reqMonthCardInfo then sets the title and asks the card presenter for the card, and onCardInfo
 * fills the fields and decides which controls show for the mode. Clicking the button asks the
 * arrears presenter to check the plate, and onArrearsResult either goes on to toPay (in pay mode
 * possibly after a date-change dialog) or shows the arrears dialog. mCardInfo is set only in
 * onCardInfo, so the click path expects the card to have loaded.
 */
package com.lanlatro.epark.card.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.card.interfaces.ArrearsContract;
import com.lanlatro.epark.card.interfaces.PloCardDetailsContract;
import com.lanlatro.epark.card.model.ArrearsModel;
import com.lanlatro.epark.card.model.PloCardDetailsModel;
import com.lanlatro.epark.card.presenter.ArrearsPresenter;
import com.lanlatro.epark.card.presenter.PloCardDetailsPresenter;
import com.lanlatro.epark.entity.ArrearsResultInfo;
import com.lanlatro.epark.entity.PloCardInfo;
import com.lanlatro.epark.parking.ui.activity.PaySubActivity;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.helper.PubDialogHelper;
import com.lanlatro.epark.util.AppUiUtil;
import com.lanlatro.epark.util.DateDeserializer;

/**
 * 企业月卡信息确认页面
 */
public class PloCardDetailsActivity extends BasisActivity<PloCardDetailsPresenter> implements PloCardDetailsContract.IViewSub, ArrearsContract.IViewSub {
    /**
     * Mode codes carried in the "code" extra; any value other than CODE_PAY or CODE_RENEW falls
     * into the CODE_DETAILS branch of every switch here.
     */
    public static final int CODE_DETAILS = 0;
    public static final int CODE_PAY = 1;
    public static final int CODE_RENEW = 2;

    public static void to(Context context, int code, String id) {
        Intent intent = new Intent(context, PloCardDetailsActivity.class);
        intent.putExtra("code", code);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Package-visible view fields; this class reads them but never assigns them.
     */
    TextView txParkName;
    TextView txName;
    TextView txPlate;
    TextView txPhone;
    TextView txIDCard;
    TextView txType;
    TextView txStartTime;
    TextView txEndTime;
    TextView txAmount;
    View layoutAmount;
    TextView txTips;
    TextView txButton;


    /**
     * Last card delivered to onCardInfo; the click, arrears and payment paths all read from it.
     */
    private PloCardInfo mCardInfo;
    private int mCode;
    private String mMonthCardId;

    /**
     * Second presenter dedicated to arrears checks, registered through addOtherPs next to the main
     * presenter; each use below is null-checked.
     */
    private ArrearsPresenter mArrearsPresenter;

    @Override
    public int getLayoutId() {

        return R.layout.cz_activity_plo_card_details;
    }

    @Override
    public void initPresenter() {
        mPresenter = new PloCardDetailsPresenter(this, this, new PloCardDetailsModel());
        addOtherPs(mArrearsPresenter = new ArrearsPresenter(mContext
                , this, new ArrearsModel()));
    }

    @Override
    protected void initData() {
        // A missing extra falls back to plain details mode.
        mCode = getIntent().getIntExtra("code", CODE_DETAILS);
        mMonthCardId = getIntent().getStringExtra("id");
        if (mMonthCardId == null) {
            return;
        }
    }

    @Override
    public void initView() {
        // All three stay hidden until onCardInfo decides, so the button cannot be clicked before
        // mCardInfo exists.
        txButton.setVisibility(View.GONE);
        txTips.setVisibility(View.GONE);
        layoutAmount.setVisibility(View.GONE);
        reqMonthCardInfo();
    }

    /**
     * Only renewal mode passes true to getCardInfo. The date-change dialog's second listener calls
     * this again to reload the card.
     */
    private void reqMonthCardInfo() {
        //调用查询用户月卡信息
        switch (mCode) {
            case CODE_DETAILS:
            default:
                AppUiUtil.initTitleLayout("月卡详情", this, null);
                mPresenter.getCardInfo(mMonthCardId, false);
                break;
            case CODE_PAY:
                AppUiUtil.initTitleLayout("确认信息", this, null);
                mPresenter.getCardInfo(mMonthCardId, false);
                break;
            case CODE_RENEW:
                AppUiUtil.initTitleLayout("续费详情", this, null);
                mPresenter.getCardInfo(mMonthCardId, true);
                break;
        }
    }

    @Override
    public void onCardInfo(PloCardInfo monthCardInfo) {
        mCardInfo = monthCardInfo;

        txParkName.setText(monthCardInfo.getPloname());
        txName.setText(monthCardInfo.getRealname());
        txPlate.setText(monthCardInfo.getCarnumber());
        txPhone.setText(monthCardInfo.getMebtel());
        txIDCard.setText(monthCardInfo.getIdentitynum());
        txType.setText(monthCardInfo.getTypename());
        txStartTime.setText(DateDeserializer.formatToZh(monthCardInfo.getBegintime()));
        txEndTime.setText(DateDeserializer.formatToZh(monthCardInfo.getFinaltime()));
        txAmount.setText(getResources().getString(R.string.rmb_zh, monthCardInfo.getTotalprice()));
        switch (mCode) {
            case CODE_DETAILS:
            default:
                txButton.setText("续费");
                layoutAmount.setVisibility(View.GONE);
                txTips.setVisibility(View.VISIBLE);
                break;
            case CODE_PAY:
                txButton.setText("去支付");
                layoutAmount.setVisibility(View.VISIBLE);
                txTips.setVisibility(View.GONE);
                break;
            case CODE_RENEW:
                txButton.setText("提交");
                layoutAmount.setVisibility(View.VISIBLE);
                txTips.setVisibility(View.GONE);
                break;
        }
        // This runs after the mode switch. Null or empty expire info always hides the tips.
        // Non-empty text only replaces the content, so in pay and renew modes the text is set but
        // stays hidden.
        String expireInfo = monthCardInfo.getExpireinfo();
        if (expireInfo == null || expireInfo.isEmpty())
            txTips.setVisibility(View.GONE);
        else
            txTips.setText(expireInfo);

        // Actionability decides the button's visibility last, overriding every mode, and onClick
        // checks the same flag again.
        txButton.setVisibility(monthCardInfo.isActionable() ? View.VISIBLE : View.GONE);
    }

    public void onClick(View view) {
        // Only the confirm button is handled here.
        if (view.getId() == R.id.plo_card_ok) {//去支付
            if (mArrearsPresenter == null || !mCardInfo.isActionable()) {
                return;
            }
            // Pay mode uses the check that also takes the card id; the other modes check only
            // plate and card type.
            if (CODE_PAY == mCode) {
                mArrearsPresenter.isArrearsAndIsLimitPlo(mCardInfo.getCarnumber(), mCardInfo.getCardtypeid(),mCardInfo.getId());
            } else {
                mArrearsPresenter.isArrears(mCardInfo.getCarnumber(), mCardInfo.getCardtypeid());
            }
        }
    }

    @Override
    public void onArrearsResult(ArrearsResultInfo result, String plate) {
        // No arrears on the plate: proceed towards payment.
        if (!result.isArrear()) {
            if (CODE_PAY == mCode) {
                // In pay mode a changed date first shows a dialog. One listener continues to
                // payment and the other re-requests the card so the new dates are shown.
                if (result.isDateChange() && mArrearsPresenter != null) {
                    mArrearsPresenter.showChangeDialog(result, new PubDialogHelper.PubDialogListener() {
                        @Override
                        public void callBack() {
                            toPay();
                        }
                    }, new PubDialogHelper.PubDialogListener() {
                        @Override
                        public void callBack() {
                            reqMonthCardInfo();
                        }
                    });
                } else {
                    toPay();
                }
            } else {
                toPay();
            }

        } else {
            // Plate has arrears: the presenter shows its selection dialog instead of paying.
            if (mArrearsPresenter != null) {
                mArrearsPresenter.showSelectDialog(result);
            }
        }
    }


    /**
     * Pay and renew modes open PaySubActivity with the same flag, the card's total price and the
     * card bundled under "data"; they differ only in the title text. Details mode never pays. It
     * starts a new copy of this screen in CODE_RENEW for the same id, whose own button then leads
     * to payment.
     */
    public void toPay() {
        switch (mCode) {
            case CODE_PAY:
                if (mCardInfo != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", mCardInfo);
                    PaySubActivity.to(this, PaySubActivity.INTENT_FROM_FLAG_PLO_CARD_CZ, mCardInfo.getTotalprice(),
                            "月卡办理", false, bundle);
                }
                break;
            case CODE_RENEW:
                if (mCardInfo != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", mCardInfo);
                    PaySubActivity.to(this, PaySubActivity.INTENT_FROM_FLAG_PLO_CARD_CZ, mCardInfo.getTotalprice(),
                            "月卡续费", false, bundle);
                }
                break;
            case CODE_DETAILS:
            default:
                to(this, CODE_RENEW, mMonthCardId);
                break;
        }
    }
}
