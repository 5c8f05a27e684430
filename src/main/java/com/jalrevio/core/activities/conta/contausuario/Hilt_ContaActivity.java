/*
 * Injects ContaActivity by overriding BaseActivity's inject(). The listener from either
 * constructor lands here, and this class's own flag allows only one injection.
 */
package com.jalrevio.core.activities.conta.contausuario;

import com.jalrevio.core.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ContaActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_ContaActivity() {
    super();
    addOnContextAvailableListener(context -> inject());
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ContaActivity_GeneratedInjector) generatedComponent()).injectContaActivity(UnsafeCasts.<ContaActivity>unsafeCast(this));
    }
  }
}
