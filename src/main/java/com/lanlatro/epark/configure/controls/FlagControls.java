/*
 * Maps navigation and item flag strings to drawable or mipmap resource ids for the main tabs, the
 * home and mine menu items and the payment methods. A null flag or any flag not listed yields 0,
 * which is never a valid Android resource id. Some flags share one resource: TAB_MAIN_NEAR and
 * TAB_MAIN_SERVICE both give home_label_near_selector, and ITEM_HOME_PAYMENT_OTHERS and
 * ITEM_HOME_PARK_RESERVED both give home_topay_ic.
 */
package com.lanlatro.epark.configure.controls;

import com.lanlatro.epark.R;

public class FlagControls {
	public int getIcon(String navFlag) {
		// Null is checked first because a switch on a null String throws NullPointerException.
		if (navFlag != null) {
			switch (navFlag) {
				// Tab flags map to drawable resources, while most item flags map to mipmaps.
				case "TAB_MAIN_HOME":
					return R.drawable.home_label_home_selector;
				case "TAB_MAIN_NEAR":
				case "TAB_MAIN_SERVICE":
					return R.drawable.home_label_near_selector;
				case "TAB_MAIN_MINE":
					return R.drawable.home_label_mine_selector;
				case "ITEM_HOME_PARK_ROAD":
					return R.mipmap.home_park_road_ic;
				case "ITEM_HOME_PARK_LOT":
					return R.mipmap.home_park_lot_ic;
				case "ITEM_HOME_PARK_CHARGE":
					return R.mipmap.home_park_charge_ic;
				case "ITEM_HOME_PARK_RECORD":
					return R.mipmap.home_order_ic;
				case "ITEM_HOME_PAYMENT_ARREARS":
					return R.mipmap.home_payback_ic;
				case "ITEM_HOME_PAYMENT_OTHERS":
					return R.mipmap.home_topay_ic;
				case "ITEM_HOME_PAYMENT_RECORD":
					return R.mipmap.home_paymentrecord_ic;
				case "ITEM_HOME_ARREARS_RECORD":
					return R.mipmap.home_bujiao_ic;
				case "ITEM_HOME_MONTH_CARD":
					return R.mipmap.home_banliyuka_ic;
				case "ITEM_HOME_PARK_RESERVED":
					return R.mipmap.home_topay_ic;
				case "ITEM_HOME_MORROW_RESERVED":
					return R.mipmap.home_yuyue_ic;
				case "ITEM_HOME_MERCHANT_SERVICES":
					return R.mipmap.home_merchants_ic;
				case "ITEM_HOME_CAR_SERVICES":
					return R.mipmap.home_car_services_ic;
				case "ITEM_HOME_QUICK_RECHARGE":
					return R.mipmap.home_recharge_ic;
				case "ITEM_MINE_WALLET":
					return R.mipmap.mine_wallet_icon;
				case "ITEM_MINE_MONTH_CARD":
					return R.mipmap.mine_yk_icon;
				case "ITEM_MINE_COUPON":
					return R.mipmap.mine_coupon_icon;
				case "ITEM_MINE_DISCOUNT":
					return R.mipmap.mine_discount_icon;
				case "ITEM_MINE_INTEGRAL":
					return R.mipmap.mine_integral_icon;
				case "ITEM_MINE_VIOLATION_INQUIRY":
					return R.mipmap.mine_violation_icon;
				case "ITEM_MINE_BIND_PLATES":
					return R.mipmap.mine_bind_icon;
				case "ITEM_MINE_INVOICE":
					return R.mipmap.mine_invoice_icon;
				case "ITEM_MINE_INVOICE_APPLY":
					return R.mipmap.mine_fpsl_icon;
				case "ITEM_MINE_PARK_RECORD":
					return R.mipmap.mine_parkingrecords_icon;
				case "ITEM_MINE_RESERVED_RECORD":
					return R.mipmap.mine_yuyue_icon;
				case "ITEM_MINE_OFFLINE_MAP":
					return R.mipmap.mine_offlinemap_icon;
				case "ITEM_MINE_OPERATION_GUID":
					return R.mipmap.mine_operationguide_icon;
				case "ITEM_MINE_FEEDBACK":
					return R.mipmap.mine_opinion_icon;
				case "ITEM_MINE_ABOUT_US":
					return R.mipmap.mine_about_icon;
				case "ITEM_MINE_SETTING":
					return R.mipmap.mine_setup_icon;
                // Payment flags mix resource types: ITEM_PAY_CCB and ITEM_PAY_XACBANK come from
                // drawable, the rest from mipmap.
                case "ITEM_PAY_WECHAT":
                    return R.mipmap.public_pay_wechat_icon;
				case "ITEM_PAY_ALIPAY":
					return R.mipmap.public_pay_zhifubao_ic;
                case "ITEM_PAY_ICBC":
                    return R.mipmap.public_pay_gongshang_ic;
				case "ITEM_PAY_CMB":
					return R.mipmap.pub_payment_ic_zhaohang;
				case "ITEM_PAY_ABC":
					return R.mipmap.public_pay_nonghang_ic;
				case "ITEM_PAY_CCB":
					return R.drawable.icon_pay_ccb;
                case "ITEM_PAY_XACBANK":
                    return R.drawable.public_pay_xianyinhang_ic;
			}
		}
		// Reached for null and unmatched flags; matching is case-sensitive, so "tab_main_home"
		// also ends up here.
		return 0;
	}
}
