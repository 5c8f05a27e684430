/*
 * Deletes the logged-in account by sending its stored email, the typed password and the church id
 * through UsuarioRepository, along with the session token. The caller learns the result only
 * through the callback, which runs on the main thread, and a success clears the stored user.
 */
package com.jalrevio.core.activities.conta.excluir_conta

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalrevio.core.activities.conta.UsuarioRepository
import com.jalrevio.core.api.LoginRequest
import com.jalrevio.core.api.mensagemErro
import com.jalrevio.core.api.respostaOuNull
import com.jalrevio.core.utils.Prefs
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class DeleteAccountViewModel @Inject constructor(
    private val usuarioRepository: UsuarioRepository
) : ViewModel() {

    /** Deletes the logged-in account (password confirmed); callback(success, server's message). */
    fun excluirConta(senha: String, callback: (Boolean, String?) -> Unit) {
        // With no stored account, the callback runs at once with (false, null), before any
        // coroutine starts.
        val email = Prefs.user?.email ?: return callback(false, null)
        viewModelScope.launch(Dispatchers.Main) {
            val r = respostaOuNull {
                usuarioRepository.excluirConta(LoginRequest(email, senha, Prefs.idIgreja360), Prefs.token)
            }
            val sucesso = r?.isSuccessful == true
            if (sucesso) Prefs.clearUser()
            // On success the callback gets the body's msg, and on failure the server's error
            // message. With no response both are null, so SenhaExclusaoActivity shows its generic
            // text.
            callback(sucesso, if (sucesso) r?.body()?.msg else r?.mensagemErro())
        }
    }
}
