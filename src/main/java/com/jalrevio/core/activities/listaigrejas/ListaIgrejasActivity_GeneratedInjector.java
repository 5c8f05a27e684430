/*
 * Declares the hook through which the component injects a ListaIgrejasActivity.
 */
package com.jalrevio.core.activities.listaigrejas;

public interface ListaIgrejasActivity_GeneratedInjector {
  void injectListaIgrejasActivity(ListaIgrejasActivity __injectedListaIgrejasActivity);
}
