/*
 * Fetches church info, menu, modules and content, registers the device for push, and loads the
 * user's notifications. Each call goes through chamar, which passes its result to a callback or to
 * the notificacoes LiveData. getIgrejaInfo also stores a non-null result in Prefs.infoIgreja,
 * where CultoAoVivoActivity reads it. Push calls go to paths built by API.pushUrl and report
 * success only; a failure calls nothing back.
 */
package com.jalrevio.core.activities.igreja

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.jalrevio.app.AppModule
import com.jalrevio.core.activities.listaigrejas.IgrejasDadosRepository
import com.jalrevio.core.activities.main.ItemMenu
import com.jalrevio.core.activities.main.Modulo
import com.jalrevio.core.activities.notificacao.Notificacao
import com.jalrevio.core.api.API
import com.jalrevio.core.api.DeviceTokenRequest
import com.jalrevio.core.api.InstallationRequest
import com.jalrevio.core.api.TopicRequest
import com.jalrevio.core.api.chamar
import com.jalrevio.core.commom_prefs.Conteudo
import com.jalrevio.core.commom_prefs.IgrejaInfo
import com.jalrevio.core.utils.Prefs

/** Church info, menu, content, notifications and push registration. Also built by hand (push service). */
class IgrejaViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * One build config value is shared by the repository and pushUrl, so API calls and push calls
     * are built from the same configuration.
     */
    private val buildConfigInfo = AppModule.provideBuildConfigInfo()
    private val repository = IgrejasDadosRepository(API.create(buildConfigInfo))

    /** The user's notifications (page 1), filled by carregaNotificacoes. */
    val notificacoes = MutableLiveData<List<Notificacao>?>()

    fun getIgrejaInfo(id: Int, callback: (IgrejaInfo?) -> Unit) {
        chamar({ info ->
            if (info != null) Prefs.infoIgreja = info
            callback(info)
        }) { repository.getIgreja(id) }
    }

    fun getMenu(id: Int, callback: (List<ItemMenu>?) -> Unit) {
        chamar(callback) { repository.getMenu(id) }
    }

    fun getModulos(id: Int, callback: (List<Modulo>?) -> Unit) {
        chamar(callback) { repository.getModulos(id) }
    }

    /** tipo: noticias, oracoes, ebd or devocionais; for the current church. */
    fun getConteudo(tipo: String, id: Int, callback: (Conteudo?) -> Unit) {
        // The id parameter selects the item, but the church always comes from Prefs rather than
        // from a parameter.
        chamar(callback) { repository.getConteudo(Prefs.idIgreja360, tipo, id) }
    }

    fun registerDeviceInstallation(applicationId: String) {
        val request = InstallationRequest(Prefs.installationId, applicationId, Prefs.idIgreja360)
        // The empty callback means neither success nor failure of the registration is reported.
        chamar({ }) { repository.registerInstallation(pushUrl("installations"), request) }
    }

    fun setDeviceTokenPush(token: String, applicationId: String, callback: () -> Unit) {
        val request = DeviceTokenRequest(token, applicationId, Prefs.idIgreja360)
        // callback runs only when chamar delivers a non-null reply; on failure nothing is called.
        chamar({ if (it != null) callback() }) { repository.setDeviceToken(pushUrl("devices"), request) }
    }

    fun subscribeTopicPush(token: String, topic: String, applicationId: String, callback: () -> Unit) {
        val request = TopicRequest(token, topic, applicationId)
        // As with the device token, callback runs only for a non-null reply.
        chamar({ if (it != null) callback() }) { repository.subscribeTopic(pushUrl("topics/subscribe"), request) }
    }

    fun unsubscribeTopicPush(token: String, topic: String, applicationId: String, callback: () -> Unit) {
        val request = TopicRequest(token, topic, applicationId)
        chamar({ if (it != null) callback() }) { repository.unsubscribeTopic(pushUrl("topics/unsubscribe"), request) }
    }

    /**
     * Loads page 1 with no limit and publishes the list to notificacoes, or null when no user is
     * stored.
     */
    fun carregaNotificacoes(activity: AppCompatActivity) {
        carregaNotificacoesLazy(1, null) { notificacoes.value = it }
    }

    /** The logged-in user's notifications; null without a user. */
    fun carregaNotificacoesLazy(page: Int?, limit: Int?, callback: (List<Notificacao>?) -> Unit) {
        // Without a stored user, the callback gets null at once and no request is sent.
        val idUsuario = Prefs.user?.id ?: return callback(null)
        chamar(callback) { repository.getNotificacoes(idUsuario, page, limit, Prefs.token) }
    }

    /**
     * Builds the full push endpoint from the build config and a relative path such as devices or
     * topics/subscribe.
     */
    private fun pushUrl(path: String) = API.pushUrl(buildConfigInfo, path)
}
