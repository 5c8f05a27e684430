/*
 * An interface with one method that injects a given NovaOracaoActivity.
 */
package com.jalrevio.core.activities.oracoes;

public interface NovaOracaoActivity_GeneratedInjector {
  void injectNovaOracaoActivity(NovaOracaoActivity novaOracaoActivity);
}
