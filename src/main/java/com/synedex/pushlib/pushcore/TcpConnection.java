/*
 * Wraps a WorkThread built with this connection, the callback, host and port: connect starts it,
 * write hands it bytes and returns its result, and disconnect tells it to stop and sets the state
 * to 1.
 */
package com.synedex.pushlib.pushcore;

import com.synedex.pushlib.util.EpushUtil;

/**
 * 一条到推送服务器的TCP长连接，收发都交给WorkThread
 * <p>
 * 状态：3 连接中，2 已连接，1 断开
 */
public class TcpConnection {

    private final WorkThread mWorkThread;
    /**
     * Volatile, so EPusher.logout can read it from another thread.
     */
    private volatile int mTcpState = 1;

    public TcpConnection(String host, int port, EpushCallback callback) {
        mWorkThread = new WorkThread(this, callback, host, port);
    }

    public void connect() {
        mWorkThread.start();
    }

    public boolean write(byte[] data) {
        return mWorkThread.write(data);
    }

    public void disconnect() {
        mWorkThread.setThreadDie();
        mTcpState = 1;
    }

    public void disconnectAndCallback(int reason) {
        EpushUtil.loge("qob", "连接断开 reason=" + reason);
        disconnect();
    }

    public void setTcpState(int state) {
        mTcpState = state;
    }

    public int getTcpState() {
        return mTcpState;
    }
}
