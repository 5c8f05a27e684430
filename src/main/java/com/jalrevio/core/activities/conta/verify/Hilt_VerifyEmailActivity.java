/*
 * Base class of VerifyEmailActivity that runs its Hilt member injection once, from a listener that
 * fires when the context becomes available.
 */
package com.jalrevio.core.activities.conta.verify;

import com.jalrevio.core.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_VerifyEmailActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_VerifyEmailActivity() {
    super();
    addOnContextAvailableListener(context -> inject());
  }

  @Override
  protected void inject() {
    // The flag turns any later call to inject into a no-op.
    if (!injected) {
      injected = true;
      ((VerifyEmailActivity_GeneratedInjector) generatedComponent()).injectVerifyEmailActivity(UnsafeCasts.<VerifyEmailActivity>unsafeCast(this));
    }
  }
}
