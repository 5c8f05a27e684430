/*
 * Shows one event, loaded by the externalId extra. It observes the view model's LiveData before
 * starting the load. On success it fills the toolbar and text views; on null it writes an error
 * into the date field.
 */
package com.jalrevio.core.activities.eventos

import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import com.jalrevio.core.R
import com.jalrevio.core.extension.initDarkToolbar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EventoActivity : Hilt_EventoActivity() {

    private val viewModel: EventoActivityViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_evento)
        // The title starts empty and is replaced by the event name once the event loads.
        initDarkToolbar(findViewById<Toolbar>(R.id.toolbar), "")

        viewModel.evento.observe(this) { evento ->
            if (evento != null) mostraEvento(evento)
            else findViewById<TextView>(R.id.dataEvento).setText(R.string.evento_erro)
        }
        // A missing extra gives id 0, which is still requested.
        viewModel.carregaEvento(intent.getIntExtra("externalId", 0))
    }

    private fun mostraEvento(evento: Evento) {
        supportActionBar?.title = evento.nome
        findViewById<TextView>(R.id.nomeEvento).text = evento.nome
        // Both dates go through formataDataEvento, so a missing date becomes empty and an
        // unparseable one is shown as received.
        findViewById<TextView>(R.id.dataEvento).text = getString(
            R.string.evento_periodo, formataDataEvento(evento.dataInicio), formataDataEvento(evento.dataFim)
        )
        findViewById<TextView>(R.id.localEvento).text = evento.local
        findViewById<TextView>(R.id.descricaoEvento).text = evento.descricao
    }
}
