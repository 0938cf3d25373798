package com.lanlatro.epark.publics.bean;

/**
 * Filters a list screen sends with each page request (each model reads the ones it needs).
 */
public class PtrParamInfo {
    public String carPlate;
    public String cantonid;
    public String keyword;
    public String startTick;
    public String searchType;
    public String merchantId;
    public String couponParamPrice;
    public String orderid;
    public String sectionid;
}
