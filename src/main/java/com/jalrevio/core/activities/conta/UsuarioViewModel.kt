/*
 * Runs login, member refresh and token renewal for the account screens, and keeps the session in
 * Prefs. login() calls UsuarioRepository, sorts the answer into one RequestLoginResponse and emits
 * it on loginTriggers, while loading goes true and then false. Only a login that returns a church
 * member calls salvaSessao. getUsuario() and refreshToken() go through chamar and write straight
 * into Prefs, and they return without a request when no account is stored.
 */
package com.jalrevio.core.activities.conta

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalrevio.core.api.LoginRequest
import com.jalrevio.core.api.chamar
import com.jalrevio.core.api.mensagemErro
import com.jalrevio.core.api.respostaOuNull
import com.jalrevio.core.commom_prefs.Usuario
import com.jalrevio.core.commom_prefs.Usuario360
import com.jalrevio.core.utils.Prefs
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/** Stores a login answer's session (account, member, tokens) in Prefs. */
internal fun salvaSessao(resposta: LoginResponse) {
    // Each of the four fields is assigned exactly as the answer gives it, nulls included.
    Prefs.user = resposta.usuario360
    Prefs.usuario = resposta.usuario
    Prefs.token = resposta.token
    Prefs.refreshToken = resposta.refreshToken
}

@HiltViewModel
class UsuarioViewModel @Inject constructor(
    private val usuarioRepository: UsuarioRepository
) : ViewModel() {

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    /**
     * replay = 1 hands the latest result to a collector that subscribes after the emit, for
     * example after a rotation. The extra buffer of 4 lets emit return without waiting for slow
     * collectors.
     */
    private val _loginTriggers = MutableSharedFlow<RequestLoginResponse>(replay = 1, extraBufferCapacity = 4)
    val loginTriggers: SharedFlow<RequestLoginResponse> = _loginTriggers

    fun login(email: String, senha: String) {
        viewModelScope.launch(Dispatchers.Main) {
            _loading.value = true
            // Prefs.idIgreja360 ties the login to the current church. A null resposta from
            // respostaOuNull becomes an error with no message.
            val resposta = respostaOuNull { usuarioRepository.login(LoginRequest(email, senha, Prefs.idIgreja360)) }
            val corpo = resposta?.body()
            val usuario360 = corpo?.usuario360
            val usuario = corpo?.usuario
            // The checks run in this order: no response, HTTP error, empty body, member, then
            // account. For example, a 200 answer carrying both usuario and usuario360 counts as a
            // success, while one carrying only usuario360 leads to OnNoUsuarioFound.
            val resultado = when {
                resposta == null -> RequestLoginResponse.OnRequestLoginError(null)
                !resposta.isSuccessful -> RequestLoginResponse.OnRequestLoginError(resposta.mensagemErro())
                corpo == null -> RequestLoginResponse.OnRequestLoginError(null)
                usuario != null -> {
                    salvaSessao(corpo)
                    RequestLoginResponse.OnLoginSucess(usuario)
                }
                // Not yet a member here: nothing is stored until the registration (LOGIN_BUNDLE) succeeds.
                usuario360 != null -> RequestLoginResponse.OnNoUsuarioFound(usuario360, corpo)
                else -> RequestLoginResponse.OnRequestLoginError(null)
            }
            // loading is set to false before the emit, which can suspend, so the busy state ends
            // even while the result waits for buffer space.
            _loading.value = false
            _loginTriggers.emit(resultado)
        }
    }

    /** Renews Prefs.usuario (the church member) of the logged-in account. */
    fun getUsuario() {
        // Without a stored account id there is nothing to look up, so no request is made.
        val idUsuario360 = Prefs.user?.id ?: return
        // A null passed to the callback leaves the stored Prefs.usuario unchanged.
        chamar<Usuario>({ if (it != null) Prefs.usuario = it }) {
            usuarioRepository.getMembro(Prefs.idIgreja360, idUsuario360, Prefs.token)
        }
    }

    /** Renews the session token, only when logged in. */
    fun refreshToken() {
        val refresh = Prefs.refreshToken
        // Skips the request when no account is stored or when the refresh token is null or empty.
        if (Prefs.user == null || refresh.isNullOrEmpty()) return
        // Each token is stored only if the answer carries it. For example, an answer with only a
        // new token keeps the old refresh token.
        chamar<LoginResponse>({ resposta ->
            resposta?.token?.let { Prefs.token = it }
            resposta?.refreshToken?.let { Prefs.refreshToken = it }
        }) { usuarioRepository.refresh(refresh) }
    }

    /**
     * The outcome of login(). OnLoginSucess carries the member, OnRequestLoginError carries an
     * optional server message, and OnNoUsuarioFound carries the account plus the full answer with
     * its tokens.
     */
    sealed class RequestLoginResponse {
        class OnLoginSucess(val usuario: Usuario) : RequestLoginResponse()
        class OnRequestLoginError(val msg: String?) : RequestLoginResponse()
        class OnNoUsuarioFound(val usuario360: Usuario360, val loginResponse: LoginResponse) : RequestLoginResponse()
    }
}
