/*
 * The first step of account deletion: a confirmation screen whose button opens
 * SenhaExclusaoActivity, where the password is entered and the deletion runs.
 */
package com.jalrevio.core.activities.conta.excluir_conta

import android.os.Bundle
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import com.jalrevio.core.BaseActivity
import com.jalrevio.core.R
import com.jalrevio.core.extension.initDarkToolbar
import org.jetbrains.anko.startActivity

class ConfirmarExclusaoActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_confirmar_exclusao)
        initDarkToolbar(findViewById<Toolbar>(R.id.toolbar), getString(R.string.excluir_conta_titulo))

        // This screen is not finished, so pressing back from the password step returns here.
        findViewById<Button>(R.id.btnConfirmar).setOnClickListener {
            startActivity<SenhaExclusaoActivity>()
        }
    }
}
