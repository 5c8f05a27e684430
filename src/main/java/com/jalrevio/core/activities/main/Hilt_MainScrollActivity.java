/*
 * Runs MainScrollActivity's field injection a single time, as soon as a context is available,
 * through the component cast to MainScrollActivity_GeneratedInjector.
 */
package com.jalrevio.core.activities.main;

import com.jalrevio.core.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MainScrollActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_MainScrollActivity() {
    super();
    addOnContextAvailableListener(context -> inject());
  }

  @Override
  protected void inject() {
    // Guards against a second injection.
    if (!injected) {
      injected = true;
      ((MainScrollActivity_GeneratedInjector) generatedComponent()).injectMainScrollActivity(UnsafeCasts.<MainScrollActivity>unsafeCast(this));
    }
  }
}
