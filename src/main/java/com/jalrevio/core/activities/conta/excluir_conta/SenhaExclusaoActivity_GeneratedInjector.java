/*
 * Lets the component inject dependencies into a SenhaExclusaoActivity instance.
 */
package com.jalrevio.core.activities.conta.excluir_conta;

public interface SenhaExclusaoActivity_GeneratedInjector {
  void injectSenhaExclusaoActivity(SenhaExclusaoActivity senhaExclusaoActivity);
}
