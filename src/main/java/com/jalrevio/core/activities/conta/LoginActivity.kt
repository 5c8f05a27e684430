/*
 * Drives the login screen: it checks the typed email and password locally, passes them to
 * UsuarioViewModel.login, and then reacts to the view model's loading LiveData and its
 * loginTriggers flow. A success shows a toast, sends a push registration, opens the main screen
 * and closes this one. An error shows an alert, and a no-user result opens a verification dialog
 * that leads to registration carrying a LoginBundle. The dialog field is the only state kept here,
 * and only the loading observer sets it. Other buttons open email verification and password
 * recovery, and the logo may be replaced from a stored file.
 */
package com.jalrevio.core.activities.conta

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.util.Patterns
import android.widget.Button
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputEditText
import com.jalrevio.core.R
import com.jalrevio.core.activities.conta.cadastro.CadastroActivity
import com.jalrevio.core.activities.conta.recuperarsenha.RecuperarSenhaActivity
import com.jalrevio.core.activities.conta.verify.VerifyAccountDialog
import com.jalrevio.core.activities.conta.verify.VerifyEmailActivity
import com.jalrevio.core.activities.main.MainScrollActivity
import com.jalrevio.core.commom_prefs.Usuario
import com.jalrevio.core.commom_prefs.Usuario360
import com.jalrevio.core.common.BuildConfigInfo
import com.jalrevio.core.extension.initToolbar
import com.jalrevio.core.utils.FilesUtil
import com.jalrevio.core.utils.Prefs
import com.jalrevio.core.utils.displayAlertDialog
import com.jalrevio.core.utils.extensions.hideKeyboard
import com.jalrevio.core.utils.sendPrimePush
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.info
import org.jetbrains.anko.indeterminateProgressDialog
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity(), AnkoLogger {

    @Inject
    lateinit var buildConfigInfo: BuildConfigInfo

    private var dialog: AlertDialog? = null

    /**
     * Obtained through viewModels, so the same instance survives configuration changes of this
     * activity.
     */
    val usuarioViewModel by viewModels<UsuarioViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        initToolbar(toolbar, getString(R.string.login_titulo))

        setLoginLogoSrc()


        findViewById<Button>(R.id.btnCadastro).setOnClickListener {
            startActivity<VerifyEmailActivity>()
        }

        findViewById<Button>(R.id.btnLogin).setOnClickListener {
            hideKeyboard()
            loginClicked(
                findViewById<TextInputEditText>(R.id.email).text.toString(),
                findViewById<TextInputEditText>(R.id.senha).text.toString()
            )
        }

        // Re-validates on every edit so the check icon follows the text as the user types.
        findViewById<TextInputEditText>(R.id.email).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                validateEmail(s.toString())
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })

        findViewById<Button>(R.id.btnSenha).setOnClickListener {
            startActivity<RecuperarSenhaActivity>()
        }

        with(usuarioViewModel) {
            loading.observe(
                this@LoginActivity,
                { loadingDialogObserver(it) }
            )

            // launchWhenStarted pauses collection while the activity is below STARTED, so alerts
            // and dialogs are not shown on a stopped screen.
            lifecycleScope.launchWhenStarted {
                loginTriggers.collect {
                    when (it) {
                        is UsuarioViewModel.RequestLoginResponse.OnLoginSucess -> {
                            handleLoginSucess(it.usuario)
                        }
                        is UsuarioViewModel.RequestLoginResponse.OnRequestLoginError -> {
                            // A null message from the view model falls back to the generic request
                            // error text.
                            val msg = it.msg ?: getString(R.string.generic_request_error_msg)
                            displayAlertDialogMsg(msg)
                        }
                        is UsuarioViewModel.RequestLoginResponse.OnNoUsuarioFound -> {
                            // The event carries both a Usuario360 and the LoginResponse, and both
                            // are forwarded so registration can start from them.
                            showVerifyAccountDialog(it.usuario360, it.loginResponse)
                        }
                    }
                }
            }
        }
    }

    fun showVerifyAccountDialog(usuario360: Usuario360, loginResponse: LoginResponse) {
        VerifyAccountDialog(this, getViewGroupDaActivity())
            .show("COMPLETE_YOUR_REGISTRATION") {
                goToCadastroActivity(LoginBundle(usuario360, loginResponse))
            }
    }

    fun displayAlertDialogMsg(msg: String) {
        displayAlertDialog(getString(R.string.login_erro), msg)
    }

    /**
     * Builds a non-cancelable progress dialog only when loading starts and no dialog is held. In
     * every other case the current dialog, if any, is dismissed and the field cleared, so the next
     * loading=true creates a fresh one.
     */
    private fun loadingDialogObserver(loading: Boolean) {
        if (loading && dialog == null) {
            dialog = indeterminateProgressDialog(R.string.aguarde) {
                setCancelable(false)
            }
        } else {
            dialog?.dismiss()
            dialog = null
        }
    }

    fun handleLoginSucess(usuario: Usuario) {
        info("Login info")
        Log.d("Login", "nome: ${usuario.nome}")
        toast(R.string.login_sucesso)
        sendPrimePush(igrejaViewModel, buildConfigInfo.applicationId)
        // The result is set before finish so a caller that started this screen for a result
        // receives RESULT_OK, and finishing after starting MainScrollActivity removes login from
        // the back stack.
        setResult(Activity.RESULT_OK)
        startActivity(intentFor<MainScrollActivity>())
        finish()
    }

    private fun validateEmail(text: String) {
        if (Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
            findViewById<TextInputEditText>(R.id.email)
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_validacao, 0)
        } else {
            findViewById<TextInputEditText>(R.id.email)
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    private fun loginClicked(email: String, senha: String) {
        Log.d("loginClicked", "ok")
        info("loginClicked Info")
        // An invalid email is reported first, so with both fields wrong only the email toast
        // appears, and the view model is called only when both checks pass.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            toast(R.string.login_email_empty)
        } else if (senha.isEmpty()) {
            toast(R.string.login_senha_empty)
        } else {
            usuarioViewModel.login(email, senha)
        }
    }

    private fun setLoginLogoSrc() {
        // The file sits in a folder named after Prefs.idIgreja360; if it does not exist, the
        // ImageView keeps the image it already has.
        val file = FilesUtil().retriveFileFromDirectory(
            this, "assets/${Prefs.idIgreja360}", "iconLogoMarcaLogin.png"
        )
        if (file.exists()) {
            Glide
                .with(this)
                .load(Uri.fromFile(file))
                .into(findViewById<ImageView>(R.id.logo))
        }
    }

    private fun goToCadastroActivity(loginBundle: LoginBundle) {
        val intent = Intent(this, CadastroActivity::class.java)
        // The bundle is stored under the "LOGIN_BUNDLE" key, so the registration screen has to
        // read it with that exact key.
        intent.putExtra("LOGIN_BUNDLE", loginBundle)
        startActivity(intent)
    }
}
