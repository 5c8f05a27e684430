/*
 * An AppCompatActivity subclass with no behavior of its own.
 */
package com.jalrevio.core.activities.eventos.cartoes

import androidx.appcompat.app.AppCompatActivity

class CartoesActivity : AppCompatActivity()
