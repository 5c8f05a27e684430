/*
 * A notification row from getNotificacoes; its data string goes through formataDataEvento for
 * display.
 */
package com.jalrevio.core.activities.notificacao

import java.io.Serializable

data class Notificacao(
    val id: Int = 0,
    val titulo: String? = null,
    val mensagem: String? = null,
    val data: String? = null,
    val visto: Boolean = false
) : Serializable
