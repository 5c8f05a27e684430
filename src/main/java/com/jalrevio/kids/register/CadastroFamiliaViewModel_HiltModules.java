/*
 * Registers CadastroFamiliaViewModel with Hilt's ViewModel support. BindsModule puts the instance
 * into the ViewModel map under its full class name, and KeyModule adds the same name to the key
 * set. Both strings must equal the class's real name. The private constructor keeps the holder
 * from being instantiated.
 */
package com.jalrevio.kids.register;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CadastroFamiliaViewModel_HiltModules {
  private CadastroFamiliaViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.jalrevio.kids.register.CadastroFamiliaViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(CadastroFamiliaViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.jalrevio.kids.register.CadastroFamiliaViewModel";
    }
  }
}
