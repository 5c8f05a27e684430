/*
 * A plain AppCompatActivity with no layout or behaviour of its own.
 */
package com.jalrevio.core.activities.conta.contausuario.notes

import androidx.appcompat.app.AppCompatActivity

class NoteActivity : AppCompatActivity()
