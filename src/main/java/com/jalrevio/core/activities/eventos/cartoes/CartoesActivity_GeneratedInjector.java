/*
 * Interface through which the Hilt component injects the members of a CartoesActivity.
 */
package com.jalrevio.core.activities.eventos.cartoes;

public interface CartoesActivity_GeneratedInjector {
  void injectCartoesActivity(CartoesActivity cartoesActivity);
}
