/*
 * Gives the application its singleton dependency component and injects IgrejaApplication once, in
 * onCreate. componentManager holds a supplier that builds the component from an
 * ApplicationContextModule wrapping this application. generatedComponent() hands that component
 * out, and onCreate casts it to IgrejaApplication_GeneratedInjector to inject. IgrejaApplication
 * calls Prefs.init and FirebaseApp.initializeApp before super.onCreate(), so those run before
 * injection.
 */
package com.jalrevio.app;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_IgrejaApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * Set before injecting, so a repeated onCreate call skips it.
   */
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerIgrejaApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_IgrejaApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    if (!injected) {
      injected = true;
      ((IgrejaApplication_GeneratedInjector) generatedComponent()).injectIgrejaApplication(UnsafeCasts.<IgrejaApplication>unsafeCast(this));
    }
    super.onCreate();
  }
}
