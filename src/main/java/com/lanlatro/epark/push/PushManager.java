/*
 * Turns incoming push messages into Android notifications. init stores the context, registers this
 * object with EPusher as the data callback and applies the configuration, so it must run before
 * any message arrives. login and logout pass straight through to EPusher. onHandleData drops
 * messages with empty content, sends type 2 to a plain notification and type 3 to a heads-up
 * notification that can open FeedbackDetailsActivity, and ignores other types. Both send paths
 * share the title, content and ticker helpers, the rolling notifySequence for ids, and one lazily
 * created channel on Android O and later.
 */
package com.lanlatro.epark.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;

import com.synedex.epark.epushlib.EPusher;
import com.synedex.epark.epushlib.entity.PushMessage;
import com.synedex.epark.epushlib.receiver.EPushReceiver;
import com.lanlatro.epark.R;
import com.lanlatro.epark.mine.ui.activity.FeedbackDetailsActivity;

import java.security.SecureRandom;

/**
 * 推送管理类
 * <p>
 * 在推送SDK的封装基础上针对项目进行作定制的处理
 */
public class PushManager implements EPushReceiver.OnHandleDataCallback {
    /**
     * These codes are compared with PushMessage.getTypeInt(). Each also serves as the
     * thousands part of the notification id.
     */
    private static final int PUSH_TYPE_COMMON = 2;//普通通知
    private static final int PUSH_TYPE_HEADS_UP_CLICK = 3;//用户反馈回复通知可以显示在屏幕上方，点击有效
    /**
     * Set by init. getContext dereferences it, so every method that uses getContext depends on
     * init having run.
     */
    private Context context;
    // Starts at a random place in 0..998 and counts on from there, so no id repeats before 999
    // notifications.
    private int notifySequence = new SecureRandom().nextInt(999);
    /**
     * Hands out the application context rather than the context passed to init.
     */
    private Context getContext() {
        return context.getApplicationContext();
    }

    public void init(Context context, String factory, int type, String appFlag) {
        this.context = context;
        // Makes this object the receiver, so pushed data arrives in onHandleData.
        EPusher.registerReceiver(getContext(), this);
        EPusher.config(factory, type, appFlag);
    }

    public static boolean login(Context context, String app_user_id) {
        return EPusher.login(context, app_user_id);
    }

    public static void logout(Context context) {
        EPusher.logout(context);
    }

    @Override
    public void onHandleData(PushMessage message) {
        String msg = message.getContent();
        // Messages with null or empty content are dropped before the type is checked. This applies
        // even to type 3, whose displayed text is fixed.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // Types other than 2 and 3 produce no notification.
        switch (message.getTypeInt()) {
            case PUSH_TYPE_COMMON:
                // The type is passed on so it becomes the thousands part of the notification id.
                sendNotification(getContext(), message, message.getTypeInt());
                break;
            case PUSH_TYPE_HEADS_UP_CLICK:
                sendNotificationHeadsUp(getContext(), message, message.getTypeInt());
                break;
        }

    }

    private PendingIntent getContentIntent(Context context, PushMessage message, int notifyId) {
        PendingIntent contentIntent = null;
        // Only type 3 with a non-empty id gets an Intent. Every other case returns null, and the
        // caller must supply a fallback.
        int type = message.getTypeInt();
        Intent intent = null;
        switch (type) {
            case PUSH_TYPE_HEADS_UP_CLICK:
                String moduleId = message.getId();
                if (!TextUtils.isEmpty(moduleId)) {
                    intent = new Intent(context, FeedbackDetailsActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The message id is passed to FeedbackDetailsActivity as the "id" extra.
                    intent.putExtra("id", moduleId);
                }

                break;

        }
        if (intent != null) {
            // The request code is the notification's id, so each feedback notification keeps its
            // own PendingIntent and opens its own id.
            contentIntent = PendingIntent.getActivity(context, notifyId, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        return contentIntent;
    }

    private int getNotificationId(int type) {
        // type 3 gives ids 3000..3998. A repeated id replaces the notification already showing
        // under it.
        int sequence = notifySequence;
        // Advances with wrap-around: 998 is followed by 0, so the sequence stays in 0..998.
        notifySequence = (notifySequence + 1) % 999;
        // Type 2 gives 2000..2998. Because the sequence stays below 1000, ranges for different
        // types never overlap.
        return type * 1000 + sequence;
    }

    private String getNotificationTitle(Context context, PushMessage message) {
        String title = message.getTitle();
        // Falls back to the app_name string when the title is null or empty.
        return TextUtils.isEmpty(title) ? context.getString(R.string.app_name) : title;
    }

    private String getNotificationContent(Context context, PushMessage message) {
        String content = null;
        int type = message.getTypeInt();
        switch (type) {
            case PUSH_TYPE_HEADS_UP_CLICK:
                // Type 3 shows this fixed text instead of the pushed content.
                content = "您的意见反馈得到了回复，快去查看吧";
                break;
        }
        // For all other types the pushed content is shown, and null becomes "".
        if (content == null) content = message.getContent();
        return TextUtils.isEmpty(content) ? "" : content;
    }

    private String getNotificationTicker(Context context, PushMessage message) {
        String ticker = null;
        int type = message.getTypeInt();
        switch (type) {
            case PUSH_TYPE_HEADS_UP_CLICK:
                ticker = "您的意见反馈得到了回复，快去查看吧";
                break;
        }

        // For every type other than 3, the ticker is the same text as the content.
        return ticker == null ? getNotificationContent(context, message) : ticker;
    }

    private Notification.BigTextStyle getOreoBigTextStyle(String title, String content) {
        // Notification.Builder.setStyle takes a framework Notification.Style, so the compat style
        // from getCompatBigTextStyle cannot be used on the O+ path.
        Notification.BigTextStyle bigTextStyle = new Notification.BigTextStyle();
        bigTextStyle.setBigContentTitle(title);
        bigTextStyle.bigText(content);
        return bigTextStyle;
    }

    private NotificationCompat.BigTextStyle getCompatBigTextStyle(String title, String content) {
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.setBigContentTitle(title);
        bigTextStyle.bigText(content);
        return bigTextStyle;
    }

    /**
     * 普通的Notification显示
     */
    public  void sendNotification(Context context, PushMessage message, int type) {
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        // When the user has turned off notifications for the app, nothing is built and no id is
        // used up.
        boolean areNotificationsEnabled = notificationManagerCompat.areNotificationsEnabled();
        if (!areNotificationsEnabled) {
            return;
        }
        // The id is taken before the notification is built, so each shown notification advances
        // notifySequence once.
        int notifyId = getNotificationId(type);
        String title = getNotificationTitle(context, message);
        String content = getNotificationContent(context, message);
        String ticker = getNotificationTicker(context, message);
        Notification notification = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created once per PushManager and shared by both send methods. Sound
            // is turned off while lights and vibration stay on. If the NotificationManager is
            // null, the field is reset so a later call tries again. Once the system has a channel,
            // it keeps that channel's sound and importance, so editing these lines does not change
            // an existing channel.
            if (mNotificationChannel == null) {
                mNotificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
                mNotificationChannel.setSound(null, null);
                mNotificationChannel.enableLights(true);
                mNotificationChannel.enableVibration(true);
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (manager != null) {
                    manager.createNotificationChannel(mNotificationChannel);
                } else {
                    mNotificationChannel = null;
                }
            }
            // No content intent is attached to this notification.
            notification = new Notification.Builder(context, CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher))
                    .setContentTitle(title)
                    .setContentText(content)
                    .setTicker(ticker)
                    .setAutoCancel(true)
                    .setStyle(getOreoBigTextStyle(title, content)).build();
        } else {
            // Before O there are no channels, so DEFAULT_ALL requests the default sound, vibration
            // and lights on the notification itself.
            notification = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher))
                    .setContentTitle(title)
                    .setContentText(content)
                    .setTicker(ticker)
                    .setAutoCancel(true)
                    .setStyle(getCompatBigTextStyle(title, content))
                    .setDefaults(Notification.DEFAULT_ALL)
                    .build();
        }
        notificationManagerCompat.notify(notifyId, notification);
    }

    /**
     * Both send paths post under this one channel id.
     */
    private static final String CHANNEL_ID = "com.lanlatro.epark.pub.zichuan";
    private static final String CHANNEL_NAME = "zichuan";

    private NotificationChannel mNotificationChannel;

    /**
     * 显示在屏幕上方的Notification
     */

    private void sendNotificationHeadsUp(Context context, PushMessage message, int type) {
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        boolean areNotificationsEnabled = notificationManagerCompat.areNotificationsEnabled();
        if (!areNotificationsEnabled) {
            return;
        }
        int notifyId = getNotificationId(type);
        String title = getNotificationTitle(context, message);
        String content = getNotificationContent(context, message);
        String ticker = getNotificationTicker(context, message);
        // Uses the type, not the notification id, as request code, with FLAG_UPDATE_CURRENT. All
        // heads-up notifications of one type therefore share this PendingIntent, whose empty
        // Intent names no target.
        PendingIntent pushIntent =
                PendingIntent.getActivity(context, type, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PendingIntent contentIntent = getContentIntent(context, message, notifyId);
        // Without a feedback id, a tap falls back to the empty pushIntent.
        if (contentIntent == null) {
            contentIntent = pushIntent;
        }
        Notification notification = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (mNotificationChannel == null) {
                mNotificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
                mNotificationChannel.setSound(null, null);
                mNotificationChannel.enableLights(true);
                mNotificationChannel.enableVibration(true);
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (manager != null) {
                    manager.createNotificationChannel(mNotificationChannel);
                } else {
                    mNotificationChannel = null;
                }
            }
            // The full-screen intent is always pushIntent, even when a feedback content intent
            // exists; the content intent is what a tap opens.
            notification = new Notification.Builder(context, CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setTicker(ticker)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setAutoCancel(true)
                    .setContentIntent(contentIntent)
                    .setCategory(Notification.CATEGORY_MESSAGE)
                    .setVisibility(Notification.VISIBILITY_PUBLIC)
                    .setFullScreenIntent(pushIntent, true)
                    .build();
        } else {
            // On versions before O, priority is PRIORITY_DEFAULT and DEFAULT_ALL supplies sound,
            // vibration and lights.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setTicker(ticker)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setAutoCancel(true)
                    .setContentIntent(contentIntent)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setCategory(Notification.CATEGORY_MESSAGE)
                    .setVisibility(Notification.VISIBILITY_PUBLIC)
                    .setFullScreenIntent(pushIntent, true);
            notification = builder.build();
        }
        notificationManagerCompat.notify(notifyId, notification);
    }
}
