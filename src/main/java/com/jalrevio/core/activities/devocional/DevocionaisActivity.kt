/*
 * A screen that adds nothing to what TituloActivity does.
 */
package com.jalrevio.core.activities.devocional

import com.jalrevio.core.activities.TituloActivity

class DevocionaisActivity : TituloActivity()
