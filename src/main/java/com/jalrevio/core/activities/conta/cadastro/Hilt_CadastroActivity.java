/*
 * Supplies injection for CadastroActivity by overriding BaseActivity's inject(). Both constructor
 * listeners call this override, and the injected flag lets only the first one reach the component.
 */
package com.jalrevio.core.activities.conta.cadastro;

import com.jalrevio.core.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CadastroActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_CadastroActivity() {
    super();
    addOnContextAvailableListener(context -> inject());
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CadastroActivity_GeneratedInjector) generatedComponent()).injectCadastroActivity(UnsafeCasts.<CadastroActivity>unsafeCast(this));
    }
  }
}
