/*
 * Serializable data passed between the login and registration screens. It holds the server's login
 * answer with its tokens and accounts, the bundle that CadastroActivity reads as LOGIN_BUNDLE, and
 * the email bundle it reads as VERIFY_EMAIL_BUNDLE.
 */
package com.jalrevio.core.activities.conta

import com.jalrevio.core.commom_prefs.Usuario
import com.jalrevio.core.commom_prefs.Usuario360
import java.io.Serializable

data class LoginResponse(
    val token: String? = null,
    val refreshToken: String? = null,
    val usuario360: Usuario360? = null,
    val usuario: Usuario? = null
) : Serializable

data class LoginBundle(
    val usuario360: Usuario360 = Usuario360(),
    val loginResponse: LoginResponse = LoginResponse()
) : Serializable

data class VerifyEmailBundle(
    val email: String = "",
    val isNewUser: Boolean = false
) : Serializable
