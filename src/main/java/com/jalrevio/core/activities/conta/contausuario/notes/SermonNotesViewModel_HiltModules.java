/*
 * Registers SermonNotesViewModel with Hilt's view-model factory. BindsModule puts the instance
 * into the view-model map under its full class name, and KeyModule adds that same name to the key
 * set.
 */
package com.jalrevio.core.activities.conta.contausuario.notes;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SermonNotesViewModel_HiltModules {
  private SermonNotesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.jalrevio.core.activities.conta.contausuario.notes.SermonNotesViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SermonNotesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the @StringKey in BindsModule, because the factory looks the view model up by
      // this name.
      return "com.jalrevio.core.activities.conta.contausuario.notes.SermonNotesViewModel";
    }
  }
}
