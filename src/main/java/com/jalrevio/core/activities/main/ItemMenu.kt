/*
 * Plain data holders for the menu and modulos answers of API. Every field has a default, so a
 * no-argument constructor exists as well.
 */
package com.jalrevio.core.activities.main

import java.io.Serializable

data class ItemMenu(
    val id: Int = 0,
    val codigo: String? = null,
    val flagAtivo: Boolean = true,
    val url: String? = null,
    val nomePortuguesBrasil: String? = null,
    val nomeIngles: String? = null,
    val nomeEspanhol: String? = null,
    val flagRequerAutenticacao: Boolean? = null,
    val flagWebView: Boolean? = null
) : Serializable

data class Modulo(val codigo: String? = null) : Serializable
