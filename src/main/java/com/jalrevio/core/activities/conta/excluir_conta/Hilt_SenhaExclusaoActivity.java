/*
 * Injects SenhaExclusaoActivity by overriding BaseActivity's inject(). Both constructor listeners
 * reach this override, and the injected flag lets only the first call through.
 */
package com.jalrevio.core.activities.conta.excluir_conta;

import com.jalrevio.core.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SenhaExclusaoActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_SenhaExclusaoActivity() {
    super();
    addOnContextAvailableListener(context -> inject());
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SenhaExclusaoActivity_GeneratedInjector) generatedComponent()).injectSenhaExclusaoActivity(UnsafeCasts.<SenhaExclusaoActivity>unsafeCast(this));
    }
  }
}
