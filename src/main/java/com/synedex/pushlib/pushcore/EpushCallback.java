/*
 * Events a TcpConnection reports; EPusher's Session answers a connect with a login line and parses
 * received bytes.
 */
package com.synedex.pushlib.pushcore;

/**
 * 长连接事件回调，均在WorkThread上调用
 */
public interface EpushCallback {

    void onConnected(TcpConnection connection);

    void onReceiveData(TcpConnection connection, byte[] data);

    void onWriteSuccess(TcpConnection connection);

    void onWriteFailed(TcpConnection connection);
}
