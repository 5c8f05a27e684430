/*
 * A screen that adds nothing to what TituloActivity does.
 */
package com.jalrevio.core.activities.cultos

import com.jalrevio.core.activities.TituloActivity

class CultosActivity : TituloActivity()
