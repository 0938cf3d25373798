/*
 * A started service that does one of two jobs on each start command: it checks for a newer app
 * version, or it stores the reminder times carried by the intent. The update check's subscription
 * is added to an RxManage, which onDestroy clears.
 */
package com.lanlatro.epark.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.widget.Toast;

import com.lanlatro.epark.http.mode.ResAppUpdate;
import com.lanlatro.epark.publics.helper.mvp.model.UpdateApkModel;
import com.synedex.ecarnetwork.base.BaseSubscriber;
import com.synedex.ecarnetwork.base.manage.RxManage;
import com.synedex.ecarnetwork.http.exception.CommonException;
import com.synedex.ecarnetwork.util.rx.RxUtils;

import java.io.Serializable;

/**
 * Background work: the update check when started plainly; with "service" 1 it takes the road
 * parking reminder times ("timeInfos"; null clears them).
 */
public class UpdateService extends Service {
    public static final String EXTRA_SERVICE = "service";
    public static final String EXTRA_TIME_INFOS = "timeInfos";

    private final RxManage rxManage = new RxManage();
    /**
     * Replaced on each start with "service" 1; holds whatever Serializable the intent carried, or
     * null.
     */
    private Serializable timeInfos;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A missing extra reads as 0, so a plain start, or a null intent, runs the update check.
        if (intent != null && intent.getIntExtra(EXTRA_SERVICE, 0) == 1) {
            timeInfos = intent.getSerializableExtra(EXTRA_TIME_INFOS);
        } else {
            checkUpdate();
        }
        // NOT_STICKY: if the process is killed, the system does not recreate the service for this
        // start.
        return START_NOT_STICKY;
    }

    private void checkUpdate() {
        rxManage.add(new UpdateApkModel().reqAppUpdate()
                .compose(RxUtils.<ResAppUpdate>getScheduler(false, null))
                .subscribe(new BaseSubscriber<ResAppUpdate>(this, null) {
                    @Override
                    protected void onUserSuccess(ResAppUpdate res) {
                        // Only isupdate 1 counts as an update; a reply without data shows nothing.
                        if (res.data != null && res.data.isupdate == 1) {
                            Toast.makeText(UpdateService.this, "发现新版本 " + res.data.versioncode, Toast.LENGTH_LONG).show();
                        }
                    }

                    // Both error hooks are empty, so a failed check shows nothing to the user.
                    @Override
                    protected void onUserError(CommonException ex) {
                    }

                    @Override
                    protected void onUnifiedError(CommonException ex) {
                    }
                }));
    }

    @Override
    public void onDestroy() {
        rxManage.clear();
        super.onDestroy();
    }
}
