/*
 * Exposes KeyModule's class-name string for EventoPagamentoViewModel as a Dagger Factory.
 */
package com.jalrevio.core.activities.eventos.eventopagamento;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventoPagamentoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EventoPagamentoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every caller shares one instance, created when InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if provide() returns null, so no null reaches the key set.
    return Preconditions.checkNotNullFromProvides(EventoPagamentoViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EventoPagamentoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventoPagamentoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
