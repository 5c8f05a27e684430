/*
 * Holds the three flags VerifyEmailViewModel reads to classify an email, each defaulting to false.
 */
package com.jalrevio.core.activities.conta.verify

import java.io.Serializable

data class VerifyEmailResult(
    val existeConta: Boolean = false,
    val contaAtiva: Boolean = false,
    val membroIgreja: Boolean = false
) : Serializable
