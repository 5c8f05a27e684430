/*
 * Shows each ItemMenu as one row titled by localeTitle and passes the tapped item to onClick,
 * leaving the caller to decide what a tap opens.
 */
package com.jalrevio.core.activities.main

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalrevio.core.R
import com.jalrevio.core.utils.localeTitle

class MenuAdapter(
    private val activity: Activity,
    private val itens: List<ItemMenu>,
    private val onClick: (ItemMenu) -> Unit
) : RecyclerView.Adapter<MenuAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titulo: TextView = view.findViewById(R.id.tituloMenu)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_menu, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = itens[position]
        holder.titulo.text = item.localeTitle()
        // Set on every bind, so a recycled row reports the item it now shows, not the one it first
        // held.
        holder.itemView.setOnClickListener { onClick(item) }
    }

    override fun getItemCount() = itens.size
}
