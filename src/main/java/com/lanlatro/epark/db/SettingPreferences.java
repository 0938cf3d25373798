package com.lanlatro.epark.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lanlatro.epark.BuildConfig;
import com.lanlatro.epark.ParkApplication;

/**
 * The app's own settings: the logged-in account, first start, location and account counts.
 */
public class SettingPreferences {
    private static final String KEY_FIRST_START = "first_start";
    private static final String KEY_U = "u";
    private static final String KEY_PHONE = "user_phone";
    private static final String KEY_PASSWORD = "user_password";
    private static final String KEY_BALANCE = "user_balance";
    private static final String KEY_COUPON_COUNT = "coupon_count";
    private static final String KEY_DISCOUNT_COUNT = "discount_count";
    private static final String KEY_INTEGRAL_COUNT = "integral_count";
    private static final String KEY_LAT = "loc_lat";
    private static final String KEY_LNG = "loc_lng";
    private static final String KEY_CITY = "city";
    private static final String KEY_BERTH_CODE_TYPE = "berth_code_type";
    private static final String KEY_SUPPORT_COUPON = "support_coupon";
    private static final SettingPreferences instance = new SettingPreferences();

    public static SettingPreferences getInstance() {
        return instance;
    }

    private SharedPreferences sp() {
        return ParkApplication.getInstance().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public boolean getFirstStart() {
        return sp().getBoolean(KEY_FIRST_START, true);
    }

    public void setFirstStart(boolean firstStart) {
        sp().edit().putBoolean(KEY_FIRST_START, firstStart).apply();
    }

    public boolean getData(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public void setData(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public String getU() {
        return sp().getString(KEY_U, null);
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(getU());
    }

    /**
     * Keeps the account that logged in; a null u logs out (the phone stays for the next login).
     */
    public void setLogin(String u, String phone, String password) {
        sp().edit().putString(KEY_U, u).putString(KEY_PHONE, phone).putString(KEY_PASSWORD, password).apply();
    }

    public String getUserPhone() {
        return sp().getString(KEY_PHONE, "");
    }

    public String getUserPassword() {
        return sp().getString(KEY_PASSWORD, "");
    }

    /**
     * The phone with its middle four digits hidden, as 138****0000.
     */
    public String getUserPhoneObscure() {
        String phone = getUserPhone();
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    public String getUserBalanceFormat() {
        return sp().getString(KEY_BALANCE, "0.00");
    }

    public void setUserBalance(String balance) {
        sp().edit().putString(KEY_BALANCE, balance).apply();
    }

    public String getCouponCount() {
        return sp().getString(KEY_COUPON_COUNT, "");
    }

    public void setCouponCount(String count) {
        sp().edit().putString(KEY_COUPON_COUNT, count).apply();
    }

    public String getDiscountCount() {
        return sp().getString(KEY_DISCOUNT_COUNT, "");
    }

    public void setDiscountCount(String count) {
        sp().edit().putString(KEY_DISCOUNT_COUNT, count).apply();
    }

    public String getIntegralCount() {
        return sp().getString(KEY_INTEGRAL_COUNT, "");
    }

    public void setIntegralCount(String count) {
        sp().edit().putString(KEY_INTEGRAL_COUNT, count).apply();
    }

    /**
     * The last location found by LocationHelper as {latitude, longitude} text; the flavour's default
     * spot until then.
     */
    public String[] getLocInfo() {
        return new String[]{sp().getString(KEY_LAT, BuildConfig.latitude), sp().getString(KEY_LNG, BuildConfig.longitude)};
    }

    public void setLocInfo(String latitude, String longitude) {
        sp().edit().putString(KEY_LAT, latitude).putString(KEY_LNG, longitude).apply();
    }

    /**
     * The city the user is in; the flavour's city until another is chosen.
     */
    public String getCity() {
        return sp().getString(KEY_CITY, BuildConfig.App_City_Name);
    }

    /**
     * The berth code format the server gave with the base info ("" if none).
     */
    public void setBerthCodeType(String type) {
        sp().edit().putString(KEY_BERTH_CODE_TYPE, type).apply();
    }

    /**
     * The open promotion's value from the base info ("" while none is open).
     */
    public void setSupportCoupon(String support) {
        sp().edit().putString(KEY_SUPPORT_COUPON, support).apply();
    }

    /**
     * The user's province by its short full name (as "山东"), for the plate screens; none is known
     * to the app yet, so "".
     */
    public String getProvince() {
        return "";
    }
}
