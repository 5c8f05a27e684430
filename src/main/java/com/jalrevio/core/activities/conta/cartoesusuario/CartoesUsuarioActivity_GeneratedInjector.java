/*
 * Declares a single method that injects a CartoesUsuarioActivity instance.
 */
package com.jalrevio.core.activities.conta.cartoesusuario;

public interface CartoesUsuarioActivity_GeneratedInjector {
  void injectCartoesUsuarioActivity(CartoesUsuarioActivity cartoesUsuarioActivity);
}
