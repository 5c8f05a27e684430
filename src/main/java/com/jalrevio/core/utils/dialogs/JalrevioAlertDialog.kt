/*
 * Holds an activity so callers can show the one-button alert of displayAlertDialog through an
 * object.
 */
package com.jalrevio.core.utils.dialogs

import android.app.Activity
import com.jalrevio.core.utils.displayAlertDialog

class JalrevioAlertDialog(private val activity: Activity) {

    fun show(titulo: String, mensagem: String) = activity.displayAlertDialog(titulo, mensagem)
}
