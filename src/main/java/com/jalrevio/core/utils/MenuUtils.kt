package com.jalrevio.core.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.jalrevio.core.activities.main.ItemMenu

fun ItemMenu.localeTitle(): String? = localeTitle(this)

/** Abre o app do pacote se instalado; senão, a página dele na loja. */
fun abrirOutroApp(pacote: String, context: Context) {
    val intent = context.packageManager.getLaunchIntentForPackage(pacote)
    if (intent != null) {
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return
    }
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$pacote")))
    } catch (e: ActivityNotFoundException) {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$pacote"))
        )
    }
}

/** Acrescenta usuário e token à URL quando o item requer autenticação e há usuário logado. */
fun String?.tokenIsLogado(requerAutenticacao: Boolean?): String? {
    val user = Prefs.user
    if (this == null || requerAutenticacao != true || user == null) return this
    val separador = if (contains("?")) "&" else "?"
    return this + separador + "user=" + user.id + "&token=" + Prefs.token
}
