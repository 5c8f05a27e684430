/*
 * Hilt entry-point activity with no behavior beyond its base class.
 */
package com.jalrevio.core.activities.eventos.eventopagamento

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EventoPagamentoActivity : Hilt_EventoPagamentoActivity()
