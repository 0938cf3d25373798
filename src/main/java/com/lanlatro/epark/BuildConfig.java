package com.lanlatro.epark;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lanlatro.epark.pub.zichuan";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "zichuan";
  public static final int VERSION_CODE = 8;
  public static final String VERSION_NAME = "1.0.8";
  public static final String BUGLYID = "YOUR_BUGLY_APP_ID";
  public static final boolean LOG_DEBUG = true;
  public static final String Url_Common = "https://sys.citylot.example:8070";
  public static final String Url_DwonUp = "https://sys.citylot.example:8070";
  public static final String UMENG_APPKEY_VALUE = "110101 110111 110110 110010 110100 1100101 110111 1100010 110110 110111 1100101 110101 111000 1100101 110111 1100001 110010 1100110 110000 110000 110011 110101 110111 1100011";
  public static final String APP_ID = "110000 110000 110110 110100 110101 111000 110100 110101 110010";
  public static final String CityAbbreviation = "鲁";
  public static final String App_City_Name = "淄博";
  public static final boolean isNeedCity = false;
  public static final boolean isDemo = false;
  public static final boolean hasGeomagnetic = true;
  public static final String COMID = "200000042";
  public static final String longitude = "117.974274";
  public static final String latitude = "36.651227";
  public static final String REQUEST_KEY = "110111 110111 1100101 110000 1100011 110001 110111 1100001 110100 1100101 110111 1100101 110010 111001 110101 110100 1100110 1100110 1100011 1100011 1100011 1100101 1100100 110000 110111 1100011 110000 110001 110001 110110 1100010 111001";
  public static final String UPDATE_KEY = "roadapp";
  public static final int URL_TYPE = 2;
  public static final String Url_Channel = null;
  public static final String UMENG_CHANNEL_VALUE = "1101110 1100001 1101101 1100101";
  public static final boolean IS_TEST = true;
}
