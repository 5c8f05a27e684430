/*
 * Hilt-injected screen that, once the base onCreate has run, shows content of type ebd through
 * mostraConteudo.
 */
package com.jalrevio.core.activities.ebd

import android.os.Bundle
import com.jalrevio.core.activities.mostraConteudo
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EBDActivity : Hilt_EBDActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mostraConteudo("ebd")
    }
}
