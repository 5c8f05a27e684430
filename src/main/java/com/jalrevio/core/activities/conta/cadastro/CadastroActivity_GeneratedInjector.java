/*
 * Hilt_CadastroActivity.inject casts the activity component to this type to inject
 * CadastroActivity.
 */
package com.jalrevio.core.activities.conta.cadastro;

public interface CadastroActivity_GeneratedInjector {
  void injectCadastroActivity(CadastroActivity cadastroActivity);
}
