/*
 * Makes RecuperarSenhaViewModel reachable through Hilt's view-model lookup. BindsModule places the
 * instance in a map under the class's full name, and KeyModule contributes that same name to the
 * key set.
 */
package com.jalrevio.core.activities.conta.recuperarsenha;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RecuperarSenhaViewModel_HiltModules {
  private RecuperarSenhaViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the string returned by KeyModule are the same class name, so moving or renaming
     * the class requires changing both.
     */
    @Binds
    @IntoMap
    @StringKey("com.jalrevio.core.activities.conta.recuperarsenha.RecuperarSenhaViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(RecuperarSenhaViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.jalrevio.core.activities.conta.recuperarsenha.RecuperarSenhaViewModel";
    }
  }
}
