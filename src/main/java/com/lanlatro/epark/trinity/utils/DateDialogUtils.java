/*
 * Builds a dialog with two NumberPickers, one for the year and one for the month, both starting at
 * the current date. On confirm, the picked values become a Date for the first day of that month,
 * which goes to the Callback given in the constructor. Cancel only closes the dialog.
 */
package com.lanlatro.epark.trinity.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * A year and month picker; the chosen month (its first day) goes to the callback.
 */
public class DateDialogUtils {
    /**
     * The year range runs from five years before the current year up to the current year, giving
     * six choices and no later years.
     */
    private static final int YEARS_BACK = 5;
    private final Activity mActivity;
    private final Callback mCallback;

    public DateDialogUtils(Activity activity, Callback callback) {
        mActivity = activity;
        mCallback = callback;
    }

    public void showDateDialogYearMonth(String title) {
        Calendar now = Calendar.getInstance();
        final NumberPicker year = picker(now.get(Calendar.YEAR) - YEARS_BACK, now.get(Calendar.YEAR), now.get(Calendar.YEAR));
        // The picker shows months 1 to 12 while Calendar counts 0 to 11, hence the +1 here and the
        // -1 on confirm.
        final NumberPicker month = picker(1, 12, now.get(Calendar.MONTH) + 1);
        LinearLayout layout = new LinearLayout(mActivity);
        layout.setGravity(Gravity.CENTER);
        layout.addView(year);
        layout.addView(month);
        new AlertDialog.Builder(mActivity).setTitle(title).setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar date = Calendar.getInstance();
                        // clear() resets the hour, minute, second and millisecond taken from
                        // getInstance, so the result is midnight at the start of the chosen month;
                        // picking month 3 sets Calendar month 2, day 1.
                        date.clear();
                        date.set(year.getValue(), month.getValue() - 1, 1);
                        mCallback.onResult(date.getTime());
                    }
                }).show();
    }

    private NumberPicker picker(int min, int max, int value) {
        NumberPicker picker = new NumberPicker(mActivity);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        // Without wrapping, scrolling past the last year or month stops there instead of jumping
        // back to the first.
        picker.setWrapSelectorWheel(false);
        return picker;
    }

    public interface Callback {
        void onResult(Date date);
    }
}
