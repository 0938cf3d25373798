/*
 * Describes one home screen entry: a numeric item kind, a string layout kind, and optional display
 * data such as an icon, text, a news list and a red-dot flag. The three constructors set different
 * subsets of these fields. Fields they leave unset keep Java defaults: icon 0, isShowRed false,
 * and null for the strings and listNews. The int codes and the string layout codes are separate
 * numbering schemes, so the same digit can mean different things in each.
 */
package com.lanlatro.epark.main.entity;

import com.lanlatro.epark.http.mode.ParkConsuInfo;
import com.lanlatro.epark.publics.bean.ResBaseList;

/**
 * 首页item基础类
 */
public class MainItemInfo {

    /**
     * Item kind codes stored in mainItemType. They are public and not final, so they can be
     * reassigned at runtime. Other code reads them by name, for example MAIN_ITEM_TYPE_BACK when
     * switching pages.
     */
    public static int MAIN_ITEM_TYPE_NEWS = 1;
    public static int MAIN_ITEM_TYPE_RECHARGE = 2;
    public static int MAIN_ITEM_TYPE_BACK = 3;
    public static int MAIN_ITEM_TYPE_BIND_PLATE = 4;
    public static int MAIN_ITEM_TYPE_STOP_RECORD = 5;
    public static int MAIN_ITEM_TYPE_PAY_OTHER = 6;
    public static int MAIN_ITEM_TYPE_AUTO_PAY = 7;
    public static int MAIN_ITEM_TYPE_TO_RECHARGE = 8;
    public static int MAIN_ITEM_TYPE_TO_PARK = 9;
    public static int MAIN_ITEM_TYPE_EMPTY = 10;
    public static int MAIN_ITEM_TYPE_REGISTER = 11;
    public static int MAIN_ITEM_TYPE_COUPONNO = 12;//领取优惠券
    public static int MAIN_ITEM_TYPE_CONTRIBUTION_RECORD = 13;
    public static int MAIN_ITEM_TYPE_RESERVED_STOP = 14;//预约停车
    public static int MAIN_ITEM_TYPE_LOGO = 15;//Logo车板
    public static int MAIN_ITEM_TYPE_PARKING_GUIDANCE = 16;//停车诱导图
    public static int MAIN_ITEM_TYPE_ROAD_PARKING = 17;//路边停车
    public static int MAIN_ITEM_TYPE_OFF_ROAD_PARKING = 18;//路外停车
    public static int MAIN_ITEM_TYPE_CAR_LIFE_SERVICE = 19;//车生活


    /**
     * Layout codes for layoutType. They are compared as strings, so "3" here is LayoutToParkType,
     * while int 3 above is MAIN_ITEM_TYPE_BACK.
     */
    public static String LayoutDefaultType = "1";
    public static String LayoutNewType = "2";
    public static String LayoutToParkType = "3";
    public static String LayoutAboutAutoPayType = "4";
    public static String LayoutToRechargeType = "5";
    public static String LayoutEmptyType = "6";
    public static String LayoutLogo = "7";
    public static String LayoutReservd = "8";
    public static String LayoutZZ = "9";


    //类型
    public int mainItemType;
    /**
     * One of the Layout string codes above, chosen separately from mainItemType.
     */
    public String layoutType;

    public int icon;
    public String contentTips;
    public String content;
    /**
     * Only meaningful for entries that show news. None of the constructors set it.
     */
    public ResBaseList<ParkConsuInfo> listNews;
    public boolean isShowRed;

    /**
     * Sets only the kind, the layout and the text, so icon stays 0 and contentTips stays null.
     */
    public MainItemInfo(int mainItemType, String layoutType, String content) {
        this.mainItemType = mainItemType;
        this.layoutType = layoutType;
        this.content = content;
    }

    /**
     * Sets only the kind and the layout. It is meant for entries that need no text, such as an
     * empty placeholder.
     */
    public MainItemInfo(int mainItemType, String layoutType) {
        this.mainItemType = mainItemType;
        this.layoutType = layoutType;
    }

    /**
     * The only constructor that sets icon, contentTips and isShowRed. Note that layoutType comes
     * last here but second in the other two.
     */
    public MainItemInfo(int mainItemType, int icon, String content, String contentTips, boolean isShowRed, String layoutType) {
        this.mainItemType = mainItemType;
        this.icon = icon;
        this.content = content;
        this.contentTips = contentTips;
        this.isShowRed = isShowRed;
        this.layoutType = layoutType;
    }
}
