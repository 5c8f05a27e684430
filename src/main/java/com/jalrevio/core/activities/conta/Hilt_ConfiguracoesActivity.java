/*
 * Replaces BaseActivity's injection step for ConfiguracoesActivity. The constructors of both this
 * class and Hilt_BaseActivity register inject(), which resolves to this override, and the injected
 * flag lets only the first call reach the component.
 */
package com.jalrevio.core.activities.conta;

import com.jalrevio.core.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ConfiguracoesActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_ConfiguracoesActivity() {
    super();
    addOnContextAvailableListener(context -> inject());
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ConfiguracoesActivity_GeneratedInjector) generatedComponent()).injectConfiguracoesActivity(UnsafeCasts.<ConfiguracoesActivity>unsafeCast(this));
    }
  }
}
