/*
 * Builds the home screen's multi-type list adapter from a list of ItemConfigure rows. The
 * constructor creates one delegate per section kind (head, newsflash, bound plates, shortcut menu,
 * advertising, information, banner, plus second variants of several) and registers them with the
 * base adapter along with an empty-row delegate. The public setters forward a listener or state to
 * the delegate, or to both variants of a section, that renders it. Because each delegate is
 * created once and kept, a listener set here serves every row that delegate draws. The nested
 * interfaces define the callbacks those delegates raise.
 */
package com.lanlatro.epark.trinity.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanlatro.epark.configure.model.ItemConfigure;
import com.lanlatro.epark.configure.utils.Subclass;
import com.lanlatro.epark.http.mode.trinity.ActInfo;
import com.lanlatro.epark.http.mode.trinity.ArticleMapInfo;
import com.lanlatro.epark.http.mode.trinity.BannerMapInfo;
import com.lanlatro.epark.http.mode.trinity.BindCarInfo;
import com.lanlatro.epark.http.mode.trinity.NewsflashInfo;
import com.lanlatro.epark.trinity.base.ItemConfigureAdapter;
import com.lanlatro.epark.trinity.main.adapter.banner.HomeBannerItemView;
import com.lanlatro.epark.trinity.main.adapter.banner.HomeBannerItemView2;
import com.lanlatro.epark.trinity.main.adapter.head.HomeHeadItemView;
import com.lanlatro.epark.trinity.main.adapter.head.HomeHeadItemViewForRoad;
import com.lanlatro.epark.trinity.main.adapter.information.HomeInformationItemView;
import com.lanlatro.epark.trinity.main.adapter.information.HomeInformationItemView2;
import com.lanlatro.epark.trinity.main.adapter.plates.HomeBindPlatesItemView;
import com.lanlatro.epark.trinity.main.adapter.plates.HomeBindPlatesItemView2;
import com.lanlatro.epark.trinity.main.adapter.shortcut.HomeShortcutMenuItemView;
import com.lanlatro.epark.trinity.main.adapter.shortcut.HomeShortcutMenuItemView2;

import java.util.List;

public class HomeAdapter extends ItemConfigureAdapter {

    /**
     * Each field holds the delegate instance that the setters below configure.
     */
    private HomeHeadItemView          mHomeHeadItemView;
    private HomeHeadItemViewForRoad    mHomeHeadItemViewForRoad;
    private HomeNewsflashItemView     mHomeNewsflashItemView;
    private HomeBindPlatesItemView    mHomeBindPlatesItemView;
    private HomeShortcutMenuItemView  mHomeShortcutMenuItemView;
    private HomeAdvertisingItemView   mHomeAdvertisingItemView;
    private HomeInformationItemView   mHomeInformationItemView;
    private HomeBannerItemView        mHomeBannerItemView;

    /**
     * The "2" variants render the same kinds of data as their counterparts above and share their
     * listeners through the setters.
     */
    private HomeBindPlatesItemView2   mHomeBindPlatesItemView2;
    private HomeShortcutMenuItemView2 mHomeShortcutMenuItemView2;
    private HomeInformationItemView2  mHomeInformationItemView2;
    private HomeBannerItemView2       mHomeBannerItemView2;

    public HomeAdapter(Context context, List<ItemConfigure> datas) {
        super(context, datas);
        //header
        mHomeHeadItemView=Subclass.getObject(HomeHeadItemView.class);
        // When Subclass.getObject yields null, a default HomeHeadItemView is built, so the field
        // always holds a delegate after this line.
        mHomeHeadItemView=(mHomeHeadItemView==null?new HomeHeadItemView():mHomeHeadItemView);
        mHomeHeadItemViewForRoad=new HomeHeadItemViewForRoad();
        //header
        //news
        mHomeNewsflashItemView = new HomeNewsflashItemView();
        //news
        //bindcars
        mHomeBindPlatesItemView =Subclass.getObject(HomeBindPlatesItemView.class);
        // The same fallback as for the head: a default HomeBindPlatesItemView is used when
        // Subclass.getObject yields null.
        mHomeBindPlatesItemView=(mHomeBindPlatesItemView==null?new HomeBindPlatesItemView():mHomeBindPlatesItemView);
        //bindcars
        //shortcut
        mHomeShortcutMenuItemView = new HomeShortcutMenuItemView();
        //shortcut
        //advert
        mHomeAdvertisingItemView = new HomeAdvertisingItemView();
        //advert
        //information
        mHomeInformationItemView = new HomeInformationItemView();
        //information
        //banner
        mHomeBannerItemView = new HomeBannerItemView();
        //banner

        //bindcars
        mHomeBindPlatesItemView2 =new HomeBindPlatesItemView2();
        //bindcars
        //shortcut
        mHomeShortcutMenuItemView2 = new HomeShortcutMenuItemView2();
        //shortcut
        //information
        mHomeInformationItemView2 = new HomeInformationItemView2();
        //information
        //banner
        mHomeBannerItemView2 = new HomeBannerItemView2();
        //banner

        addItemViewDelegate(mHomeHeadItemView);
        addItemViewDelegate(mHomeHeadItemViewForRoad);
        addItemViewDelegate(mHomeNewsflashItemView);
        addItemViewDelegate(mHomeBindPlatesItemView);
        addItemViewDelegate(mHomeShortcutMenuItemView);
        addItemViewDelegate(mHomeAdvertisingItemView);
        addItemViewDelegate(mHomeInformationItemView);
        addItemViewDelegate(mHomeBannerItemView);
        addItemViewDelegate(mHomeBindPlatesItemView2);
        addItemViewDelegate(mHomeShortcutMenuItemView2);
        addItemViewDelegate(mHomeInformationItemView2);
        addItemViewDelegate(mHomeBannerItemView2);
        // The empty-row delegate is not kept in a field because no setter in this class addresses
        // it.
        addItemViewDelegate(new HomeEmptyItemView());
    }

    /**
     * Only the newsflash delegate receives the show flag.
     */
    public void setSwitchNewsflash(boolean show) {
        if (mHomeNewsflashItemView != null) {
            mHomeNewsflashItemView.setSwitchNewsflash(show);
        }
    }

    /**
     * Both head delegates get the same listener, so whichever head layout is shown reports through
     * one callback.
     */
    public void setOnHeadItemClickListener(OnHeadItemClickListener l) {
        if (mHomeHeadItemView != null) {
            mHomeHeadItemView.setOnHeadItemClickListener(l);
        }
        if (mHomeHeadItemViewForRoad != null) {
            mHomeHeadItemViewForRoad.setOnHeadItemClickListener(l);
        }
    }

    /**
     * Both bound-plate variants share the listener, so a plate tap reaches the same handler
     * whichever variant draws the row.
     */
    public void setOnBindPlatesClickListener(OnBindPlatesClickListener l) {
        if (mHomeBindPlatesItemView != null) {
            mHomeBindPlatesItemView.setOnBindPlatesClickListener(l);
        }

        if (mHomeBindPlatesItemView2 != null) {
            mHomeBindPlatesItemView2.setOnBindPlatesClickListener(l);
        }
    }

    /**
     * The plate count, its limit and the over-limit flag are passed unchanged to both bound-plate
     * variants.
     */
    public void onOverBindPlatesCount(boolean isOverNum, int count, int limitNumber){
        if(mHomeBindPlatesItemView !=null){
            mHomeBindPlatesItemView.onOverBindPlatesCount(isOverNum,count,limitNumber);
        }
        if(mHomeBindPlatesItemView2 !=null){
            mHomeBindPlatesItemView2.onOverBindPlatesCount(isOverNum,count,limitNumber);
        }
    }

    /**
     * Both information variants report article taps through this one listener.
     */
    public void setOnInformationClickListener(OnInformationClickListener l) {
        if (mHomeInformationItemView != null) {
            mHomeInformationItemView.setOnInformationClickListener(l);
        }

        if (mHomeInformationItemView2 != null) {
            mHomeInformationItemView2.setOnInformationClickListener(l);
        }

    }

    public void setOnNewsflashClickListener(OnNewsflashClickListener l) {
        if (mHomeNewsflashItemView != null) {
            mHomeNewsflashItemView.setOnNewsflashClickListener(l);
        }
    }

    /**
     * Only HomeAdvertisingItemView uses this listener; it calls it with the ActInfo stored on the
     * tapped layout.
     */
    public void setOnAdvertisingClickListener(OnAdvertisingClickListener l) {
        if (mHomeAdvertisingItemView != null) {
            mHomeAdvertisingItemView.setOnAdvertisingClickListener(l);
        }
    }

    /**
     * Both shortcut menu variants share the listener.
     */
    public void setOnShortcutItemClickListener(OnShortcutItemClickListener l) {
        if (mHomeShortcutMenuItemView != null) {
            mHomeShortcutMenuItemView.setOnShortcutItemClickListener(l);
        }

        if (mHomeShortcutMenuItemView2 != null) {
            mHomeShortcutMenuItemView2.setOnShortcutItemClickListener(l);
        }

    }

    /**
     * Both banner variants share the listener.
     */
    public void setOnBannerClickListener(OnBannerClickListener l) {
        if (mHomeBannerItemView != null) {
            mHomeBannerItemView.setOnBannerClickListener(l);
        }
        if (mHomeBannerItemView2 != null) {
            mHomeBannerItemView2.setOnBannerClickListener(l);
        }
    }

    /**
     * 首页条目点击事件
     */
    public interface OnHeadItemClickListener {

        /**
         * flag identifies which head element was tapped.
         */
        void onHeadItemClick(View itemView, String flag);

    }

    /**
     * 绑定车牌点击事件
     */
    public interface OnBindPlatesClickListener {

        /**
         * isAddAction: the "add plate" page was tapped (item is null) rather than a plate.
         */
        void onBindPlatesClick(List<BindCarInfo> items, BindCarInfo item, int position, boolean isAddAction);//绑定车辆点击事件

    }

    /**
     * 资讯点击事件
     */
    public interface OnInformationClickListener {

        /**
         * isBanner tells the handler whether the article came from a banner rather than a plain
         * list entry.
         */
        void onInformationClick(View itemView, ArticleMapInfo item, boolean isBanner);

    }

    /**
     * 消息点击事件
     */
    public interface OnNewsflashClickListener {

        void onNewsflashClick(View itemView, NewsflashInfo item);//消息点击事件

    }

    /**
     * 促销活动点击条目事件
     */
    public interface OnAdvertisingClickListener {

        void onAdvertisingClick(View itemView, ActInfo item);//促销活动点击事件

    }

    /**
     * 快捷菜单点击事件
     */
    public interface OnShortcutItemClickListener {

        /**
         * The adapter and holder are passed so the handler can find which shortcut was tapped at
         * this position.
         */
        void onShortcutItemClick(View itemView, RecyclerView.ViewHolder viewHolder, ItemConfigureAdapter adapter, int position);

    }

    /**
     * banner点击
     */
    public interface OnBannerClickListener {

        void onBannerClick(BannerMapInfo item);//banner点击

    }

}
