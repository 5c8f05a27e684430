/*
 * A registration form that sends a CadastroRequest through CadastroViewModel and, on success,
 * restarts the app at MainScrollActivity. The email comes from whichever intent bundle is present
 * and cannot be edited. A LOGIN_BUNDLE also pre-fills the name, hides the password field and
 * supplies the token for the request. On failure the server's message, or a generic one, is shown
 * in a dialog.
 */
package com.jalrevio.core.activities.conta.cadastro

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import com.google.android.material.textfield.TextInputEditText
import com.jalrevio.core.R
import com.jalrevio.core.activities.conta.LoginBundle
import com.jalrevio.core.activities.conta.VerifyEmailBundle
import com.jalrevio.core.activities.main.MainScrollActivity
import com.jalrevio.core.api.CadastroRequest
import com.jalrevio.core.extension.initDarkToolbar
import com.jalrevio.core.utils.displayAlertDialog
import com.jalrevio.core.utils.extensions.hideKeyboard
import com.jalrevio.core.utils.extensions.recomecaEm
import dagger.hilt.android.AndroidEntryPoint
import org.jetbrains.anko.toast

/**
 * Registration form. With VERIFY_EMAIL_BUNDLE the user picks a password (new account or an
 * existing account joining this church); with LOGIN_BUNDLE the login token is sent instead.
 */
@AndroidEntryPoint
class CadastroActivity : Hilt_CadastroActivity() {

    private val viewModel: CadastroViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cadastro)
        initDarkToolbar(findViewById<Toolbar>(R.id.toolbar), getString(R.string.cadastro_titulo))

        // Either bundle may be absent. If both are null, the email stays empty and the form still
        // asks for a password.
        val verifyBundle = intent.getSerializableExtra("VERIFY_EMAIL_BUNDLE") as VerifyEmailBundle?
        val loginBundle = intent.getSerializableExtra("LOGIN_BUNDLE") as LoginBundle?

        val nome = findViewById<TextInputEditText>(R.id.nome)
        val email = findViewById<TextInputEditText>(R.id.email)
        val telefone = findViewById<TextInputEditText>(R.id.telefone)
        val senha = findViewById<TextInputEditText>(R.id.senha)

        // When both bundles are present, the VERIFY_EMAIL_BUNDLE address wins.
        email.setText(verifyBundle?.email ?: loginBundle?.usuario360?.email)
        // The email is fixed by the previous step and is sent exactly as shown.
        email.isEnabled = false
        loginBundle?.usuario360?.nome?.let { nome.setText(it) }
        // With LOGIN_BUNDLE the password field is hidden, and the click handler then skips its
        // check and sends senha = null.
        if (loginBundle != null) findViewById<View>(R.id.senhaLayout).visibility = View.GONE

        findViewById<Button>(R.id.btnCadastrar).setOnClickListener {
            hideKeyboard()
            val textoSenha = senha.text.toString()
            // The first failing check wins: a blank name toasts first, then, without LOGIN_BUNDLE,
            // an empty password. Otherwise the request trims the name, turns a blank phone into
            // null, and sets novaConta only when isNewUser is true. For example, nome " X " with
            // telefone "  " sends nome "X" and telefone null.
            when {
                nome.text.isNullOrBlank() -> toast(R.string.cadastro_nome_empty)
                loginBundle == null && textoSenha.isEmpty() -> toast(R.string.login_senha_empty)
                else -> cadastrar(
                    CadastroRequest(
                        nome = nome.text.toString().trim(),
                        email = email.text.toString(),
                        senha = if (loginBundle == null) textoSenha else null,
                        telefone = telefone.text.toString().ifBlank { null },
                        novaConta = verifyBundle?.isNewUser == true
                    ),
                    loginBundle?.loginResponse?.token
                )
            }
        }
    }

    /**
     * token is the login token from LOGIN_BUNDLE, or null on the password path.
     */
    private fun cadastrar(request: CadastroRequest, token: String?) {
        viewModel.cadastrar(request, token) { resposta, msg ->
            if (resposta != null) {
                toast(R.string.cadastro_sucesso)
                // The session was already stored by CadastroViewModel before this callback ran.
                recomecaEm<MainScrollActivity>()
            } else {
                displayAlertDialog(
                    getString(R.string.cadastro_erro),
                    msg ?: getString(R.string.generic_request_error_msg)
                )
            }
        }
    }
}
