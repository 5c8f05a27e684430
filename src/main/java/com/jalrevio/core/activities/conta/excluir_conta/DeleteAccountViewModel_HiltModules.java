/*
 * Makes DeleteAccountViewModel available to Hilt's view-model lookup through two modules.
 * BindsModule adds the instance to a map keyed by the class's full name, and KeyModule adds the
 * same name to a key set.
 */
package com.jalrevio.core.activities.conta.excluir_conta;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DeleteAccountViewModel_HiltModules {
  private DeleteAccountViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the string in KeyModule are the same class name, so moving or renaming the
     * class means updating both.
     */
    @Binds
    @IntoMap
    @StringKey("com.jalrevio.core.activities.conta.excluir_conta.DeleteAccountViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(DeleteAccountViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.jalrevio.core.activities.conta.excluir_conta.DeleteAccountViewModel";
    }
  }
}
