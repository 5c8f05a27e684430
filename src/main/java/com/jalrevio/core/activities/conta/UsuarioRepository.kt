/*
 * A thin pass-through from UsuarioViewModel and DeleteAccountViewModel to API calls for login,
 * token refresh, member lookup and account deletion. It adds no caching or error handling of its
 * own.
 */
package com.jalrevio.core.activities.conta

import com.jalrevio.core.api.API
import com.jalrevio.core.api.LoginRequest
import com.jalrevio.core.api.RefreshRequest
import javax.inject.Inject

class UsuarioRepository @Inject constructor(private val api: API) {

    suspend fun login(request: LoginRequest) = api.login(request)

    /**
     * The raw refresh token is wrapped in a RefreshRequest before it is sent.
     */
    suspend fun refresh(refreshToken: String) = api.refreshToken(RefreshRequest(refreshToken))

    suspend fun getMembro(idIgreja: Int, idUsuario360: Int, token: String?) =
        api.getMembro(idIgreja, idUsuario360, token)

    suspend fun excluirConta(request: LoginRequest, token: String?) = api.excluirConta(request, token)
}
