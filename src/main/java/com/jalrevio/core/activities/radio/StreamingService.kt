/*
 * A single ExoPlayer is created by the first play command and kept until action 3 or onDestroy
 * releases it. Bound clients get a VideoServiceBinder that reads this player and sets
 * typeStreaming.
 */
package com.jalrevio.core.activities.radio

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer

/** Toca o stream de "VideoUrl". "Action": 0 toca, 1 pausa, 3 para o serviço. */
class StreamingService : Service() {

    private var exoPlayer: ExoPlayer? = null
    private var typeStreaming: String? = null

    inner class VideoServiceBinder : Binder() {
        fun setTypeStreaming(type: String) {
            typeStreaming = type
        }

        fun getExoPlayerInstance(): ExoPlayer? = exoPlayer
    }

    override fun onBind(intent: Intent?): IBinder = VideoServiceBinder()

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent or a missing Action gives null or -1 and matches no branch, so the command
        // is ignored, as is any other number.
        when (intent?.getIntExtra("Action", -1)) {
            // Playing again replaces the media item on the same player; a missing VideoUrl does
            // nothing.
            0 -> intent.getStringExtra("VideoUrl")?.let { tocar(it) }
            1 -> exoPlayer?.pause()
            3 -> {
                liberar()
                stopSelf()
            }
        }
        // If the system kills the process, the service is not recreated to resume playback.
        return START_NOT_STICKY
    }

    private fun tocar(url: String) {
        // Reuses the existing player, so a second play does not build a second one.
        val player = exoPlayer ?: SimpleExoPlayer.Builder(this).build().also { exoPlayer = it }
        player.setMediaItem(MediaItem.fromUri(url))
        player.prepare()
        player.playWhenReady = true
    }

    private fun liberar() {
        exoPlayer?.release()
        // Clearing the field lets the next play build a fresh player and keeps the binder from
        // returning a released one.
        exoPlayer = null
    }

    override fun onDestroy() {
        liberar()
        super.onDestroy()
    }
}
