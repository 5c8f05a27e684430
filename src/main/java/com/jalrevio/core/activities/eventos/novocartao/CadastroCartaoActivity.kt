/*
 * An AppCompatActivity subclass with no behavior of its own.
 */
package com.jalrevio.core.activities.eventos.novocartao

import androidx.appcompat.app.AppCompatActivity

class CadastroCartaoActivity : AppCompatActivity()
