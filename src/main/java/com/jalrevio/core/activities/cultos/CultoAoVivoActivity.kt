package com.jalrevio.core.activities.cultos

import android.os.Bundle
import com.jalrevio.core.activities.webview.abreWebView
import com.jalrevio.core.activities.webview.youtubeEmbed
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CultoAoVivoActivity : Hilt_CultoAoVivoActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra("embeddedUrl") ?: youtubeEmbed(intent.getStringExtra("idYoutube"))
        abreWebView(url, intent.getStringExtra("titulo"))
    }
}
