/*
 * Like WebViewActivity, loads the "url" extra in abreWebView's JavaScript-enabled WebView under
 * the "title" extra.
 */
package com.jalrevio.core.activities.webview

import android.os.Bundle
import com.jalrevio.core.BaseActivity

class WebViewBotActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        abreWebView(intent.getStringExtra("url"), intent.getStringExtra("title"))
    }
}
