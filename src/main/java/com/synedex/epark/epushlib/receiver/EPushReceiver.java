/*
 * Moves messages from the connection's thread to the main thread: receive posts a Runnable to a
 * Handler on the context's main looper, so the app's callback runs there in posting order.
 */
package com.synedex.epark.epushlib.receiver;

import android.content.Context;
import android.os.Handler;

import com.synedex.epark.epushlib.entity.PushMessage;

/**
 * 把连接线程上收到的消息转到主线程交给应用的回调
 */
public class EPushReceiver {

    public interface OnHandleDataCallback {
        void onHandleData(PushMessage message);
    }

    private final Handler mHandler;
    private final OnHandleDataCallback mCallback;

    public EPushReceiver(Context context, OnHandleDataCallback callback) {
        mHandler = new Handler(context.getMainLooper());
        mCallback = callback;
    }

    public void receive(final PushMessage message) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onHandleData(message);
            }
        });
    }
}
