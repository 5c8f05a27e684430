/*
 * A screen that inherits all its behaviour from TituloActivity unchanged.
 */
package com.jalrevio.core.activities.igreja

import com.jalrevio.core.activities.TituloActivity

class SobreIgrejaActivity : TituloActivity()
