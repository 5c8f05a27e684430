/*
 * Checks an email address before sign-up and routes the user according to the account state the
 * view model reports. The text field re-validates on every edit to show or clear a check icon. The
 * continue button sends only addresses that match the platform email pattern to the view model.
 * The view model answers on two channels: a loading LiveData that drives a single non-cancelable
 * progress dialog, and a triggers stream whose events open dialogs, close this screen or move to
 * CadastroActivity with a VerifyEmailBundle.
 */
package com.jalrevio.core.activities.conta.verify

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputEditText
import com.jalrevio.core.R
import com.jalrevio.core.activities.conta.VerifyEmailBundle
import com.jalrevio.core.activities.conta.cadastro.CadastroActivity
import com.jalrevio.core.activities.conta.recuperarsenha.CustomJalrevioDialog
import com.jalrevio.core.activities.conta.verify.VerifyEmailViewModel.VerifyEmailResponse
import com.jalrevio.core.extension.initToolbar
import com.jalrevio.core.utils.extensions.hideKeyboard
import dagger.hilt.android.AndroidEntryPoint
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.alert
import org.jetbrains.anko.indeterminateProgressDialog

@AndroidEntryPoint
class VerifyEmailActivity : Hilt_VerifyEmailActivity(), AnkoLogger {

    private val viewModel: VerifyEmailViewModel by viewModels()
    /**
     * Holds at most one progress dialog, so a new loading state can dismiss the old one and
     * onDestroy can clean it up.
     */
    private var loadingDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_verify_email)

        val toolbarCadastro = findViewById<Toolbar>(R.id.toolbar)
        initToolbar(toolbarCadastro, getString(R.string.cadastro_titulo))

        val editText = findViewById<TextInputEditText>(R.id.email)

        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Ignore
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Ignore
            }

            override fun afterTextChanged(p0: Editable?) {
                // Runs after each edit, so the icon always reflects the current text.
                validateEmail()
            }
        })

        val buttonCadastrar = findViewById<Button>(R.id.buttonContinue)

        buttonCadastrar.setOnClickListener {
            // Reads the field again at click time; text that fails the pattern stops here and the
            // view model is not called.
            if (!Patterns.EMAIL_ADDRESS.matcher(findViewById<TextInputEditText>(R.id.email).text.toString()).matches()) {
                Toast.makeText(this, R.string.login_email_empty, Toast.LENGTH_SHORT).show()
            } else {
                viewModel.getUsuarioByEmail(findViewById<TextInputEditText>(R.id.email).text.toString())
            }
        }
        setViewModelEventsHandler()

        viewModel.loading.observe(this, ::loadingDialogObserver)

    }
    

    private fun setViewModelEventsHandler() {
        // Collection runs only while the activity is at least started, so dialogs and navigation
        // are not triggered while it is in the background.
        lifecycleScope.launchWhenStarted {
            viewModel.triggers.collect { event ->
                when (event) {
                    is VerifyEmailResponse.HasJalreVioAccount -> showAlreadyHasActiveUser(event.email)
                    is VerifyEmailResponse.JalreVioAccountMissing -> { hideKeyboard()
                                                                      // A missing account goes straight to sign-up as a
                                                                      // new user, while the other events show a dialog
                                                                      // first.
                                                                      goToCadastroActivity(event.email, true)}
                    is VerifyEmailResponse.HasAccountInChurch -> inflateAlreadyHasAccountDialog()
                    is VerifyEmailResponse.JalrevioAccountNotActive -> inflateNotActiveAccountDialog()
                    is VerifyEmailResponse.OnErro -> showErrorDialog(event.msgError)
                }
            }
        }
    }

    private fun showAlreadyHasActiveUser(email: String) {
        hideKeyboard()
        // Confirming this dialog continues to sign-up with isNewUser left at its default of false.
        VerifyAccountDialog(this, window.decorView as ViewGroup).show("VERIFY_ACCOUNT_DIALOG") {
            goToCadastroActivity(email)
        }
    }

    private fun showErrorDialog(msg: String) {
        alert(msg, getString(R.string.cadastro_erro)) {
            positiveButton(android.R.string.yes) {
            }
        }.show()
    }

    private fun inflateNotActiveAccountDialog() {
        // The confirm callback is empty, so the user stays on this screen and can enter another
        // address.
        VerifyAccountDialog(this, window.decorView as ViewGroup).show("ACTIVATE_ACCOUNT_DIALOG") {
            // nothing
        }
    }

    private fun inflateAlreadyHasAccountDialog() {
        // Confirming closes this screen without opening another one.
        CustomJalrevioDialog(this, window.decorView as ViewGroup).show("KEY_USUARIO_JA_TEM_CONTA") {
            finish()
        }
    }

    private fun goToCadastroActivity(email: String, isNewUser: Boolean = false) {
        val intent = Intent(this, CadastroActivity::class.java)
        // isNewUser is true only when no JalreVio account exists; an existing active account
        // reaches here with false after its dialog is confirmed.
        intent.putExtra("VERIFY_EMAIL_BUNDLE", VerifyEmailBundle(email, isNewUser))
        // Finishing this screen before starting the next one removes it from the back stack, so
        // pressing back in sign-up does not return here.
        finish()
        startActivity(intent)
    }

    //===========================================================
    //                      LOADINGS
    //===========================================================

    private fun loadingDialogObserver(loading: Boolean) =
        if (loading) {
            // Dismisses any earlier dialog first, so two true values in a row still leave only one
            // dialog showing.
            loadingDialog?.dismiss()
            loadingDialog = indeterminateProgressDialog(R.string.aguarde) {
                // The user cannot close it with back or an outside tap; only a false loading value
                // closes it.
                setCancelable(false)
            }
        } else {
            loadingDialog?.dismiss()
        }

    override fun onDestroy() {
        // Dismisses a dialog that is still open so it is not left attached to the window of a
        // destroyed activity.
        loadingDialog?.dismiss()
        super.onDestroy()
    }

    private fun validateEmail() {
        val email = findViewById<TextInputEditText>(R.id.email)

        if (Patterns.EMAIL_ADDRESS.matcher(email.text.toString()).matches())
        {
            // A valid address shows ic_validacao at the end of the field; a zero id leaves that
            // slot empty, so passing all zeros clears the icon.
            email.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_validacao, 0)

        }
        else
        {
            email.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }

    }
}
