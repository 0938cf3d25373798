package com.lanlatro.epark.publics.helper.listener;

import com.lanlatro.epark.publics.bean.ResBaseList;

import java.util.List;

/**
 * Hooks of a pull-to-refresh list into its replies; each default leaves the reply as it is.
 * isUserFailData: the screen wants failed replies too (onPtrFailEtrData).
 */
public class IRefreshActionListener<T> {
    public boolean isUserFailData;

    public IRefreshActionListener(boolean isUserFailData) {
        this.isUserFailData = isUserFailData;
    }

    /**
     * Every successful reply, before its rows are shown.
     */
    public ResBaseList onPtrSucEtrData(ResBaseList<T> rs) {
        return rs;
    }

    /**
     * A successful reply to a first load or refresh (not to a next page).
     */
    public ResBaseList onPtrSucEtrData2(ResBaseList<T> rs) {
        return rs;
    }

    /**
     * A next page with rows, before they are added to the rows shown.
     */
    public ResBaseList onADDPtrSucEtrData(List<T> listData, ResBaseList<T> t) {
        return t;
    }

    /**
     * All rows shown after a successful reply.
     */
    public void onPtrAllData(List<T> listData) {
    }

    public void onPtrFailEtrData(ResBaseList<T> rs) {
    }
}
