/*
 * Shows the developer information screen, where tapping the site text opens a browser and tapping
 * the email text opens a mail composer.
 */
package com.jalrevio.core.activities.conta

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.jalrevio.core.BaseActivity
import com.jalrevio.core.R
import com.jalrevio.core.extension.initToolbar
import org.jetbrains.anko.browse
import org.jetbrains.anko.email

class SobreActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sobre_desenvolvedor)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        initToolbar(toolbar)

        findViewById<TextView>(R.id.siteDesenvolvedor).setOnClickListener {
            browse("http://${getString(R.string.sobre_desenvolvedor_site)}")
        }

        findViewById<TextView>(R.id.emailDesenvolvedor).setOnClickListener {
            // Subject and body are passed empty.
            email(getString(R.string.sobre_desenvolvedor_email), "", "")
        }
    }
}
