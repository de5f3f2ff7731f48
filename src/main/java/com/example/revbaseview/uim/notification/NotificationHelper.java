/*
 * Posts heads-up notifications. The constructor fetches the NotificationManager and, on Android O
 * and later, registers the high-importance channel. Each send wraps an activity Intent in a
 * PendingIntent, gives it a time-based ID and posts it through that manager.
 */
package com.example.revbaseview.uim.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.example.revbaseview.R;
import com.example.revbaseview.base.RevAppContext;

/**
 * Shows push messages as heads-up notifications. Tapping one opens the target screen with the
 * push's details in the Bundle extra "notification".
 */
public class NotificationHelper {

    private static final String CHANNEL_ID = "high_priority";
    private final Context mContext;
    private final NotificationManager mManager;

    public NotificationHelper(Context context) {
        mContext = context;
        mManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O. Earlier versions rely on the builder's priority and
        // defaults instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.rbvw_notification_channel), NotificationManager.IMPORTANCE_HIGH));
        }
    }

    public void sendHighPriorityNotification(String title, String body, Class<?> target) {
        // With no Bundle, the target gets no "notification" extra.
        sendHighPriorityNotification(title, body, target, null);
    }

    public void sendHighPriorityNotification(String title, String body, Class<?> target, Bundle bundle) {
        Intent intent = new Intent(mContext, target);
        // NEW_TASK lets a non-activity context start the screen. CLEAR_TOP brings back an existing
        // instance of it and finishes the screens above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (bundle != null) {
            intent.putExtra("notification", bundle);
        }
        // The low 32 bits of the clock serve as both request code and notification ID. Each push
        // therefore keeps its own PendingIntent extras, since FLAG_UPDATE_CURRENT overwrites those
        // of a PendingIntent with the same code, and is posted beside earlier pushes rather than
        // over them.
        int id = (int) System.currentTimeMillis();
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // 0 means no app icon is known. A notification needs a small icon, so the system info icon
        // is used instead.
        int icon = RevAppContext.getInstance().getAppIcon();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.ic_dialog_info)
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        mManager.notify(id, builder.build());
    }
}
