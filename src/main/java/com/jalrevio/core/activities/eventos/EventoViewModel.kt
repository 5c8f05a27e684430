/*
 * Fetches events, a single event and ticket lists through a repository built from API.create, with
 * chamar passing each result to a callback. The calls tied to a user read the user id and token
 * from Prefs when they run.
 */
package com.jalrevio.core.activities.eventos

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.jalrevio.app.AppModule
import com.jalrevio.core.activities.eventos.ingresso.Ingresso
import com.jalrevio.core.activities.listaigrejas.IgrejasDadosRepository
import com.jalrevio.core.api.API
import com.jalrevio.core.api.chamar
import com.jalrevio.core.utils.Prefs

/** Events of the current church and the logged-in user's registrations and tickets (null without a user). */
class EventoViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = IgrejasDadosRepository(API.create(AppModule.provideBuildConfigInfo()))

    fun getEventos(page: Int?, limit: Int?, callback: (List<Evento>?) -> Unit) {
        chamar(callback) { repository.getEventos(Prefs.idIgreja360, page, limit) }
    }

    fun getEventosUsuarioInscrito(callback: (List<Evento>?) -> Unit) {
        // return callback(null) both calls back and leaves, so no request is sent without a stored
        // user.
        val idUsuario = Prefs.user?.id ?: return callback(null)
        chamar(callback) { repository.getInscricoes(idUsuario, Prefs.token) }
    }

    fun getEvento(id: Int, callback: (Evento?) -> Unit) {
        chamar(callback) { repository.getEvento(id) }
    }

    fun getIngressosUsuarioEvento(idEvento: Int, callback: (ArrayList<Ingresso>?) -> Unit) {
        val idUsuario = Prefs.user?.id ?: return callback(null)
        // The list is copied into an ArrayList, which is Serializable and is the type
        // IngressosActivity reads back; a null list stays null.
        chamar<List<Ingresso>>({ callback(it?.let { lista -> ArrayList(lista) }) }) {
            repository.getIngressos(idUsuario, idEvento, Prefs.token)
        }
    }
}
