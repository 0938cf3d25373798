/*
 * Uploads the photos for a plate's certification and, once the required photos are in, submits the
 * certification request. Each uploadPic call sends one file under a generated name. On success it
 * records that name and a done flag in one of four slots, which are state shared across calls on
 * the presenter. When every slot required by the certification type is set, reqCertification is
 * called with the stored names. Each subscription is registered with rxManage.
 */
package com.lanlatro.epark.trinity.home.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.synedex.ecarnetwork.base.BaseSubscriber;
import com.synedex.ecarnetwork.bean.ResBase;
import com.synedex.ecarnetwork.http.exception.CommonException;
import com.synedex.ecarnetwork.http.exception.InvalidException;
import com.synedex.ecarnetwork.http.exception.UserException;
import com.synedex.ecarnetwork.util.rx.RxUtils;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.http.mode.trinity.BindCarInfo;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.base.BaseSubscriberEx;
import com.lanlatro.epark.publics.http.utils.MajorEx;
import com.lanlatro.epark.trinity.home.interfaces.AuthenticationContract;
import com.lanlatro.epark.trinity.home.model.AuthenticationModel;

import java.io.File;
import java.util.TreeMap;

import rx.Subscription;

public class AuthenticationPresenter extends BasePresenter<AuthenticationContract.IViewSub, AuthenticationModel> {
    /**
     * One done flag per photo slot, set to true once the server accepts that slot's upload;
     * nothing in this class sets them back to false, so they persist across calls on the same
     * presenter.
     */
    private boolean isupload1;
    private boolean isupload2;
    private boolean isupload3;
    private boolean isupload4;
    /**
     * Generated names of the accepted photos, filled per slot by uploadPic and read by
     * reqCertification; a slot that has not been accepted stays null.
     */
    private String fileName1;
    private String fileName2;
    private String fileName3;
    private String fileName4;
    public AuthenticationPresenter(Activity context, AuthenticationContract.IViewSub mView, AuthenticationModel mModel) {
        super(context, mView, mModel);
    }

    /**
     * Chooses the endpoint by whether the plate has a server id: without one it calls
     * certifiedAppear with the plate type, with one it calls uploadCarCertified with that id. Both
     * branches report success or failure to the view in the same way.
     */
    public void reqCertification(BindCarInfo bindInfo, String certifiedtype) {

        // A null plate sends nothing and leaves the view untouched.
        if (bindInfo == null)
            return;

        String carnum = bindInfo.getCarnumber();
        // The phone number comes from stored settings, not from the plate record.
        String phone = SettingPreferences.getInstance().getUserPhone();

        Subscription subscription;
        if(bindInfo.id==null){
            // The photo names are passed in slot order 1, 2, 4, 3, in both branches.
            subscription = mModel.certifiedAppear(carnum, bindInfo.getCarnumtype(), certifiedtype, fileName1, fileName2, fileName4, fileName3, bindInfo.certifiedstatus, phone, "1")
                    .compose(RxUtils.getScheduler(true, mView))
                    .subscribe(new BaseSubscriber<ResBase>(mContext, mView) {
                        @Override
                        protected void onUserSuccess(ResBase s) {
                            mView.onAuthenticationSuccess();
                        }

                        @Override
                        protected void onUserError(CommonException e) {
                            // The base error handling runs first, then the view is told the
                            // request failed.
                            super.onUserError(e);
                            mView.onAuthenticationFail();
                        }
                    });
        }else{
            subscription = mModel.uploadCarCertified(carnum, bindInfo.id, certifiedtype, fileName1, fileName2, fileName4, fileName3, bindInfo.certifiedstatus, phone, "1")
                    .compose(RxUtils.getScheduler(true,  mView))
                    .subscribe(new BaseSubscriber<ResBase>(mContext, mView) {
                        @Override
                        protected void onUserSuccess(ResBase s) {
                            mView.onAuthenticationSuccess();
                        }

                        @Override
                        protected void onUserError(CommonException e) {
                            super.onUserError(e);
                            mView.onAuthenticationFail();
                        }
                    });
        }
        // Registered with rxManage whichever branch ran.
        rxManage.add(subscription);
    }

    /**
     * Uploads one photo for slot fileindex (1 to 4); any other index still uploads but records
     * nothing. The name joins the plate, the slot, the current time in milliseconds and the "u"
     * entry of MajorEx.getTreeMapByV(), so plate P1, slot 3, time 1000 and u equal to x give
     * P13_1000_x.jpg.
     */
    public void uploadPic(final String filePath, BindCarInfo bindInfo, final String certifiedtype, final int fileindex){
        final String platenum = bindInfo.getCarnumber();
        // A null or empty path skips naming, so the upload is still requested, with an empty name.
        String fileName = "";
        if (!TextUtils.isEmpty(filePath)) {
            if (new File(filePath).exists()) {
                TreeMap treeMap = MajorEx.getTreeMapByV();
                fileName = platenum.concat(fileindex + "")
                        .concat("_")
                        .concat(System.currentTimeMillis()+"")
                        .concat("_")
                        .concat((String) treeMap.get("u"))
                        .concat(".jpg");
            }else{
                Toast.makeText(mContext, "文件不存在", Toast.LENGTH_SHORT).show();
                // A missing file shows a toast and throws before any request, so nothing is added
                // to rxManage.
                throw new UserException("文件不存在");
            }
        }
        final String finalFileName = fileName;
        rxManage.add(mModel.upLoadHeadPic(filePath, finalFileName)
                .compose(RxUtils.getScheduler(true, mView))
                .subscribe(new BaseSubscriberEx<ResBase>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ResBase cmd) {
                        // Only state 1 counts as accepted; any other state shows a toast and
                        // leaves the slot unset.
                        if(cmd.state==1){
                            switch (fileindex){
                                case 1:
                                    isupload1 = true;
                                    fileName1 = finalFileName;
                                    break;
                                case 2:
                                    isupload2 = true;
                                    fileName2 = finalFileName;
                                    break;
                                case 3:
                                    isupload3 = true;
                                    fileName3 = finalFileName;
                                    break;
                                case 4:
                                    isupload4 = true;
                                    fileName4 = finalFileName;
                                    break;
                            }

                            // Type "1" needs slots 1, 2 and 4, and any other type needs slots 3
                            // and 4. The check runs after every accepted upload, so the last
                            // required upload triggers submission, and a later accepted upload
                            // submits again.
                            if(certifiedtype.equals("1")){
                                if(isupload1&&isupload2&&isupload4){
                                    reqCertification(bindInfo, certifiedtype);
                                }
                            }else{
                                if(isupload3&&isupload4){
                                    reqCertification(bindInfo, certifiedtype);
                                }
                            }
                        }else{
                            Toast.makeText(mContext, "图片提交失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    protected void onUserError(CommonException e) {
                        // Loading is dismissed before the base handling, here and in
                        // onUnifiedError.
                        mView.dismissLoading();
                        super.onUserError(e);
                    }

                    @Override
                    protected void onUnifiedError(CommonException e) {
                        mView.dismissLoading();
                        super.onUnifiedError(e);
                    }

                    @Override
                    protected void onCheckNgisFailed(Context context, InvalidException e) {
                        // When this check fails, the response object is still examined. If it is
                        // present with state 1, it is handled as a normal success. Otherwise its
                        // message is shown when present, then the base failure handling runs and
                        // loading is dismissed.
                        ResBase base = (ResBase) e.getResObj();
                        if (base == null || base.state != 1) {
                            if (base != null) {
                                mView.showMsg(base.msg);
                            }
                            super.onCheckNgisFailed(context, e);
                            mView.dismissLoading();
                            return;
                        }
                        if (base instanceof ResBase) {
                            onUserSuccess(base);
                        } else {
                            super.onCheckNgisFailed(context, e);
                            mView.dismissLoading();
                        }
                    }
                }));



    }
}
