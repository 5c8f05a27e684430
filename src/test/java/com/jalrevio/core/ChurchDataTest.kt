/*
 * Checks the church-data flows against the server's fixtures: splash routing and the church files
 * it saves, switching church from the list, menu filtering, the cultos pager order, push topic
 * registration, the offline retry dialog and the light plan's menu. The helpers set
 * Prefs.idIgreja360 before a screen opens and log in through UsuarioViewModel without the UI. They
 * also read server.records() as JSON to see what the app sent. Church 214 is the default; 215 is
 * used for the second church and the light plan.
 */
package com.jalrevio.core

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.firebase.iid.FirebaseInstanceId
import com.jalrevio.app.AppModule
import com.jalrevio.core.activities.conta.BemVindoActivity
import com.jalrevio.core.activities.conta.UsuarioRepository
import com.jalrevio.core.activities.conta.UsuarioViewModel
import com.jalrevio.core.activities.listaigrejas.ListaIgrejasActivity
import com.jalrevio.core.activities.main.MainScrollActivity
import com.jalrevio.core.activities.main.MenuAdapter
import com.jalrevio.core.activities.splash.SplashActivity
import com.jalrevio.core.api.API
import com.jalrevio.core.utils.FilesUtil
import com.jalrevio.core.utils.Prefs
import com.jalrevio.standin.StandInServer
import java.io.File
import java.util.Calendar
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

class ChurchDataTest : AppTest() {
    /**
     * Used to log in, and expected as an extra push topic while that user is logged in.
     */
    private val email = "membro@igreja.example"

    private fun main(id: Int = 214): MainScrollActivity {
        Prefs.idIgreja360 = id
        return abre(MainScrollActivity::class.java)
    }

    private fun login() {
        Prefs.idIgreja360 = 214
        // The login runs asynchronously, so the wait ends only once the user has been stored in
        // Prefs.
        UsuarioViewModel(UsuarioRepository(API.create(AppModule.provideBuildConfigInfo()))).login(email, "senha123")
        espera { Prefs.usuario != null }
    }

    private fun menu(a: MainScrollActivity): List<String> {
        val r = a.findViewById<RecyclerView>(R.id.recyclerMenu)
        espera { r.adapter != null }
        val m = r.adapter as MenuAdapter
        // Each position is bound into a fresh holder rather than read from laid-out rows, so items
        // scrolled off screen are included too.
        return (0 until m.itemCount).map { p -> m.createViewHolder(r, 0).also { m.bindViewHolder(it, p) }.titulo.text.toString() }
    }

    private fun proxima(a: Activity): String {
        var i: Intent? = null
        // Captured inside the poll because nextStartedActivity removes the intent from the queue.
        espera { shadowOf(a).nextStartedActivity?.also { i = it } != null }
        return i!!.component!!.className
    }

    /**
     * "topicos" maps each token to its array of topics. optJSONArray gives null for a token never
     * seen, so null and an empty set mean different things to callers.
     */
    private fun topicos(token: String) = JSONObject(server.records()).getJSONObject("topicos").optJSONArray(token)
        ?.let { a -> (0 until a.length()).map { a.getString(it) }.toSet() }

    // Splash saves 214's info and files where FilesUtil reads them, renews a user's token, and routes by the terms flag.
    @Test
    fun splash() {
        val s = abre(SplashActivity::class.java)
        // With the terms not yet accepted, Splash routes to the welcome screen.
        assertEquals(BemVindoActivity::class.java.name, proxima(s))
        assertEquals("Igreja Nova Vida", Prefs.infoIgreja?.nome)
        assertTrue(Prefs.igrejaMostrarVideoFundo)
        for (n in listOf("iconLogoMarcaLogin.png", "iconLogoMarcaMenu.png", "imagemFundoMenu.jpg"))
            // Compares the bytes served from stubs/standin-files/214 with what FilesUtil reads
            // back from assets/214, proving Splash stored them at that path.
            assertArrayEquals(File("stubs/standin-files/214/$n").readBytes(), FilesUtil().retriveFileFromDirectory(s, "assets/214", n).readBytes())
        login()
        // The token is captured after login and before the second Splash, so the wait at the end
        // can see it renewed.
        val token = Prefs.token
        Prefs.aceitouTermos = true
        // With the terms accepted, the same Splash routes to the main screen instead.
        assertEquals(MainScrollActivity::class.java.name, proxima(abre(SplashActivity::class.java)))
        espera { Prefs.token != token }
    }

    // The list shows both churches; a tap stores 215 and restarts at Splash, whose welcome screen names 215.
    @Test
    fun listaIgrejas() {
        val l = abre(ListaIgrejasActivity::class.java)
        // Waits because the list arrives from the network.
        espera { textosVisiveis(l).containsAll(listOf("Igreja Nova Vida", "Igreja Batista Esperança")) }
        // Row index 1 is the second church, which is why 215 is expected in Prefs afterwards.
        l.findViewById<RecyclerView>(R.id.recyclerIgrejas).getChildAt(1).performClick()
        assertEquals(215, Prefs.idIgreja360)
        val s = segue(l)
        assertEquals(SplashActivity::class.java, s.javaClass)
        // segue(s) follows Splash to its next screen, which must name the newly chosen church.
        assertTrue(textosVisiveis(segue(s)).any { "Igreja Batista Esperança" in it })
    }

    // Background video from the bundled placeholder; menu without the inactive item and FACEBOOK (no link), titles in Portuguese, the scroll arrow, MOD_CARTEIRINHA stored.
    @Test
    fun menuPrincipal() {
        Prefs.igrejaMostrarVideoFundo = true
        val m = main()
        // The URI ends with the resource id of raw/main_video.
        assertTrue(shadowOf(m.findViewById<VideoView>(R.id.video)).videoURIString.endsWith("/${R.raw.main_video}"))
        // Fourteen titles in menu order; semServidor expects the same count.
        assertEquals(listOf("Ao Vivo", "Cultos", "Eventos", "Notícias", "Devocional", "Orações", "Doações", "Rádio", "Bíblia",
            "Atendimento", "Área do Membro", "Site", "Podcast", "Instagram"), menu(m))
        assertEquals(View.VISIBLE, m.findViewById<View>(R.id.btnScrollDown).visibility)
        // Waited on because the flag is stored asynchronously after the menu loads.
        espera { Prefs.carteirinhaMembro }
    }

    // Cultos pager: the one-off culto, then each recurrence by days from today.
    @Test
    fun cultos() {
        val m = main()
        val p = m.findViewById<ViewPager>(R.id.pagerCultos)
        espera { p.adapter != null }
        val dias = m.resources.getStringArray(R.array.dias_semana)
        // Calendar.DAY_OF_WEEK runs from 1 to 7, so hoje ranges over 0..6, the same indexing as
        // the pairs below and dias_semana.
        val hoje = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1
        // (dia - hoje + 7) % 7 is the number of days until that weekday, with 0 for today.
        // Example: hoje = 2 gives 5 for dia 0 and 1 for dia 3, so the dia 3 20:00 entry comes
        // before dia 0.
        val esperado = listOf("20:00") + listOf(0 to "10:00", 3 to "20:00").sortedBy { (it.first - hoje + 7) % 7 }
            .map { "${dias[it.first]} ${it.second}" }
        val a = p.adapter!!
        // instantiateItem builds every page's view, not only the one on screen.
        assertEquals(esperado, (0 until a.count).map { (a.instantiateItem(p, it) as View).findViewById<TextView>(R.id.diaCulto).text.toString() })
    }

    // Logged in: badge, installation, push token and topics incl. the email; after logout no badge and the email topic goes.
    @Test
    fun notificacoesEPush() {
        login()
        val m = main()
        espera { m.findViewById<View>(R.id.icNovaNotificacao).visibility == View.VISIBLE }
        // The same instance token the app registered, used to look up its topics on the server.
        val token = FirebaseInstanceId.getInstance().token!!
        val topicos = setOf("all", "igreja_214_all", "igreja_214_noticias", "igreja_214_cultos", "igreja_214_eventos")
        // While logged in, the email is added to the church's topic set.
        espera { topicos(token) == topicos + email }
        val r = JSONObject(server.records())
        assertEquals(Prefs.installationId, r.getJSONArray("instalacoes").getJSONObject(0).getString("installationId"))
        assertEquals(token, r.getJSONArray("devices").getJSONObject(0).getString("token"))
        // performClick returns true only once a click listener is attached, so the loop repeats
        // until the button is wired.
        espera { m.findViewById<View>(R.id.btnConta).performClick() }
        val conta = segue(m)
        conta.findViewById<View>(R.id.btnSair).performClick()
        // Logging out leads to a new main screen, after which the email topic must disappear.
        val m2 = segue(conta)
        espera { topicos(token) == topicos }
        assertEquals(View.GONE, m2.findViewById<View>(R.id.icNovaNotificacao).visibility)
    }

    // Server down: the retry dialog; retry reloads the menu once the server is back.
    @Test
    fun semServidor() {
        // The port is kept so that the restarted server matches the URL already in the system
        // property.
        val porta = server.port()
        server.stop()
        val m = main()
        // ProgressDialog is an AlertDialog too, so it is excluded to skip the loading dialog and
        // wait for the retry dialog.
        espera { ShadowAlertDialog.getLatestAlertDialog().let { it != null && it !is ProgressDialog && it.isShowing } }
        val d = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(m.getString(R.string.main_conexao_info), shadowOf(d).message)
        // Stored in server so that the @After step stops the restarted instance.
        server = StandInServer.start(porta)
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Retry reloads the full menu of 14 items, the same count as in menuPrincipal.
        assertEquals(14, menu(m).size)
    }

    // Filter in the light plan (215): FACEBOOK kept since 215 has a link, DOAÇÕES moved to its own button.
    @Test
    fun filtroMenuLight() {
        val m = main(215)
        // The light plan's filter leaves only these two items.
        assertEquals(listOf("Ao Vivo", "Facebook"), menu(m))
        assertEquals("Doações", m.findViewById<TextView>(R.id.tituloDoacoes).text)
    }
}
