/*
 * Provides the RecuperarSenhaViewModel key string as a Factory. A single instance, created by the
 * holder class when create() is first called, is shared by all callers. provide() checks the
 * module's result with checkNotNullFromProvides so a null is rejected.
 */
package com.jalrevio.core.activities.conta.recuperarsenha;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecuperarSenhaViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RecuperarSenhaViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RecuperarSenhaViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RecuperarSenhaViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecuperarSenhaViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
