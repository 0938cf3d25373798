/*
 * Builds the server base addresses once, in a static initializer, for the address type fixed by
 * URL_TYPE. getUrl sets Url_Common and Url_DwonUp, then derives the API base and the image
 * download and upload addresses from them with DataFormatUtil.addText. The develop and test
 * branches insert a channel segment taken from BuildConfig, while the official branch uses fixed
 * paths.
 */
package com.lanlatro.epark.publics.http;

import android.text.TextUtils;

import com.lanlatro.epark.BuildConfig;
import com.lanlatro.epark.util.DataFormatUtil;

public class HttpUrl {
    /**
     * 地址类型
     */
    public static final int GET_DEVELOP = 0, GET_TEST = 1, GET_OFFICIAL = 2;

    public static final int REQUEST_TYPE_GET = 0, REQUEST_TYPE_POST = 1, URL_TYPE = GET_OFFICIAL;

    public static String Url_Channel, Url_Common, Url_DwonUp, Base_Url_Rx, Base_Url_downClient, Base_Url_upClientEx;

    static { //初始化 地址管理
        // Runs at class load, so the public address fields are filled the first time HttpUrl is
        // used.
        getUrl(URL_TYPE);
    }

    /**
     * 请求通道
     */
    private static String getChannel() {
        // Also stores the raw BuildConfig value in Url_Channel; when that value is empty the
        // method returns "system", but the field stays empty.
        Url_Channel = BuildConfig.Url_Channel;
        if (TextUtils.isEmpty(Url_Channel)) {
            return "system";
        }
        return Url_Channel;
    }

    /**
     * 初始化链接地址
     */
    private static void getUrl(int urlType) {
        StringBuilder builder = new StringBuilder();
        switch (urlType) {
            case GET_DEVELOP:
                Url_Common = "https://sys.host.example:8070";
                Url_DwonUp = "https://sys.host.example:8070";
                String channel = DataFormatUtil.addText(builder, "/", getChannel(), "/");
                Base_Url_Rx = DataFormatUtil.addText(builder, Url_Common, channel);
                Base_Url_downClient = DataFormatUtil.addText(builder, Url_DwonUp, channel, "image?");
                Base_Url_upClientEx = DataFormatUtil.addText(builder, Url_DwonUp, channel, "upClient");

                break;
            case GET_TEST:
                Url_Common = "https://sys.host.example:8070";
                Url_DwonUp = "https://sys.host.example:8070";
                String channel1 = DataFormatUtil.addText(builder, "/", getChannel(), "/");
                Base_Url_Rx = DataFormatUtil.addText(builder, Url_Common, channel1);
                Base_Url_downClient = DataFormatUtil.addText(builder, Url_DwonUp, channel1, "image?");
                Base_Url_upClientEx = DataFormatUtil.addText(builder, Url_DwonUp, channel1, "upClient");
                break;
            case GET_OFFICIAL:
                Url_Common = "https://sys.host.example:8070";
                Url_DwonUp = "https://sys.host.example:8070";
                // The official branch ignores the channel and uses the fixed "/system/" and "/fs/"
                // paths.
                Base_Url_Rx = DataFormatUtil.addText(builder, Url_Common, "/system/");
                Base_Url_downClient = DataFormatUtil.addText(builder, Url_DwonUp, "/fs/image?");
                Base_Url_upClientEx = DataFormatUtil.addText(builder, Url_DwonUp, "/fs/upClient");
                break;
        }
    }
}
