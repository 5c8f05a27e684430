/*
 * Base class of EBDActivity that injects its Hilt members once, from a constructor-registered
 * listener that fires when the context is available.
 */
package com.jalrevio.core.activities.ebd;

import com.jalrevio.core.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_EBDActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_EBDActivity() {
    super();
    addOnContextAvailableListener(context -> inject());
  }

  @Override
  protected void inject() {
    // The flag makes any repeated inject call a no-op.
    if (!injected) {
      injected = true;
      ((EBDActivity_GeneratedInjector) generatedComponent()).injectEBDActivity(UnsafeCasts.<EBDActivity>unsafeCast(this));
    }
  }
}
