/*
 * Lets the component inject dependencies into a RecuperarSenhaActivity instance.
 */
package com.jalrevio.core.activities.conta.recuperarsenha;

public interface RecuperarSenhaActivity_GeneratedInjector {
  void injectRecuperarSenhaActivity(RecuperarSenhaActivity recuperarSenhaActivity);
}
