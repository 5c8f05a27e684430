/*
 * Registers VerifyEmailViewModel for Hilt's view-model lookup. BindsModule maps the instance under
 * the class's full name, and KeyModule adds the identical name to the key set.
 */
package com.jalrevio.core.activities.conta.verify;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VerifyEmailViewModel_HiltModules {
  private VerifyEmailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Both this key and the KeyModule string hold the class name, so moving or renaming the class
     * means editing both.
     */
    @Binds
    @IntoMap
    @StringKey("com.jalrevio.core.activities.conta.verify.VerifyEmailViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(VerifyEmailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.jalrevio.core.activities.conta.verify.VerifyEmailViewModel";
    }
  }
}
