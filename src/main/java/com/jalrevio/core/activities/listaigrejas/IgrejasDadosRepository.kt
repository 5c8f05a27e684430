/*
 * Each method forwards its arguments unchanged to the injected API and returns the Retrofit
 * Response it yields, with no caching, retries or error handling of its own. Callers such as
 * ListaIgrejasViewModel hand that Response to chamar, which turns a failed or non-2xx call into
 * null.
 */
package com.jalrevio.core.activities.listaigrejas

import com.jalrevio.core.api.API
import com.jalrevio.core.api.DeviceTokenRequest
import com.jalrevio.core.api.InstallationRequest
import com.jalrevio.core.api.TopicRequest
import javax.inject.Inject

/** Church data, events, user content and push calls (push ones take the full URL from API.pushUrl). */
class IgrejasDadosRepository @Inject constructor(private val apiService: API) {

    suspend fun getIgrejas() = apiService.getIgrejas()

    suspend fun getIgreja(id: Int) = apiService.getIgreja(id)

    suspend fun getMenu(id: Int) = apiService.getMenu(id)

    suspend fun getModulos(id: Int) = apiService.getModulos(id)

    suspend fun getCultos(id: Int) = apiService.getCultos(id)

    suspend fun getAoVivo(id: Int) = apiService.getAoVivo(id)

    /**
     * page and limit go out as query parameters; Retrofit leaves out a query parameter whose value
     * is null, so passing null lets the server choose.
     */
    suspend fun getEventos(id: Int, page: Int?, limit: Int?) = apiService.getEventos(id, page, limit)

    suspend fun getEvento(id: Int) = apiService.getEvento(id)

    /**
     * token is sent as the Authorization header exactly as given; a null token makes Retrofit send
     * no such header at all.
     */
    suspend fun getInscricoes(idUsuario: Int, token: String?) = apiService.getInscricoes(idUsuario, token)

    suspend fun getIngressos(idUsuario: Int, idEvento: Int, token: String?) =
        apiService.getIngressos(idUsuario, idEvento, token)

    suspend fun getConteudo(id: Int, tipo: String, idConteudo: Int) = apiService.getConteudo(id, tipo, idConteudo)

    suspend fun getNotificacoes(idUsuario: Int, page: Int?, limit: Int?, token: String?) =
        apiService.getNotificacoes(idUsuario, page, limit, token)

    suspend fun getArquivo(id: Int, nome: String) = apiService.getArquivo(id, nome)

    suspend fun setDeviceToken(url: String, request: DeviceTokenRequest) = apiService.setDeviceToken(url, request)

    suspend fun subscribeTopic(url: String, request: TopicRequest) = apiService.subscribeTopic(url, request)

    suspend fun unsubscribeTopic(url: String, request: TopicRequest) = apiService.unsubscribeTopic(url, request)

    suspend fun registerInstallation(url: String, request: InstallationRequest) =
        apiService.registerInstallation(url, request)
}
