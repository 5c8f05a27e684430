/*
 * The view model's callback drives the screen. A null list shows the error text, and any other
 * list, even an empty one, gets an IgrejasAdapter whose click handler is igrejaEscolhida. That
 * handler writes the tapped IgrejaInfo to Prefs before handing control to recomecaEm.
 */
package com.jalrevio.core.activities.listaigrejas

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalrevio.core.R
import com.jalrevio.core.activities.splash.SplashActivity
import com.jalrevio.core.commom_prefs.IgrejaInfo
import com.jalrevio.core.common.BuildConfigInfo
import com.jalrevio.core.extension.initDarkToolbar
import com.jalrevio.core.utils.Prefs
import com.jalrevio.core.utils.extensions.recomecaEm
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** Lists the churches; choosing one stores it in Prefs and restarts the app at the splash. */
@AndroidEntryPoint
class ListaIgrejasActivity : Hilt_ListaIgrejasActivity() {

    /**
     * Filled in by the inject call that Hilt_ListaIgrejasActivity runs once the context is
     * available.
     */
    @Inject
    lateinit var buildConfigInfo: BuildConfigInfo

    private val viewModel: ListaIgrejasViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lista_igrejas)
        initDarkToolbar(findViewById<Toolbar>(R.id.toolbar), getString(R.string.lista_igrejas_titulo))

        val recycler = findViewById<RecyclerView>(R.id.recyclerIgrejas)
        recycler.layoutManager = LinearLayoutManager(this)
        val mensagem = findViewById<TextView>(R.id.mensagem)
        // Hidden until a fetch fails, so a loading or empty list shows no message.
        mensagem.visibility = View.GONE

        // A null list means the call threw or answered non-2xx (see chamar); an empty list still
        // gets an adapter and simply shows no rows.
        viewModel.getIgrejas { igrejas ->
            if (igrejas == null) {
                mensagem.setText(R.string.lista_igrejas_erro)
                mensagem.visibility = View.VISIBLE
            } else {
                recycler.adapter = IgrejasAdapter(igrejas, ::igrejaEscolhida)
            }
        }
    }

    /**
     * All three Prefs writes happen before recomecaEm, so the prefs already hold the chosen church
     * when the splash starts again.
     */
    private fun igrejaEscolhida(igreja: IgrejaInfo) {
        Prefs.idIgreja360 = igreja.id
        Prefs.isIgreja360 = true
        Prefs.infoIgreja = igreja
        recomecaEm<SplashActivity>()
    }

    private class IgrejasAdapter(
        private val igrejas: List<IgrejaInfo>,
        private val onClick: (IgrejaInfo) -> Unit
    ) : RecyclerView.Adapter<IgrejasAdapter.Holder>() {

        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val nome: TextView = view.findViewById(R.id.nomeIgreja)
            val cidade: TextView = view.findViewById(R.id.cidadeIgreja)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_igreja, parent, false))

        override fun getItemCount() = igrejas.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val igreja = igrejas[position]
            holder.nome.text = igreja.nome
            holder.cidade.text = igreja.cidade
            // The listener captures this row's igreja and is set again on every bind, so a
            // recycled holder never reports the church it showed before.
            holder.itemView.setOnClickListener { onClick(igreja) }
        }
    }
}
