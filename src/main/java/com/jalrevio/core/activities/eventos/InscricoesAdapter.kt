/*
 * RecyclerView adapter listing events by name and formatted start date. Tapping a row passes the
 * event id to showEvento, and the ingressos button passes the whole event to onIngressos.
 */
package com.jalrevio.core.activities.eventos

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalrevio.core.R

class InscricoesAdapter(
    private val context: Context,
    private val itens: ArrayList<Evento>,
    private val showEvento: (Int) -> Unit,
    private val onIngressos: (Evento) -> Unit
) : RecyclerView.Adapter<InscricoesAdapter.ViewHolder>() {

    /**
     * The holder looks up the three views once per inflated row, so binding does not search for
     * them again.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nome: TextView = view.findViewById(R.id.nomeEvento)
        val data: TextView = view.findViewById(R.id.dataEvento)
        val btnIngressos: Button = view.findViewById(R.id.btnIngressos)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_inscricao, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val evento = itens[position]
        holder.nome.text = evento.nome
        holder.data.text = formataDataEvento(evento.dataInicio)
        // Both listeners are set on every bind. When a row is recycled they replace the previous
        // event's listeners, so a tap always reports the event currently shown.
        holder.itemView.setOnClickListener { showEvento(evento.id) }
        holder.btnIngressos.setOnClickListener { onIngressos(evento) }
    }

    override fun getItemCount() = itens.size
}
