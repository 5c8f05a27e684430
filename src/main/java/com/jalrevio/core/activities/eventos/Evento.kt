package com.jalrevio.core.activities.eventos

import java.io.Serializable

/** Datas no formato yyyy-MM-dd'T'HH:mm:ss. */
data class Evento(
    val id: Int = 0,
    val nome: String? = null,
    val descricao: String? = null,
    val local: String? = null,
    val dataInicio: String? = null,
    val dataFim: String? = null
) : Serializable
