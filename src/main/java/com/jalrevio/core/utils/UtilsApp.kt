/*
 * Top-level helpers that turn user actions into screens and backend calls, driven by the church
 * settings in Prefs.infoIgreja and the logged-in user in Prefs. abrirAoVivo picks either a tabbed
 * live screen or a full-screen player. doacoesClicked builds a donation URL and opens it in a web
 * view or the browser. sendPrimePush registers the push token, then matches topic subscriptions to
 * the notification preferences. The remaining functions load notifications only when logged in and
 * choose menu titles by locale.
 */
package com.jalrevio.core.utils

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.google.firebase.iid.FirebaseInstanceId
import com.jalrevio.core.R
import com.jalrevio.core.activities.conta.LoginActivity
import com.jalrevio.core.activities.cultos.CultoAoVivoActivity
import com.jalrevio.core.activities.cultos.InfoCultoAoVivo
import com.jalrevio.core.activities.igreja.IgrejaViewModel
import com.jalrevio.core.activities.main.ItemMenu
import com.jalrevio.core.activities.notificacao.Notificacao
import com.jalrevio.core.activities.videos.VideoExternoActivity
import com.jalrevio.core.activities.videos.YoutubeFullscreenActivity
import com.jalrevio.core.activities.webview.WebViewActivity
import com.jalrevio.core.commom_prefs.IgrejaInfo
import com.jalrevio.core.utils.extensions.displayYesOrNoDialogVertical
import java.util.Locale
import org.jetbrains.anko.browse
import org.jetbrains.anko.startActivity

fun showDialogLogin(titulo:String, mensagem:String, activity:AppCompatActivity)
{
    // The trailing lambda given to the dialog helper is the only place LoginActivity is started.
    activity.displayYesOrNoDialogVertical(titulo, mensagem) {
        activity.startActivity<LoginActivity>()
    }
}

/**
 * The default empty titulo means no "titulo" extra is added.
 */
fun abrirAoVivo(context: Context, aoVivo : InfoCultoAoVivo, titulo:String = "") {
    val temInfoParaAbas = aoVivo.temInfoParaAbas()

    if (temInfoParaAbas){
        val intent = Intent(context, CultoAoVivoActivity::class.java)

        // Twitch with an empty or null embeddedPlayerUrl falls through to the final branch, so it
        // gets "idYoutube". When infoIgreja is null it also gets "idYoutube".
        if (Prefs.infoIgreja?.servicoStreaming == "twitch" && !aoVivo.embeddedPlayerUrl.isNullOrEmpty()) {
            intent.putExtra("embeddedUrl", aoVivo.embeddedPlayerUrl)
        }
        else if (Prefs.infoIgreja?.servicoStreaming == "vimeo"){
            // Vimeo and Facebook pass embeddedPlayerUrl even when it is null or empty.
            intent.putExtra("embeddedUrl", aoVivo.embeddedPlayerUrl)

        }
        else if (Prefs.infoIgreja?.servicoStreaming == "facebook"){
            intent.putExtra("embeddedUrl", aoVivo.embeddedPlayerUrl)
        }
        else{
            intent.putExtra("idYoutube", aoVivo.id)
        }

        // The whole aoVivo object is always attached along with the player extra chosen above.
        intent.putExtra("aovivo", aoVivo)

        if (titulo.isNotEmpty()) {
            intent.putExtra("titulo", titulo)
        }

        context.startActivity(intent)
    }
    else {
        // Without tabs, only Twitch with a URL uses the external player. Vimeo and Facebook open
        // YoutubeFullscreenActivity with aoVivo.id.
        if (Prefs.infoIgreja?.servicoStreaming == "twitch" && !aoVivo.embeddedPlayerUrl.isNullOrEmpty()) {
            context.startActivity<VideoExternoActivity>("urlExterno" to aoVivo.embeddedPlayerUrl)
        }
        else{
            context.startActivity<YoutubeFullscreenActivity>("video" to aoVivo.id)
        }
    }
}

private fun InfoCultoAoVivo.temInfoParaAbas(): Boolean {
    // Tabs are needed when donations are flagged as 1, when an external payment or Bible URL is
    // set, or when chat is on. The URLs are only null-checked, so an empty string still counts. A
    // null infoIgreja leaves only flagChat.
    return Prefs.infoIgreja?.flagPermitirDoacao == 1 || Prefs.infoIgreja?.urlGatewayPagamentoExterno != null || Prefs.infoIgreja?.urlBibliaExterna != null || this.flagChat
}

fun doacoesClicked(info:IgrejaInfo?, abrirWebView: Boolean, url: String? = null, context: Context){

    // The church gateway URL wins over the url argument. If both are empty, a toast is shown and
    // nothing is opened.
    var urlFinal = info?.urlGatewayPagamentoExterno ?: ""

    if (urlFinal.isEmpty()) {
        if(!url.isNullOrEmpty()){
            urlFinal = url
        }
        else{
            val toast = Toast.makeText(context, R.string.doacoes_breve, Toast.LENGTH_SHORT)
            toast.show()
        }
    }

    // Credentials are added only for a logged-in user on an inpeaceapp URL, for example a URL
    // ending in "/doar" becomes ".../doar?user=42&token=...".
    if (Prefs.user != null && urlFinal.contains("inpeaceapp")){
        urlFinal += "?user=" + Prefs.user?.id + "&token=" + Prefs.token
    }

    // isBlank also rejects URLs made only of whitespace.
    if (!urlFinal.isBlank()) {
        if (abrirWebView) {
            context.startActivity<WebViewActivity>("url" to urlFinal, "title" to context.getString(R.string.doacoes_titulo))
        } else {
            context.browse(urlFinal)
        }
    }
}

fun sendPrimePush(igrejaViewModel: IgrejaViewModel, applicationId: String) {
    val token = FirebaseInstanceId.getInstance().getToken()

    // With no token nothing is registered and no topics change.
    if (token != null) {
        igrejaViewModel.setDeviceTokenPush(token, applicationId) {
            //inscreve nos topicos gerais
            igrejaViewModel.subscribeTopicPush(token, "all",applicationId) { }

            igrejaViewModel.subscribeTopicPush(token, getSubscribeTopicName("all"),applicationId) { }



            // Each preference picks subscribe or unsubscribe, so every run reapplies the current
            // settings for all three topics.
            if (Prefs.notificacaoNoticias){
                igrejaViewModel.subscribeTopicPush(token, getSubscribeTopicName("noticias"),applicationId) { }
            }
            else {
                igrejaViewModel.unsubscribeTopicPush(token, getSubscribeTopicName("noticias"),applicationId) { }
            }

            if (Prefs.notificacaoAoVivo){
                igrejaViewModel.subscribeTopicPush(token, getSubscribeTopicName("cultos"),applicationId) { }
            }
            else{
                igrejaViewModel.unsubscribeTopicPush(token, getSubscribeTopicName("cultos"),applicationId) { }
            }

            if (Prefs.notificacaoEventos){
                igrejaViewModel.subscribeTopicPush(token, getSubscribeTopicName("eventos"),applicationId) { }
            }
            else{
                igrejaViewModel.unsubscribeTopicPush(token, getSubscribeTopicName("eventos"),applicationId) { }
            }

            //se houver usuario logado, cria inscrição baseada no email dele;
            //senão, remove a inscrição pendente do email anterior
            val user = Prefs.user
            if (user != null){
                igrejaViewModel.subscribeTopicPush(token, user.email,applicationId) { }
            }
            else if (Prefs.primePushEmailToUnsubscribe?.isNotEmpty()!!){
                // The pending email is cleared only inside the unsubscribe callback, so it stays
                // stored until that call completes.
                igrejaViewModel.unsubscribeTopicPush(token, Prefs.primePushEmailToUnsubscribe!!,applicationId) {
                    Prefs.primePushEmailToUnsubscribe = ""
                }
            }
        }
    }
}

fun registerDeviceInstallation(igrejaViewModel: IgrejaViewModel, applicationId: String) {
    //registra a instalação do device
    igrejaViewModel.registerDeviceInstallation(applicationId)
}

fun localeTitle(itemMenu: ItemMenu): String? {
    return when {
        // The match is case-insensitive. For example, "pt_BR" uses the Portuguese name, and falls
        // back to the English name when that is null.
        Locale.getDefault().toString().startsWith( "pt", true) -> itemMenu.nomePortuguesBrasil ?: itemMenu.nomeIngles
        Locale.getDefault().toString().startsWith("es", true) -> itemMenu.nomeEspanhol ?: itemMenu.nomeIngles
        else -> itemMenu.nomeIngles
    }
}

fun carregaNotificacoes(igrejaViewModel: IgrejaViewModel, activity: AppCompatActivity){
    // Nothing is loaded unless both Prefs.usuario and Prefs.user are set.
    if (Prefs.usuario != null && Prefs.user != null) {
        igrejaViewModel.carregaNotificacoes(activity)
    }
}

fun carregaNotificacoesLazy(igrejaViewModel: IgrejaViewModel, page: Int?, limit: Int?,callback:((result : List<Notificacao>?) -> Unit)){
    // When the user is not logged in, the callback is never invoked.
    if (Prefs.usuario != null && Prefs.user != null) {
        igrejaViewModel.carregaNotificacoesLazy(page, limit, callback)
    }
}

fun checaNotificacaoNova(igrejaViewModel: IgrejaViewModel, activity: AppCompatActivity, callback: ((result : Boolean) -> Unit)){
    // The observer is tied to the activity lifecycle and fires on every change. It reports true if
    // any notification is unseen, and false for a null or empty list.
    igrejaViewModel.notificacoes.observe(activity, Observer {
        callback(it?.any { !it.visto } ?: false)
    })
}
