/*
 * The notificacoes list is shared by the activity and its adapter: carregaPagina appends each page
 * to it, then notifies the adapter of the inserted range. The carregando and fim flags keep at
 * most one request in flight and stop fetching after a short, empty or failed page. onCreate loads
 * the first page, and the scroll listener asks for another whenever the last row is visible.
 */
package com.jalrevio.core.activities.notificacao

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalrevio.core.BaseActivity
import com.jalrevio.core.R
import com.jalrevio.core.activities.eventos.formataDataEvento
import com.jalrevio.core.extension.initDarkToolbar
import com.jalrevio.core.utils.carregaNotificacoesLazy

/** The member's notifications, a page at a time (carregaNotificacoesLazy) as the list reaches its end. */
class NotificacoesActivity : BaseActivity() {

    /**
     * Only appended to and never cleared, so its size counts every row loaded so far; the adapter
     * reads this same list.
     */
    private val notificacoes = arrayListOf<Notificacao>()
    private val adapter = NotificacoesAdapter(notificacoes)
    /**
     * True while a page request is outstanding, so scroll events during it start no second
     * request.
     */
    private var carregando = false
    /**
     * Set once a page comes back short, empty or null; after that, carregaPagina returns at once
     * on this screen.
     */
    private var fim = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notificacoes)
        initDarkToolbar(findViewById<Toolbar>(R.id.toolbar), getString(R.string.notificacoes_titulo))

        val recycler = findViewById<RecyclerView>(R.id.recyclerNotificacoes)
        val layoutManager = LinearLayoutManager(this)
        recycler.layoutManager = layoutManager
        recycler.adapter = adapter
        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Fires on every scroll step while the last row shows, and carregaPagina's guards
                // drop the repeats. With no rows, both sides are -1 (RecyclerView.NO_POSITION), so
                // a scroll still asks again unless fim is set.
                if (layoutManager.findLastVisibleItemPosition() == notificacoes.size - 1) carregaPagina()
            }
        })
        carregaPagina()
    }

    private fun carregaPagina() {
        if (carregando || fim) return
        carregando = true
        // Every page before the last is full, so the rows held tell the next page.
        carregaNotificacoesLazy(igrejaViewModel, notificacoes.size / LIMITE + 1, LIMITE) { lista ->
            carregando = false
            // A null list from a failed call also ends paging, so it is not retried here; a page
            // of 7 rows with LIMITE 10 marks the last page.
            fim = lista == null || lista.size < LIMITE
            if (!lista.isNullOrEmpty()) {
                val inicio = notificacoes.size
                notificacoes.addAll(lista)
                // Notifying only the new range, starting at the old size, keeps existing rows in
                // place instead of rebinding the whole list.
                adapter.notifyItemRangeInserted(inicio, lista.size)
                // The message view is only hidden here, once a page brings rows.
                findViewById<View>(R.id.mensagem).visibility = View.GONE
            }
        }
    }

    private class NotificacoesAdapter(private val itens: List<Notificacao>) :
        RecyclerView.Adapter<NotificacoesAdapter.Holder>() {

        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val titulo: TextView = view.findViewById(R.id.tituloNotificacao)
            val mensagem: TextView = view.findViewById(R.id.mensagemNotificacao)
            val data: TextView = view.findViewById(R.id.dataNotificacao)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_notificacao, parent, false))

        override fun getItemCount() = itens.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val notificacao = itens[position]
            holder.titulo.text = notificacao.titulo
            holder.mensagem.text = notificacao.mensagem
            holder.data.text = formataDataEvento(notificacao.data)
        }
    }

    companion object {
        /**
         * Sent as limit. The page arithmetic in carregaPagina holds only if the server returns
         * exactly this many rows on every page but the last.
         */
        const val LIMITE = 10
    }
}
