/*
 * A screen that adds nothing to what TituloActivity does.
 */
package com.jalrevio.core.activities.eventos

import com.jalrevio.core.activities.TituloActivity

class EventosActivity : TituloActivity()
