/*
 * Wires injection into CultoAoVivoActivity's startup. The constructor registers a
 * context-available listener whose callback runs inject. inject treats this as a component holder,
 * gets the activity's injector and fills its fields.
 */
package com.jalrevio.core.activities.cultos;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.jalrevio.core.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CultoAoVivoActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_CultoAoVivoActivity() {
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
    // Keeps injection to a single pass per activity even when inject is reached again; the flag
    // flips before the component call.
    if (!injected) {
      injected = true;
      ((CultoAoVivoActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectCultoAoVivoActivity(UnsafeCasts.<CultoAoVivoActivity>unsafeCast(this));
    }
  }
}
