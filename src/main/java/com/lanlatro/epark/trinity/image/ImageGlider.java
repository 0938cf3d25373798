/*
 * Glider backed by Universal Image Loader. into applies the centre-crop choice to the view, then
 * displays the address with in-memory caching. The error picture is used both for an empty address
 * and for a failed load.
 */
package com.lanlatro.epark.trinity.image;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Glider on Universal Image Loader (memory-cached).
 */
public class ImageGlider extends Glider {

    ImageGlider(ImageView view, String url) {
        super(view, url);
    }

    @Override
    public void into() {
        // Without centerCrop, the view keeps whatever scale type it already has.
        if (mCenterCrop) {
            mView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // mErrorRes stays 0 unless error was called.
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true)
                .showImageForEmptyUri(mErrorRes).showImageOnFail(mErrorRes).build();
        ImageLoader.getInstance().displayImage(mUrl, mView, options);
    }
}
