/*
 * Shows the wallet screen: balance, a frozen-refund notice, a details link and a top-up button,
 * with the presenter making the requests and calling back into the view methods. initPresenter
 * creates the presenter, and initData, onNewIntent, onResume and the refund dialog all use it. A
 * recharge id in the launching intent asks the presenter whether to offer a share dialog. This
 * applies on first start and also when the running activity receives a new intent. Each resume
 * refreshes the recharge limit and starts timing the visit, and the elapsed time is sent as an
 * analytics event on pause.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.parking.entity.ResRefundInfoBean;
import com.lanlatro.epark.parking.interfaces.WalletContract;
import com.lanlatro.epark.parking.model.WalletModel;
import com.lanlatro.epark.parking.presenter.WalletPresenter;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.helper.mvp.bean.ResPromotionEntity;
import com.lanlatro.epark.util.AppFunctionUtil;
import com.lanlatro.epark.util.AppUiUtil;
import com.lanlatro.epark.util.umeng.analytics.UMAnalyzer;
import com.lanlatro.epark.view.DialogGPS;
import com.lanlatro.epark.view.dialog.ShareRechargeDialog;

public class WalletActivity extends BasisActivity<WalletPresenter> implements WalletContract.IViewSub, View.OnClickListener {
    TextView mBalance;
    TextView txTitleRight;
    TextView txTitleRights;
    TextView tvTips;
    /**
     * Intent extra key for a recharge id; when it is present the screen asks the presenter about a
     * share offer for that recharge.
     */
    public static final String EXTRA_RECHARGE_ID="rechargeid";
    /**
     * Created on the first showRefundDialog call and reused by later calls.
     */
    public DialogGPS dialogGPS;
    @Override
    public void initPresenter() {
        mPresenter = new WalletPresenter(this,this,new WalletModel());
    }

    @Override
    protected void initData() {
        // A plain launch has no such extra, so id is null and the share check is skipped.
        String id=getIntent().getStringExtra(EXTRA_RECHARGE_ID);
        if(id!=null){
            mPresenter.checkShareDialog(id);
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The extra is read from the new intent passed in, not from getIntent().
        String id=intent.getStringExtra(EXTRA_RECHARGE_ID);
        if(id!=null){
            mPresenter.checkShareDialog(id);
        }
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout("钱包",this,null);
        initViews();
        txTitleRight.setText("明细");
        txTitleRight.setVisibility(View.VISIBLE);
        txTitleRight.setOnClickListener(this);

        findViewById(R.id.wallet_btn).setOnClickListener(this);
        txTitleRights.setText("问题反馈");
        // The feedback label is given text and a listener but starts hidden; once visible, tapping
        // it opens the refund confirmation dialog.
        txTitleRights.setVisibility(View.GONE);
        txTitleRights.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRefundDialog(WalletActivity.this);

            }
        });
    }

    protected void initViews(){

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet;
    }

    /**
     * 显示提款确认提示框
     *
     * @param mActivity
     */
    public void showRefundDialog(Activity mActivity) {
        // The first call builds, shows and wires the dialog; later calls reuse it and re-show it
        // only when it is not already on screen, so repeated taps never stack dialogs.
        if (dialogGPS == null) {
            dialogGPS = new DialogGPS(mActivity);
            dialogGPS.setCanceledOnTouchOutside(false);
            dialogGPS.show();

            dialogGPS.setButtonCancelOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogGPS.dismiss();
                }
            });

            dialogGPS.setButtonComfomOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirming asks the presenter to verify the refund status and then closes
                    // the dialog; cancelling only closes it.
                    mPresenter.verifyRefundStatus();
                    dialogGPS.dismiss();
                }
            });
            dialogGPS.setCancleStr("取消");
            dialogGPS.setOkStr("确认");
            dialogGPS.setProgressMsg("参加活动的金额是不参与余额退款，您真的确认要退款么？");
        } else if (!dialogGPS.isShowing()) {
            dialogGPS.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        startPageDuration();
        // Null-checked before use; because it runs on every resume, the limit is fetched again
        // each time the user comes back from the detail or top-up screens.
        if(mPresenter!=null) mPresenter.reqLimitRecharge();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopPageDuration();
    }

    @Override
    protected void onPageDuration(int duration) {
        super.onPageDuration(duration);
        // Visits of zero length are not reported; the duration is whatever the base class measured
        // between startPageDuration and stopPageDuration.
        if(duration>0) UMAnalyzer.onEvent(mContext,"Me_wallet_time", duration);
    }


    @Override
    public void onClick(View v) {
        // Both destinations need a logged-in user; otherwise this screen is closed instead of
        // opening either one.
        if (AppFunctionUtil.isNotLogin(this,10)){
            finish();
            return;
        }
        switch (v.getId()){
            case R.id.head_right_text://显示明细
                RefreshRechargeActivity.to(this);
                UMAnalyzer.onEvent(mContext,"Me_wallet_detail");
                break;
            case R.id.wallet_btn://充值
                RechargeSubActivity.to(this);
                UMAnalyzer.onEvent(mContext,"Me_wallet_topup");
                break;
        }
    }

    @Override
    public void showUserBalance() {
        mBalance.setText(SettingPreferences.getInstance().getUserBalanceFormat());
    }

    @Override
    public void showShareDialog(ResPromotionEntity info, String rechargeId) {
        // The helper keeps a single share dialog. The first call stamps the promotion with local
        // labels and the recharge id and stores a new dialog. Later calls show the stored one and
        // do not apply the new info or id.
        if(mPubDialogHelper.getShareDialog()==null){
            info.localPromoresult="充值成功";
            info.localPromoShareTitle="分享给好友";
            info.refid=rechargeId;
            ShareRechargeDialog shareDialog=ShareRechargeDialog.createDialog(mContext,info,"1");
            mPubDialogHelper.setShareDialog(shareDialog);
        }else {
            mPubDialogHelper.getShareDialog().show();
        }
    }

    @Override
    public void showRefundState(ResRefundInfoBean resRefundInfoBean) {
        // refundmoney is converted to a double: a value of 12.5 shows the frozen-amount notice
        // with that figure, while 0 hides the notice.
        if (Double.valueOf(resRefundInfoBean.data.refundmoney)>0)
        {
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText("已冻结金额："+ resRefundInfoBean.data.getRefundmoney()+" 元");
        } else {
            tvTips.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLimitTips(String tips){

    }
}
