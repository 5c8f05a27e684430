package com.jalrevio.core

import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider.getApplicationContext
import com.jalrevio.core.database.IgrejaDatabase
import com.jalrevio.core.databinding.*
import org.junit.Assert.*
import org.junit.Test

class DatabaseBindingsTest : AppTest() {
    // The Room database opens and hands out its six DAOs.
    @Test
    fun bancoAbre() {
        val db = IgrejaDatabase.getDatabase(getApplicationContext())
        assertTrue(db.openHelper.writableDatabase.isOpen)
        listOf(db.igrejaDao(), db.cartoesDaO(), db.notificacoesDao(), db.menuDao(), db.sermonDao(), db.planosDao())
            .forEach { assertNotNull(it) }
    }

    // The committed view bindings find every view they name in their layouts.
    @Test
    fun bindingsInflam() {
        val i = LayoutInflater.from(getApplicationContext())
        listOf(PerguntaBinding.inflate(i).resposta, PerguntaCheckboxBinding.inflate(i).layoutCheckboxes,
            PerguntaRadioBinding.inflate(i).respostaRadio, RadioMainBinding.inflate(i).textRadio).forEach { assertNotNull(it) }
    }
}
