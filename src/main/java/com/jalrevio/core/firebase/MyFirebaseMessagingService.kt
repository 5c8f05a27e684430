/*
 * Handles Firebase Cloud Messaging callbacks: on a new token it registers the device through
 * IgrejaViewModel and then subscribes it to push topics, and on an incoming message it turns the
 * data payload into a local notification whose tap opens a screen chosen by which id key the
 * payload carries. Preference flags in Prefs decide which optional topics are subscribed and which
 * message kinds are shown, while the Prefs prime flags are set in the subscription callbacks. Hilt
 * supplies buildConfigInfo, whose applicationId goes with every registration and subscription
 * call.
 */
package com.jalrevio.core.firebase

import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.jalrevio.core.R
import com.jalrevio.core.activities.cultos.AoVivoActivity
import com.jalrevio.core.activities.devocional.DevocionalActivity
import com.jalrevio.core.activities.ebd.EBDActivity
import com.jalrevio.core.activities.eventos.EventoActivity
import com.jalrevio.core.activities.igreja.IgrejaViewModel
import com.jalrevio.core.activities.noticias.NoticiaActivity
import com.jalrevio.core.activities.notificacao.NotificacoesActivity
import com.jalrevio.core.activities.oracoes.OracaoActivity
import com.jalrevio.core.common.BuildConfigInfo
import com.jalrevio.core.utils.NotificationTypes
import com.jalrevio.core.utils.Prefs
import com.jalrevio.core.utils.getSubscribeTopicName
import com.jalrevio.core.utils.showNotification
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MyFirebaseMessagingService : Hilt_MyFirebaseMessagingService() {

    /**
     * Overwritten by each onMessageReceived call before use; reading them before the first message
     * throws UninitializedPropertyAccessException.
     */
    lateinit var titulo: String
    lateinit var mensagem: String

    /**
     * Filled by Hilt when the service is created, so both callbacks can read it.
     */
    @Inject
    lateinit var buildConfigInfo: BuildConfigInfo

    override fun onNewToken(token: String) {
        // Registra o token do dispositivo e depois inscreve nos tópicos de push
        val viewModel = IgrejaViewModel(application)
        // Topic subscriptions run only inside this callback, so they follow the token registration
        // call instead of being issued alongside it.
        viewModel.setDeviceTokenPush(token, buildConfigInfo.applicationId) {
            // The plain all topic and its getSubscribeTopicName form are both subscribed, and
            // either callback sets the same primePushTopicoAll flag.
            viewModel.subscribeTopicPush(
                token,
                ALL_TOPIC,
                buildConfigInfo.applicationId
            ) {
                Prefs.primePushTopicoAll = true
            }

            viewModel.subscribeTopicPush(
                token,
                getSubscribeTopicName(ALL_TOPIC),
                buildConfigInfo.applicationId
            ) {
                Prefs.primePushTopicoAll = true
            }

            // Optional topics are subscribed only while the matching preference is on; a
            // preference that is off when the token arrives leaves that topic unsubscribed for
            // this token.
            if (Prefs.notificacaoNoticias) {
                viewModel.subscribeTopicPush(
                    token,
                    getSubscribeTopicName(NOTICIAS_TOPIC),
                    buildConfigInfo.applicationId
                ) {
                    Prefs.primePushTopicoNoticias = true
                }
            }

            if (Prefs.notificacaoAoVivo) {
                viewModel.subscribeTopicPush(
                    token,
                    getSubscribeTopicName(CULTOS_TOPIC),
                    buildConfigInfo.applicationId
                ) {
                    // The cultos topic records its state in the videos flag.
                    Prefs.primePushTopicoVideos = true
                }
            }

            if (Prefs.notificacaoEventos) {
                viewModel.subscribeTopicPush(
                    token,
                    getSubscribeTopicName(EVENTOS_TOPIC),
                    buildConfigInfo.applicationId
                ) {
                    Prefs.primePushTopicoEventos = true
                }
            }
        }
    }

    /**
     * A message without a data payload only sets titulo and mensagem here and shows nothing from
     * this method.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Mensagens recebidas com notificação e com dados
        titulo = remoteMessage.notification?.title ?: getString(R.string.app_name)
        mensagem = remoteMessage.notification?.body ?: ""

        // Caso a mensagem contenha dados
        if (remoteMessage.data.isNotEmpty()) {
            // Data values replace the notification title and body, and a missing key gives an
            // empty string rather than the app name used above; for example, data with only
            // message "x" shows an empty title even if the notification carried a title.
            titulo = remoteMessage.data["title"] ?: ""
            mensagem = remoteMessage.data["message"] ?: ""

            // Branches are tried in order, so a payload with several id keys opens only the first
            // match. Live, event and news pushes also need their preference enabled. When it is
            // off, nothing is shown.
            if (remoteMessage.data.containsKey("id_culto")) {
                if (!Prefs.notificacaoAoVivo) return
                // The id must be a decimal integer string: "42" becomes 42 and is passed as
                // externalId, while a non-numeric value makes toInt throw NumberFormatException.
                val cultoId = remoteMessage.data["id_culto"]?.toInt()
                showNotification(
                    this, titulo, mensagem,
                    createNotificationIntent(AoVivoActivity::class.java, cultoId),
                    NotificationTypes.CULTO
                )
            } else if (remoteMessage.data.containsKey("id_event")) {
                if (!Prefs.notificacaoEventos) return
                val eventoId = remoteMessage.data["id_event"]?.toInt()
                showNotification(
                    this, titulo, mensagem,
                    createNotificationIntent(EventoActivity::class.java, eventoId),
                    NotificationTypes.EVENTO
                )
            } else if (remoteMessage.data.containsKey("id_noticia")) {
                if (!Prefs.notificacaoNoticias) return
                val noticiaId = remoteMessage.data["id_noticia"]?.toInt()
                showNotification(
                    this, titulo, mensagem,
                    createNotificationIntent(NoticiaActivity::class.java, noticiaId),
                    NotificationTypes.NOTICIA
                )
            } else if (remoteMessage.data.containsKey("id_oracao")) {
                // Prayer, EBD and devotional pushes have no preference check and are shown
                // whenever their key is present.
                val oracaoId = remoteMessage.data["id_oracao"]?.toInt()
                showNotification(
                    this, titulo, mensagem,
                    createNotificationIntent(OracaoActivity::class.java, oracaoId),
                    NotificationTypes.ORACAO
                )
            } else if (remoteMessage.data.containsKey("id_ebd")) {
                val ebdId = remoteMessage.data["id_ebd"]?.toInt()
                showNotification(
                    this, titulo, mensagem,
                    createNotificationIntent(EBDActivity::class.java, ebdId),
                    NotificationTypes.EBD
                )
            } else if (remoteMessage.data.containsKey("id_devocional")) {
                val devocionalId = remoteMessage.data["id_devocional"]?.toInt()
                showNotification(
                    this, titulo, mensagem,
                    createNotificationIntent(DevocionalActivity::class.java, devocionalId),
                    NotificationTypes.DEVOCIONAL
                )
            } else {
                // Payloads with none of the id keys open the notifications list, with no
                // externalId extra.
                val intent = Intent(this, NotificacoesActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }

                showNotification(
                    context = this,
                    title = titulo,
                    message = mensagem,
                    intent = intent,
                    notificationType = NotificationTypes.COMUM
                )
            }
        }
    }

    /**
     * Assigning flags replaces any earlier flags with FLAG_ACTIVITY_CLEAR_TOP alone, so an
     * existing instance of the target activity is reused with the activities above it cleared; the
     * id travels under the externalId key for the target screen to read.
     */
    private fun createNotificationIntent(activity: Class<*>, additionalId: Int?): Intent {
        return Intent(this, activity).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("externalId", additionalId)
        }
    }

    companion object {
        /**
         * One channel id per notification kind; the system identifies channels by these strings,
         * so changing one creates a new channel instead of renaming the old one.
         */
        const val CHANNEL_NOTIFICATIONS_ID: String = "DEMOCH_notificacao"
        const val CHANNEL_NOTICIA_ID: String = "DEMOCH_noticia"
        const val CHANNEL_EVENTO_ID: String = "DEMOCH_evento"
        const val CHANNEL_ORACAO_ID: String = "DEMOCH_oracao"
        const val CHANNEL_CULTO_ID: String = "DEMOCH_culto"
        const val CHANNEL_RADIO_ID: String = "DEMOCH_radio"
        const val CHANNEL_EBD: String = "DEMOCH_ebd"
        const val CHANNEL_DEVOCIONAL: String = "DEMOCH_devocional"
        const val CHANNEL_PLANO_DE_ORACAO: String = "DEMOCH_plano_de_oracao"

        /**
         * Distinct values from 0 to 8; posting a notification with an id already shown replaces
         * it, so distinct ids keep kinds from overwriting one another.
         */
        const val NOTIFICATIONS_ID_DEFAULT: Int = 0
        const val NOTIFICATIONS_ID_CULTO: Int = 1
        const val NOTIFICATIONS_ID_EVENTO: Int = 2
        const val NOTIFICATIONS_ID_NOTICIA: Int = 3
        const val NOTIFICATIONS_ID_ORACAO: Int = 4
        const val NOTIFICATIONS_ID_PLANO_DE_ORACAO: Int = 5
        const val NOTIFICATIONS_ID_RADIO: Int = 6
        const val NOTIFICATIONS_ID_EBD: Int = 7
        const val NOTIFICATIONS_ID_DEVOCIONAL: Int = 8

        /**
         * ALL_TOPIC is used both raw and through getSubscribeTopicName, the other three only
         * through getSubscribeTopicName.
         */
        const val ALL_TOPIC = "all"
        const val CULTOS_TOPIC = "cultos"
        const val NOTICIAS_TOPIC = "noticias"
        const val EVENTOS_TOPIC = "eventos"
    }
}
