/*
 * Declares a single method that injects an AtualizaDadosFragment instance.
 */
package com.jalrevio.core.activities.conta;

public interface AtualizaDadosFragment_GeneratedInjector {
  void injectAtualizaDadosFragment(AtualizaDadosFragment atualizaDadosFragment);
}
