/*
 * Fetches the church list for ListaIgrejasActivity through chamar, which runs getIgrejas in
 * viewModelScope and passes the body, or null on failure, to the callback on the main thread.
 */
package com.jalrevio.core.activities.listaigrejas

import androidx.lifecycle.ViewModel
import com.jalrevio.core.activities.conta.cadastro.UserRepository
import com.jalrevio.core.api.chamar
import com.jalrevio.core.commom_prefs.IgrejaInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ListaIgrejasViewModel @Inject constructor(
    private val listaIgrejasRepository: IgrejasDadosRepository,
    private val userRepository: UserRepository
) : ViewModel() {

    fun getIgrejas(callback: (List<IgrejaInfo>?) -> Unit) {
        chamar(callback) { listaIgrejasRepository.getIgrejas() }
    }
}
