/*
 * Hilt_LoginActivity.inject casts the activity component to this type to inject LoginActivity.
 */
package com.jalrevio.core.activities.conta;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
