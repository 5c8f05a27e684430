/*
 * Opens a live broadcast in a web view, using the embeddedUrl extra or else an embed built from
 * idYoutube. Below the player it shows or hides donation, Bible and chat tabs, based on the church
 * info in Prefs and the aovivo extra.
 */
package com.jalrevio.core.activities.cultos

import android.os.Bundle
import android.view.View
import com.jalrevio.core.R
import com.jalrevio.core.activities.webview.WebViewActivity
import com.jalrevio.core.activities.webview.abreWebView
import com.jalrevio.core.activities.webview.youtubeEmbed
import com.jalrevio.core.utils.Prefs
import com.jalrevio.core.utils.doacoesClicked
import dagger.hilt.android.AndroidEntryPoint
import org.jetbrains.anko.startActivity

/** The live player and, under it, a tab for each thing abrirAoVivo's temInfoParaAbas counts. */
@AndroidEntryPoint
class CultoAoVivoActivity : Hilt_CultoAoVivoActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // embeddedUrl wins when present; idYoutube is read only when embeddedUrl is missing.
        val url = intent.getStringExtra("embeddedUrl") ?: youtubeEmbed(intent.getStringExtra("idYoutube"))
        abreWebView(url, intent.getStringExtra("titulo"), R.layout.activity_culto_ao_vivo)

        val info = Prefs.infoIgreja
        val aoVivo = intent.getSerializableExtra("aovivo") as? InfoCultoAoVivo
        // The donations tab shows when flagPermitirDoacao is 1 or an external payment gateway URL
        // exists. A null info fails both tests and hides the tab.
        aba(R.id.abaDoacoes, info?.flagPermitirDoacao == 1 || info?.urlGatewayPagamentoExterno != null) {
            doacoesClicked(info, true, null, this)
        }
        aba(R.id.abaBiblia, info?.urlBibliaExterna != null) {
            startActivity<WebViewActivity>("url" to info?.urlBibliaExterna, "title" to getString(R.string.aovivo_biblia))
        }
        // The chat tab needs flagChat true and a non-empty broadcast id, because that id is placed
        // into the chat URL.
        aba(R.id.abaChat, aoVivo?.flagChat == true && !aoVivo.id.isNullOrEmpty()) {
            startActivity<WebViewActivity>("url" to "https://www.youtube.com/live_chat?v=${aoVivo?.id}", "title" to getString(R.string.aovivo_chat))
        }
    }

    /**
     * The click listener is attached whether or not the view is shown; a view set to GONE receives
     * no taps.
     */
    private fun aba(id: Int, mostra: Boolean, onClick: () -> Unit) {
        findViewById<View>(id).apply {
            visibility = if (mostra) View.VISIBLE else View.GONE
            setOnClickListener { onClick() }
        }
    }
}
