package com.jalrevio.core.activities.videos

import android.os.Bundle
import com.jalrevio.core.BaseActivity
import com.jalrevio.core.activities.webview.abreWebView

class VideoExternoActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        abreWebView(intent.getStringExtra("urlExterno"), intent.getStringExtra("titulo"))
    }
}
