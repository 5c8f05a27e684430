/*
 * Checks the settings and about screens and MyFirebaseMessagingService: registering a new token,
 * topic subscriptions on the server, and how each data push maps to a channel, an activity and a
 * notification id. push builds a MESSAGING_EVENT intent from string pairs and runs a new service
 * instance through create and one startCommand, so each call delivers one message. notif reads a
 * posted notification by id from the shadow NotificationManager. It returns the channel, the short
 * class name of the activity its PendingIntent opens and its externalId. topicos returns the
 * server's raw JSON array text for a token, or null when that token is unknown.
 */
package com.jalrevio.core

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.iid.FirebaseInstanceId
import com.jalrevio.app.AppModule
import com.jalrevio.app.BuildConfig
import com.jalrevio.core.activities.conta.UsuarioRepository
import com.jalrevio.core.activities.conta.UsuarioViewModel
import com.jalrevio.core.activities.notificacao.NotificacoesActivity
import com.jalrevio.core.api.API
import com.jalrevio.core.activities.conta.ConfiguracoesActivity
import com.jalrevio.core.activities.conta.SobreActivity
import com.jalrevio.core.commom_prefs.IgrejaInfo
import com.jalrevio.core.commom_prefs.Usuario360
import com.jalrevio.core.firebase.MyFirebaseMessagingService as F
import com.jalrevio.core.utils.Prefs
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class SettingsPushTest : AppTest() {
    /**
     * A getter, so each use takes the shadow of the application's current NotificationManager.
     */
    private val nm get() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))

    /**
     * Kept as JSON text, so tests compare it with exact strings such as "[\"noticias\"]".
     */
    private fun topicos(token: String) = JSONObject(server.records()).getJSONObject("topicos").optJSONArray(token)?.toString()

    private fun push(vararg extras: Pair<String, String>) {
        val i = Intent("com.google.firebase.MESSAGING_EVENT")
        extras.forEach { i.putExtra(it.first, it.second) }
        // Each push gets a fresh service built with this intent, using startId 1.
        Robolectric.buildService(F::class.java, i).create().startCommand(0, 1)
    }

    private fun notif(id: Int) = nm.getNotification(id).let { n ->
        val i = shadowOf(n.contentIntent).savedIntent
        // An externalId of 0 means the intent carries no such extra.
        Triple(n.channelId, i.component!!.className.substringAfterLast('.'), i.getIntExtra("externalId", 0))
    }

    private fun Activity.clica(id: Int): Intent {
        findViewById<View>(id).performClick()
        // Returns the intent the click started and removes it from the queue, or null when the
        // click started nothing.
        return shadowOf(this).nextStartedActivity
    }

    // The news switch (un)subscribes "noticias" for the install's token; pref and prime flag follow.
    @Test fun switchNoticias() {
        // The token the app registers for this install, under which the server stores its topics.
        val token = FirebaseInstanceId.getInstance().token!!
        val s = abre(ConfiguracoesActivity::class.java).findViewById<SwitchCompat>(R.id.switchNoticias)
        // The switch starts checked, so the first click turns news off and the server's list
        // becomes empty.
        assertTrue(s.isChecked)
        s.performClick()
        espera { topicos(token) == "[]" }
        s.performClick()
        // Turning it back on subscribes "noticias" and sets both Prefs flags, and the next click
        // clears all three.
        espera { topicos(token) == "[\"noticias\"]" && Prefs.primePushTopicoNoticias && Prefs.notificacaoNoticias }
        s.performClick()
        espera { topicos(token) == "[]" && !Prefs.primePushTopicoNoticias && !Prefs.notificacaoNoticias }
    }

    // No user, one store URL: no share/delete; version, 360 holder, church change, links.
    @Test fun configuracoesSemUsuario() {
        // Only the Google Play URL is set and no user is stored, for the no-user case.
        Prefs.infoIgreja = IgrejaInfo(nome = "Igreja X", urlGooglePlay = "gp")
        Prefs.isIgreja360 = true
        val a = abre(ConfiguracoesActivity::class.java)
        val t = textosVisiveis(a)
        assertTrue("Igreja X" in t && "Versão " + BuildConfig.VERSION_NAME in t)
        // With no user, both the share button and the delete-account button stay GONE.
        assertTrue(listOf(R.id.btnShare, R.id.btnExcluirConta).all { a.findViewById<View>(it).visibility == View.GONE })
        assertTrue(a.clica(R.id.trocarIgreja).component!!.className.endsWith(".ListaIgrejasActivity"))
        val p = a.clica(R.id.btnPrivacidade)
        // The privacy link opens as ACTION_VIEW on the string resource's URL.
        assertEquals(Intent.ACTION_VIEW to a.getString(R.string.conta_configuracoes_url_termos_privacidade), p.action to p.dataString)
        assertEquals(a.getString(R.string.conta_configuracoes_url_termos_servico), a.clica(R.id.btnTermos).dataString)
    }

    // User and both store URLs: share carries both, delete opens the confirmation.
    @Test fun configuracoesComUsuario() {
        Prefs.infoIgreja = IgrejaInfo(nome = "Igreja X", urlGooglePlay = "gp-url", urlAppleStore = "as-url")
        Prefs.user = Usuario360(id = 1, nome = "M", email = "m@x")
        val a = abre(ConfiguracoesActivity::class.java)
        // Share starts a chooser, whose EXTRA_INTENT holds the send intent with the text.
        val texto = a.clica(R.id.btnShare).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue("gp-url" in texto && "as-url" in texto)
        assertTrue(a.clica(R.id.btnExcluirConta).component!!.className.endsWith(".ConfirmarExclusaoActivity"))
    }

    // About screen: the site in the browser, the email in a mail composer.
    @Test fun sobre() {
        val a = abre(SobreActivity::class.java)
        val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        // Registers an activity for the mailto SENDTO intent, so the package manager has a handler
        // to resolve it to.
        shadowOf(a.packageManager).addResolveInfoForIntent(mail, ResolveInfo().apply { activityInfo = ActivityInfo().apply { applicationInfo = a.applicationInfo; name = "M" } })
        val site = a.clica(R.id.siteDesenvolvedor)
        assertEquals(Intent.ACTION_VIEW to "http://church-host.example", site.action to site.dataString)
        val email = a.clica(R.id.emailDesenvolvedor)
        // The mail intent carries exactly one address in EXTRA_EMAIL.
        assertEquals(Intent.ACTION_SENDTO to "contato@church-host.example", email.action to email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
    }

    // A new token is registered and subscribed to the general and enabled topics.
    @Test fun novoToken() {
        Prefs.idIgreja360 = 214
        // With event notifications off, igreja_214_eventos must be absent from the topics.
        Prefs.notificacaoEventos = false
        // A "token" key takes the new-token path: the device is registered and then subscribed.
        push("token" to "tk1")
        // The three prime flags are set once each subscription is done, so the server's records
        // are complete after this wait.
        espera { Prefs.primePushTopicoNoticias && Prefs.primePushTopicoVideos && Prefs.primePushTopicoAll }
        val r = JSONObject(server.records())
        assertTrue("\"tk1\"" in r.getJSONArray("devices").toString())
        val t = r.getJSONObject("topicos").getJSONArray("tk1")
        assertEquals(setOf("all", "igreja_214_all", "igreja_214_noticias", "igreja_214_cultos"), (0 until t.length()).map { t.getString(it) }.toSet())
    }

    // id_noticia opens NoticiaActivity with the id on the news channel, titled by the data's title; with news off, nothing.
    @Test fun pushNoticia() {
        push("id_noticia" to "7", "title" to "T", "message" to "M")
        // The id "7" arrives as a string and is read back as the int extra 7.
        assertEquals(Triple(F.CHANNEL_NOTICIA_ID, "NoticiaActivity", 7), notif(F.NOTIFICATIONS_ID_NOTICIA))
        val extras = nm.getNotification(F.NOTIFICATIONS_ID_NOTICIA).extras
        assertEquals("T" to "M", extras.getCharSequence(Notification.EXTRA_TITLE).toString() to extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        Prefs.notificacaoNoticias = false
        push("id_noticia" to "8")
        // With news off, the second push posts nothing, so only the first notification remains.
        assertEquals(1, nm.allNotifications.size)
    }

    // Each id key -> its activity, id and channel; empty data posts nothing.
    @Test fun roteamento() {
        push("gcm.notification.title" to "T", "gcm.notification.body" to "B")
        // A payload with only gcm.notification keys and no data keys posts nothing.
        assertTrue(nm.allNotifications.isEmpty())
        for ((chave, esperado) in listOf(
            "id_culto" to Triple(F.CHANNEL_CULTO_ID, "AoVivoActivity", F.NOTIFICATIONS_ID_CULTO),
            "id_event" to Triple(F.CHANNEL_EVENTO_ID, "EventoActivity", F.NOTIFICATIONS_ID_EVENTO),
            "id_oracao" to Triple(F.CHANNEL_ORACAO_ID, "OracaoActivity", F.NOTIFICATIONS_ID_ORACAO),
            "id_ebd" to Triple(F.CHANNEL_EBD, "EBDActivity", F.NOTIFICATIONS_ID_EBD),
            "id_devocional" to Triple(F.CHANNEL_DEVOCIONAL, "DevocionalActivity", F.NOTIFICATIONS_ID_DEVOCIONAL))) {
            push(chave to "5")
            // Each key posts under its own notification id, and copy swaps in 5 as the expected
            // externalId.
            assertEquals(esperado.copy(third = 5), notif(esperado.third))
        }
    }

    // A push with no known id opens the notifications list: the empty message without a user, the member's rows once logged in.
    @Test fun pushAbreNotificacoes() {
        push("title" to "T")
        // Opens the list with the intent saved in the default notification's PendingIntent, as
        // tapping it would.
        fun lista() = abre(NotificacoesActivity::class.java, shadowOf(nm.getNotification(F.NOTIFICATIONS_ID_DEFAULT).contentIntent).savedIntent)
        val vazia = lista()
        assertTrue(vazia.getString(R.string.notificacoes_vazio) in textosVisiveis(vazia))
        Prefs.idIgreja360 = 214
        UsuarioViewModel(UsuarioRepository(API.create(AppModule.provideBuildConfigInfo()))).login("membro@igreja.example", "senha123")
        espera { Prefs.usuario != null }
        val l = lista()
        espera { "Bem-vinda" in textosVisiveis(l) }
        // The screen title comes first, then the first row's title, message and date.
        assertEquals(listOf("NOTIFICAÇÕES", "Congresso de Jovens", "As inscrições estão abertas!", "02/01/2025 09:00"), textosVisiveis(l).take(4))
        // A page of LIMITE rows; the second (short) page comes when the list reaches its end.
        val r = l.findViewById<RecyclerView>(R.id.recyclerNotificacoes)
        // The first page holds exactly LIMITE rows.
        assertEquals(NotificacoesActivity.LIMITE, r.adapter!!.itemCount)
        // Scrolling to the end loads the next page; the server holds 12 rows in total.
        r.scrollBy(0, 5000)
        espera { r.adapter!!.itemCount == 12 }
    }
}
