/*
 * Keeps one push connection in static state and turns its newline-delimited JSON into PushMessage
 * objects for the app. config must run before login, which returns false while the host is empty.
 * registerReceiver should run before messages arrive, since lines received while no receiver is
 * set are dropped. login closes any current connection through logout, then opens a TcpConnection
 * whose Session sends the login line once connected and hands each parsed line to the receiver.
 */
package com.synedex.epark.epushlib;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.synedex.epark.epushlib.entity.PushMessage;
import com.synedex.epark.epushlib.receiver.EPushReceiver;
import com.synedex.pushlib.pushcore.EpushCallback;
import com.synedex.pushlib.pushcore.TcpConnection;
import com.synedex.pushlib.util.EpushUtil;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * 推送SDK入口
 * <p>
 * 协议：TCP上按行分隔的JSON（UTF-8）。
 * 客户端 → 服务器：{"cmd":"login","uid":"…","app":"…"}，{"cmd":"logout"}；
 * 服务器 → 客户端：{"type":2|3,"title":"…","content":"…","id":"…"}
 */
public class EPusher {

    private static final Gson GSON = new Gson();

    private static EPushReceiver sReceiver;
    private static String sHost;
    private static int sPort;
    private static String sName;
    private static TcpConnection sConnection;

    public static void registerReceiver(Context context, EPushReceiver.OnHandleDataCallback callback) {
        sReceiver = new EPushReceiver(context, callback);
    }

    public static void config(String host, int port, String name) {
        sHost = host;
        sPort = port;
        sName = name;
    }

    /**
     * 以uid登录推送服务器；未配置或uid为空时返回false
     */
    public static synchronized boolean login(Context context, String uid) {
        if (TextUtils.isEmpty(sHost) || TextUtils.isEmpty(uid)) {
            return false;
        }
        // sConnection only ever holds the newest connection; the previous one is logged out and
        // closed on its own thread.
        logout(context);
        sConnection = new TcpConnection(sHost, sPort, new Session(uid));
        sConnection.connect();
        return true;
    }

    public static synchronized void logout(Context context) {
        final TcpConnection connection = sConnection;
        if (connection == null) {
            return;
        }
        // Cleared before the background thread runs, so a login right after this call sees no
        // connection and does not close the new one.
        sConnection = null;
        // 网络写不能在主线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The logout line is sent only while the state is 2 (connected); otherwise the
                // connection is just closed.
                if (connection.getTcpState() == 2) {
                    JsonObject json = new JsonObject();
                    json.addProperty("cmd", "logout");
                    connection.write(toLine(json));
                }
                connection.disconnect();
            }
        }).start();
    }

    /**
     * One message per line: the JSON text plus a newline, as UTF-8 bytes, e.g. {"cmd":"logout"}
     * followed by a newline.
     */
    private static byte[] toLine(JsonObject json) {
        return (json.toString() + "\n").getBytes(StandardCharsets.UTF_8);
    }

    private static class Session implements EpushCallback {

        private final String uid;
        private final ByteArrayOutputStream line = new ByteArrayOutputStream();

        Session(String uid) {
            this.uid = uid;
        }

        @Override
        public void onConnected(TcpConnection connection) {
            JsonObject json = new JsonObject();
            json.addProperty("cmd", "login");
            json.addProperty("uid", uid);
            json.addProperty("app", sName);
            connection.write(toLine(json));
        }

        @Override
        public void onReceiveData(TcpConnection connection, byte[] data) {
            // 一次读到的数据可能含半行，留到下次拼接
            for (byte b : data) {
                // Bytes are kept until a newline, so a line or a UTF-8 character split across
                // reads is decoded whole; for data "ab\ncd", "ab" is parsed and "cd" waits for the
                // next read.
                if (b != '\n') {
                    line.write(b);
                    continue;
                }
                String text = new String(line.toByteArray(), StandardCharsets.UTF_8);
                line.reset();
                try {
                    PushMessage message = GSON.fromJson(text, PushMessage.class);
                    // Gson gives null for an empty line, so blank lines are skipped.
                    if (message != null && sReceiver != null) {
                        sReceiver.receive(message);
                    }
                } catch (JsonParseException e) {
                    EpushUtil.loge("qob", "消息解析失败:" + text);
                }
            }
        }

        @Override
        public void onWriteSuccess(TcpConnection connection) {
        }

        @Override
        public void onWriteFailed(TcpConnection connection) {
            EpushUtil.loge("qob", "写入失败");
        }
    }
}
