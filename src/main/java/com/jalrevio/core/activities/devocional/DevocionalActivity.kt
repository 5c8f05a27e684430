/*
 * Hilt-injected screen whose whole setup, after the base onCreate, is passing the devocionais
 * content type to mostraConteudo.
 */
package com.jalrevio.core.activities.devocional

import android.os.Bundle
import com.jalrevio.core.activities.mostraConteudo
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DevocionalActivity : Hilt_DevocionalActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mostraConteudo("devocionais")
    }
}
