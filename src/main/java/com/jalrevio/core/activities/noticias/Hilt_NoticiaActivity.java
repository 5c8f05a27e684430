/*
 * Injects NoticiaActivity once its context is available by casting generatedComponent() to
 * NoticiaActivity_GeneratedInjector; the injected flag stops any repeat.
 */
package com.jalrevio.core.activities.noticias;

import com.jalrevio.core.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NoticiaActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_NoticiaActivity() {
    super();
    // Registered in the constructor, so injection has run by the time super.onCreate returns.
    addOnContextAvailableListener(context -> inject());
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((NoticiaActivity_GeneratedInjector) generatedComponent()).injectNoticiaActivity(UnsafeCasts.<NoticiaActivity>unsafeCast(this));
    }
  }
}
