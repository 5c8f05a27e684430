/*
 * Shows the YouTube embed page for the "video" extra in abreWebView's WebView, titled by "titulo";
 * a missing extra still yields an embed URL, ending in "null".
 */
package com.jalrevio.core.activities.videos

import android.os.Bundle
import com.jalrevio.core.BaseActivity
import com.jalrevio.core.activities.webview.abreWebView
import com.jalrevio.core.activities.webview.youtubeEmbed

class YoutubeFullscreenActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        abreWebView(youtubeEmbed(intent.getStringExtra("video")), intent.getStringExtra("titulo"))
    }
}
