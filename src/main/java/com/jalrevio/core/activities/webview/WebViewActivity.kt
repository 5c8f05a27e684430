package com.jalrevio.core.activities.webview

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.jalrevio.core.BaseActivity
import com.jalrevio.core.R
import com.jalrevio.core.extension.initDarkToolbar

class WebViewActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        abreWebView(intent.getStringExtra("url"), intent.getStringExtra("title"))
    }
}

/** Layout (activity_webview ou outro com toolbar e webview): toolbar com o título e a URL (se houver) num WebView com JavaScript. */
fun AppCompatActivity.abreWebView(url: String?, titulo: String?, layout: Int = R.layout.activity_webview) {
    setContentView(layout)
    initDarkToolbar(findViewById(R.id.toolbar), titulo)
    findViewById<WebView>(R.id.webview).apply {
        settings.javaScriptEnabled = true
        webViewClient = WebViewClient()
        if (!url.isNullOrEmpty()) loadUrl(url)
    }
}

fun youtubeEmbed(id: String?) = "https://www.youtube.com/embed/$id"
