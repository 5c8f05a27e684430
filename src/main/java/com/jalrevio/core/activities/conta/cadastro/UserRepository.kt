package com.jalrevio.core.activities.conta.cadastro

import com.jalrevio.core.api.API
import com.jalrevio.core.api.CadastroRequest
import com.jalrevio.core.api.EmailRequest
import javax.inject.Inject

class UserRepository @Inject constructor(private val api: API) {

    suspend fun verificarEmail(idIgreja: Int, email: String) = api.verificarEmail(idIgreja, email)

    /** token: the account's token when completing a registration after login (no password then). */
    suspend fun cadastro(idIgreja: Int, request: CadastroRequest, token: String?) =
        api.cadastro(idIgreja, request, token)

    suspend fun recuperarSenha(email: String) = api.recuperarSenha(EmailRequest(email))
}
