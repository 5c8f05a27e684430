/*
 * Hilt view model that keeps UserRepository, UsuarioRepository and IgrejasDadosRepository, each
 * injected through its constructor, as private fields.
 */
package com.jalrevio.core.activities.eventos.eventopagamento

import androidx.lifecycle.ViewModel
import com.jalrevio.core.activities.conta.UsuarioRepository
import com.jalrevio.core.activities.conta.cadastro.UserRepository
import com.jalrevio.core.activities.listaigrejas.IgrejasDadosRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt must supply all three repositories, so each one needs a binding in the graph.
 */
@HiltViewModel
class EventoPagamentoViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val usuarioRepository: UsuarioRepository,
    private val igrejasDadosRepository: IgrejasDadosRepository
) : ViewModel()
