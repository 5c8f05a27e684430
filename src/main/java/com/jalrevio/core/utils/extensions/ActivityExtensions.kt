/*
 * Activity helpers: restart into a fresh task, hide the keyboard, and a yes-or-no dialog with
 * stacked buttons.
 */
package com.jalrevio.core.utils.extensions

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.jalrevio.core.R
import org.jetbrains.anko.intentFor

/** Starts [T] as the only screen of a new task and closes this one. */
inline fun <reified T : Activity> Activity.recomecaEm() {
    // CLEAR_TASK with NEW_TASK empties the task so back cannot return to earlier screens; finish
    // also closes this one.
    startActivity(intentFor<T>().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    finish()
}

fun Activity.hideKeyboard() {
    // Falls back to the decor view when nothing has focus, so a window token is always available.
    val view = currentFocus ?: window.decorView
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

/** Sim and Não are stacked one above the other; only Sim runs onYes. */
fun AppCompatActivity.displayYesOrNoDialogVertical(titulo: String, mensagem: String, onYes: () -> Unit) {
    val botoes = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
    val dialog = AlertDialog.Builder(this)
        .setTitle(titulo)
        .setMessage(mensagem)
        .setView(botoes)
        .create()
    // Buttons are added after create so their listeners can reference dialog; each listener
    // dismisses it, and a back press closes it without calling onYes.
    botoes.addView(Button(this).apply {
        setText(R.string.dialog_sim)
        setOnClickListener { dialog.dismiss(); onYes() }
    })
    botoes.addView(Button(this).apply {
        setText(R.string.dialog_nao)
        setOnClickListener { dialog.dismiss() }
    })
    dialog.show()
}
