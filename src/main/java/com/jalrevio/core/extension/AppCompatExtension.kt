/*
 * Sets a Toolbar as the activity's action bar with a title uppercased in the default locale and an
 * up arrow, wiring that arrow either to the back-press path or to finishing the activity.
 */
package com.jalrevio.core.extension

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.jalrevio.core.R
import java.util.Locale

fun AppCompatActivity.initToolbar(toolbar: Toolbar, titulo: String = "") {
    setSupportActionBar(toolbar)
    supportActionBar?.setTitle(titulo.uppercase(Locale.getDefault()))
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    toolbar.setNavigationOnClickListener {
        onBackPressed()
    }
}

/**
 * A null titulo gives an empty title; with finishAcitivtyWhenBackPressed true the arrow calls
 * finish() directly, bypassing callbacks registered on onBackPressedDispatcher, and the title text
 * is always set to white.
 */
fun AppCompatActivity.initDarkToolbar(toolbar: Toolbar, titulo: String? = "", finishAcitivtyWhenBackPressed : Boolean = false) {
    setSupportActionBar(toolbar)
    supportActionBar?.title = titulo?.uppercase(Locale.getDefault()) ?: ""
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    toolbar.setNavigationOnClickListener {
        when(finishAcitivtyWhenBackPressed){
            true -> finish()
            else -> onBackPressedDispatcher.onBackPressed()
        }
    }
    toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white))
}
