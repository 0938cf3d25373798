/*
 * Maps four menu flags to the Activity classes they open and returns null for a null or unlisted
 * flag; the class is deprecated and carries the Subclass.Mark marker.
 */
package com.lanlatro.epark.configure.controls;

import com.lanlatro.epark.arrears.ui.activity.RefreshBackRecordingActivitySub;
import com.lanlatro.epark.configure.utils.Subclass;
import com.lanlatro.epark.mine.ui.activity.AboutUsActivity;
import com.lanlatro.epark.parking.ui.activity.RefreshPayForOtherRecordingActivity;
import com.lanlatro.epark.parking.ui.activity.RefreshStopRecordingActivity;

@Deprecated
public class IntentControls implements Subclass.Mark {
	/**
	 * Takes a String, so it overloads Object.getClass() rather than overriding it.
	 */
	public Class getClass(String navFlag) {
		if (navFlag != null) {
			switch (navFlag) {
				case "ITEM_MINE_PARK_RECORD"://我的停车记录
					return RefreshStopRecordingActivity.class;
				case "ITEM_MINE_ABOUT_US"://关于我们
					return AboutUsActivity.class;
				case "ITEM_HOME_PAYMENT_ARREARS"://补缴记录
					return RefreshBackRecordingActivitySub.class;
				case "ITEM_HOME_PAYMENT_OTHERS"://缴费记录
					return RefreshPayForOtherRecordingActivity.class;
			}
		}
		return null;
	}
}
