/*
 * Serializable record that IngressosActivity shows one per line; every text field defaults to
 * null.
 */
package com.jalrevio.core.activities.eventos.ingresso

import java.io.Serializable

data class Ingresso(
    val id: Int = 0,
    val codigo: String? = null,
    val nomeParticipante: String? = null,
    val tipo: String? = null
) : Serializable
