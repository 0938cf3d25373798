/*
 * Sets up app-wide services once for the app's main process. onCreate first records the singleton.
 * It then stops early in any other process; otherwise it pre-initialises analytics, loads
 * configuration from a raw resource, starts push if the configuration enables it, sets up the
 * image loader and builds the HTTP client. openPushService reads the configuration that
 * Configurator.init has just loaded, so these two calls must stay in that order. exit is the
 * shutdown path: it clears MainPresenter.hasBacks, reports the process kill to analytics, stops
 * the update service and finishes the calling activity.
 */
package com.lanlatro.epark;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.synedex.ecarnetwork.http.api.ApiBox;
import com.synedex.epark.epushlib.life.ELifeUtil;
import com.lanlatro.epark.configure.Configurator;
import com.lanlatro.epark.configure.model.PushConfigure;
import com.lanlatro.epark.db.ConfigInfo;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.main.presenter.MainPresenter;
import com.lanlatro.epark.push.PushManager;
import com.lanlatro.epark.service.UpdateService;
import com.lanlatro.epark.trinity.main.ui.activity.MainActivity;
import com.lanlatro.epark.util.umeng.analytics.UMAnalyzer;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.umeng.commonsdk.UMConfigure;

import java.lang.reflect.Method;
import java.util.List;

public class ParkApplication extends MultiDexApplication {

    /**
     * 会话id
     */
    public static String SID = "";


    /**
     * Assigned in onCreate before the process check, so getInstance returns it in every process of
     * the app once onCreate has run, and null before that.
     */
    private static ParkApplication instance;


    public static ParkApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Secondary dex files must be installed here, before onCreate runs and before any class
        // they contain is loaded.
        MultiDex.install(this);
    }

    public void back(Activity from) {
        exit(from);
    }

    public void exit(Activity from) {
        MainPresenter.hasBacks = false;
        UMAnalyzer.onKillProcess(this);
        from.stopService(new Intent(this, UpdateService.class));
        from.finish();
        // Called from MainActivity, exit only finishes that activity and the process keeps
        // running; called from any other activity, the process is killed right after finish.
        if (!(from instanceof MainActivity)) {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }

    public boolean isCurrentProcess() {
        String pckName = getPackageName();
        String prcName = getCurrentProcessName();
        // A null name counts as the main process, so initialisation still runs when the process
        // name cannot be found.
        if (prcName == null || prcName.equals(pckName)) {
            return true;
        }
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // Other processes of the same app return here, so SDK and push setup happen in the main
        // process only.
        if (!isCurrentProcess()) {
            return;
        }

        getApplicationInfo();

        UMConfigure.preInit(this, BuildConfig.UMENG_APPKEY_VALUE, BuildConfig.UMENG_CHANNEL_VALUE);//初始化kit


        //初始化configure
        Configurator.init(this, R.raw.configure);
        openPushService(Configurator.getConfigure().getPush());
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // The built instance is not assigned here; all three timeouts are 30000 ms.
        new ApiBox.Builder()
                .application(this)
                .debug(true)
                .reqKey(BuildConfig.REQUEST_KEY)
                .readTimeOut(30000)//30s没有读取数据认为超时
                .connetTimeOut(30000)//30s连接不上认为超时
                .writeTimeOut(30000)//30s写入数据失败认为超时
                .veriNgis(true)
                .build();
        openSafetyDetector();
    }


    private void openSafetyDetector() {
    }

    /**
     * 启动推送服务
     */
    private void openPushService(PushConfigure pushConfigure) {
        // Push starts only if a push section exists and is enabled. Release settings win over
        // debug: with both present it uses release, with only debug it uses debug, and with
        // neither it does nothing.
        if (pushConfigure != null && pushConfigure.isEnable()) {
            PushConfigure.PushInfo release = pushConfigure.getRelease();
            PushConfigure.PushInfo debug = pushConfigure.getDebug();
            PushConfigure.PushInfo env;
            if (release != null) {
                env = release;
            } else if (debug != null) {
                env = debug;
            } else {
                env = null;
            }
            if (env != null) {
                // Foreground tracking is registered before the push manager connects.
                ELifeUtil.initForegroundCallbacks(this);
                PushManager pushManager = new PushManager();
                pushManager.init(this, env.getHost(), env.getPort(), env.getName());

                // Login happens only when the stored push-message setting is on; otherwise the
                // connection is set up without login.
                if (ConfigInfo.getPushMessage(this)) {
                    PushManager.login(this, SettingPreferences.getInstance().getU());
                }
            }
        }
    }

    /**
     * Scans the running app processes for the entry whose pid equals this process. It returns null
     * if the service, the list or a matching entry is missing.
     */
    public String getCurrentProcessName() {
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> processInfoList = activityManager.getRunningAppProcesses();
        if (processInfoList == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo process : processInfoList) {
            if (process.pid == android.os.Process.myPid()) {
                return process.processName;
            }
        }
        return null;
    }

    /**
     * Looks LeakCanary up by reflection, so the app builds and runs without that library; any
     * lookup or invoke failure is caught and printed. It returns before install when running in
     * LeakCanary's analyzer process.
     */
    private void openLeakCanary() {
        Class<?> leakCanaryClass;
        try {
            leakCanaryClass = Class.forName("com.squareup.leakcanary.LeakCanary");

            Method installMethod = leakCanaryClass.getDeclaredMethod("isInAnalyzerProcess", Context.class);
            Object inAnalyzerProcess = installMethod.invoke(null, this.getApplicationContext());

            if (inAnalyzerProcess instanceof Boolean) {
                if ((Boolean) inAnalyzerProcess) {
                    return;
                }
            }
            installMethod = leakCanaryClass.getDeclaredMethod("install", Application.class);
            installMethod.invoke(null, this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
