/*
 * Builds signed requests for bound vehicles, each routed with service CarCertified and module meb:
 * list, bind, unbind and carnumDisapper. Binding goes through a ZC service created at Base_Url_Rx,
 * while the other three use the inherited apiService. Every map starts from the MajorEx base map
 * and passes through securityKeyMethodEnc before sending.
 */
package com.lanlatro.epark.trinity.home.model;

import com.synedex.ecarnetwork.bean.ResBase;
import com.synedex.ecarnetwork.http.api.ApiBox;
import com.lanlatro.epark.base.ZC;
import com.lanlatro.epark.entity.BindCarResult;
import com.lanlatro.epark.http.mode.trinity.BindCarModel;
import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.http.HttpUrl;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

public class BindPlatesModelZB extends BaseModel {

    /**
     * 获取车辆列表
     */
    public Observable<BindCarModel> getBindCarList() {
        TreeMap<String, String> map = MajorEx.getTreeMapByV();
        map.put("method", "getBindedCarnumList");//方法名
        map.put("service", "CarCertified");//服务名
        map.put("module", "meb");//模块名
        TreeMap<String, String> tm = MajorEx.securityKeyMethodEnc(map);
        return apiService.getBindCarList(tm);
    }

    /**
     * 绑定车辆
     * @param carnum 车牌
     * @param isNew true 新能源车辆 false 燃油车
     * @param isverify true 需要车架号验证 false 不需要车架号验证
     * @param carCode 车架号
     * @param engineCode 发动机号
     */
    public Observable<BindCarResult> reqBindCar(String carnum, boolean isNew, boolean isverify, String carCode, String engineCode) {
        TreeMap<String, String> map = MajorEx.getTreeMapByV();
        map.put("method","bindCarnum");
        map.put("service", "CarCertified");
        map.put("module", "meb");
        // Booleans are sent as "1" or "0", so a new-energy car with verification gives carnumtype
        // "1" and isveri "1".
        map.put("carnumtype",(isNew?"1":"0"));
        map.put("carnum", carnum);
        map.put("formatCode", "0");
        map.put("isveri",(isverify?"1":"0"));
        // The frame and engine numbers go only when verification is requested; otherwise both keys
        // are left out entirely.
        if(isverify){
            map.put("carcode",carCode);
            map.put("enginecode",engineCode);
        }
        TreeMap<String, String> tm = MajorEx.securityKeyMethodEnc(map);
        // Unlike the other methods here, this one builds its own ZC service at Base_Url_Rx and
        // returns a BindCarResult stream.
        return ApiBox.getInstance().createService(ZC.class, HttpUrl.Base_Url_Rx).reqUnBindCar(tm);
    }

    /**
     * 解绑车辆
     * @param id 车辆id
     */
    public Observable<ResBase> reqUnBindCar(String id) {
        TreeMap<String, String> map = MajorEx.getTreeMapByV();
        map.put("method", "cancelBind");//方法名
        map.put("service", "CarCertified");
        map.put("module", "meb");
        map.put("id", id);
        // Both bind and unbind send formatCode "0"; the list and carnumDisapper requests leave it
        // out.
        map.put("formatCode", "0");
        TreeMap<String, String> tm = MajorEx.securityKeyMethodEnc(map);
        return apiService.reqUnBindCar(tm);
    }


    /**
     * @param id 车辆id
     */
    public Observable<ResBase> carnumDisapper(String id) {
        TreeMap<String, String> map = MajorEx.getTreeMapByV();
        // Sends the vehicle id with the same routing as cancelBind and returns through the same
        // apiService call.
        map.put("method", "carnumDisapper");
        map.put("service", "CarCertified");
        map.put("module", "meb");
        map.put("id", id);
        TreeMap<String, String> tm = MajorEx.securityKeyMethodEnc(map);
        return apiService.reqUnBindCar(tm);
    }


}
