/*
 * Lists the ingressos passed in the intent, one TextView each, under a toolbar titled with the
 * event name. Both extras are read with safe casts, so a missing or wrongly typed extra gives no
 * title or an empty list instead of a crash.
 */
package com.jalrevio.core.activities.eventos.ingresso

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.jalrevio.core.BaseActivity
import com.jalrevio.core.R
import com.jalrevio.core.activities.eventos.Evento
import com.jalrevio.core.extension.initDarkToolbar

class IngressosActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ingressos)

        val evento = intent.getSerializableExtra("evento") as? Evento
        @Suppress("UNCHECKED_CAST")
        val ingressos = intent.getSerializableExtra("ingressos") as? ArrayList<Ingresso> ?: arrayListOf()
        initDarkToolbar(findViewById<Toolbar>(R.id.toolbar), evento?.nome)

        val lista = findViewById<LinearLayout>(R.id.listaIngressos)
        ingressos.forEach {
            lista.addView(TextView(this).apply {
                // Null fields become empty strings, so the format string always receives its three
                // values.
                text = getString(R.string.ingresso_linha, it.codigo ?: "", it.nomeParticipante ?: "", it.tipo ?: "")
                // 32 pixels of bottom padding separate the lines.
                setPadding(0, 0, 0, 32)
            })
        }
    }
}
