/*
 * A plain AppCompatActivity with no layout or behaviour of its own, and it is not a BaseActivity.
 */
package com.jalrevio.core.activities.conta.cartoesusuario

import androidx.appcompat.app.AppCompatActivity

class CartoesUsuarioActivity : AppCompatActivity()
