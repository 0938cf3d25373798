package com.lanlatro.epark.configure;

import com.lanlatro.epark.configure.controls.IntentControls;
import com.lanlatro.epark.configure.utils.Subclass;

/**
 * Flag → screen lookups; the flavour may replace them (Subclass).
 */
public class Controller {

    public static IntentControls intent() {
        IntentControls controls = Subclass.getObject(IntentControls.class);
        return controls == null ? new IntentControls() : controls;
    }
}
