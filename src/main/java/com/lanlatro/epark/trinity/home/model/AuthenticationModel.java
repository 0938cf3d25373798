/*
 * Builds signed requests for vehicle certification and for uploading an avatar image. Each method
 * starts from the MajorEx base map and adds method, module and service routing keys plus its own
 * fields. The map is then passed through securityKeyMethodEnc, and a call is returned as an Rx
 * Observable. Both certification methods post to the same uploadCarCertified endpoint and differ
 * only in the method name, the status and where the creator comes from.
 */
package com.lanlatro.epark.trinity.home.model;

import com.synedex.ecarnetwork.bean.ResBase;
import com.synedex.ecarnetwork.http.api.ApiBox;
import com.synedex.ecarnetwork.http.exception.UserException;
import com.lanlatro.epark.base.ZC;
import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.http.HttpUrl;
import com.lanlatro.epark.publics.http.utils.MajorEx;
import com.lanlatro.epark.util.TagUtil;

import java.io.File;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class AuthenticationModel extends BaseModel {

    /**
     * @param carnumber             车牌号码
     * @param mebcarinfoid          车辆id
     * @param certifiedtype         认证类型
     * @param idcardfrontpicture    身份证正面
     * @param idcardbehindpicture   身份证反面
     * @param drivinglicensepicture 驾驶证正面
     * @param businesslicensepicture 营业执照路径
     * @param certifiedstatus       认证状态
     * @param spareArg8             备用8
     * @param isValid               是否有效
     */
    public Observable<ResBase> uploadCarCertified(String carnumber, String mebcarinfoid, String certifiedtype, String idcardfrontpicture, String idcardbehindpicture
            , String drivinglicensepicture, String businesslicensepicture, String certifiedstatus, String spareArg8,String isValid) {
        // The base map already holds a "u" entry, which this method later copies as the creator.
        TreeMap<String, String> map = MajorEx.getTreeMapByV();
        map.put("method", "uploadCarCertified");//方法名
        map.put("module", "meb");//模块名
        map.put("service", "CarCertified");//服务名
        map.put("carnumber", carnumber);//车牌号码
        map.put("mebcarinfoid", mebcarinfoid);//车辆Id
        map.put("certifiedtype", certifiedtype);//身份认证类型
        // Type "1" sends the two ID card images, and any other type sends the business license
        // instead; a null type throws NullPointerException here.
        if (certifiedtype.equals("1")) {
            map.put("idcardfrontpicture", idcardfrontpicture);//身份证正面
            map.put("idcardbehindpicture", idcardbehindpicture);//身份证反面
        } else {
            map.put("businesslicensepicture",businesslicensepicture);//营业执照
        }
        map.put("drivinglicensefrontpicture", drivinglicensepicture);//驾驶证正面
        map.put("certifiedstatus", certifiedstatus);//身份认证状态
        // Copied from the base map's "u" value; if that key is absent, get returns null and a null
        // creator is stored.
        map.put("creator", map.get("u"));//创建者



        map.put("isvalid",isValid);//是否有效
        TreeMap<String, String> tm = MajorEx.securityKeyMethodEnc(map);
        // A ZC service is created for each call at Base_Url_Rx rather than using the inherited
        // apiService.
        return ApiBox.getInstance().createService(ZC.class, HttpUrl.Base_Url_Rx).uploadCarCertified(tm);
    }

    /**
     *
     * @param carnumber             要认证的车
     * @param mebcarinfoid          车辆id
     * @param certifiedtype         认证类型
     * @param idcardfrontpicture    身份证正面路径
     * @param idcardbehindpicture     身份证反面路径
     * @param drivinglicensefrontpicture    行驶证正面路径
     * @param businesslicensepicture   营业执照
     * @param spareArg7            未使用
     * @param creator             创建人
     * @param isValid             是否有效
     */
    public Observable<ResBase> certifiedAppear(String carnumber, String mebcarinfoid, String certifiedtype,
                                                              String idcardfrontpicture, String idcardbehindpicture,
                                                              String drivinglicensefrontpicture,String businesslicensepicture, String spareArg7,
                                                              String creator, String isValid) {
        TreeMap<String, String> map = MajorEx.getTreeMapByV();
        map.put("method", "certifiedAppear");//方法名
        map.put("module", "meb");//模块名
        map.put("service", "CarCertified");//服务名
        map.put("carnumber", carnumber);
        map.put("mebcarinfoid", mebcarinfoid);
        map.put("certifiedtype", certifiedtype);//身份认证类型
        if (certifiedtype.equals("1")) {
            map.put("idcardfrontpicture", idcardfrontpicture);//身份证正面
            map.put("idcardbehindpicture", idcardbehindpicture);//身份证反面
        } else {
            map.put("businesslicensepicture",businesslicensepicture);//营业执照
        }
        map.put("drivinglicensefrontpicture", drivinglicensefrontpicture);
        // The status is fixed at "2" here, while uploadCarCertified takes it from the caller. The
        // creator also comes from the caller rather than from "u".
        map.put("certifiedstatus","2");//身份认证状态
        map.put("creator", creator);
        map.put("isvalid",isValid);
        TreeMap<String, String> tm = MajorEx.securityKeyMethodEnc(map);
        // Same endpoint as uploadCarCertified; the "certifiedAppear" method value is what sets the
        // request apart.
        return ApiBox.getInstance().createService(ZC.class, HttpUrl.Base_Url_Rx).uploadCarCertified(tm);
    }

    /**
     * 上传头像
     *
     * @param FilePath 头像路径
     * @param FileName 文件名
     */
    public Observable<ResBase> upLoadHeadPic(String FilePath, String FileName) {
        TreeMap<String, String> map = MajorEx.getTreeMapByV();
        map.put("method", "upLoadImg");//方法名
        map.put("module", "sys");//模块名
        map.put("service", "File");//服务名
        map.put("img_type", "png");//文件类型
        map.put("type", "ConsultImg");//上传图片类型
        map.put("fileName", FileName);//文件名
        // Uses the overload with a false flag; the signed map travels as separate parameters next
        // to the file part.
        TreeMap<String, String> tm = MajorEx.securityKeyMethodEnc(map, false);
        File file = new File(FilePath);
        // A missing file throws UserException straight from this call, not through the Observable,
        // so callers have to catch it when they subscribe.
        if (!file.exists()) {
            throw new UserException("文件不存在");
        } else {
            TagUtil.showLogError("file exists");
            // The whole file is sent as a part named "content" with FileName as its filename,
            // posted to Base_Url_upClientEx through the inherited apiService.
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("content", FileName, body);
            return apiService.uploadPic(HttpUrl.Base_Url_upClientEx, tm, part);
        }
    }
}
