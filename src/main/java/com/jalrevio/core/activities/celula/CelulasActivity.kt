/*
 * Inherits TituloActivity unchanged, so it only shows the "titulo" extra in the toolbar.
 */
package com.jalrevio.core.activities.celula

import com.jalrevio.core.activities.TituloActivity

class CelulasActivity : TituloActivity()
