package com.synedex.ecarnetwork.interfaces.security;

/**
 * What the network layer needs from a screen: the loading indicator and a message line.
 */
public interface IInvalid {
    void showLoading();

    void dismissLoading();

    void showMsg(String msg);
}
