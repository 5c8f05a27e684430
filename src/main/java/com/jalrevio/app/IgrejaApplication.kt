package com.jalrevio.app

import com.google.firebase.FirebaseApp
import com.jalrevio.core.utils.Prefs
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class IgrejaApplication : Hilt_IgrejaApplication() {

    override fun onCreate() {
        // Prefs must be ready before any activity or service reads it.
        Prefs.init(this)
        FirebaseApp.initializeApp(this)
        super.onCreate()
    }
}
