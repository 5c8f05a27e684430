/*
 * Registers EventoActivityViewModel with Hilt's ViewModel lookup. BindsModule puts the view model
 * into a ViewModel map under its fully qualified class name. KeyModule adds that same name to the
 * key set. Both strings are identical, which lets a key in the set point at its map entry.
 */
package com.jalrevio.core.activities.eventos;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EventoActivityViewModel_HiltModules {
  private EventoActivityViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds adds no object of its own; the map entry is the EventoActivityViewModel that Dagger
     * builds.
     */
    @Binds
    @IntoMap
    @StringKey("com.jalrevio.core.activities.eventos.EventoActivityViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(EventoActivityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.jalrevio.core.activities.eventos.EventoActivityViewModel";
    }
  }
}
