/*
 * The second deletion step. It takes the password, asks DeleteAccountViewModel to delete the
 * account and reacts to its callback. On success it shows a toast and restarts the app at
 * MainScrollActivity. On failure it shows the server message, or a generic one, in a dialog and
 * stays open.
 */
package com.jalrevio.core.activities.conta.excluir_conta

import android.os.Bundle
import android.widget.Button
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import com.google.android.material.textfield.TextInputEditText
import com.jalrevio.core.R
import com.jalrevio.core.activities.main.MainScrollActivity
import com.jalrevio.core.extension.initDarkToolbar
import com.jalrevio.core.utils.displayAlertDialog
import com.jalrevio.core.utils.extensions.hideKeyboard
import com.jalrevio.core.utils.extensions.recomecaEm
import dagger.hilt.android.AndroidEntryPoint
import org.jetbrains.anko.toast

@AndroidEntryPoint
class SenhaExclusaoActivity : Hilt_SenhaExclusaoActivity() {

    private val viewModel: DeleteAccountViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_senha_exclusao)
        initDarkToolbar(findViewById<Toolbar>(R.id.toolbar), getString(R.string.excluir_conta_titulo))

        findViewById<Button>(R.id.btnExcluir).setOnClickListener {
            hideKeyboard()
            val senha = findViewById<TextInputEditText>(R.id.senha).text.toString()
            // Only an empty password is rejected here. Anything else, spaces included, is sent
            // exactly as typed.
            if (senha.isEmpty()) {
                toast(R.string.login_senha_empty)
            } else {
                // The callback can run immediately with (false, null) when no account is stored,
                // which leads to the generic error dialog.
                viewModel.excluirConta(senha) { sucesso, msg ->
                    if (sucesso) {
                        toast(R.string.excluir_conta_sucesso)
                        // The view model has already cleared the stored user before this callback
                        // runs.
                        recomecaEm<MainScrollActivity>()
                    } else {
                        displayAlertDialog(
                            getString(R.string.excluir_conta_erro),
                            msg ?: getString(R.string.generic_request_error_msg)
                        )
                    }
                }
            }
        }
    }
}
