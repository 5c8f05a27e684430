/*
 * Loads one event by id through the injected repository and publishes it, or null, on a LiveData
 * that EventoActivity observes.
 */
package com.jalrevio.core.activities.eventos

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalrevio.core.activities.listaigrejas.IgrejasDadosRepository
import com.jalrevio.core.api.chamar
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EventoActivityViewModel @Inject constructor(
    private val igrejasDadosRepository: IgrejasDadosRepository
) : ViewModel() {

    /** The loaded event; null when loading failed. */
    val evento = MutableLiveData<Evento?>()

    fun carregaEvento(id: Int) {
        // Each load overwrites the previous value. LiveData keeps that value and delivers it to a
        // new observer, such as a recreated screen.
        chamar({ evento.value = it }) { igrejasDadosRepository.getEvento(id) }
    }
}
