/*
 * Presents the home screen from a base-info request. The response is cached in a static field that
 * the static service checks read: road parking, parking lot, charging and the payment app IDs. Its
 * parts are copied into HomeConfigure items, such as the payment dot, banner, articles, ads,
 * newsflash and bound plates, and then the view is notified. While any service is available, a
 * Handler repeats the request every mLoopTimeMillis, and looped responses are fully reprocessed
 * only when a service flag changes. onDestroy stops the loop and cancels pending requests.
 */
package com.lanlatro.epark.trinity.main.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.synedex.ecarnetwork.base.BaseSubscriber;
import com.synedex.ecarnetwork.base.manage.RxManage;
import com.synedex.ecarnetwork.http.exception.CommonException;
import com.synedex.ecarnetwork.util.rx.RxUtils;
import com.lanlatro.epark.R;
import com.lanlatro.epark.configure.Configurator;
import com.lanlatro.epark.configure.model.HomeConfigure;
import com.lanlatro.epark.configure.model.ItemConfigure;
import com.lanlatro.epark.db.ConfigInfo;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.http.mode.trinity.ActInfo;
import com.lanlatro.epark.http.mode.trinity.ArticleMapInfo;
import com.lanlatro.epark.http.mode.trinity.BannerMapInfo;
import com.lanlatro.epark.http.mode.trinity.BaseInfoModel;
import com.lanlatro.epark.http.mode.trinity.BindCarInfo;
import com.lanlatro.epark.http.mode.trinity.NewsflashInfo;
import com.lanlatro.epark.http.mode.trinity.ParkingOrderInfo;
import com.lanlatro.epark.http.mode.trinity.ParkingOrderInfoModel;
import com.lanlatro.epark.parking.entity.PayResultInfo;
import com.lanlatro.epark.parking.ui.activity.PayResultCountDownActivity;
import com.lanlatro.epark.parking.ui.activity.ScanActivity;
import com.lanlatro.epark.parking.ui.view.ParkToAddCarDialog;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.base.BaseSubscriberEx;
import com.lanlatro.epark.publics.helper.mvp.bean.ResPromotionEntity;
import com.lanlatro.epark.publics.interfaces.IView;
import com.lanlatro.epark.service.UpdateService;
import com.lanlatro.epark.trinity.home.ui.activity.ChargingActivity;
import com.lanlatro.epark.trinity.main.interfaces.HomeContract;
import com.lanlatro.epark.trinity.main.model.HomeModel;
import com.lanlatro.epark.util.AppFunctionUtil;
import com.lanlatro.epark.util.umeng.analytics.UMAnalyzer;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

import rx.Subscription;

public class HomePresenter extends BasePresenter<HomeContract.IViewSub, HomeModel> {
    /**
     * Kept apart from rxManage so that clearing the base-info request never cancels a contribute
     * check, and the reverse.
     */
    private RxManage contributeRxManage = new RxManage();
    ParkToAddCarDialog dialogToAddCar;
    private Set<String> carReqSet;

    /**
     * Hold the hasX() results recorded after the last full processing; a looped response is
     * reprocessed only when its raw service flags differ from these.
     */
    private boolean mLastHasRoadParking = false;
    private boolean mLastHasParkingLot = false;
    private boolean mLastHasCharging = false;
    private HomeConfigure mHomeConfigure;
    /**
     * Delay in milliseconds between looped requests; a new value takes effect the next time a tick
     * is queued.
     */
    private long mLoopTimeMillis = 60_000;//循环请求间隔，默认60秒
    private Handler mLoopHandler;
    /**
     * Static, so it is shared by all presenters and read by the static helpers; it is null until
     * the first successful response, and isTrinityEnable only checks that.
     */
    private static BaseInfoModel sBaseInfoModel;

    public HomePresenter(Activity context, HomeContract.IViewSub iview, HomeModel model) {
        super(context, iview, model);
        mHomeConfigure = Configurator.getConfigure().getHome();
    }

    public HomeConfigure getHomeConfigure() {
        return mHomeConfigure;
    }

    public static BaseInfoModel getBaseInfo() {
        return sBaseInfoModel;
    }


    //循环请求间隔
    public void setLoopTimeMillis(long loopTimeMillis) {
        mLoopTimeMillis = loopTimeMillis;
    }

    //微信APPID
    public static String getWecahtAppId() {
        BaseInfoModel model = getBaseInfo();
        if (model != null && model.weixinappid != null) {
            return model.weixinappid;
        }
        return null;
    }

    //支付宝APPID
    public static String getAlipayAppId() {
        BaseInfoModel model = getBaseInfo();
        if (model != null && model.alipayappid != null) {
            return model.alipayappid;
        }
        return null;
    }

    public static boolean isTrinityEnable() {
        return getBaseInfo() != null;
    }

    //路内停车是否支持且开通服务
    public static boolean hasRoadParking() {
        // All three must hold: local configuration support, cached base info and the server flag;
        // the short-circuit order ensures getBaseInfo() is non-null before isRoadParking() is
        // called.
        return Configurator.trinity().isSupportAndOpenRoadParking()
                && isTrinityEnable()
                && getBaseInfo().isRoadParking();
    }

    //路外停车是否支持且开通服务
    public static boolean hasParkingLot() {
        return Configurator.trinity().isSupportAndOpenParkingLot()
                && isTrinityEnable()
                && getBaseInfo().isParkingLot();
    }

    //充电是否支持且开通服务
    public static boolean hasCharging() {
        return Configurator.trinity().isSupportAndOpenCharging()
                && isTrinityEnable()
                && getBaseInfo().isCharging();
    }

    public void clear() {
        // Empties the cached model in place, then reprocesses it as a non-looped response so every
        // home item reflects the cleared state; nothing happens if nothing was ever loaded.
        if (getBaseInfo() != null) {
            getBaseInfo().clear();
            onRequestSuccess(getBaseInfo(), false);
        }
    }

    /**
     * 检测是否有待提交贡献数据，有则跳转倒计时
     */
    public void reqSwitchContribute() {
        // Cancels any earlier contribute check so repeated taps do not stack responses.
        contributeRxManage.clear();
        Subscription mSubscription = getPubModel().getMebRoadParkingOrder()
                .compose(RxUtils.getScheduler(true, mView))
                .subscribe(new BaseSubscriber<ParkingOrderInfoModel>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ParkingOrderInfoModel model) {
                        boolean toContribute = false;
                        // Each order that needs a countdown starts its own activity, so two such
                        // orders open two screens; the parking page opens only when none does.
                        for (ParkingOrderInfo info : model.parkdata) {
                            if (info.isToContributeCountDown()) {
                                toContribute = true;

                                Intent intent = new Intent();
                                intent.setClass(HomePresenter.this.mContext, PayResultCountDownActivity.class);
                                PayResultInfo payResultInfo = new PayResultInfo(info.freepaymessage, true);
                                // Without a countdown from the server, PayResultInfo keeps
                                // whatever default it was built with.
                                if (info.countdown != null) {
                                    payResultInfo.setCountdown(info.countdown);
                                }
                                intent.putExtra("PayResultInfo", payResultInfo);
                                HomePresenter.this.mContext.startActivity(intent);
                            }
                        }

                        if (!toContribute) {
                            AppFunctionUtil.toParking(HomePresenter.this.mContext);
                        }
                    }
                });
        contributeRxManage.add(mSubscription);
    }

    /**
     * 请求重要初始数据
     */
    public void reqBaseInfo() {
        changeReqBaseInfo(false);
    }

    public void changeReqBaseInfo(boolean isClear) {
        // Always cancels the pending loop tick; true only stops the loop, false also sends a fresh
        // non-looped request, which queues the loop again on success.
        if (mLoopHandler != null) {
            mLoopHandler.removeMessages(0);
        }
        if (!isClear) {
            reqBaseInfo(false);
        }
    }

    private void reqBaseInfo(final boolean loop) {
        // Cancels any request still in flight, user-started or looped, so at most one base-info
        // response is handled.
        rxManage.clear();
        Subscription mSubscription = getPubModel().getBaseInfoNew()
                .compose(RxUtils.getScheduler(false, mView))
                .subscribe(new BaseSubscriberEx<BaseInfoModel>(mContext, mView) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Tells the view at start whether this request is looped, so it can treat
                        // the two kinds differently.
                        HomePresenter.this.mView.onReqBaseInfo(loop);
                    }

                    @Override
                    protected void onUserSuccess(BaseInfoModel data) {
                        // A non-looped response is always processed. A looped one is processed
                        // only on a change: if road parking was true before and is true now, with
                        // the other two flags unchanged, only onRequestComplete runs and the
                        // cached model stays the old one.
                        if (!loop
                                || (mLastHasRoadParking != data.isRoadParking())
                                || (mLastHasParkingLot != data.isParkingLot())
                                || (mLastHasCharging != data.isCharging())) {
                            onRequestSuccess(data, loop);
                            // Set after onRequestSuccess because hasX() reads the sBaseInfoModel
                            // it has just stored.
                            mLastHasRoadParking = hasRoadParking();
                            mLastHasParkingLot = hasParkingLot();
                            mLastHasCharging = hasCharging();
                        }
                        onRequestComplete(data, true, loop);
                        // Only success re-queues the tick here, so the interval counts from the
                        // response; if the first, non-looped request fails, no loop starts.
                        handleLoopReqBaseInfo();
                    }

                    @Override
                    protected void onOtherNext(BaseInfoModel data) {
                        super.onOtherNext(data);
                        onRequestComplete(null, false, loop);
                    }

                    @Override
                    protected void onUserError(CommonException ex) {
                        onRequestComplete(null, false, loop);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onRequestComplete(null, false, loop);
                    }
                });

        rxManage.add(mSubscription);
    }

    private void handleLoopReqBaseInfo() {
        if (mLoopHandler == null) {
            // Created lazily on the looper of the calling thread; only message 0 is used.
            mLoopHandler = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message message) {
                    // Availability is checked again at each tick; once no service is available the
                    // loop stops itself.
                    if (hasRoadParking() || hasParkingLot() || hasCharging()) {
                        if (message.what == 0) {
                            // The next tick is queued before requesting, so a failed looped
                            // request still leaves one pending.
                            mLoopHandler.sendEmptyMessageDelayed(0, mLoopTimeMillis);
                            reqBaseInfo(true);
                        }
                    } else {
                        mLoopHandler.removeMessages(0);
                    }
                    return false;
                }
            });
        }
        // Removing before sending keeps at most one tick queued.
        mLoopHandler.removeMessages(0);
        if (hasRoadParking() || hasParkingLot() || hasCharging()) {
            mLoopHandler.sendEmptyMessageDelayed(0, mLoopTimeMillis);
        }
    }

    /**
     * 请求成功数据处理
     */
    private void onRequestSuccess(BaseInfoModel data, boolean loop) {
        // Stored first because handleFirstStop, the view callbacks and later hasX() calls all read
        // the new model.
        sBaseInfoModel = data;
        handleFirstStop(data);//处理首次停车
        HomeConfigure configure = getHomeConfigure();
        if (null != configure) {
            List<ItemConfigure> shortcutList = configure.getShortcutList();
            if (null != shortcutList && !shortcutList.isEmpty()) {
                // The payment shortcut shows its red dot exactly when the server reports arrears.
                ItemConfigure itemConfigure = configure.getItemConfigure(shortcutList, "ITEM_HOME_PAYMENT_ARREARS");//处理（缴停车费点小红点）
                if (itemConfigure != null) {
                    itemConfigure.setShowDot(data.isArrear());
                }
            }
        }

        onHandleDataStart(data);
        // A missing berth code is stored as ""; coupon support is stored as the openactivity
        // value, or "" when activities are not open.
        SettingPreferences.getInstance().setBerthCodeType(!TextUtils.isEmpty(data.berthcode) ? data.berthcode : "");
        SettingPreferences.getInstance().setSupportCoupon(!data.isOpenActivity() ? "" : String.valueOf(data.openactivity));
        ConfigInfo.setAutoPay(mContext, data.isautopay); // 是否支持代扣
        mView.onOverBindPlatesCount(data.isOverBindPlates(), data.getMaxbind(), data.getBindcount());
        handleBindPlates(data.carinfo, data.carnumtip, data.isBind());
        // Each section shows only when its server flag is set and its list is non-empty; for
        // example, hasNews true with an empty newsinfo hides the newsflash.
        handleNewsflash(data.newsinfo, data.hasNews() && data.newsinfo != null && !data.newsinfo.isEmpty());
        handleAdvertising(data.actinfo, data.hasAct() && data.actinfo != null && !data.actinfo.isEmpty());
        handleInformation(data.articleMap, data.hasArticle() && data.articleMap != null && !data.articleMap.isEmpty());
        handleBanner(data.bannerMap, data.hasBanner() && data.bannerMap != null && !data.bannerMap.isEmpty());
        onHandleDataComplete(data, loop);
    }

    /**
     * 请求结束处理
     */
    private void onRequestComplete(BaseInfoModel data, boolean success, boolean loop) {
        // Runs after success and failure alike; whenever road parking is not available, it also
        // starts UpdateService with service 1 and a null timeInfos.
        mView.onRequestComplete(data, success, loop);
        if (!hasRoadParking()) {
            Intent intent = new Intent(mContext, UpdateService.class);
            intent.putExtra("service", 1);
            intent.putExtra("timeInfos", (Serializable) null);
            mContext.startService(intent);
        }
    }

    /**
     * 处理数据开始
     */
    private void onHandleDataStart(BaseInfoModel data) {
        mView.onHandleDataStart(data);
    }

    /**
     * 处理数据结束
     */
    private void onHandleDataComplete(BaseInfoModel data, boolean loop) {
        mView.onHandleDataComplete(data, loop);
    }

    /**
     * 处理首次停车
     */
    private void handleFirstStop(BaseInfoModel data) {
        ResPromotionEntity resPromotionEntity = data.actresult;
        if (resPromotionEntity != null && resPromotionEntity.isShowResultDialog()) {
            mView.onHandleFirstStop(resPromotionEntity);
        }
    }

    /**
     * 处理 Banner
     */
    private void handleBanner(List<BannerMapInfo> bannerMapList, boolean hasData) {
        if (null == getHomeConfigure()) return;
        ItemConfigure itemConfigure = getHomeConfigure().getItemConfigure("ITEM_HOME_BANNER");
        if (itemConfigure != null) {
            itemConfigure.setShow(hasData);
            itemConfigure.setTag(bannerMapList);
        }
    }

    /**
     * 处理 资讯
     */
    private void handleInformation(List<ArticleMapInfo> articleMapList, boolean hasData) {
        if (null == getHomeConfigure()) return;
        ItemConfigure itemConfigure = getHomeConfigure().getItemConfigure("ITEM_HOME_INFORMATION");
        if (itemConfigure != null) {
            itemConfigure.setShow(hasData);
            itemConfigure.setTag(articleMapList);
        }
    }


    /**
     * 处理 广告
     */
    private void handleAdvertising(List<ActInfo> actInfoList, boolean hasData) {
        if (null == getHomeConfigure()) return;
        ItemConfigure itemConfigure = getHomeConfigure().getItemConfigure("ITEM_HOME_ADVERTISING");
        if (itemConfigure != null) {
            itemConfigure.setShow(hasData);
            itemConfigure.setTag(actInfoList);
        }
    }

    /**
     * 处理 快讯
     */
    private void handleNewsflash(List<NewsflashInfo> newsflashInfoList, boolean hasData) {
        if (null == getHomeConfigure()) return;
        ItemConfigure itemConfigure = getHomeConfigure().getItemConfigure("ITEM_HOME_NEWSFLASH");
        if (itemConfigure != null) {
            itemConfigure.setShow(hasData);
            itemConfigure.setTag(newsflashInfoList);
            //修改下方分割条
            ItemConfigure itemHead = getHomeConfigure().getItemConfigure("ITEM_HOME_HEAD");
            if (itemHead != null) {
                // The head's lower separator shows only while the newsflash row is hidden.
                itemHead.setSeparateDown(!hasData);
            }
        }
    }

    /**
     * 处理 绑定车牌
     */
    private void handleBindPlates(List<BindCarInfo> bindCarInfoList, String carTip, boolean hasData) {
        if (null == getHomeConfigure()) return;
        ItemConfigure itemConfigure = getHomeConfigure().getItemConfigure("ITEM_HOME_BIND_PLATES");
        if (itemConfigure != null) {
            // This item is always shown, whatever hasData says; the list and tips travel in its
            // bundle under "list" and "tips" for the item view to read.
            itemConfigure.setShow(true);
            itemConfigure.getBundle().putSerializable("list",(Serializable) bindCarInfoList);
            itemConfigure.getBundle().putString("tips", carTip);
        }
    }

    @Override
    public void onDestroy() {
        // The loop is stopped first so no queued tick starts a request after destroy; nulling the
        // handler means a later success would create a new one.
        if (null != mLoopHandler) {
            mLoopHandler.removeMessages(0);
            mLoopHandler = null;
        }
        if (null != contributeRxManage) {
            contributeRxManage.clear();
        }
        super.onDestroy();
        // The add-car dialog is dismissed only if it is showing, then released.
        if (null != dialogToAddCar && dialogToAddCar.isShowing()) {
            dialogToAddCar.dismiss();
        }
        dialogToAddCar = null;
    }

    /**
     * Records the analytics event, then stops if the login check reports not logged in. Where
     * charging is supported, it opens charging when the server enables it and the scanner with
     * from-type 3 otherwise. Without support, a not-opened message appears only when configured.
     */
    public static void toCharging(IView mBaseView, Activity context) {
        UMAnalyzer.onEvent(context, "Home_charge");

        if (AppFunctionUtil.isNotLogin(context, 10)) {
            return;
        }

        if (Configurator.trinity().isSupportAndOpenCharging()) {
            if (hasCharging()) {
                ChargingActivity.to(context);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("SCAN_FROM_TYPE", 3);
                AppFunctionUtil.openActivityWithBundle(context, ScanActivity.class, bundle);
            }
        } else {
            if (Configurator.trinity().isShowNotOpenPrompt()) {
                mBaseView.showMsg(context.getString(R.string.tips_not_opened));
            }
        }
    }

}
