/*
 * Interface through which the Hilt component injects the members of a CadastroCartaoActivity.
 */
package com.jalrevio.core.activities.eventos.novocartao;

public interface CadastroCartaoActivity_GeneratedInjector {
  void injectCadastroCartaoActivity(CadastroCartaoActivity cadastroCartaoActivity);
}
