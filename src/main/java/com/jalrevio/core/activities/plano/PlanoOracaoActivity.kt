/*
 * Empty subclass of TituloActivity; all behaviour comes from that parent.
 */
package com.jalrevio.core.activities.plano

import com.jalrevio.core.activities.TituloActivity

class PlanoOracaoActivity : TituloActivity()
