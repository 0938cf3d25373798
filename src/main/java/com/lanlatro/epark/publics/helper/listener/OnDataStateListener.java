package com.lanlatro.epark.publics.helper.listener;

/**
 * Told which state a pull-to-refresh list reached after a reply.
 */
public interface OnDataStateListener {
    void onNoData();

    void onRefresh();

    void onNoMore();

    void onError();

    void onTimeOut();

    void onComplete();
}
