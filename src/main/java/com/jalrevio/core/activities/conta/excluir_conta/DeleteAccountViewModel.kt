package com.jalrevio.core.activities.conta.excluir_conta

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalrevio.core.activities.conta.UsuarioRepository
import com.jalrevio.core.api.LoginRequest
import com.jalrevio.core.api.mensagemErro
import com.jalrevio.core.utils.Prefs
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class DeleteAccountViewModel @Inject constructor(
    private val usuarioRepository: UsuarioRepository
) : ViewModel() {

    /** Deletes the logged-in account (password confirmed); callback(success, server's message). */
    fun excluirConta(senha: String, callback: (Boolean, String?) -> Unit) {
        val email = Prefs.user?.email ?: return callback(false, null)
        viewModelScope.launch(Dispatchers.Main) {
            val (sucesso, msg) = try {
                val r = usuarioRepository.excluirConta(LoginRequest(email, senha, Prefs.idIgreja360), Prefs.token)
                if (r.isSuccessful) true to r.body()?.msg else false to r.mensagemErro()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                false to null
            }
            if (sucesso) Prefs.clearUser()
            callback(sucesso, msg)
        }
    }
}
