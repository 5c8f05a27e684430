// Stands in for Firebase Cloud Messaging's service: a MESSAGING_EVENT intent delivers a new token or a message.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns each MESSAGING_EVENT intent into onNewToken or onMessageReceived; the real FCM service
 * delivers a new token under its own separate action instead.
 */
public abstract class FirebaseMessagingService extends Service {
  private static final String NOTIFICATION = "gcm.notification.";

  public void onNewToken(String token) {
  }

  public void onMessageReceived(RemoteMessage remoteMessage) {
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    Bundle extras = intent == null ? null : intent.getExtras();
    if (extras != null && "com.google.firebase.MESSAGING_EVENT".equals(intent.getAction())) {
      String token = extras.getString("token");
      if (token != null) {
        onNewToken(token);
      } else {
        // FCM's "gcm.notification.title" / ".body" make the notification; every other String extra is data.
        Map<String, String> data = new HashMap<>();
        for (String key : extras.keySet()) {
          Object value = extras.get(key);
          if (value instanceof String && !key.startsWith(NOTIFICATION)) data.put(key, (String) value);
        }
        String title = extras.getString(NOTIFICATION + "title");
        String body = extras.getString(NOTIFICATION + "body");
        onMessageReceived(new RemoteMessage(data,
            title == null && body == null ? null : new RemoteMessage.Notification(title, body)));
      }
    }
    stopSelf(startId);
    return START_NOT_STICKY;
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
