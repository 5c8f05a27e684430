/*
 * Maps four fixed keys to title, message and button strings and shows them in a one-button dialog.
 */
package com.jalrevio.core.utils.dialogs

import android.app.Activity
import android.app.AlertDialog
import com.jalrevio.core.R

/** Shows the dialog whose title, message and button texts belong to the key; the button runs onConfirm. */
internal fun Activity.mostrarDialogoPorChave(key: String, onConfirm: () -> Unit) {
    // Keys match exactly and case-sensitively. Any other key throws IllegalArgumentException
    // before a dialog is built, so a new key needs its three strings and its own branch here.
    val (titulo, mensagem, botao) = when (key) {
        "COMPLETE_YOUR_REGISTRATION" -> Triple(
            R.string.dialog_complete_your_registration_titulo,
            R.string.dialog_complete_your_registration_mensagem,
            R.string.dialog_complete_your_registration_botao
        )
        "VERIFY_ACCOUNT_DIALOG" -> Triple(
            R.string.dialog_verify_account_dialog_titulo,
            R.string.dialog_verify_account_dialog_mensagem,
            R.string.dialog_verify_account_dialog_botao
        )
        "ACTIVATE_ACCOUNT_DIALOG" -> Triple(
            R.string.dialog_activate_account_dialog_titulo,
            R.string.dialog_activate_account_dialog_mensagem,
            R.string.dialog_activate_account_dialog_botao
        )
        "KEY_USUARIO_JA_TEM_CONTA" -> Triple(
            R.string.dialog_key_usuario_ja_tem_conta_titulo,
            R.string.dialog_key_usuario_ja_tem_conta_mensagem,
            R.string.dialog_key_usuario_ja_tem_conta_botao
        )
        else -> throw IllegalArgumentException("Chave de diálogo desconhecida: $key")
    }
    // There is no negative button, and closing the dialog by back press or an outside tap does not
    // run onConfirm.
    AlertDialog.Builder(this)
        .setTitle(titulo)
        .setMessage(mensagem)
        .setPositiveButton(botao) { _, _ -> onConfirm() }
        .show()
}
