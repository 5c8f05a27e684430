/*
 * Sends a password recovery request for an email through UserRepository and hands back only the
 * message text of the reply.
 */
package com.jalrevio.core.activities.conta.recuperarsenha

import androidx.lifecycle.ViewModel
import com.jalrevio.core.activities.conta.cadastro.UserRepository
import com.jalrevio.core.api.Mensagem
import com.jalrevio.core.api.chamar
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RecuperarSenhaViewModel @Inject constructor(
    private val userRepository: UserRepository
) : ViewModel() {

    /** callback gets the server's message, null on failure. */
    fun recuperarSenha(email: String, callback: (String?) -> Unit) {
        // it?.msg gives null both when chamar delivers no Mensagem and when the Mensagem carries
        // no msg.
        chamar<Mensagem>({ callback(it?.msg) }) { userRepository.recuperarSenha(email) }
    }
}
