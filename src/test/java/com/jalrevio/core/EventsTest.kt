/*
 * Checks the registrations screen against the server's three fixture accounts. It covers the
 * ongoing and finished tabs, opening a registration's event and its tickets, the error toast when
 * the token is rejected or the server is down, and the empty and error messages. entra clears the
 * stored user before each login, so the wait on the token only ends for the new account. Rows are
 * read from the RecyclerView's attached children, and msg reads the message view only while it is
 * shown.
 */
package com.jalrevio.core

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalrevio.app.AppModule
import com.jalrevio.core.activities.conta.UsuarioRepository
import com.jalrevio.core.activities.conta.UsuarioViewModel
import com.jalrevio.core.activities.eventos.EventoActivity
import com.jalrevio.core.activities.eventos.InscricoesActivity
import com.jalrevio.core.activities.eventos.ingresso.IngressosActivity
import com.jalrevio.core.api.API
import com.jalrevio.core.utils.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class EventsTest : AppTest() {
    private fun entra(email: String) {
        // Without clearing, the previous account's token would satisfy the wait straight away.
        Prefs.clearUser()
        Prefs.idIgreja360 = 214
        UsuarioViewModel(UsuarioRepository(API.create(AppModule.provideBuildConfigInfo()))).login(email, "senha123")
        espera { Prefs.token != null }
    }

    private fun InscricoesActivity.linhas(): List<View> {
        val r = findViewById<RecyclerView>(R.id.recyclerIngressos)
        // Only attached children are returned; that is enough here because each list holds at most
        // one row.
        return (0 until r.childCount).map { r.getChildAt(it) }
    }

    private fun View.nome() = findViewById<TextView>(R.id.nomeEvento).text.toString()

    /**
     * Returns null when msgFail is hidden, so tests can assert the message has gone.
     */
    private fun msg(a: InscricoesActivity) = a.findViewById<TextView>(R.id.msgFail).takeIf { it.isShown }?.text?.toString()

    // Ongoing and finished registrations split by dataFim; a row opens its event; its tickets button lists them.
    @Test fun inscricoes() {
        entra("membro@igreja.example")
        val a = abre(InscricoesActivity::class.java)
        // The ongoing tab is the default and holds a single registration for this account.
        espera { a.linhas().size == 1 }
        assertEquals("Congresso de Jovens", a.linhas()[0].nome())
        a.findViewById<View>(R.id.btnFiltrarFinalizado).performClick()
        // The finished tab swaps in the one registration whose dataFim has passed.
        espera { a.linhas().singleOrNull()?.nome() == "Retiro de Carnaval 2020" }
        a.findViewById<View>(R.id.btnFiltrarAndamento).performClick()
        espera { a.linhas().singleOrNull()?.nome() == "Congresso de Jovens" }
        a.linhas()[0].performClick()
        val evento = segue(a)
        assertEquals(EventoActivity::class.java, evento.javaClass)
        // The event's id travels in the externalId extra; 0 would mean the extra is missing.
        assertEquals(1, evento.intent.getIntExtra("externalId", 0))
        espera { "Congresso de Jovens" in textosVisiveis(evento) }
        // The list screen is still alive after segue, so its row can be clicked again.
        a.linhas()[0].findViewById<View>(R.id.btnIngressos).performClick()
        val ingressos = segue(a)
        assertEquals(IngressosActivity::class.java, ingressos.javaClass)
        val textos = textosVisiveis(ingressos).joinToString()
        // Only the tickets of the clicked event are listed, not those of the finished one.
        assertTrue("CJ-0001" in textos && "CJ-0002" in textos && "RC-0001" !in textos)
        // A token the server rejects makes the tickets request fail, and that failure is reported
        // by a toast.
        Prefs.token = "expirado"
        a.linhas()[0].findViewById<View>(R.id.btnIngressos).performClick()
        espera { ShadowToast.getTextOfLatestToast() == a.getString(R.string.evento_ingressos_erro) }
        // The event lookup itself fails: the loading dialog closes and the same toast shows.
        server.stop(); ShadowToast.reset()
        a.linhas()[0].findViewById<View>(R.id.btnIngressos).performClick()
        // Also waits for the loading dialog to close, since this failure happens before the
        // tickets request.
        espera { ShadowToast.getTextOfLatestToast() == a.getString(R.string.evento_ingressos_erro) && !ShadowDialog.getLatestDialog().isShowing }
    }

    // Only finished ones: the ongoing tab's empty message; none: the empty message, then the finished tab's; no user: the error message.
    @Test fun semInscricoes() {
        entra("encerrados@igreja.example")
        val c = abre(InscricoesActivity::class.java)
        // This account has only finished registrations, so the ongoing tab shows its own empty
        // message.
        espera { msg(c) == c.getString(R.string.inscricao_eventoAndamento_vazio) }
        c.findViewById<View>(R.id.btnFiltrarFinalizado).performClick()
        // The finished tab hides the message and shows the single row.
        espera { msg(c) == null && c.linhas().size == 1 }
        entra("semeventos@igreja.example")
        val a = abre(InscricoesActivity::class.java)
        // With no registrations at all, the general empty message is shown.
        espera { msg(a) == a.getString(R.string.evento_inscricoes_empty) }
        a.findViewById<View>(R.id.btnFiltrarFinalizado).performClick()
        // Asserted without waiting, so the finished tab's message must be set right on the click.
        assertEquals(a.getString(R.string.inscricao_eventoFinalizado_vazio), msg(a))
        Prefs.clearUser()
        val b = abre(InscricoesActivity::class.java)
        // With no user, the screen shows the error message instead of an empty one.
        espera { msg(b) == b.getString(R.string.evento_inscricoes_error) }
    }
}
