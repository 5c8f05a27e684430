/*
 * Hilt_ContaActivity.inject casts the activity component to this type to inject ContaActivity.
 */
package com.jalrevio.core.activities.conta.contausuario;

public interface ContaActivity_GeneratedInjector {
  void injectContaActivity(ContaActivity contaActivity);
}
