/*
 * Plain Serializable models for the church, the account and the member, plus a content item; Prefs
 * stores the first three as Gson JSON. Every constructor parameter has a default, so Kotlin also
 * provides a no-argument constructor, which Gson uses, and keys missing from stored JSON keep
 * these defaults.
 */
package com.jalrevio.core.commom_prefs

import java.io.Serializable

/**
 * id defaults to 0 rather than null, so a church read from JSON without an id reports 0.
 */
data class IgrejaInfo(
    val id: Int = 0,
    val nome: String? = null,
    val cidade: String? = null,
    val facebook: String? = null,
    val instagram: String? = null,
    val urlBibliaExterna: String? = null,
    val codigoPlano: String? = null,
    val servicoStreaming: String? = null,
    val flagPermitirDoacao: Int? = null,
    val urlGatewayPagamentoExterno: String? = null,
    val urlAppleStore: String? = null,
    val urlGooglePlay: String? = null,
    val flagMostrarVideoFundo: Boolean? = null,
    val flagIgreja360: Boolean? = null
) : Serializable

/** A conta JalreVio (360). */
data class Usuario360(
    val id: Int? = null,
    val nome: String? = null,
    val email: String = "",
    val flagAtivo: Boolean = true
) : Serializable

/** O membro da igreja. */
data class Usuario(
    val id: Int? = null,
    val idUsuario360: Int? = null,
    val nome: String? = null,
    val email: String? = null,
    val telefone: String? = null
) : Serializable

data class Conteudo(
    val id: Int = 0,
    val titulo: String? = null,
    val texto: String? = null
) : Serializable
