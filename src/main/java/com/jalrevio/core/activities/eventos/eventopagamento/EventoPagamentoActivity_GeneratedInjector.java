/*
 * Declares the hook through which the component injects an EventoPagamentoActivity.
 */
package com.jalrevio.core.activities.eventos.eventopagamento;

public interface EventoPagamentoActivity_GeneratedInjector {
  void injectEventoPagamentoActivity(EventoPagamentoActivity __injectedEventoPagamentoActivity);
}
