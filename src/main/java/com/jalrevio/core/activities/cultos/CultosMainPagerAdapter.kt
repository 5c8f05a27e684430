/*
 * ViewPager adapter that inflates one page per culto, showing its name and day text. The adapter
 * adds and removes the page views itself, and each page view serves as its own key.
 */
package com.jalrevio.core.activities.cultos

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.jalrevio.core.R

class CultosMainPagerAdapter(
    private val context: Context,
    private val layoutRes: Int,
    private val cultos: List<Culto>
) : PagerAdapter() {

    /**
     * Weekday names, indexed by Recorrencia.diaSemana.
     */
    private val dias = context.resources.getStringArray(R.array.dias_semana)

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val culto = cultos[position]
        val view = LayoutInflater.from(context).inflate(layoutRes, container, false)
        view.findViewById<TextView>(R.id.nomeCulto).text = culto.nome
        // When recorrenciaShow is set, the weekday name and time are joined with a space, and
        // whichever is missing is dropped. diaSemana 2 with horario 19:00 gives dias[2] followed
        // by 19:00, and an index outside the array leaves only the time. If both are missing the
        // result is an empty string, so horario is not used.
        view.findViewById<TextView>(R.id.diaCulto).text = culto.recorrenciaShow?.let {
            listOfNotNull(dias.getOrNull(it.diaSemana), it.horario).joinToString(" ")
        } ?: culto.horario
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    /**
     * Pages are compared by identity because instantiateItem returns the view itself.
     */
    override fun isViewFromObject(view: View, item: Any) = view === item

    override fun getCount() = cultos.size
}
