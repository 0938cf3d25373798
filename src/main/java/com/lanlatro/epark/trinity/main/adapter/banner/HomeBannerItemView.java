/*
 * Binds a youth Banner to the list of BannerMapInfo in the item's tag. Images load through Glider
 * from each info's picname, and a click maps the banner position back into that same list for the
 * listener.
 */
package com.lanlatro.epark.trinity.main.adapter.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.configure.model.ItemConfigure;
import com.lanlatro.epark.http.mode.trinity.BannerMapInfo;
import com.lanlatro.epark.publics.http.utils.MajorEx;
import com.lanlatro.epark.trinity.image.Glider;
import com.lanlatro.epark.trinity.main.adapter.HomeAdapter;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * The banner row (ITEM_HOME_BANNER, tag List of BannerMapInfo): the pictures turning every 3 s,
 * hidden while there are none; a tap reports the picture's item.
 */
public class HomeBannerItemView implements ItemViewDelegate<ItemConfigure> {
    private HomeAdapter.OnBannerClickListener mListener;

    @Override
    public int getItemViewLayoutId() {
        return R.layout.trinity_item_home_banner;
    }

    @Override
    public boolean isForViewType(ItemConfigure item, int position) {
        // Any what value other than 2 lands here; what 2 is left to HomeBannerItemView2.
        return "ITEM_HOME_BANNER".equals(item.getFlag()) && item.getWhat() != 2;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void convert(ViewHolder holder, ItemConfigure item, int position) {
        // Final so that the click listener below can index into this same list.
        final List<BannerMapInfo> infos = (List<BannerMapInfo>) item.getTag();
        Banner banner = holder.getView(R.id.item_home_banner);
        boolean show = infos != null && !infos.isEmpty();
        banner.setVisibility(show ? View.VISIBLE : View.GONE);
        // Returning early skips the configuring and start() below, so an empty banner is never
        // started.
        if (!show) {
            return;
        }
        banner.setImages(infos).setDelayTime(3000).setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The path object is the BannerMapInfo itself, because the list of infos was given
                // to setImages; a failed load shows home_activity_failure.
                Glider.with(imageView, MajorEx.getParkNewPic(((BannerMapInfo) path).picname))
                        .centerCrop().error(R.mipmap.home_activity_failure).into();
            }
        }).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (mListener != null) {
                    // The banner position indexes infos directly; for example, tapping the second
                    // picture reports infos.get(1).
                    mListener.onBannerClick(infos.get(position));
                }
            }
        }).start();
    }

    public void setOnBannerClickListener(HomeAdapter.OnBannerClickListener l) {
        mListener = l;
    }
}
