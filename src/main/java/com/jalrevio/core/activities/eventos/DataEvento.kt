/*
 * Converts a server date-time string into the form shown on the event screens.
 */
package com.jalrevio.core.activities.eventos

import java.text.SimpleDateFormat
import java.util.Locale

/** "yyyy-MM-dd'T'HH:mm:ss" -> "dd/MM/yyyy HH:mm"; o texto original se não casar. */
fun formataDataEvento(data: String?): String {
    if (data == null) return ""
    return try {
        val entrada = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        // Any parse failure lands in the catch and returns the input unchanged; parse reads from
        // the start and ignores trailing text.
        SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(entrada.parse(data)!!)
    } catch (e: Exception) {
        data
    }
}
