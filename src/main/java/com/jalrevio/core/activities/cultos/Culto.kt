/*
 * Serializable models for cultos: a weekly recurrence, a culto that may have several of them, and
 * live broadcast info that lists cultos.
 */
package com.jalrevio.core.activities.cultos

import java.io.Serializable

data class Recorrencia(
    val diaSemana: Int = 0,
    val horario: String? = null
) : Serializable

data class Culto(
    val id: Int = 0,
    val nome: String? = null,
    val descricao: String? = null,
    val horario: String? = null,
    val flagRecorrente: Boolean = false,
    val recorrencias: List<Recorrencia>? = null
) : Serializable {
    /**
     * Because this property is declared in the body, it is left out of equals, hashCode, copy and
     * toString. CultosMainPagerAdapter uses it in preference to horario.
     */
    var recorrenciaShow: Recorrencia? = null
}

data class InfoCultoAoVivo(
    val id: String? = null,
    val titulo: String? = null,
    val embeddedPlayerUrl: String? = null,
    val urlExterno: String? = null,
    val flagChat: Boolean = false,
    val cultos: List<Culto>? = null
) : Serializable
