/*
 * Shows one month card's details and, by the mode in the launching intent, lets the user pay for a
 * new card, renew one, or only view it. initData reads the mode and card id, reqMonthCardInfo
 * picks the title and request, and the presenter's reply lands in onCardInfo, which fills the
 * fields and decides which of button, amount and tips show. A button click runs an arrears check
 * through a second presenter, whose result leads to a dialog or to toPay. The loaded CardInfo is
 * kept and shared by the click, check and payment steps.
 */
package com.lanlatro.epark.card.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.card.interfaces.ArrearsContract;
import com.lanlatro.epark.card.interfaces.CardDetailsContract;
import com.lanlatro.epark.card.model.ArrearsModel;
import com.lanlatro.epark.card.model.CardDetailsModel;
import com.lanlatro.epark.card.presenter.ArrearsPresenter;
import com.lanlatro.epark.card.presenter.CardDetailsPresenter;
import com.lanlatro.epark.entity.ArrearsResultInfo;
import com.lanlatro.epark.entity.CardInfo;
import com.lanlatro.epark.parking.ui.activity.PaySubActivity;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.helper.PubDialogHelper;
import com.lanlatro.epark.util.AppUiUtil;
import com.lanlatro.epark.util.DateDeserializer;

/**
 * 月卡详情
 */
public class CardDetailsActivity extends BasisActivity<CardDetailsPresenter> implements
        CardDetailsContract.IViewSub,
        ArrearsContract.IViewSub {

    /**
     * Modes carried in the "code" extra; each picks the title, request, button label and visible
     * blocks. CODE_DJH has no case of its own in reqMonthCardInfo or toPay and takes their default
     * branch.
     */
    public static final int CODE_DETAILS = 0;
    public static final int CODE_PAY = 1;
    public static final int CODE_RENEW = 2;
    public static final int CODE_DJH = 3;

    /**
     * These view fields are package-visible so CardDetailsActivity_ViewBinding can assign and
     * later clear them.
     */
    TextView txName;

    TextView txPlate;

    TextView txPhone;

    TextView txIDCard;

    TextView txSection;

    TextView txType;

    TextView txStartTime;

    TextView txEndTime;

    TextView txAmount;

    View layoutAmount;

    TextView txTips;

    TextView txButton;


    private String mMonthCardId;
    private int mCode;
    /**
     * Stays null until the first onCardInfo reply.
     */
    private CardInfo mCardInfo;
    private ArrearsPresenter mArrearsPresenter;

    /**
     * @param context     页面上下文
     * @param code        申请类型
     * @param monthcardId 月卡Id
     */
    public static void to(Context context, int code, String monthcardId) {
        // The mode goes under "code" and the card id under "id", the two keys initData reads back.
        Intent intent = new Intent(context, CardDetailsActivity.class);
        intent.putExtra("code", code);
        intent.putExtra("id", monthcardId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cz_activity_card_details;
    }

    @Override
    public void initPresenter() {
        mPresenter = new CardDetailsPresenter(this, this, new CardDetailsModel());
        // The arrears presenter is also kept in a field because onClick and onArrearsResult call
        // it directly.
        addOtherPs(mArrearsPresenter = new ArrearsPresenter(mContext, this, new ArrearsModel()));
    }

    @Override
    protected void initData() {
        // With no "code" extra the screen falls back to plain details mode.
        mCode = getIntent().getIntExtra("code", CODE_DETAILS);
        mMonthCardId = getIntent().getStringExtra("id");
        // Without a card id there is nothing to load, so the screen is closed.
        if (mMonthCardId == null) finish();
    }

    @Override
    public void initView() {
        // Button, tips and amount start hidden, so nothing can be clicked before card info
        // arrives.
        txButton.setVisibility(View.GONE);
        txTips.setVisibility(View.GONE);
        layoutAmount.setVisibility(View.GONE);

        reqMonthCardInfo();
    }

    /**
     * Also called from the date-change dialog to reload the card. Only renew mode asks for pay
     * info; pay, details and any other code fetch the plain card info.
     */
    private void reqMonthCardInfo() {
        switch (mCode) {
            case CODE_PAY: {
                AppUiUtil.initTitleLayout("确认信息", this, null);
                mPresenter.getMonthCardInfo(mMonthCardId);
            }
            break;
            case CODE_RENEW: {
                AppUiUtil.initTitleLayout("续费详情", this, null);
                mPresenter.getMonthCardPayInfo(mMonthCardId);
            }
            break;
            case CODE_DETAILS:
            default: {
                AppUiUtil.initTitleLayout("月卡详情", this, null);
                mPresenter.getMonthCardInfo(mMonthCardId);
            }
            break;
        }
    }

    @Override
    public void onCardInfo(CardInfo cardInfo) {
        mCardInfo = cardInfo;
        txName.setText(cardInfo.getRealname());
        txPlate.setText(cardInfo.getCarnumber());
        txPhone.setText(cardInfo.getMebtel());
        txIDCard.setText(cardInfo.getIdentitynum());
        txSection.setText(cardInfo.getSectionString());
        txType.setText(cardInfo.getTypename());
        txStartTime.setText(DateDeserializer.formatToZh(cardInfo.getBegintime()));
        txEndTime.setText(DateDeserializer.formatToZh(cardInfo.getFinaltime()));
        txAmount.setText(getResources().getString(R.string.rmb_zh, cardInfo.getTotalprice()));

        // The tips and button visibility set here can still be overridden just below.
        switch (mCode) {
            case CODE_PAY: {
                txButton.setText("去支付");
                layoutAmount.setVisibility(View.VISIBLE);
                txTips.setVisibility(View.GONE);
            }
            break;
            case CODE_RENEW: {
                txButton.setText("提交");
                layoutAmount.setVisibility(View.VISIBLE);
                txTips.setVisibility(View.GONE);
            }
            break;
            case CODE_DJH: {
                txButton.setVisibility(View.GONE);
                layoutAmount.setVisibility(View.GONE);
                txTips.setVisibility(View.VISIBLE);
            }
            break;
            case CODE_DETAILS:
            default: {
                txButton.setText("续费");
                layoutAmount.setVisibility(View.GONE);
                txTips.setVisibility(View.VISIBLE);
            }
            break;
        }

        // Missing or empty expiry text hides the tips even where the mode showed them, e.g.
        // details mode with expireinfo "" ends with no tips.
        String expireinfo = cardInfo.getExpireinfo();
        if (expireinfo == null || expireinfo.isEmpty()) {
            txTips.setVisibility(View.GONE);
        } else {
            txTips.setText(expireinfo);
        }

        // Outside CODE_DJH mode the button shows only when the card reports itself actionable,
        // whatever the mode set above.
        if (mCode != CODE_DJH) {
            txButton.setVisibility(cardInfo.isActionable() ? View.VISIBLE : View.GONE);
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.card_apply_ok: {
                if (mArrearsPresenter != null) {
                    // mCardInfo is set by now, since the button stays hidden until onCardInfo
                    // runs.
                    if (!mCardInfo.isActionable()) break;  // 不可用
                    // Only a new card (CODE_PAY) also checks road limits and sends the card id.
                    if (CODE_PAY == mCode) {
                        mArrearsPresenter.isArrearsAndIsLimitRoad(mCardInfo.getCarnumber(),
                                mCardInfo.getCardtypeid(), mCardInfo.getId());
                    } else {
                        mArrearsPresenter.isArrears(mCardInfo.getCarnumber(), mCardInfo.getCardtypeid());
                    }
                }
            }
            break;
        }
    }

    @Override
    public void onArrearsResult(ArrearsResultInfo resultInfo, String plate) {
        // Without arrears the flow goes to payment, with a date-change confirmation only in pay
        // mode; with arrears the presenter shows its selection dialog and payment is not started.
        if (!resultInfo.isArrear()) {
            if (CODE_PAY == mCode) {
                if (resultInfo.isDateChange() && mArrearsPresenter != null) {
                    // First listener continues to payment; the second reloads the card so the
                    // screen shows the changed dates.
                    mArrearsPresenter.showChangeDialog(resultInfo, new PubDialogHelper.PubDialogListener() {
                        @Override
                        public void callBack() {
                            // 继续办理
                            toPay();
                        }
                    }, new PubDialogHelper.PubDialogListener() {
                        @Override
                        public void callBack() {
                            // 重新获取月卡信息
                            reqMonthCardInfo();
                        }
                    });
                } else {
                    // 可以办卡，直接跳转
                    toPay();
                }
            } else {
                toPay();
            }
        } else {
            if (mArrearsPresenter != null) {
                mArrearsPresenter.showSelectDialog(resultInfo);
            }
        }

    }

    public void toPay() {
        // Pay and renew both hand the serialized card and its total price to PaySubActivity,
        // differing only in title text; details mode and any unlisted code reopen this screen for
        // the same card in renew mode, so renewing from details passes through a second screen
        // before paying.
        switch (mCode) {
            case CODE_PAY: {
                if (mCardInfo != null) {
                    Bundle data = new Bundle();
                    data.putSerializable("data", mCardInfo);
                    PaySubActivity.to(this, PaySubActivity.INTENT_FROM_FLAG_APPLY_CARD_CZ, mCardInfo.getTotalprice(), "月卡办理", false, data);
                }
            }
            break;
            case CODE_RENEW: {
                if (mCardInfo != null) {
                    Bundle data = new Bundle();
                    data.putSerializable("data", mCardInfo);
                    PaySubActivity.to(this, PaySubActivity.INTENT_FROM_FLAG_APPLY_CARD_CZ, mCardInfo.getTotalprice(), "月卡续费", false, data);
                }
            }
            break;
            case CODE_DETAILS:
            default: {
                to(this, CODE_RENEW, mMonthCardId);
            }
            break;
        }
    }

}
