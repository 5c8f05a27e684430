package com.jalrevio.core.activities.conta.cadastro

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalrevio.core.activities.conta.LoginResponse
import com.jalrevio.core.activities.conta.salvaSessao
import com.jalrevio.core.api.CadastroRequest
import com.jalrevio.core.api.mensagemErro
import com.jalrevio.core.api.respostaOuNull
import com.jalrevio.core.utils.Prefs
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class CadastroViewModel @Inject constructor(
    private val userRepository: UserRepository
) : ViewModel() {

    /**
     * Registers in the current church; token: the account's token when completing a registration
     * after login. callback gets the answer (the session is then stored) or the server's message.
     */
    fun cadastrar(request: CadastroRequest, token: String?, callback: (LoginResponse?, String?) -> Unit) {
        viewModelScope.launch(Dispatchers.Main) {
            val r = respostaOuNull { userRepository.cadastro(Prefs.idIgreja360, request, token) }
            val resposta = r?.takeIf { it.isSuccessful }?.body()
            resposta?.let { salvaSessao(it) }
            callback(resposta, r?.takeUnless { it.isSuccessful }?.mensagemErro())
        }
    }
}
