package com.lanlatro.epark.trinity.image;

import android.widget.ImageView;

/**
 * Loads a picture from its address into an image view: Glider.with(view, url).centerCrop().error(res).into().
 */
public abstract class Glider {
    protected final ImageView mView;
    protected final String mUrl;
    protected boolean mCenterCrop;
    protected int mErrorRes;

    protected Glider(ImageView view, String url) {
        mView = view;
        mUrl = url;
    }

    public static ImageGlider with(ImageView view, String url) {
        return new ImageGlider(view, url);
    }

    public Glider centerCrop() {
        mCenterCrop = true;
        return this;
    }

    /**
     * The picture shown when the address is empty or fails.
     */
    public Glider error(int resId) {
        mErrorRes = resId;
        return this;
    }

    public abstract void into();
}
