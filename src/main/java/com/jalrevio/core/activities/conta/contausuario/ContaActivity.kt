/*
 * An account screen that shows the stored member's name and email from Prefs. It offers
 * registrations when the caller passes eventos = true, and it signs the user out. Signing out
 * saves the account email in Prefs.primePushEmailToUnsubscribe, clears the stored user and
 * restarts at MainScrollActivity.
 */
package com.jalrevio.core.activities.conta.contausuario

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.jalrevio.core.R
import com.jalrevio.core.activities.eventos.InscricoesActivity
import com.jalrevio.core.activities.main.MainScrollActivity
import com.jalrevio.core.extension.initDarkToolbar
import com.jalrevio.core.utils.Prefs
import com.jalrevio.core.utils.extensions.recomecaEm
import dagger.hilt.android.AndroidEntryPoint
import org.jetbrains.anko.startActivity

/** The logged-in user's screen; "eventos" says whether the church has events (registrations). */
@AndroidEntryPoint
class ContaActivity : Hilt_ContaActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_conta)
        initDarkToolbar(findViewById<Toolbar>(R.id.toolbar), getString(R.string.conta_titulo))

        findViewById<TextView>(R.id.nomeUsuario).text = Prefs.usuario?.nome
        // Falls back to the account's (Prefs.user) email when the member record is absent or has
        // no email.
        findViewById<TextView>(R.id.emailUsuario).text = Prefs.usuario?.email ?: Prefs.user?.email

        val btnInscricoes = findViewById<Button>(R.id.btnInscricoes)
        // The extra defaults to false, so a caller that omits it gets the button hidden.
        if (intent.getBooleanExtra("eventos", false)) {
            btnInscricoes.setOnClickListener { startActivity<InscricoesActivity>() }
        } else {
            btnInscricoes.visibility = View.GONE
        }

        findViewById<Button>(R.id.btnSair).setOnClickListener {
            // The email is read before clearUser runs, so it is the email of the account being
            // signed out.
            Prefs.primePushEmailToUnsubscribe = Prefs.user?.email
            Prefs.clearUser()
            recomecaEm<MainScrollActivity>()
        }
    }
}
