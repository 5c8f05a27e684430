/*
 * An activity that declares no members beyond those of AppCompatActivity.
 */
package com.jalrevio.kids.register

import androidx.appcompat.app.AppCompatActivity

class CadastroFamiliaKids : AppCompatActivity()
