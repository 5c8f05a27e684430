// Stands in for Firebase's FirebaseApp: holds the application context the other Firebase stand-ins use.
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
  private static FirebaseApp instance;

  private final Context applicationContext;

  private FirebaseApp(Context context) {
    applicationContext = context.getApplicationContext();
  }

  public static synchronized FirebaseApp initializeApp(Context context) {
    if (instance == null) instance = new FirebaseApp(context);
    return instance;
  }

  public static FirebaseApp getInstance() {
    return instance;
  }

  public Context getApplicationContext() {
    return applicationContext;
  }
}
