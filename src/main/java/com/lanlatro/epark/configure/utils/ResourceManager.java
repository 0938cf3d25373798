package com.lanlatro.epark.configure.utils;

import android.content.Context;

import com.lanlatro.epark.R;

public class ResourceManager {

    /**
     * Id of the drawable with this name, 0 when there is none.
     */
    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", R.class.getPackage().getName());
    }
}
