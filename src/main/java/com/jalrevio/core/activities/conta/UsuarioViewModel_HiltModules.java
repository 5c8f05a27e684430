/*
 * Registers UsuarioViewModel with Hilt's view-model factory. BindsModule maps the instance under
 * its full class name, and KeyModule adds that name to the key set.
 */
package com.jalrevio.core.activities.conta;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UsuarioViewModel_HiltModules {
  private UsuarioViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.jalrevio.core.activities.conta.UsuarioViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(UsuarioViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Has to match the @StringKey in BindsModule character for character.
      return "com.jalrevio.core.activities.conta.UsuarioViewModel";
    }
  }
}
