/*
 * Shows the events the user is registered for, split by end time into ongoing and finished lists,
 * with two toggle buttons that switch which list the RecyclerView displays. getInscricoes fills
 * both lists from the view model's asynchronous callback and hands recyclerData to the adapter.
 * setFilters then changes only the contents of recyclerData and notifies the adapter. Each event's
 * ticket action fetches the event, then its tickets, before opening IngressosActivity.
 */
package com.jalrevio.core.activities.eventos

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalrevio.core.BaseActivity
import com.jalrevio.core.R
import com.jalrevio.core.activities.eventos.ingresso.IngressosActivity
import com.jalrevio.core.extension.initDarkToolbar
import kotlinx.android.synthetic.main.activity_inscricoes.*
import org.jetbrains.anko.indeterminateProgressDialog
import org.jetbrains.anko.startActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class InscricoesActivity : BaseActivity() {

    val eventoViewModel by viewModels<EventoViewModel>()
    /**
     * Ongoing and finished lists are only appended to, so each call to getInscricoes adds to what
     * is already there.
     */
    val lstInscricoesAndamento = ArrayList<Evento>()
    val lstInscricoesFinalizadas = ArrayList<Evento>()
    /**
     * The same list instance is given to InscricoesAdapter, so filters must mutate it in place
     * rather than reassign it for the adapter to see the change.
     */
    val recyclerData = ArrayList<Evento>()

    /**
     * Passed to the adapter as the item tap handler; the Int is sent to EventoActivity under the
     * "externalId" extra.
     */
    private val showEvento: (Int) -> Unit = {
        Intent(this, EventoActivity::class.java).apply {
            putExtra("externalId", it)
            startActivity(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inscricoes)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        initDarkToolbar(toolbar, getString(R.string.evento_inscricoes_titulo))

        getInscricoes()
        setFilters()
    }

    private fun getInscricoes() {
        progress.visibility = View.VISIBLE
        eventoViewModel.getEventosUsuarioInscrito { listEventos ->
            progress.visibility = View.GONE

            if (listEventos != null) {

                // The pattern has no time zone field, so dataFim is read as local time in the
                // device's default zone.
                val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                val dataAtual = Date()

                // Events whose end date has already passed are listed as finished
                listEventos.forEach {
                    val dataFimEvento = format.parse(it.dataFim)!!
                    // Strictly less than: an end time one second before now goes to finished,
                    // while one equal to now stays ongoing.
                    if (dataFimEvento < dataAtual) {
                        lstInscricoesFinalizadas.add(it)
                    } else {
                        lstInscricoesAndamento.add(it)
                    }
                }

                // The ongoing list is shown first to match the filter button that setFilters
                // checks at start.
                recyclerData.addAll(lstInscricoesAndamento)

                // Separates "no registrations at all" from "registrations exist but none are
                // ongoing", each with its own message.
                if (listEventos.isNotEmpty()) {
                    if (recyclerData.isEmpty()) {
                        msgFail.text = getString(R.string.inscricao_eventoAndamento_vazio)
                        msgFail.visibility = View.VISIBLE
                    }

                    recyclerIngressos.layoutManager = LinearLayoutManager(this)
                    // The adapter takes two handlers: showEvento for the item itself and the
                    // trailing lambda for its tickets action.
                    recyclerIngressos.adapter = InscricoesAdapter(this, recyclerData, showEvento) { eventoIngressosClicked ->

                        val progress = indeterminateProgressDialog(R.string.evento_ingressos_loading)
                        // The event is fetched first and the tickets only if it arrived, so the
                        // progress dialog is dismissed on every path.
                        eventoViewModel.getEvento(eventoIngressosClicked.id) { eventoResposta ->
                            eventoResposta?.let { evento ->
                                eventoViewModel.getIngressosUsuarioEvento(eventoIngressosClicked.id) { ingressos ->
                                    progress.dismiss()
                                    // IngressosActivity opens only if both the event and its
                                    // tickets were returned; a missing event or tickets show a toast.
                                    ingressos?.let {
                                        startActivity<IngressosActivity>("evento" to evento, "ingressos" to ingressos)
                                    } ?: Toast.makeText(this, R.string.evento_ingressos_erro, Toast.LENGTH_SHORT).show()
                                }
                            } ?: run {
                                progress.dismiss()
                                Toast.makeText(this, R.string.evento_ingressos_erro, Toast.LENGTH_SHORT).show()
                            }
                        }

                    }

                } else {
                    msgFail.text = getString(R.string.evento_inscricoes_empty)
                    msgFail.visibility = View.VISIBLE
                }
            } else {
                msgFail.text = getString(R.string.evento_inscricoes_error)
                msgFail.visibility = View.VISIBLE
            }
        }
    }

    private fun setFilters() {

        // The toggle runs before any listener is attached, so no filter code runs for this initial
        // check.
        btnFiltrarAndamento.toggle()
        btnFiltrarFinalizado.background = getDrawable(R.drawable.transparent)

        btnFiltrarAndamento.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                btnFiltrarFinalizado.background = getDrawable(R.drawable.transparent)
                btnFiltrarAndamento.background = getDrawable(R.drawable.bg_rounded_tab)
                // Unchecking the other button fires its listener with isChecked false, which does
                // nothing, so the two listeners do not call each other endlessly.
                if(btnFiltrarFinalizado.isChecked)
                    btnFiltrarFinalizado.toggle()

                recyclerData.clear()
                recyclerData.addAll(lstInscricoesAndamento)
                if(recyclerData.isEmpty()){
                    msgFail.text = getString(R.string.inscricao_eventoAndamento_vazio)
                    msgFail.visibility = View.VISIBLE
                }
                else{
                    // INVISIBLE hides the message but keeps its layout space.
                    msgFail.visibility = View.INVISIBLE
                }

                // The adapter is null until the fetch callback sets it, so a filter change before
                // then updates recyclerData without notifying anything.
                recyclerIngressos.adapter?.notifyDataSetChanged()

            }
        }

        btnFiltrarFinalizado.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                btnFiltrarAndamento.background = getDrawable(R.drawable.transparent)
                btnFiltrarFinalizado.background = getDrawable(R.drawable.bg_rounded_tab)
                if(btnFiltrarAndamento.isChecked)
                    btnFiltrarAndamento.toggle()

                recyclerData.clear()
                recyclerData.addAll(lstInscricoesFinalizadas)
                if(recyclerData.isEmpty()){
                    msgFail.text = getString(R.string.inscricao_eventoFinalizado_vazio)
                    msgFail.visibility = View.VISIBLE
                }
                else{
                    msgFail.visibility = View.INVISIBLE
                }

                recyclerIngressos.adapter?.notifyDataSetChanged()

            }
        }
    }
}
