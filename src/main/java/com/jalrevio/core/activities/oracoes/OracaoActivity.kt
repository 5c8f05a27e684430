/*
 * Shows content of the "oracoes" type via mostraConteudo right after super.onCreate; unlike
 * NoticiaActivity, it extends BaseActivity directly.
 */
package com.jalrevio.core.activities.oracoes

import android.os.Bundle
import com.jalrevio.core.BaseActivity
import com.jalrevio.core.activities.mostraConteudo

class OracaoActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mostraConteudo("oracoes")
    }
}
