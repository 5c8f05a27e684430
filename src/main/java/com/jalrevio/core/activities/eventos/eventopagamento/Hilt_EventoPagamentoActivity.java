/*
 * Base class for EventoPagamentoActivity that fills the activity's injected members once a context
 * becomes available. The constructor registers a listener, the listener calls inject(), and
 * inject() casts the activity to a component holder and asks its component, viewed as
 * EventoPagamentoActivity_GeneratedInjector, to inject the subclass.
 */
package com.jalrevio.core.activities.eventos.eventopagamento;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.jalrevio.core.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_EventoPagamentoActivity extends BaseActivity {
  /**
   * Set before injecting, so a second call to inject() does nothing.
   */
  private boolean injected = false;

  Hilt_EventoPagamentoActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // inject() also overrides BaseActivity's method, so the flag keeps injection to one run
    // whoever calls first.
    if (!injected) {
      injected = true;
      ((EventoPagamentoActivity_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(Hilt_EventoPagamentoActivity.this).generatedComponent()).injectEventoPagamentoActivity(UnsafeCasts.<EventoPagamentoActivity>unsafeCast(Hilt_EventoPagamentoActivity.this));
    }
  }
}
