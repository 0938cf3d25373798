package com.lanlatro.epark.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cache.ecar.com.ecarcache.ACache;

import com.lanlatro.epark.arrears.ui.activity.RefreshBackRecordingActivitySub;
import com.lanlatro.epark.configure.utils.Subclass;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.login.ui.activity.GuideActivity;
import com.lanlatro.epark.login.ui.activity.LoginActivity;
import com.lanlatro.epark.main.entity.MainItemInfo;
import com.lanlatro.epark.parking.ui.activity.BindCarPlateActivityNew;
import com.lanlatro.epark.parking.ui.activity.RefreshPayForOtherRecordingActivity;
import com.lanlatro.epark.parking.ui.activity.RefreshStopRecordingActivity;
import com.lanlatro.epark.parking.ui.activity.WalletActivity;
import com.lanlatro.epark.parking.ui.activity.zz.ParkRoadList;
import com.lanlatro.epark.trinity.main.ui.activity.MainActivity;

/**
 * Navigation shared by many screens.
 */
public class AppFunctionUtil {
    public static final int REQUEST_GUIDE = 1;

    /**
     * From the launch screen: on first start the guide opens (the caller waits for its result and
     * false is returned), otherwise the main screen opens and true tells the caller to close.
     */
    public static boolean loginToMain(Activity activity) {
        if (SettingPreferences.getInstance().getFirstStart()) {
            activity.startActivityForResult(new Intent(activity, GuideActivity.class), REQUEST_GUIDE);
            return false;
        }
        openActivity(activity, Subclass.getClass(MainActivity.class));
        return true;
    }

    /**
     * After the guide: later starts skip it.
     */
    public static void guideToMain(Activity activity) {
        SettingPreferences.getInstance().setFirstStart(false);
        openActivity(activity, Subclass.getClass(MainActivity.class));
    }

    /**
     * True when nobody is logged in; the login screen then opens for a result with this request
     * code.
     */
    public static boolean isNotLogin(Activity activity, int requestCode) {
        if (SettingPreferences.getInstance().isLogin()) {
            return false;
        }
        LoginActivity.to(activity, requestCode);
        return true;
    }

    /**
     * Opens the wallet (brought to the front if open); a recharge id lets it offer that top-up's
     * promotion.
     */
    public static void toWallet(Activity activity, String rechargeId) {
        Intent intent = new Intent(activity, WalletActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent.putExtra(WalletActivity.EXTRA_RECHARGE_ID, rechargeId));
    }

    /**
     * Opens the native screen of a MainItemInfo type: the arrears list or the parking records.
     */
    public static void swithNativePage(Activity activity, int type) {
        if (type == MainItemInfo.MAIN_ITEM_TYPE_BACK) {
            RefreshBackRecordingActivitySub.to(activity);
        } else if (type == MainItemInfo.MAIN_ITEM_TYPE_STOP_RECORD) {
            openActivity(activity, RefreshStopRecordingActivity.class);
        }
    }

    /**
     * Road parking: this flavour's road menu.
     */
    public static void toParking(Activity activity) {
        openActivity(activity, ParkRoadList.class);
    }

    public static void toBackMain(Context context) {
        Intent intent = new Intent(context, Subclass.getClass(MainActivity.class));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Back to the main screen, where parking starts, with the tip shown.
     */
    public static void toPark(Activity activity, String tip) {
        TagUtil.showToast(activity, tip);
        toBackMain(activity);
    }

    /**
     * 违规违停查询: the plate screen in its inquiry mode.
     */
    public static void toViolationInquiry(Activity activity) {
        activity.startActivity(new Intent(activity, BindCarPlateActivityNew.class).putExtra("isViolationInquiry", true));
    }

    /**
     * The plate's violations: its unpaid road orders, as the pay-for-others screen lists them; the
     * plate goes in "carPlate".
     */
    public static void toViolationInquiryRecord(Activity activity, String plate) {
        activity.startActivity(new Intent(activity, RefreshPayForOtherRecordingActivity.class).putExtra("carPlate", plate));
    }

    public static void openActivity(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    public static void openActivityWithBundle(Activity activity, Class<?> cls, Bundle bundle) {
        activity.startActivity(new Intent(activity, cls).putExtras(bundle));
    }

    public static void openActivityWithBundleForResult(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        activity.startActivityForResult(new Intent(activity, cls).putExtras(bundle), requestCode);
    }

    /**
     * The object kept in the cache under the key, or null; waits for the read.
     */
    public static Object getAsObject(ACache cache, String key) {
        return cache.getAsObject(key).toBlocking().first();
    }
}
