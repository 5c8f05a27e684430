package com.jalrevio.core.activities

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.jalrevio.core.BaseActivity
import com.jalrevio.core.R
import com.jalrevio.core.extension.initDarkToolbar

/** Tela que só mostra o título recebido em "titulo" (layout activity_titulo). */
open class TituloActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mostraTitulo(intent.getStringExtra("titulo"))
    }
}

/** Põe o layout activity_titulo com a toolbar e devolve o TextView texto. */
fun AppCompatActivity.mostraTitulo(titulo: String?): TextView {
    setContentView(R.layout.activity_titulo)
    initDarkToolbar(findViewById(R.id.toolbar), titulo)
    return findViewById(R.id.texto)
}

/** Carrega o conteúdo (tipo: noticias, oracoes, ebd, devocionais) do "externalId" e mostra título e texto. */
fun BaseActivity.mostraConteudo(tipo: String) {
    val texto = mostraTitulo("")
    igrejaViewModel.getConteudo(tipo, intent.getIntExtra("externalId", 0)) { conteudo ->
        supportActionBar?.title = conteudo?.titulo
        texto.text = conteudo?.texto ?: getString(R.string.conteudo_erro)
    }
}
