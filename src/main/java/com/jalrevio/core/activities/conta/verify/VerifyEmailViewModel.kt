/*
 * Checks an email with the server for the church in Prefs and turns the reply into exactly one
 * VerifyEmailResponse case. getUsuarioByEmail sets loading to true, waits for the call and picks
 * the case from the response in a fixed order. It then clears loading and only after that emits
 * the case on a shared flow.
 */
package com.jalrevio.core.activities.conta.verify

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalrevio.core.activities.conta.cadastro.UserRepository
import com.jalrevio.core.api.mensagemErro
import com.jalrevio.core.api.respostaOuNull
import com.jalrevio.core.utils.Prefs
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/** Shown when the server gives no message (same text as generic_request_error_msg). */
private const val ERRO_GENERICO = "Não foi possível concluir a solicitação. Tente novamente."

@HiltViewModel
class VerifyEmailViewModel @Inject constructor(
    private val userRepository: UserRepository
) : ViewModel() {

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    /**
     * With replay = 1, a collector that subscribes after the emit, for example after the screen is
     * recreated, still receives the latest result. Each new collection gets that result again. The
     * extra buffer lets emit go on without waiting for slow collectors until four more items are
     * pending.
     */
    private val _triggers = MutableSharedFlow<VerifyEmailResponse>(replay = 1, extraBufferCapacity = 4)
    val triggers: SharedFlow<VerifyEmailResponse> = _triggers

    /** Checks the email against the accounts and this church's members. */
    fun getUsuarioByEmail(email: String) {
        // This coroutine runs on Main because _loading is set through value, which LiveData allows
        // only on the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            _loading.value = true
            // A null resposta means the call produced no response at all, and the first branch
            // below reports that with the generic text.
            val resposta = respostaOuNull { userRepository.verificarEmail(Prefs.idIgreja360, email) }
            val corpo = resposta?.body()
            // The order matters: errors first, then existence, then active status, then
            // membership. For example, existeConta=true, contaAtiva=false and membroIgreja=true
            // gives JalrevioAccountNotActive, not HasAccountInChurch.
            val resultado = when {
                resposta == null -> VerifyEmailResponse.OnErro(ERRO_GENERICO)
                !resposta.isSuccessful || corpo == null ->
                    VerifyEmailResponse.OnErro(resposta.mensagemErro() ?: ERRO_GENERICO)
                !corpo.existeConta -> VerifyEmailResponse.JalreVioAccountMissing(email)
                !corpo.contaAtiva -> VerifyEmailResponse.JalrevioAccountNotActive
                corpo.membroIgreja -> VerifyEmailResponse.HasAccountInChurch
                else -> VerifyEmailResponse.HasJalreVioAccount(email)
            }
            // Loading is set back to false before the result is emitted, on success and on error
            // alike.
            _loading.value = false
            _triggers.emit(resultado)
        }
    }

    /**
     * These are the outcomes of getUsuarioByEmail. HasJalreVioAccount and JalreVioAccountMissing
     * carry the email that was checked, and OnErro carries the text to show.
     */
    sealed class VerifyEmailResponse {
        /** An active account that is not a member of this church. */
        class HasJalreVioAccount(val email: String) : VerifyEmailResponse()
        class JalreVioAccountMissing(val email: String) : VerifyEmailResponse()
        object HasAccountInChurch : VerifyEmailResponse()
        object JalrevioAccountNotActive : VerifyEmailResponse()
        class OnErro(val msgError: String) : VerifyEmailResponse()
    }
}
