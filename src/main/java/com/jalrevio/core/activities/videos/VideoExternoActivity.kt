/*
 * Opens a WebView titled by "titulo" and loads "urlExterno" when given. Without it, the activity
 * asks CultosViewModel for the live info and loads its urlExterno, or shows the aovivo_erro text
 * in the title view when that link is missing.
 */
package com.jalrevio.core.activities.videos

import android.os.Bundle
import android.webkit.WebView
import androidx.activity.viewModels
import com.jalrevio.core.BaseActivity
import com.jalrevio.core.R
import com.jalrevio.core.activities.cultos.CultosViewModel
import com.jalrevio.core.activities.mostraTitulo
import com.jalrevio.core.activities.webview.abreWebView

class VideoExternoActivity : BaseActivity() {

    private val cultosViewModel: CultosViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val titulo = intent.getStringExtra("titulo")
        val url = intent.getStringExtra("urlExterno")
        abreWebView(url, titulo)
        // From the menu no URL is handed: the church's live info gives it.
        if (url == null) cultosViewModel.getAoVivo { aoVivo ->
            val externo = aoVivo?.urlExterno
            // Null live info and an empty link both take the error branch.
            if (externo.isNullOrEmpty()) mostraTitulo(titulo).setText(R.string.aovivo_erro)
            else findViewById<WebView>(R.id.webview).loadUrl(externo)
        }
    }
}
