/*
 * Lets callers show a keyed dialog for an Activity by forwarding the key and confirm action to
 * mostrarDialogoPorChave.
 */
package com.jalrevio.core.activities.conta.recuperarsenha

import android.app.Activity
import android.view.ViewGroup
import com.jalrevio.core.utils.dialogs.mostrarDialogoPorChave

class CustomJalrevioDialog(private val activity: Activity, parent: ViewGroup) {

    fun show(key: String, onConfirm: () -> Unit) = activity.mostrarDialogoPorChave(key, onConfirm)
}
