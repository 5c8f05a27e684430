/*
 * Injects ListaIgrejasActivity's fields once its context becomes available, casting
 * generatedComponent() to ListaIgrejasActivity_GeneratedInjector and passing itself in.
 */
package com.jalrevio.core.activities.listaigrejas;

import com.jalrevio.core.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ListaIgrejasActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_ListaIgrejasActivity() {
    super();
    addOnContextAvailableListener(context -> inject());
  }

  @Override
  protected void inject() {
    // The injected flag turns any later inject call into a no-op.
    if (!injected) {
      injected = true;
      ((ListaIgrejasActivity_GeneratedInjector) generatedComponent()).injectListaIgrejasActivity(UnsafeCasts.<ListaIgrejasActivity>unsafeCast(this));
    }
  }
}
