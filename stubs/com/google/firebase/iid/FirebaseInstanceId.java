// Stands in for Firebase Instance ID: one push token per install, kept in the SharedPreferences "firebase_stub".
package com.google.firebase.iid;

import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;

import java.util.UUID;

public final class FirebaseInstanceId {
  private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

  public static FirebaseInstanceId getInstance() {
    return INSTANCE;
  }

  public synchronized String getToken() {
    SharedPreferences prefs = FirebaseApp.getInstance().getApplicationContext()
        .getSharedPreferences("firebase_stub", 0);
    String token = prefs.getString("token", null);
    if (token == null) {
      token = UUID.randomUUID().toString();
      prefs.edit().putString("token", token).apply();
    }
    return token;
  }
}
