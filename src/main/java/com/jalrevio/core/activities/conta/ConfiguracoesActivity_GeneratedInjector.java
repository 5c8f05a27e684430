/*
 * Hilt_ConfiguracoesActivity.inject casts the activity component to this type to inject the
 * activity.
 */
package com.jalrevio.core.activities.conta;

public interface ConfiguracoesActivity_GeneratedInjector {
  void injectConfiguracoesActivity(ConfiguracoesActivity configuracoesActivity);
}
