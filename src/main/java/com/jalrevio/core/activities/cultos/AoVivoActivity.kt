/*
 * Fetches the live broadcast info of the current church. When there is some, it opens the
 * broadcast through abrirAoVivo and closes itself; otherwise it stays open and shows an error
 * text.
 */
package com.jalrevio.core.activities.cultos

import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import com.jalrevio.core.R
import com.jalrevio.core.activities.TituloActivity
import com.jalrevio.core.utils.abrirAoVivo

class AoVivoActivity : TituloActivity() {

    private val cultosViewModel: CultosViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cultosViewModel.getAoVivo { aoVivo ->
            if (aoVivo != null) {
                abrirAoVivo(this, aoVivo, intent.getStringExtra("titulo") ?: "")
                // finish takes this screen off the back stack, so going back from the live screen
                // skips it.
                finish()
            } else {
                findViewById<TextView>(R.id.texto).setText(R.string.aovivo_erro)
            }
        }
    }
}
