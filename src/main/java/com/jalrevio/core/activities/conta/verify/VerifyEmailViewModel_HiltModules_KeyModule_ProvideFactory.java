/*
 * Exposes the VerifyEmailViewModel key string as a Factory. All callers share one instance, which
 * the holder class creates when create() is first called. provide() wraps the module call in
 * checkNotNullFromProvides to reject a null.
 */
package com.jalrevio.core.activities.conta.verify;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VerifyEmailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VerifyEmailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VerifyEmailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final VerifyEmailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VerifyEmailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
