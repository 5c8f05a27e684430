/*
 * Takes an email, checks its format on the device and asks the view model to request password
 * recovery only when the format matches. The reply is shown in an alert that uses the screen title
 * as its heading.
 */
package com.jalrevio.core.activities.conta.recuperarsenha

import android.os.Bundle
import android.util.Patterns
import android.widget.Button
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import com.google.android.material.textfield.TextInputEditText
import com.jalrevio.core.R
import com.jalrevio.core.extension.initDarkToolbar
import com.jalrevio.core.utils.displayAlertDialog
import com.jalrevio.core.utils.extensions.hideKeyboard
import dagger.hilt.android.AndroidEntryPoint
import org.jetbrains.anko.toast

@AndroidEntryPoint
class RecuperarSenhaActivity : Hilt_RecuperarSenhaActivity() {

    private val viewModel: RecuperarSenhaViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recuperar_senha)
        initDarkToolbar(findViewById<Toolbar>(R.id.toolbar), getString(R.string.recuperar_senha_titulo))

        findViewById<Button>(R.id.btnRecuperar).setOnClickListener {
            // The keyboard is hidden on every tap, whether or not the email passes the check
            // below.
            hideKeyboard()
            val email = findViewById<TextInputEditText>(R.id.email).text.toString()
            // Patterns.EMAIL_ADDRESS must match the whole text, so an empty field also fails here
            // and no request is sent.
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                toast(R.string.login_email_empty)
            } else {
                // A null msg means no server message came back, so the generic request error text
                // is shown instead.
                viewModel.recuperarSenha(email) { msg ->
                    displayAlertDialog(
                        getString(R.string.recuperar_senha_titulo),
                        msg ?: getString(R.string.generic_request_error_msg)
                    )
                }
            }
        }
    }
}
