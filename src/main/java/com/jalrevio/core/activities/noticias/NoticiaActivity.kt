/*
 * Injected through Hilt_NoticiaActivity; once super.onCreate has run, it shows content of the
 * "noticias" type via mostraConteudo.
 */
package com.jalrevio.core.activities.noticias

import android.os.Bundle
import com.jalrevio.core.activities.mostraConteudo
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NoticiaActivity : Hilt_NoticiaActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mostraConteudo("noticias")
    }
}
