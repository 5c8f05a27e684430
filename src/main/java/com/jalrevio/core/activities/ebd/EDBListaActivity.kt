/*
 * Hilt-injected screen that, after the base onCreate, sets its title from the titulo intent extra
 * through mostraTitulo; that extra may be null.
 */
package com.jalrevio.core.activities.ebd

import android.os.Bundle
import com.jalrevio.core.activities.mostraTitulo
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EDBListaActivity : Hilt_EDBListaActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mostraTitulo(intent.getStringExtra("titulo"))
    }
}
