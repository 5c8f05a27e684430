/*
 * Inherits everything from TituloActivity and adds nothing; no overrides here.
 */
package com.jalrevio.core.activities.noticias

import com.jalrevio.core.activities.TituloActivity

class NoticiasActivity : TituloActivity()
