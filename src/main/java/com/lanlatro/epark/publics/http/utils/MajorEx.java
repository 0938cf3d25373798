/*
 * Builds the parameter maps sent with server requests and the URLs used to download images. Each
 * getTreeMap* variant fills a sorted TreeMap with a client type, module "app" and a service name
 * ("Std" or "Trinity"). Depending on the variant, it also adds the u/t/ts or u/v/ts values read
 * from the shared SettingPreferences. It then passes the map through getCustomComId to add the
 * build's comid. securityKeyMethodEnc adds app identity fields and hands the same map to Major for
 * encryption. The picture-URL builders all take one shared StringBuilder from getStringBuilder and
 * pass their pieces to DataFormatUtil.addText.
 */
package com.lanlatro.epark.publics.http.utils;

import android.text.TextUtils;
import android.util.Log;

import com.synedex.ecarnetwork.db.SettingPreferences;
import com.synedex.ecarnetwork.http.api.ApiBox;
import com.synedex.ecarnetwork.util.major.Major;
import com.lanlatro.epark.BuildConfig;
import com.lanlatro.epark.publics.http.HttpUrl;
import com.lanlatro.epark.util.DataFormatUtil;

import java.util.TreeMap;

/**
 * 说明     应用层的加密解密工具类
 */

public class MajorEx {

    public static String comid = "";
    private static StringBuilder sb;

    public static final int GET_FIRST_DATA = 0x100001;
    public static final int GET_NEXT_DATA = 0x100011;

    public static final String PARAMS_METHOD = "method";//接口方法
    public static final String PARAMS_MODULE = "module";//接口层级
    public static final String PARAMS_SERVICE = "service";//接口服务
    public static final String PARAMS_CLIENT_TYPES = "clientType";//接口类型
    public static final String PARAMS_ANDROID = "android";//接口类型
    public static final String PARAMS_COMID_KEY = "comid";//comid

    /**
     * Capital-C "ClientType" differs from PARAMS_CLIENT_TYPES ("clientType"). TreeMap keys are
     * case-sensitive, so the two produce different request parameters.
     */
    public static final String PARAMS_CLIENT_TYPE = "ClientType";

    /**
     * Resolved once when the class is initialized, from ApiBox's application. That application
     * must therefore be available before any MajorEx member is first used.
     */
    private static SettingPreferences spUtil=SettingPreferences.getDefault(ApiBox.getInstance().application);

    /**
     * 通用处理（有u/t/ts参数获取）
     */
    public static TreeMap<String, String> getTreeMapByT() {
        // TreeMap keeps keys in sorted order, so the parameters are iterated alphabetically
        // whatever order they are put in.
        TreeMap<String, String> params = new TreeMap<>();
        params.put(PARAMS_CLIENT_TYPE, PARAMS_ANDROID);
        // u, t and ts are added only when a stored u exists. With no u, the map carries just
        // ClientType, module, service and comid.
        if(spUtil.getU()!=null){
            params.put("u", spUtil.getU());
            params.put("t", spUtil.getT());
            params.put("ts", spUtil.getTs());
        }
        params.put(PARAMS_MODULE, "app");
        params.put(PARAMS_SERVICE, "Std");
        return getCustomComId(params);
    }

    /**
     * 通用处理（有u/v参数获取）
     */
    public static TreeMap<String, String> getTreeMapByV() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put(PARAMS_CLIENT_TYPE, PARAMS_ANDROID);
        // Unlike getTreeMapByT, u, v and ts are put without any check, so a null stored value
        // enters the map as a null value.
        params.put("u", spUtil.getU());
        params.put("v", spUtil.getV());
        params.put("ts", spUtil.getTs());
        params.put(PARAMS_MODULE, "app");
        params.put(PARAMS_SERVICE, "Std");
        return getCustomComId(params);
    }

    /**
     * 通用处理（有u/v参数获取）
     */
    public static TreeMap<String, String> getTreeMapByVs() {
        TreeMap<String, String> params = new TreeMap<>();
        // The only difference from getTreeMapByV is the lowercase "clientType" key.
        params.put(PARAMS_CLIENT_TYPES, PARAMS_ANDROID);
        params.put("u", spUtil.getU());
        params.put("v", spUtil.getV());
        params.put("ts", spUtil.getTs());
        params.put(PARAMS_MODULE, "app");
        params.put(PARAMS_SERVICE, "Std");
        return getCustomComId(params);
    }

    /**
     * 通用处理（含u/v参数获取）
     */
    public static TreeMap<String, String> getTreeMapNoneKey() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put(PARAMS_MODULE, "app");
        params.put(PARAMS_SERVICE, "Std");
        params.put("ClientType", "android");
        params.put("u", spUtil.getU());
        params.put("v", spUtil.getV());
        params.put("ts", spUtil.getTs());
        if (!TextUtils.isEmpty(spUtil.getTs()))
            params.put("ts", spUtil.getTs());
        return getCustomComId(params);
    }

    /**
     * 通用处理（有u/t/ts参数获取）
     */
    public static TreeMap<String, String> getTreeMapByTForTrinity() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put(PARAMS_CLIENT_TYPE, PARAMS_ANDROID);
        if(spUtil.getU()!=null){
            params.put("u", spUtil.getU());
            params.put("t", spUtil.getT());
            params.put("ts", spUtil.getTs());
        }
        params.put(PARAMS_MODULE, "app");
        // Same as getTreeMapByT except that the service is "Trinity".
        params.put(PARAMS_SERVICE, "Trinity");
        return getCustomComId(params);
    }

    /**
     * 通用处理（有u/v参数获取）
     */
    public static TreeMap<String, String> getTreeMapByVForTrinity() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put(PARAMS_CLIENT_TYPE, PARAMS_ANDROID);
        params.put("u", spUtil.getU());
        params.put("v", spUtil.getV());
        params.put("ts", spUtil.getTs());
        params.put(PARAMS_MODULE, "app");
        params.put(PARAMS_SERVICE, "Trinity");
        return getCustomComId(params);
    }

    /**
     * 通用处理（无u/v参数获取）
     */
    public static TreeMap<String, String> getTreeMapNoneKeyForTrinity() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put(PARAMS_MODULE, "app");
        params.put(PARAMS_SERVICE, "Trinity");
        params.put("ClientType", "android");
        // ts is added only when non-empty, and neither u nor v is sent.
        if (!TextUtils.isEmpty(spUtil.getTs()))
            params.put("ts", spUtil.getTs());
        return getCustomComId(params);
    }

    /**
     * 带固定comid的字段
     *
     * @param params 请求参数
     */
    public static TreeMap<String, String> getCustomComId(TreeMap<String, String> params) {
        // Overwrites any comid already in the map with the build-time value. It returns the same
        // instance the caller passed in, mutated in place.
        params.put(PARAMS_COMID_KEY, BuildConfig.COMID);
        return params;
    }

    /**
     * 返回非空的字符串
     */
    public static String getNotEmptyStr(String str) {
        // Maps both null and "" to "", so callers never get null back.
        return TextUtils.isEmpty(str) ? "" : str;
    }

    /**
     * 加入固定的comid，第二个参数不使用
     */
    public static TreeMap<String, String> getComId(TreeMap<String, String> params, String leftStr) {
        params.put(PARAMS_COMID_KEY, BuildConfig.COMID);
        return params;
    }

    /**
     * 获取加密mmw
     */
    public static TreeMap<String, String> securityKeyMethodEnc(TreeMap<String, String> map) {
        // appId comes from the space-separated bit groups passed through binstrToStr. appVersion
        // is the build's version code as a decimal string. Both are written into the caller's map
        // before Major encrypts it.
        map.put("appId", binstrToStr("110000 110000 110110 110100 110101 111000 110100 110101 110010"));
        map.put("appVersion", String.valueOf(BuildConfig.VERSION_CODE));
        return Major.securityKeyMethodEnc(map);
    }

    /**
     * 据用户选择加密mmw或者是包含其他字段的加密result字段
     */
    public static TreeMap<String, String> securityKeyMethodEnc(TreeMap<String, String> map, boolean isResult) {
        map.put("appId", binstrToStr("110000 110000 110110 110100 110101 111000 110100 110101 110010"));
        // Unlike the one-argument overload, appVersion is not added here. The fixed true flags and
        // isResult go straight to Major.
        return Major.securityKeyMethodEnc(map, true, isResult, true);

    }

    /* -------------------------------------------------------------------------------------------------------- */


    /**
     * 二进制转字符串
     */
    public static String mBinstrToStr(String byteString) {
        // Each space-separated group becomes one char, so the result has as many chars as there
        // are groups.
        String[] sBytes = StrToStrArray(byteString);
        char[] chars = new char[sBytes.length];
        for (int i = 0; i < sBytes.length; i++) {
            chars[i] = BinstrToChar(sBytes[i]);
        }
        return String.valueOf(chars);
    }

    public static String[] StrToStrArray(String s) {
        // Splits on single spaces only. Two spaces in a row yield an empty group, which
        // BinstrToChar turns into char 0.
        return s.split(" ");
    }

    public static char BinstrToChar(String byteStr) {
        int[] bits = BinstrToIntArray(byteStr);
        int sum = 0;
        // The leftmost digit is the most significant bit. For "101", bits are [1,0,1] and sum =
        // 1<<0 + 0<<1 + 1<<2 = 5. Digits other than 0 and 1 are not rejected; they are shifted and
        // added like any other value.
        for (int i = 0; i < bits.length; i++) {
            sum += bits[bits.length - 1 - i] << i;
        }
        return (char) sum;
    }

    public static int[] BinstrToIntArray(String binStr) {
        char[] digits = binStr.toCharArray();
        int[] result = new int[digits.length];
        for (int i = 0; i < digits.length; i++) {
            // Subtracting 48, the code of '0', maps '0' to 0 and '1' to 1.
            result[i] = digits[i] - 48;
        }
        return result;
    }

    public synchronized static String binstrToStr(String byteString) {
        // Decodes the bits and then logs the text through getResult. Both methods are synchronized
        // on the class.
        return getResult(mBinstrToStr(byteString));
    }

    private synchronized static String getResult(String ret) {
        printResult(ret);
        // Logs the text first, then returns "" in place of null.
        return null == ret ? "" : ret;
    }

    public static void printResult(String ret) {
        String printStr;
        printStr = null == ret ? "加密后结果为空" : "加密后结果" + ret;
        Log.d("============", printStr);
    }

    public static String getComIdStr(String version) {
        // The version argument is ignored; the build's COMID is returned every time.
        return BuildConfig.COMID;
    }

    /**
     * 实例化单例StringBuilder
     */
    public static StringBuilder getStringBuilder() {
        // Created on first use. The same instance is returned on every later call and is shared by
        // all the URL builders in this class.
        if (null == sb) {
            synchronized (MajorEx.class) {
                sb = new StringBuilder();
            }
        }
        return sb;
    }

    /**
     * 获取图片地址
     *
     * @param baseUrl 为空时使用默认下载地址
     * @param parkId
     * @param w
     * @param h
     */
    public static String getParkPic(String baseUrl, String parkId, String w, String h) {
        // An empty baseUrl falls back to HttpUrl.Base_Url_downClient as it stands. A given baseUrl
        // has "?" appended before the query pieces.
        String url = TextUtils.isEmpty(baseUrl) ? HttpUrl.Base_Url_downClient : baseUrl + "?";
        return DataFormatUtil.addText(MajorEx.getStringBuilder(), url, "module", "=sys", "&", "service",
                "=File", "&", "method", "=view", "&", "type", "=ParkingLot", "&",
                "fileName=", parkId, "&w=", w, "&h=", h);
    }

    /**
     * 获取停车场图片（最新）
     */
    public static String getParkNewPic(String parkpicname) {
        //如果图片名包含http这字眼则直接返回
        if (TextUtils.isEmpty(parkpicname) || parkpicname.toLowerCase().contains("http://")
                || parkpicname.toLowerCase().contains("https://")) {
            return parkpicname;
        }
        return DataFormatUtil.addText(MajorEx.getStringBuilder(), HttpUrl.Base_Url_downClient, "module", "=sys", "&", "service",
                "=File", "&", "method", "=view", "&", "type", "=ConsultImg", "&",
                "fileName=", parkpicname);
    }

    /**
     * 获取车主的头像地址
     */
    public static String getHeadPic() {
        // Both the file name and the u parameter come from the stored u. A null u turns into the
        // text "null.png".
        return DataFormatUtil.addText(MajorEx.getStringBuilder(), HttpUrl.Base_Url_downClient, "module", "=sys", "&", "service",
                "=File", "&", "method", "=view", "&", "type", "=png_app", "&",
                "fileName=", spUtil.getU() + ".png", "&", "u=", spUtil.getU());
    }

    /**
     * 获取车主服务的车的图片地址
     */
    public static String getCarServicesPic(String tagname, String FileName) {
        // tagname is placed right after "type=", so the caller chooses the file type.
        return DataFormatUtil.addText(MajorEx.getStringBuilder(), HttpUrl.Base_Url_downClient, "module", "=sys", "&", "service",
                "=File", "&", "method", "=view", "&", "type=", tagname, "&",
                "fileName=", FileName);
    }

    /**
     * 获取预约取停页面图片
     */
    public static String getYuyuePic(String fileName) {
        // The current time in milliseconds is added as the time parameter, so each call gives a
        // different URL. fileName gets ".png" appended.
        return DataFormatUtil.addText(MajorEx.getStringBuilder(), HttpUrl.Base_Url_downClient, "module", "=sys", "&", "service",
                "=File", "&", "method", "=Bookview", "&", "type=png", "&",
                "time=" + System.currentTimeMillis(), "&", "fileName=", fileName + ".png");
    }
}
