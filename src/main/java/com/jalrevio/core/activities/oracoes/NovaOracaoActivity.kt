/*
 * An empty AppCompatActivity subclass with no layout or behaviour of its own.
 */
package com.jalrevio.core.activities.oracoes

import androidx.appcompat.app.AppCompatActivity

class NovaOracaoActivity : AppCompatActivity()
