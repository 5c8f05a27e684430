/*
 * Defines the request bodies the API layer sends, each a Serializable data class, plus one helper
 * that turns a failed Retrofit response into the server's error text. mensagemErro reads the error
 * body and never throws.
 */
package com.jalrevio.core.api

import com.google.gson.Gson
import java.io.Serializable
import retrofit2.Response

data class LoginRequest(val email: String, val senha: String, val idIgreja: Int) : Serializable

data class RefreshRequest(val refreshToken: String) : Serializable

data class CadastroRequest(
    val nome: String,
    val email: String,
    val senha: String? = null,
    val telefone: String? = null,
    val novaConta: Boolean
) : Serializable

data class EmailRequest(val email: String) : Serializable

data class DeviceTokenRequest(val token: String, val applicationId: String, val idIgreja: Int) : Serializable

data class TopicRequest(val token: String, val topic: String, val applicationId: String) : Serializable

data class InstallationRequest(val installationId: String, val applicationId: String, val idIgreja: Int) : Serializable

data class Mensagem(val msg: String? = null) : Serializable

/** The `msg` of an error answer's `{"msg": "..."}` body, or null. */
internal fun Response<*>.mensagemErro(): String? = try {
    // use closes the stream even when parsing fails; no error body, an empty body or a body
    // without msg all give null.
    errorBody()?.charStream()?.use { Gson().fromJson(it, Mensagem::class.java)?.msg }
} catch (e: Exception) {
    // Malformed JSON or a read failure is swallowed, so callers only ever see a message or null.
    null
}
