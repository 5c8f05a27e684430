/*
 * Fetches the live info and the cultos list for the church stored in Prefs, each through chamar,
 * and passes the result or null to a callback.
 */
package com.jalrevio.core.activities.cultos

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.jalrevio.app.AppModule
import com.jalrevio.core.activities.listaigrejas.IgrejasDadosRepository
import com.jalrevio.core.api.API
import com.jalrevio.core.api.chamar
import com.jalrevio.core.utils.Prefs

/** Live info and cultos of the current church. */
class CultosViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The repository is built directly from API.create with the build config info rather than
     * injected.
     */
    private val repository = IgrejasDadosRepository(API.create(AppModule.provideBuildConfigInfo()))

    fun getAoVivo(callback: (InfoCultoAoVivo?) -> Unit) {
        // Prefs.idIgreja360 is read at call time, so a change of church applies from the next
        // call.
        chamar(callback) { repository.getAoVivo(Prefs.idIgreja360) }
    }

    fun getCultos(callback: (List<Culto>?) -> Unit) {
        chamar(callback) { repository.getCultos(Prefs.idIgreja360) }
    }
}
