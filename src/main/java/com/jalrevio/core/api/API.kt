/*
 * Declares the Retrofit endpoints of the church server and the push server, and the helpers that
 * run them. create builds the client on the domain from BuildConfigInfo, while pushUrl builds full
 * push addresses that are passed through @Url; the jalrevio.server system property overrides both.
 * A call then goes through chamar, which relies on corpoOuNull and respostaOuNull: these turn
 * exceptions and non-2xx answers into null but let cancellation through.
 */
package com.jalrevio.core.api

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalrevio.core.activities.conta.LoginResponse
import com.jalrevio.core.activities.conta.verify.VerifyEmailResult
import com.jalrevio.core.activities.cultos.Culto
import com.jalrevio.core.activities.cultos.InfoCultoAoVivo
import com.jalrevio.core.activities.eventos.Evento
import com.jalrevio.core.activities.eventos.ingresso.Ingresso
import com.jalrevio.core.activities.main.ItemMenu
import com.jalrevio.core.activities.main.Modulo
import com.jalrevio.core.activities.notificacao.Notificacao
import com.jalrevio.core.commom_prefs.Conteudo
import com.jalrevio.core.commom_prefs.IgrejaInfo
import com.jalrevio.core.commom_prefs.Usuario
import com.jalrevio.core.common.BuildConfigInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/** Points the app at another server (both domain and push), e.g. the stand-in one. */
private const val SERVER_PROPERTY = "jalrevio.server"

/**
 * Retrofit requires a base URL ending in '/' and resolves these slash-less paths beneath it, which
 * is why create appends the slash.
 */
interface API {

    @GET("api/igrejas")
    suspend fun getIgrejas(): Response<List<IgrejaInfo>>

    @GET("api/igrejas/{id}")
    suspend fun getIgreja(@Path("id") id: Int): Response<IgrejaInfo>

    @GET("api/igrejas/{id}/menu")
    suspend fun getMenu(@Path("id") id: Int): Response<List<ItemMenu>>

    @GET("api/igrejas/{id}/modulos")
    suspend fun getModulos(@Path("id") id: Int): Response<List<Modulo>>

    @GET("api/igrejas/{id}/cultos")
    suspend fun getCultos(@Path("id") id: Int): Response<List<Culto>>

    @GET("api/igrejas/{id}/aovivo")
    suspend fun getAoVivo(@Path("id") id: Int): Response<InfoCultoAoVivo>

    /**
     * page and limit are optional; a null one is left out of the query string.
     */
    @GET("api/igrejas/{id}/eventos")
    suspend fun getEventos(
        @Path("id") id: Int,
        @Query("page") page: Int?,
        @Query("limit") limit: Int?
    ): Response<List<Evento>>

    @GET("api/eventos/{id}")
    suspend fun getEvento(@Path("id") id: Int): Response<Evento>

    /**
     * Endpoints with an Authorization header send the token as given, with no prefix added here; a
     * null token sends no header.
     */
    @GET("api/usuarios/{idUsuario}/inscricoes")
    suspend fun getInscricoes(
        @Path("idUsuario") idUsuario: Int,
        @Header("Authorization") token: String?
    ): Response<List<Evento>>

    @GET("api/usuarios/{idUsuario}/eventos/{idEvento}/ingressos")
    suspend fun getIngressos(
        @Path("idUsuario") idUsuario: Int,
        @Path("idEvento") idEvento: Int,
        @Header("Authorization") token: String?
    ): Response<List<Ingresso>>

    /** tipo: noticias, oracoes, ebd ou devocionais. */
    @GET("api/igrejas/{id}/conteudos/{tipo}/{idConteudo}")
    suspend fun getConteudo(
        @Path("id") id: Int,
        @Path("tipo") tipo: String,
        @Path("idConteudo") idConteudo: Int
    ): Response<Conteudo>

    /**
     * page counts from 1 in NotificacoesActivity, which requests size / limit + 1.
     */
    @GET("api/usuarios/{idUsuario}/notificacoes")
    suspend fun getNotificacoes(
        @Path("idUsuario") idUsuario: Int,
        @Query("page") page: Int?,
        @Query("limit") limit: Int?,
        @Header("Authorization") token: String?
    ): Response<List<Notificacao>>

    /** 404 when the church has no such file. */
    @GET("api/igrejas/{id}/arquivos/{nome}")
    suspend fun getArquivo(@Path("id") id: Int, @Path("nome") nome: String): Response<ResponseBody>

    @POST("api/login")
    suspend fun login(@Body request: LoginRequest): Response<LoginResponse>

    @POST("api/token")
    suspend fun refreshToken(@Body request: RefreshRequest): Response<LoginResponse>

    /**
     * email goes in the query string, URL-encoded by Retrofit.
     */
    @GET("api/igrejas/{id}/verificar-email")
    suspend fun verificarEmail(@Path("id") id: Int, @Query("email") email: String): Response<VerifyEmailResult>

    @POST("api/igrejas/{id}/cadastro")
    suspend fun cadastro(
        @Path("id") id: Int,
        @Body request: CadastroRequest,
        @Header("Authorization") token: String?
    ): Response<LoginResponse>

    @GET("api/igrejas/{id}/membros/{idUsuario360}")
    suspend fun getMembro(
        @Path("id") id: Int,
        @Path("idUsuario360") idUsuario360: Int,
        @Header("Authorization") token: String?
    ): Response<Usuario>

    @POST("api/recuperar-senha")
    suspend fun recuperarSenha(@Body request: EmailRequest): Response<Mensagem>

    /**
     * Account deletion posts the same LoginRequest body as login, plus the token.
     */
    @POST("api/excluir-conta")
    suspend fun excluirConta(
        @Body request: LoginRequest,
        @Header("Authorization") token: String?
    ): Response<Mensagem>

    // Push server: full URLs from API.pushUrl.

    @POST
    suspend fun setDeviceToken(@Url url: String, @Body request: DeviceTokenRequest): Response<Mensagem>

    @POST
    suspend fun subscribeTopic(@Url url: String, @Body request: TopicRequest): Response<Mensagem>

    @POST
    suspend fun unsubscribeTopic(@Url url: String, @Body request: TopicRequest): Response<Mensagem>

    @POST
    suspend fun registerInstallation(@Url url: String, @Body request: InstallationRequest): Response<Mensagem>

    companion object {
        // The property is read on every call, so it must be set before create for that instance to
        // use it.
        fun create(info: BuildConfigInfo): API {
            val base = System.getProperty(SERVER_PROPERTY) ?: info.domain
            // For example, a base ending in "/app" becomes "/app/", while one already ending in
            // '/' is kept as is.
            return Retrofit.Builder()
                .baseUrl(if (base.endsWith("/")) base else "$base/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(API::class.java)
        }

        // Trims every trailing slash from the base and every leading slash from path, then joins
        // them with exactly one: base "x//" and path "/token" give "x/token".
        fun pushUrl(info: BuildConfigInfo, path: String): String {
            // This is the same property create reads, so one override moves both the API calls and
            // the push calls.
            val base = System.getProperty(SERVER_PROPERTY) ?: info.pushApiUrl
            return base.trimEnd('/') + "/" + path.trimStart('/')
        }
    }
}

/** Runs the call: its answer, null when it fails with an exception (no connection, unreadable body). */
internal suspend fun <T> respostaOuNull(chamada: suspend () -> Response<T>): Response<T>? = try {
    chamada()
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    null
}

/** Runs the call: the body of a 2xx answer, null on a non-2xx answer or an exception. */
internal suspend fun <T> corpoOuNull(chamada: suspend () -> Response<T>): T? =
    respostaOuNull(chamada)?.takeIf { it.isSuccessful }?.body()

/** Runs the call in viewModelScope and hands its result (see corpoOuNull) to callback on the main thread. */
internal fun <T> ViewModel.chamar(callback: (T?) -> Unit, chamada: suspend () -> Response<T>) {
    // Retrofit's suspend calls do not block the awaiting thread, so running this coroutine on Main
    // is fine, and callback runs there too. A 2xx answer with an empty body also reaches callback
    // as null. If viewModelScope is cancelled when the ViewModel clears, the cancellation
    // propagates and callback never runs.
    viewModelScope.launch(Dispatchers.Main) { callback(corpoOuNull(chamada)) }
}
