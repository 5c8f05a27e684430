/*
 * Shows a one-button alert; an empty title becomes null, so the dialog has no title.
 */
package com.jalrevio.core.utils

import android.app.Activity
import android.app.AlertDialog

fun Activity.displayAlertDialog(titulo: String, mensagem: String) {
    AlertDialog.Builder(this)
        .setTitle(titulo.ifEmpty { null })
        .setMessage(mensagem)
        .setPositiveButton(android.R.string.ok, null)
        .show()
}
