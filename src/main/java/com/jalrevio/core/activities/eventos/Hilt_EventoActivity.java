/*
 * Base class of EventoActivity that injects its Hilt members once, from a constructor-registered
 * listener that fires when the context becomes available.
 */
package com.jalrevio.core.activities.eventos;

import com.jalrevio.core.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_EventoActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_EventoActivity() {
    super();
    addOnContextAvailableListener(context -> inject());
  }

  @Override
  protected void inject() {
    // The flag makes any repeated inject call a no-op.
    if (!injected) {
      injected = true;
      ((EventoActivity_GeneratedInjector) generatedComponent()).injectEventoActivity(UnsafeCasts.<EventoActivity>unsafeCast(this));
    }
  }
}
