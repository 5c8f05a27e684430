/*
 * Lets the component inject dependencies into a VerifyEmailActivity instance.
 */
package com.jalrevio.core.activities.conta.verify;

public interface VerifyEmailActivity_GeneratedInjector {
  void injectVerifyEmailActivity(VerifyEmailActivity verifyEmailActivity);
}
