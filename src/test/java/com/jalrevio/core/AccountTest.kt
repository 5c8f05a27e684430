/*
 * Robolectric tests of the account flows: welcome terms, login, sign-up through email
 * verification, password recovery, the account screen, logout and account deletion. Each test
 * drives screens by filling views and clicking them, reads the latest AlertDialog or toast, and
 * checks Prefs and the requests the test server recorded. Opening activities, waiting and the
 * server come from AppTest; reg turns the server's record JSON into text to search.
 */
package com.jalrevio.core

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.google.gson.JsonParser
import com.jalrevio.core.activities.conta.*
import com.jalrevio.core.activities.conta.cadastro.CadastroActivity
import com.jalrevio.core.activities.conta.contausuario.ContaActivity
import com.jalrevio.core.activities.conta.recuperarsenha.RecuperarSenhaActivity
import com.jalrevio.core.activities.conta.verify.VerifyEmailActivity
import com.jalrevio.core.activities.eventos.InscricoesActivity
import com.jalrevio.core.activities.main.MainScrollActivity
import com.jalrevio.core.commom_prefs.Usuario
import com.jalrevio.core.utils.Prefs
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

class AccountTest : AppTest() {
    private val membro = "membro@igreja.example"
    /**
     * The text the screens show when the server does not answer.
     */
    private val erroGenerico = "Não foi possível concluir a solicitação. Tente novamente."

    /**
     * Every test runs with church 214, which loginSemMembroCompletaCadastro expects to find in the
     * member record.
     */
    @Before
    fun igreja() { Prefs.idIgreja360 = 214 }

    private fun dialogo() = ShadowAlertDialog.getLatestAlertDialog()
    private fun msg() = dialogo()?.let { shadowOf(it).message?.toString() }
    /**
     * Clicks the positive button of the newest dialog, then calls espera with a condition that
     * already holds.
     */
    private fun confirma() { dialogo().getButton(AlertDialog.BUTTON_POSITIVE).performClick(); espera { true } }
    /**
     * toString of a JsonElement gives JSON text, so string values keep their quotes and an empty
     * array reads "[]", as verificaContaSemMembro checks.
     */
    private fun reg(k: String) = JsonParser.parseString(server.records()).asJsonObject[k].toString()
    private fun clica(a: Activity, id: Int) = a.findViewById<View>(id).performClick()
    private fun preenche(a: Activity, vararg c: Pair<Int, String>) = c.forEach { a.findViewById<TextView>(it.first).text = it.second }
    /**
     * nextStartedActivity removes the intent it returns, so a second call gives the following
     * start or null.
     */
    private fun aberta(a: Activity) = shadowOf(a).nextStartedActivity
    /**
     * Checks the exact class, so a subclass of c fails.
     */
    private fun <T : Activity> segue(a: Activity, c: Class<T>) = segue(a).also { assertEquals(c, it.javaClass) }

    private fun login(email: String, senha: String = "senha123") = abre(LoginActivity::class.java).also {
        preenche(it, R.id.email to email, R.id.senha to senha)
        clica(it, R.id.btnLogin)
    }

    private fun cadastra(a: Activity, nome: String, senha: String) {
        preenche(a, R.id.nome to nome, R.id.senha to senha)
        clica(a, R.id.btnCadastrar)
    }

    private fun verifica(email: String) = abre(VerifyEmailActivity::class.java).also {
        preenche(it, R.id.email to email)
        clica(it, R.id.buttonContinue)
    }

    /** Both buttons need the box ticked; else the dialog asks for it and the flag is cleared. */
    @Test
    fun bemVindo() {
        val a = abre(BemVindoActivity::class.java)
        // Set to true first so the test can see that clicking with the box unticked resets it to
        // false.
        Prefs.aceitouTermos = true
        clica(a, R.id.continuarSemLogin)
        assertEquals(a.getString(R.string.string_aceitar_politica), msg())
        assertFalse(Prefs.aceitouTermos)
        assertNull(aberta(a))
        a.findViewById<CheckBox>(R.id.checkBox).isChecked = true
        clica(a, R.id.botaoLogin)
        assertTrue(Prefs.aceitouTermos)
        assertEquals(LoginActivity::class.java.name, aberta(a).component!!.className)
    }

    /** A member logs in: session stored, main screen opened, push primed with the email topic. */
    @Test
    fun loginEntra() {
        val a = login(membro)
        // The main screen and the session are checked only after the email shows up among the
        // recorded topics.
        espera { membro in reg("topicos") }
        assertEquals(MainScrollActivity::class.java.name, aberta(a).component!!.className)
        assertEquals(membro, Prefs.user!!.email)
        assertEquals(101, Prefs.usuario!!.id)
        assertFalse(Prefs.token.isNullOrEmpty())
    }

    /** Malformed email and empty password are caught locally; a refusal shows the server's message, no answer the generic one. */
    @Test
    fun loginRecusas() {
        // The address has no domain and the password is one letter, yet the email message appears,
        // so the email check stops the login first.
        val a = login("membro@", "x")
        assertEquals(a.getString(R.string.login_email_empty), ShadowToast.getTextOfLatestToast())
        preenche(a, R.id.email to membro, R.id.senha to "")
        clica(a, R.id.btnLogin)
        assertEquals(a.getString(R.string.login_senha_empty), ShadowToast.getTextOfLatestToast())
        preenche(a, R.id.senha to "errada")
        clica(a, R.id.btnLogin)
        espera { msg() == "E-mail ou senha inválidos" }
        // Stopping the server turns the next attempt into a no-answer case, which must show
        // erroGenerico and leave no session.
        server.stop()
        clica(a, R.id.btnLogin)
        espera { msg() == erroGenerico }
        assertNull(Prefs.user)
        assertNull(aberta(a))
    }

    /** An account with no member here: the dialog, then registration with LOGIN_BUNDLE (token, no password) logs in. */
    @Test
    fun loginSemMembroCompletaCadastro() {
        val a = login("semmembro@igreja.example")
        espera { msg() == a.getString(R.string.dialog_complete_your_registration_mensagem) }
        assertNull(Prefs.user)
        confirma()
        val c = segue(a, CadastroActivity::class.java)
        // The bundle carries account id 2, the value later stored as the member's idUsuario360.
        assertEquals(2, (c.intent.getSerializableExtra("LOGIN_BUNDLE") as LoginBundle).usuario360.id)
        assertEquals(View.GONE, c.findViewById<View>(R.id.senhaLayout).visibility)
        // No field is filled; the password field is hidden and registration still logs in.
        clica(c, R.id.btnCadastrar)
        segue(c, MainScrollActivity::class.java)
        assertEquals(2, Prefs.usuario!!.idUsuario360)
        assertTrue("\"idIgreja\":214" in reg("membros"))
    }

    /** Sign-up from Login: a new email goes through verify email and registration and ends logged in. */
    @Test
    fun cadastroNovaConta() {
        val v = segue(abre(LoginActivity::class.java).also { clica(it, R.id.btnCadastro) }, VerifyEmailActivity::class.java)
        preenche(v, R.id.email to "novo@igreja.example")
        clica(v, R.id.buttonContinue)
        val c = segue(v, CadastroActivity::class.java)
        // The second value is true for a new email and false for an existing account in
        // verificaContaSemMembro.
        assertEquals(VerifyEmailBundle("novo@igreja.example", true), c.intent.getSerializableExtra("VERIFY_EMAIL_BUNDLE"))
        cadastra(c, "Novo Membro", "segredo")
        segue(c, MainScrollActivity::class.java)
        assertEquals("Novo Membro", Prefs.usuario!!.nome)
        assertTrue("novo@igreja.example" in reg("contas"))
    }

    /** An active account not in this church: dialog, registration as an existing account; a refusal is shown. */
    @Test
    fun verificaContaSemMembro() {
        val v = verifica("semmembro@igreja.example")
        espera { msg() == v.getString(R.string.dialog_verify_account_dialog_mensagem) }
        confirma()
        val c = segue(v, CadastroActivity::class.java)
        assertEquals(VerifyEmailBundle("semmembro@igreja.example", false), c.intent.getSerializableExtra("VERIFY_EMAIL_BUNDLE"))
        cadastra(c, "João Lima", "errada")
        espera { msg() == "Senha incorreta" }
        assertNull(Prefs.user)
        cadastra(c, "João Lima", "senha123")
        segue(c, MainScrollActivity::class.java)
        assertEquals(2, Prefs.user!!.id)
        // No account record is added when an existing account joins this church.
        assertEquals("[]", reg("contas"))
    }

    /** Already a member: confirming finishes; inactive: its dialog; no server: the error alert. */
    @Test
    fun verificaOutrosDesfechos() {
        val m = verifica(membro)
        espera { msg() == m.getString(R.string.dialog_key_usuario_ja_tem_conta_mensagem) }
        confirma()
        // Confirming the member dialog closes the screen, while confirming the inactive-account
        // dialog below keeps it open.
        assertTrue(m.isFinishing)
        val i = verifica("inativo@igreja.example")
        espera { msg() == i.getString(R.string.dialog_activate_account_dialog_mensagem) }
        confirma()
        assertFalse(i.isFinishing)
        server.stop()
        verifica("x@igreja.example")
        espera { msg() == erroGenerico }
        // The alert's title is cadastro_erro, in addition to its generic message.
        assertEquals(i.getString(R.string.cadastro_erro), shadowOf(dialogo()).title.toString())
    }

    @Test
    fun recuperarSenha() {
        val a = abre(RecuperarSenhaActivity::class.java)
        preenche(a, R.id.email to membro)
        clica(a, R.id.btnRecuperar)
        espera { msg() == "Enviamos as instruções para recuperar a senha para $membro" }
        assertTrue(membro in reg("recuperacoesSenha"))
    }

    /** The main screen renews the stored member on resume and opens the account screen; logout unsubscribes the email. */
    @Test
    fun contaESair() {
        login(membro)
        espera { membro in reg("topicos") }
        // A stale stored member, so the wait below shows that the main screen fetched fresh data
        // on resume.
        Prefs.usuario = Usuario(101, 1, "Velho")
        val main = abre(MainScrollActivity::class.java)
        espera { Prefs.usuario!!.nome == "Maria Souza" }
        // clica returns performClick's result, which is true only once the button has a click
        // listener, so the click is retried until the screen sets one.
        espera { clica(main, R.id.btnConta) }
        val c = segue(main, ContaActivity::class.java)
        assertTrue("Maria Souza" in textosVisiveis(c) && membro in textosVisiveis(c))
        clica(c, R.id.btnInscricoes)
        assertEquals(InscricoesActivity::class.java.name, aberta(c).component!!.className)
        // A ContaActivity opened directly, not from the main screen, hides the registrations
        // button.
        assertEquals(View.GONE, abre(ContaActivity::class.java).findViewById<View>(R.id.btnInscricoes).visibility)
        clica(c, R.id.btnSair)
        assertNull(Prefs.user)
        // Logout keeps the email for a later unsubscribe; the main screen then performs it and
        // leaves the empty default.
        assertEquals(membro, Prefs.primePushEmailToUnsubscribe)
        segue(c, MainScrollActivity::class.java)
        espera { Prefs.primePushEmailToUnsubscribe == "" }
        assertFalse(membro in reg("topicos"))
    }

    /** Deleting the account: a wrong password is told; the right one deletes it and clears the user. */
    @Test
    fun excluirConta() {
        login(membro)
        espera { Prefs.usuario != null }
        // Goes from settings through the delete-account button and the confirm button on the next
        // screen to the screen that asks for the password.
        val s = segue(segue(abre(ConfiguracoesActivity::class.java).also { clica(it, R.id.btnExcluirConta) }).also { clica(it, R.id.btnConfirmar) })
        preenche(s, R.id.senha to "errada")
        clica(s, R.id.btnExcluir)
        espera { msg() == "Senha incorreta" }
        assertNotNull(Prefs.user)
        preenche(s, R.id.senha to "senha123")
        clica(s, R.id.btnExcluir)
        segue(s, MainScrollActivity::class.java)
        assertNull(Prefs.user)
        assertTrue(membro in reg("contasExcluidas"))
    }
}
