/*
 * Plays and pauses the stream at the "url" extra through StreamingService, under the title from
 * the "titulo" extra. The activity binds to the service to tag it and to learn whether its player
 * is already playing, while play and pause travel as startService intents that carry an Action
 * code. The buttons flip as soon as they are tapped, without waiting for the player, and the
 * binding is released in onDestroy.
 */
package com.jalrevio.core.activities.radio

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.View
import com.jalrevio.core.BaseActivity
import com.jalrevio.core.databinding.RadioMainBinding

class RadioActivity : BaseActivity() {

    private lateinit var binding: RadioMainBinding
    private var serviceBinder: StreamingService.VideoServiceBinder? = null

    private val conexao = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // as? leaves serviceBinder null if the service hands back any other IBinder type.
            serviceBinder = service as? StreamingService.VideoServiceBinder
            serviceBinder?.setTypeStreaming("RadioActivity")
            // The buttons start in the paused state and are corrected here once playWhenReady is
            // known; no player yet counts as not playing.
            mostraBotoes(serviceBinder?.getExoPlayerInstance()?.playWhenReady == true)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            serviceBinder = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RadioMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.textRadio.text = intent.getStringExtra("titulo")
        val url = intent.getStringExtra("url") ?: ""

        // BIND_AUTO_CREATE creates the service for the binding if needed, and conexao receives the
        // binder later, asynchronously.
        bindService(Intent(this, StreamingService::class.java), conexao, Context.BIND_AUTO_CREATE)
        mostraBotoes(false)

        binding.btnPlayRadio.setOnClickListener {
            // Action 0 with VideoUrl makes the service build or reuse its player and start this
            // stream; a started service also outlives the binding.
            startService(Intent(this, StreamingService::class.java).putExtra("Action", 0).putExtra("VideoUrl", url))
            mostraBotoes(true)
        }
        binding.btnPauseRadio.setOnClickListener {
            // Action 1 only pauses; the player and the service stay alive.
            startService(Intent(this, StreamingService::class.java).putExtra("Action", 1))
            mostraBotoes(false)
        }
    }

    private fun mostraBotoes(tocando: Boolean) {
        binding.btnPlayRadio.visibility = if (tocando) View.INVISIBLE else View.VISIBLE
        binding.btnPauseRadio.visibility = if (tocando) View.VISIBLE else View.INVISIBLE
    }

    override fun onDestroy() {
        // Unbinds before super.onDestroy; a service also started by play keeps running after this.
        unbindService(conexao)
        super.onDestroy()
    }
}
