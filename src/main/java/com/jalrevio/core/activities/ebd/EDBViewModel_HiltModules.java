/*
 * Registers EDBViewModel with Hilt's view model factory. One module binds it into a map keyed by
 * its class name, and the other adds that same name to the key set.
 */
package com.jalrevio.core.activities.ebd;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EDBViewModel_HiltModules {
  /**
   * The private constructor means the class only groups the two modules.
   */
  private EDBViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.jalrevio.core.activities.ebd.EDBViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(EDBViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must equal the StringKey above, since the map and the key set are matched by
      // this name.
      return "com.jalrevio.core.activities.ebd.EDBViewModel";
    }
  }
}
