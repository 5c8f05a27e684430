/*
 * Posts a local notification on one of seven channels chosen by NotificationTypes, and builds
 * per-church push topic names. canal maps each type to a channel id, a string resource for the
 * channel name and a notification id, all taken from the messaging service's companion;
 * showNotification creates the channel, wraps the given intent and posts under that id.
 */
package com.jalrevio.core.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.jalrevio.core.R
import com.jalrevio.core.firebase.MyFirebaseMessagingService.Companion as Push

enum class NotificationTypes { COMUM, CULTO, EVENTO, NOTICIA, ORACAO, EBD, DEVOCIONAL }

private class Canal(val id: String, val nome: Int, val notificacaoId: Int)

private fun NotificationTypes.canal(): Canal = when (this) {
    NotificationTypes.COMUM -> Canal(Push.CHANNEL_NOTIFICATIONS_ID, R.string.canal_comum, Push.NOTIFICATIONS_ID_DEFAULT)
    NotificationTypes.CULTO -> Canal(Push.CHANNEL_CULTO_ID, R.string.canal_culto, Push.NOTIFICATIONS_ID_CULTO)
    NotificationTypes.EVENTO -> Canal(Push.CHANNEL_EVENTO_ID, R.string.canal_evento, Push.NOTIFICATIONS_ID_EVENTO)
    NotificationTypes.NOTICIA -> Canal(Push.CHANNEL_NOTICIA_ID, R.string.canal_noticia, Push.NOTIFICATIONS_ID_NOTICIA)
    NotificationTypes.ORACAO -> Canal(Push.CHANNEL_ORACAO_ID, R.string.canal_oracao, Push.NOTIFICATIONS_ID_ORACAO)
    NotificationTypes.EBD -> Canal(Push.CHANNEL_EBD, R.string.canal_ebd, Push.NOTIFICATIONS_ID_EBD)
    NotificationTypes.DEVOCIONAL -> Canal(Push.CHANNEL_DEVOCIONAL, R.string.canal_devocional, Push.NOTIFICATIONS_ID_DEVOCIONAL)
}

fun showNotification(context: Context, title: String, message: String, intent: Intent, notificationType: NotificationTypes) {
    val canal = notificationType.canal()
    val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // Channels exist only from Android 8.0; creating one whose id already exists keeps the user's
    // settings for it, so this can run on every notification.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        manager.createNotificationChannel(
            NotificationChannel(canal.id, context.getString(canal.nome), NotificationManager.IMPORTANCE_DEFAULT)
        )
    }
    // The request code is the type's notification id and FLAG_UPDATE_CURRENT is set, so two EVENTO
    // notifications share one PendingIntent that carries the newer intent's extras.
    val pendingIntent = PendingIntent.getActivity(
        context, canal.notificacaoId, intent,
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )
    val notificacao = NotificationCompat.Builder(context, canal.id)
        .setSmallIcon(R.drawable.ic_stat_notificacao)
        .setContentTitle(title)
        .setContentText(message)
        .setAutoCancel(true)
        .setContentIntent(pendingIntent)
        .build()
    // The id is fixed per type, so a second CULTO notification replaces the first instead of
    // adding another.
    manager.notify(canal.notificacaoId, notificacao)
}

/**
 * With idIgreja360 214 and topic "eventos" this returns "igreja_214_eventos"; before a church id
 * is stored it uses 0.
 */
fun getSubscribeTopicName(topic: String): String = "igreja_${Prefs.idIgreja360}_$topic"
