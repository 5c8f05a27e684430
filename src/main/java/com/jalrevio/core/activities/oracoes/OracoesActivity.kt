/*
 * No body: the screen is TituloActivity's behaviour, unchanged here.
 */
package com.jalrevio.core.activities.oracoes

import com.jalrevio.core.activities.TituloActivity

class OracoesActivity : TituloActivity()
