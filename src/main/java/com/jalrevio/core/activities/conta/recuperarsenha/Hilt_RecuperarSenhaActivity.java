/*
 * Hooks injection into RecuperarSenhaActivity's startup. The constructor registers a
 * context-available listener that calls inject. inject casts this to a component holder, fetches
 * the activity's injector and fills the activity's fields.
 */
package com.jalrevio.core.activities.conta.recuperarsenha;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.jalrevio.core.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RecuperarSenhaActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_RecuperarSenhaActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // Makes inject act once per activity even if it is reached again; the flag is set before the
    // component call.
    if (!injected) {
      injected = true;
      ((RecuperarSenhaActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectRecuperarSenhaActivity(UnsafeCasts.<RecuperarSenhaActivity>unsafeCast(this));
    }
  }
}
