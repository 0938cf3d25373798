/*
 * Runs one TCP connection on its own thread. run resolves and connects to host:port with a
 * 20-second timeout and opens both streams. It then loops, reading up to 4 KB at a time and
 * handing each chunk to the callback. Along the way it reports state to the owning TcpConnection:
 * 3 while connecting, 2 once the streams are ready and 1 on failure. Failures go through
 * disconnectAndCallback with reason 0 (other connect error), 1 (connect timeout), 2 (stream
 * error), 3 (read error) or 4 (end of stream). write is called from other threads using the stream
 * that run opened. setThreadDie or close detach the owner so that any later event is dropped.
 */
package com.synedex.pushlib.pushcore;

import android.util.Log;

import com.synedex.pushlib.util.EpushUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;

public class WorkThread extends Thread {

    /**
     * Volatile so that a close from another thread is seen by run's checks before and after the
     * blocking connect.
     */
    private volatile boolean needdisconnect = false;

    /**
     * Both fields are nulled by setThreadDie and close, and every notifying helper checks both, so
     * a detached thread reports nothing.
     */
    private TcpConnection mTcpConnection;
    private EpushCallback mCallback;

    private String mTcpHost;
    private int mTcpPort;

    private Socket mSocket;
    private InputStream mInStream;
    private OutputStream mOutStream;


    public WorkThread(TcpConnection tcpConnection, EpushCallback callback,String host,int port) {
        super(WorkThread.class.getSimpleName());
        this.mTcpConnection = tcpConnection;
        this.mCallback = callback;
        this.mTcpHost = host;
        this.mTcpPort = port;
    }

    /**
     * Null until run has opened the streams, and again after close.
     */
    public OutputStream getOutStream() {
        return mOutStream;
    }

    @Override
    public void run() {
        try {
            // Handles a close that happened before the thread started.
            if (needdisconnect) {
                close();
                return;
            }

            setTcpState(3);

            final InetAddress inetAddress = InetAddress.getByName(mTcpHost);
            mSocket = new Socket();
            mSocket.connect(new InetSocketAddress(inetAddress, mTcpPort), 20 * 1000);
            EpushUtil.loge("qob", "连接完成");
            // close may have run during the blocking connect; the new socket is then closed
            // instead of used.
            if (needdisconnect) {
                EpushUtil.loge("qob", "连接成功后，需要断开");
                close();
                return;
            }
        } catch (IOException | NullPointerException e) {
            e.printStackTrace();
            setTcpState(1);
            EpushUtil.loge("qob", "Socket连接异常:" + e.toString() + e.getClass().getName() + Thread.currentThread());
            // The exact class is compared, so only a SocketTimeoutException itself maps to reason
            // 1; anything else maps to 0.
            if (e.getClass() == SocketTimeoutException.class) {
                disconnectAndCallback(1);
            } else {
                disconnectAndCallback(0);
            }
            return;
        }

        try {
            mInStream = mSocket.getInputStream();
            mOutStream = mSocket.getOutputStream();
            EpushUtil.loge("qob", "流获取成功");
        } catch (IOException e) {
            EpushUtil.loge("qob", "流获取失败");
            setTcpState(1);
            e.printStackTrace();
            disconnectAndCallback(2);
            return;
        }

        //上下行流 获取成功，开始读状态

        setTcpState(2);
        connSucc();

        // A read may return fewer bytes than were sent, so one message can arrive as several
        // chunks. Each chunk is copied to its exact length: a read of 100 bytes yields a 100-byte
        // array.
        byte[] buffer = new byte[1024 * 4];
        int read;
        try {
            while (true) {
                if (mInStream != null) {
                    read = mInStream.read(buffer);
                    // -1 means the peer closed the stream, which is reported as reason 4.
                    if (read < 0) {
                        readFaild();
                        break;
                    }

                    byte[] body = new byte[read];
                    System.arraycopy(buffer, 0, body, 0, read);
                    onReceiveData(body);
                } else {
                    Log.d("qob", "mInStream: is null");
                    readFaild();
                    break;
                }
            }
        } catch (IOException e) {
            // When close shuts the socket from another thread, the blocked read throws here. The
            // handles were already nulled, so neither the state change nor the callback fires.
            e.printStackTrace();
            setTcpState(1);
            disconnectAndCallback(3);
        }
    }


    /**
     * The field is read once into a local, so a concurrent close that nulls it cannot cause a null
     * dereference between the check and the write. Returns true only after the whole array is
     * written and flushed.
     */
    public boolean write(final byte[] pData) {
        try {
            final OutputStream out = mOutStream;
            if (out == null) {
                Log.d("qob", "mOutStream: is null");
                writeFailed();
                return false;
            }
            out.write(pData);
            out.flush();
            if (isWorked()) {
                mCallback.onWriteSuccess(mTcpConnection);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            writeFailed();
        }
        return false;
    }


    private void writeFailed() {
        if (isWorked()) {
            setTcpState(1);
            mCallback.onWriteFailed(mTcpConnection);
        }
    }


    private void readFaild() {
        if (isWorked()) {
            setTcpState(1);
            disconnectAndCallback(4);
        }
    }

    private boolean isWorked() {
        return (mCallback != null && mTcpConnection != null);
    }

    private void close() {
        // Locks on TcpConnection.class, so close shares its lock with any other code that
        // synchronises on that class.
        synchronized (TcpConnection.class) {
            // Handles are cleared before the socket closes, so errors that the close causes in run
            // are not reported. setNullHandle still reports state 1 first if the handles are set.
            setNullHandle();
            needdisconnect = true;
            try {
                if (mSocket != null) {
                    mSocket.close();
                }
                if (mInStream != null) {
                    mInStream.close();
                    mInStream = null;
                }
                if (mOutStream != null) {
                    mOutStream.close();
                    mOutStream = null;
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                mOutStream = null;
            }
            this.interrupt();
        }
    }

    /**
     * Handles are nulled before close, so the setTcpState(1) inside setNullHandle does nothing and
     * the owner gets no final state from this path.
     */
    public void setThreadDie() {
        mTcpConnection = null;
        mCallback = null;
        close();
    }


    private void setNullHandle() {
        setTcpState(1);
        mTcpConnection = null;
        mCallback = null;
    }


    private void disconnectAndCallback(int reason) {
        if (mTcpConnection != null && mCallback != null) {
            mTcpConnection.disconnectAndCallback(reason);
        }
    }

    private void setTcpState(int state) {
        if (mTcpConnection != null && mCallback !=null){
            mTcpConnection.setTcpState(state);
        }
    }

    private void connSucc() {
        if (mTcpConnection != null && mCallback != null) {
            mCallback.onConnected(mTcpConnection);
        }
    }

    private void onReceiveData(byte[] body) {
        if (mTcpConnection != null && mCallback != null) {
            mCallback.onReceiveData(mTcpConnection, body);
        }
    }
}
