/*
 * Checks what each main-menu item opens, along with the top-level helpers behind them:
 * abrirAoVivo, doacoesClicked, tokenIsLogado and menuItemClicked. It also covers the radio through
 * StreamingService, the live screens and the push target screens. principal opens the main screen
 * for a church and waits for its menu adapter. toca scrolls to a menu row by its title and taps
 * it, and item taps, follows the started activity with segue and checks its class. logado writes a
 * logged-in user straight into Prefs, with Usuario360 id 7 and token "tk", which is where the
 * user=7&token=tk suffixes come from.
 */
package com.jalrevio.core

import android.app.Activity
import android.content.*
import android.view.*
import android.view.View.MeasureSpec.*
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalrevio.core.activities.cultos.*
import com.jalrevio.core.activities.devocional.*
import com.jalrevio.core.activities.ebd.*
import com.jalrevio.core.activities.eventos.*
import com.jalrevio.core.activities.main.*
import com.jalrevio.core.activities.noticias.*
import com.jalrevio.core.activities.oracoes.*
import com.jalrevio.core.activities.podcast.*
import com.jalrevio.core.activities.radio.*
import com.jalrevio.core.activities.videos.*
import com.jalrevio.core.activities.webview.*
import com.jalrevio.core.commom_prefs.*
import com.jalrevio.core.utils.*
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

class MenuScreensTest : AppTest() {
    private fun principal(id: Int = 214): MainScrollActivity {
        // All three values are set before the activity opens; the wait then ends once the menu has
        // loaded and its adapter is attached.
        Prefs.aceitouTermos = true; Prefs.awnseredNotificationPermission = true; Prefs.idIgreja360 = id
        return abre(MainScrollActivity::class.java).also { m -> espera { m.findViewById<RecyclerView>(R.id.recyclerMenu).adapter != null } }
    }

    private fun Activity.toca(t: String) {
        // A RecyclerView only has holders for laid-out positions. For each index k it therefore
        // scrolls there and forces a 720x1280 measure and layout, so that position k has a holder.
        val r = findViewById<RecyclerView>(R.id.recyclerMenu); val d = window.decorView
        (0 until r.adapter!!.itemCount).asSequence().map { k ->
            r.scrollToPosition(k); d.measure(makeMeasureSpec(720, EXACTLY), makeMeasureSpec(1280, EXACTLY)); d.layout(0, 0, 720, 1280)
            // The sequence is lazy, so scrolling stops at the first matching title. With no match,
            // first throws NoSuchElementException.
            r.findViewHolderForAdapterPosition(k)!!.itemView
        }.first { it.findViewById<TextView>(R.id.tituloMenu).text == t }.performClick()
    }

    // Taps the item, follows the activity it started and asserts that activity's class.
    private fun Activity.item(t: String, c: Class<*>) = toca(t).let { segue(this) }.also { assertEquals(c, it.javaClass) }
    private val web = WebViewActivity::class.java
    // Removes the intent from the queue and returns null when nothing was started.
    private fun Activity.proxima() = shadowOf(this).nextStartedActivity
    private fun url(a: Activity) = shadowOf(a.findViewById<WebView>(R.id.webview)).lastLoadedUrl
    // Only the shown tabs are kept, in the order donations, bible, chat, which lets callers
    // destructure them.
    private fun abas(a: Activity) = listOf(R.id.abaDoacoes, R.id.abaBiblia, R.id.abaChat).map { a.findViewById<TextView>(it) }.filter { it.isShown }
    private fun logado() { Prefs.user = Usuario360(7); Prefs.usuario = Usuario(101); Prefs.token = "tk" }

    @Test // title-only items show their title
    fun itensSoTitulo() {
        val m = principal()
        mapOf("Cultos" to CultosActivity::class.java, "Eventos" to EventosActivity::class.java,
            "Notícias" to NoticiasActivity::class.java, "Devocional" to DevocionaisActivity::class.java, "Orações" to OracoesActivity::class.java
        ).forEach { (t, c) -> assertTrue(t.uppercase() in textosVisiveis(m.item(t, c))) }
    }

    @Test // web screens, podcast anchor, browser, donations
    fun itensWebEDoacoes() {
        val m = principal()
        // The bible item opens the in-app WebView on the church's bible URL.
        assertEquals("https://biblia.example/acf", url(m.item("Bíblia", web)))
        assertEquals("https://bot.example/novavida", url(m.item("Atendimento", WebViewBotActivity::class.java)))
        var s = m.item("Podcast", PodcastActivity::class.java)
        assertEquals("novavida", s.intent.getStringExtra("anchor")); assertTrue("PODCAST" in textosVisiveis(s))
        // Instagram is not opened in-app; its URL goes out as the data of the started intent.
        m.toca("Instagram"); assertEquals("https://www.instagram.com/igrejanovavida.example", m.proxima().dataString)
        s = m.item("Doações", web)
        assertEquals("https://doacoes.example/igreja/214", url(s)); assertTrue("DOAÇÕES" in textosVisiveis(s))
    }

    @Test // login-only item: dialog, then URL with user/token
    fun itemSoComLogin() {
        val m = principal()
        // Without a login nothing is started; a dialog titled "Login" appears instead.
        m.toca("Área do Membro"); assertNull(m.proxima())
        val d = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals("Login", d.title.toString())
        (d.view as ViewGroup).getChildAt(0).performClick()
        assertTrue(m.proxima().component!!.className.endsWith("LoginActivity"))
        m.usuarioViewModel.login("membro@igreja.example", "senha123"); espera { Prefs.usuario != null }
        // After a real login the URL carries the member's id (user=1) and the current token.
        assertEquals("https://membros.inpeaceapp.example/214?user=1&token=${Prefs.token}", url(m.item("Área do Membro", web)))
    }

    @Test // radio plays and pauses through StreamingService
    fun radioTocaEPausa() {
        val m = principal()
        // The service is built by hand and its binder registered, so that the radio screen's
        // bindService reaches this same instance.
        val svc = Robolectric.buildService(StreamingService::class.java).create().get()
        shadowOf(m.application).setComponentNameAndServiceForBindService(ComponentName(m, StreamingService::class.java), svc.onBind(null))
        val r = m.item("Rádio", RadioActivity::class.java)
        assertTrue("Rádio" in textosVisiveis(r))
        // Clearing first makes nextStartedService return the service intent started by this click
        // alone.
        fun toque(id: Int) = shadowOf(r).run { clearStartedServices(); r.findViewById<View>(id).performClick(); nextStartedService }
        var i = toque(R.id.btnPlayRadio)
        // Action 0 is play, carrying the church's radio URL.
        assertEquals(0, i.getIntExtra("Action", -1)); assertEquals("https://radio.example/novavida.mp3", i.getStringExtra("VideoUrl"))
        // The URL is pointed at the local server's radio.mp3 before the command is handed to the
        // service.
        svc.onStartCommand(i.putExtra("VideoUrl", server.url() + "radio.mp3"), 0, 1)
        val b = svc.onBind(null) as StreamingService.VideoServiceBinder; val p = b.getExoPlayerInstance()!!
        assertTrue(p.playWhenReady)
        // A second radio screen with the same intent binds to the playing service and should show
        // the pause button.
        val outra = abre(RadioActivity::class.java, r.intent)
        espera { outra.findViewById<View>(R.id.btnPauseRadio).isShown }
        // Action 1 is pause; the next line checks that the player stops playWhenReady.
        i = toque(R.id.btnPauseRadio); assertEquals(1, i.getIntExtra("Action", -1))
        svc.onStartCommand(i, 0, 2); assertFalse(p.playWhenReady)
        // Action 3 releases the player, after which the binder hands out null.
        svc.onStartCommand(Intent().putExtra("Action", 3), 0, 3); assertNull(b.getExoPlayerInstance())
    }

    @Test // live item opens the live page
    fun aoVivoAbreAPagina() {
        // AoVivoActivity opens the live page and finishes itself.
        val a = principal().item("Ao Vivo", AoVivoActivity::class.java)
        val c = segue(a); assertEquals(CultoAoVivoActivity::class.java, c.javaClass)
        assertEquals("https://www.youtube.com/embed/dQw4w9WgXcQ", url(c)); assertTrue("AO VIVO" in textosVisiveis(c))
        assertTrue(a.isFinishing)
        // For church 214 exactly the donation and bible tabs are shown; the chat tab is hidden.
        val (doacoes, biblia) = abas(c).also { assertEquals(2, it.size) }
        doacoes.performClick(); assertEquals("https://doacoes.example/igreja/214", c.proxima().getStringExtra("url"))
        biblia.performClick(); assertEquals("https://biblia.example/acf" to "Bíblia", c.proxima().run { getStringExtra("url") to getStringExtra("title") })
    }

    @Test // live tabs: only those that hold; chat opens the stream's YouTube chat
    fun aoVivoSoChat() {
        // An empty IgrejaInfo leaves no donation or bible tab, so only the chat tab shows, because
        // flagChat is set.
        Prefs.infoIgreja = IgrejaInfo()
        val c = abre(CultoAoVivoActivity::class.java, Intent().putExtra("aovivo", InfoCultoAoVivo("yt", flagChat = true)))
        abas(c).single().performClick()
        // The chat URL is built from the stream's YouTube id "yt".
        assertEquals("https://www.youtube.com/live_chat?v=yt", c.proxima().getStringExtra("url"))
    }

    @Test // external live from the menu: the live info's urlExterno; without one, the error text
    fun aoVivoExterno() {
        // For 215 the live item opens the external player on that church's URL.
        val v = principal(215).item("Ao Vivo", VideoExternoActivity::class.java)
        espera { url(v) == "https://video.example/esperanca" }
        Prefs.idIgreja360 = 214
        // Church 214 has no external live URL, so the error text is shown.
        val e = abre(VideoExternoActivity::class.java)
        espera { e.getString(R.string.aovivo_erro) in textosVisiveis(e) }
    }

    @Test // push targets show their item
    fun alvosDePush() {
        Prefs.idIgreja360 = 214
        // Each screen loads item 1 from the server from the externalId extra and shows its title.
        mapOf(NoticiaActivity::class.java to "Reforma do templo", OracaoActivity::class.java to "Oração pelos enfermos",
            EBDActivity::class.java to "Lição 1: A criação", DevocionalActivity::class.java to "Bom dia com Deus"
        ).forEach { (c, t) -> val a = abre(c, Intent().putExtra("externalId", 1)); espera { t in textosVisiveis(a) } }
    }

    @Test // abrirAoVivo per streaming service and temInfoParaAbas
    fun abrirAoVivoRamos() {
        // A bare Activity is enough to start intents from. v carries both a YouTube id and an
        // embedded URL, so each case shows which one was chosen.
        val a = abre(Activity::class.java); val v = InfoCultoAoVivo("yt", embeddedPlayerUrl = "emb")
        fun ig(s: String, d: Int? = null, g: String? = null, b: String? = null) = IgrejaInfo(servicoStreaming = s, flagPermitirDoacao = d, urlGatewayPagamentoExterno = g, urlBibliaExterna = b)
        fun caso(info: IgrejaInfo, ao: InfoCultoAoVivo, esperado: String) {
            Prefs.infoIgreja = info; abrirAoVivo(a, ao, "T"); val i = a.proxima()
            // single asserts that exactly one of the four extras is present, and the case is then
            // printed as short class name plus key=value, for example "CultoAoVivo
            // embeddedUrl=emb".
            val k = listOf("embeddedUrl", "idYoutube", "urlExterno", "video").single { i.hasExtra(it) }
            assertEquals(esperado, "${i.component!!.className.split('.').last().removeSuffix("Activity")} $k=${i.getStringExtra(k)}")
        }
        // In the first five cases the church allows donations or has a gateway, a bible URL or
        // chat, and they end at CultoAoVivo. They use the embedded URL, except when it is empty or
        // the service is youtube, where the YouTube id is used.
        caso(ig("twitch", 1), v, "CultoAoVivo embeddedUrl=emb")
        caso(ig("twitch", g = "g"), v.copy(embeddedPlayerUrl = ""), "CultoAoVivo idYoutube=yt")
        caso(ig("vimeo", b = "b"), v, "CultoAoVivo embeddedUrl=emb")
        caso(ig("facebook"), v.copy(flagChat = true), "CultoAoVivo embeddedUrl=emb")
        caso(ig("youtube", 1), v, "CultoAoVivo idYoutube=yt")
        // With none of that information, twitch goes to the external player with the embedded URL,
        // and vimeo goes to the fullscreen YouTube player.
        caso(ig("twitch", 0), v, "VideoExterno urlExterno=emb")
        caso(ig("vimeo"), v, "YoutubeFullscreen video=yt")
        // Called without a title, the intent carries no "titulo" extra.
        Prefs.infoIgreja = ig("", 1); abrirAoVivo(a, v); assertFalse(a.proxima().hasExtra("titulo"))
    }

    @Test // doacoesClicked: gateway, item URL, toast, inpeaceapp suffix
    fun doacoesRamos() {
        val a = abre(Activity::class.java)
        // With an external gateway, donations open in the WebView titled "Doações", whatever the
        // other arguments are.
        doacoesClicked(IgrejaInfo(urlGatewayPagamentoExterno = "https://g"), true, "https://i", a)
        val i = a.proxima(); assertEquals(web.name, i.component!!.className)
        assertEquals("https://g", i.getStringExtra("url")); assertEquals("Doações", i.getStringExtra("title"))
        // Without a gateway and with false, the item URL is opened as the intent's data.
        doacoesClicked(IgrejaInfo(), false, "https://i", a); assertEquals("https://i", a.proxima().dataString)
        // With neither a gateway nor an item URL, nothing starts and a "Doações em breve" toast is
        // shown.
        doacoesClicked(null, true, null, a); assertNull(a.proxima()); assertEquals("Doações em breve", ShadowToast.getTextOfLatestToast())
        logado()
        doacoesClicked(IgrejaInfo(urlGatewayPagamentoExterno = "https://inpeaceapp.example/d"), false, null, a)
        // With a user logged in, the inpeaceapp gateway URL gets the user id and token appended.
        assertEquals("https://inpeaceapp.example/d?user=7&token=tk", a.proxima().dataString)
        // The plain item URL stays unchanged even when a user is logged in.
        doacoesClicked(IgrejaInfo(), false, "https://i", a); assertEquals("https://i", a.proxima().dataString)
    }

    @Test // tokenIsLogado
    fun tokenIsLogadoRamos() {
        // Without a logged-in user the URL is returned unchanged, even when the flag is true.
        assertEquals("u", "u".tokenIsLogado(true))
        logado()
        assertEquals("u", "u".tokenIsLogado(false))
        // With a user, the flag decides whether the suffix is added. It starts with ? or &,
        // depending on whether the URL already has a query.
        assertEquals("u?user=7&token=tk", "u".tokenIsLogado(true)); assertEquals("u?a=1&user=7&token=tk", "u?a=1".tokenIsLogado(true))
    }

    @Test // menuItemClicked's fallbacks, abrirOutroApp's store page
    fun menuItemFallbacks() {
        val m = principal()
        // The "Site" item opens the church's site as the data of the started intent.
        m.toca("Site"); assertEquals("https://novavida.example", m.proxima().dataString)
        logado()
        // An unknown code with flagRequerAutenticacao falls back to opening the URL with user and
        // token appended.
        m.menuItemClicked(ItemMenu(codigo = "X", url = "https://x", flagRequerAutenticacao = true))
        assertEquals("https://x?user=7&token=tk", m.proxima().dataString)
        // flagWebView sends the URL to WebViewActivity, titled by nomePortuguesBrasil.
        m.menuItemClicked(ItemMenu(codigo = "X", url = "https://x", nomePortuguesBrasil = "X", flagWebView = true))
        val i = m.proxima(); assertEquals(web.name, i.component!!.className)
        assertEquals("https://x", i.getStringExtra("url")); assertEquals("X", i.getStringExtra("title"))
        m.menuItemClicked(ItemMenu(codigo = "MARANATA_RADIO"))
        // This code opens a store page by package id rather than a URL.
        assertEquals("market://details?id=com.jalrevio.radio.maanaim", m.proxima().dataString)
    }
}
