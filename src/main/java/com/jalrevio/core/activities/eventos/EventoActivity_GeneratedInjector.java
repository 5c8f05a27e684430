/*
 * Declares the hook through which the component injects an EventoActivity.
 */
package com.jalrevio.core.activities.eventos;

public interface EventoActivity_GeneratedInjector {
  void injectEventoActivity(EventoActivity __injectedEventoActivity);
}
