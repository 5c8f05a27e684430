/*
 * Adds no code of its own; everything comes from TituloActivity.
 */
package com.jalrevio.core.activities.igreja

import com.jalrevio.core.activities.TituloActivity

class LocaisIgrejasActivity : TituloActivity()
