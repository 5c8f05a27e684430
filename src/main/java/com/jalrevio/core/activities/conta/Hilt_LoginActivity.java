/*
 * Injects LoginActivity through the activity component. Because inject() is overridden, the
 * listener that Hilt_BaseActivity registers also lands here, and this class's own flag keeps
 * injection to a single call.
 */
package com.jalrevio.core.activities.conta;

import com.jalrevio.core.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LoginActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_LoginActivity() {
    super();
    addOnContextAvailableListener(context -> inject());
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((LoginActivity_GeneratedInjector) generatedComponent()).injectLoginActivity(UnsafeCasts.<LoginActivity>unsafeCast(this));
    }
  }
}
