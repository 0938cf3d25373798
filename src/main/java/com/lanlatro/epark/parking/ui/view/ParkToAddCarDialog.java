package com.lanlatro.epark.parking.ui.view;

import android.app.Dialog;
import android.content.Context;

/**
 * The prompt to add a car before parking; HomePresenter only closes it.
 */
public class ParkToAddCarDialog extends Dialog {

    public ParkToAddCarDialog(Context context) {
        super(context);
    }
}
