/*
 * Keeps two flags, one for the splash animation and one for the church request. Each change runs
 * verificaFim, which emits OnUpdateEnd once both are true. The request runs in viewModelScope,
 * stores the church info in Prefs and saves its files to disk. It sets requestFinish on success
 * and on failure, but not on cancellation.
 */
package com.jalrevio.core.activities.splash

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalrevio.core.activities.listaigrejas.IgrejasDadosRepository
import com.jalrevio.core.utils.FilesUtil
import com.jalrevio.core.utils.Prefs
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val TAG = "SplashViewModel"

/** The church's files shown by the splash, login and main screens. */
private val ARQUIVOS_IGREJA =
    listOf("iconLogoMarcaLogin.png", "iconLogoMarcaMenu.png", "imagemFundoMenu.jpg", "videoFundoMenu.mp4")

/**
 * Fetches the church's info and files, and tells the splash screen to move on (OnUpdateEnd) once
 * both its animation and that request are over, whichever ends last.
 */
@HiltViewModel
class SplashViewModel @Inject constructor(
    private val igrejasDadosRepository: IgrejasDadosRepository
) : ViewModel() {

    // replay = 1 keeps OnUpdateEnd for a collector that subscribes late. Only one value is ever
    // emitted, so tryEmit always finds room.
    private val _triggers = MutableSharedFlow<SplashViewModelResponse>(replay = 1)
    val triggers: SharedFlow<SplashViewModelResponse> = _triggers

    /** True once the church request is over, with or without success. */
    var requestFinish: Boolean = false
        set(value) {
            field = value
            verificaFim()
        }

    private var animacaoFinish = false
    // Stops a second emission if requestFinish is set again after the end was emitted.
    private var fimEmitido = false

    fun executaRotinaDadosIgreja(context: Context) {
        val id = Prefs.idIgreja360
        // The coroutine holds the application context, not the activity passed in.
        val appContext = context.applicationContext
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // A failed response or a null body leaves Prefs unchanged. A null
                // flagMostrarVideoFundo counts as false.
                igrejasDadosRepository.getIgreja(id).takeIf { it.isSuccessful }?.body()?.let { info ->
                    Prefs.infoIgreja = info
                    Prefs.igrejaMostrarVideoFundo = info.flagMostrarVideoFundo == true
                }
                // Files are fetched one at a time, even when the info request failed.
                ARQUIVOS_IGREJA.forEach { nome ->
                    // A 404 (the church has no such file) is skipped.
                    val resposta = igrejasDadosRepository.getArquivo(id, nome)
                    val bytes = resposta.takeIf { it.isSuccessful }?.body()?.bytes()
                    if (bytes != null) withContext(Dispatchers.IO) {
                        FilesUtil().saveFile(appContext, "assets/$id", nome, bytes)
                    }
                }
            } catch (e: CancellationException) {
                // Rethrown so that cancelling viewModelScope isn't swallowed; requestFinish is
                // then not set.
                throw e
            } catch (e: Exception) {
                // Any other failure ends the loop and skips the remaining files, but requestFinish
                // is still set, so the splash doesn't wait on a failed request.
                Log.w(TAG, "executaRotinaDadosIgreja", e)
            }
            requestFinish = true
        }
    }

    fun waitUntilAnimacaoAndRequestOver() {
        animacaoFinish = true
        verificaFim()
    }

    private fun verificaFim() {
        // Example: the animation ends first (animacaoFinish true, requestFinish false) and nothing
        // happens; once the request sets requestFinish, this emits.
        if (animacaoFinish && requestFinish && !fimEmitido) {
            fimEmitido = true
            _triggers.tryEmit(SplashViewModelResponse.OnUpdateEnd)
        }
    }

    sealed class SplashViewModelResponse {
        object OnUpdateEnd : SplashViewModelResponse()
    }
}
