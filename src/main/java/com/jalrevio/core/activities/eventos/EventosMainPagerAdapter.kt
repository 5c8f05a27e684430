/*
 * ViewPager adapter with one inflated page per event, showing its name and formatted start date
 * and passing the tapped event to onClick. The adapter adds and removes the pages itself, and each
 * page serves as its own key.
 */
package com.jalrevio.core.activities.eventos

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.jalrevio.core.R

class EventosMainPagerAdapter(
    private val context: Context,
    private val eventos: List<Evento>,
    private val onClick: (Evento) -> Unit
) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // ViewPager asks only for positions below getCount, which is the list size, so this index
        // stays in range.
        val evento = eventos[position]
        val view = LayoutInflater.from(context).inflate(R.layout.item_evento_main, container, false)
        view.findViewById<TextView>(R.id.nomeEvento).text = evento.nome
        view.findViewById<TextView>(R.id.dataEvento).text = formataDataEvento(evento.dataInicio)
        view.setOnClickListener { onClick(evento) }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    /**
     * The identity check works because instantiateItem returns the page view itself.
     */
    override fun isViewFromObject(view: View, item: Any) = view === item

    override fun getCount() = eventos.size
}
