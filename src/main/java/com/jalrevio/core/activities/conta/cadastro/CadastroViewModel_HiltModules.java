/*
 * Registers CadastroViewModel with Hilt's view-model factory. BindsModule maps the instance under
 * its full class name, and KeyModule lists that same name in the key set.
 */
package com.jalrevio.core.activities.conta.cadastro;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CadastroViewModel_HiltModules {
  private CadastroViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.jalrevio.core.activities.conta.cadastro.CadastroViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(CadastroViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal BindsModule's @StringKey, because the factory looks the view model up by this
      // name.
      return "com.jalrevio.core.activities.conta.cadastro.CadastroViewModel";
    }
  }
}
