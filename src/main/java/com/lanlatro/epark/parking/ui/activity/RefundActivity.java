/*
 * Declares a static to(Context) method whose body does nothing.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.content.Context;

public class RefundActivity {
    public static void to(Context context) {
    }
}
