/*
 * Builds IgrejasDadosRepository instances for Dagger. get() asks the stored provider for an API
 * and passes it to newInstance, which calls the constructor. create() only wraps the provider.
 */
package com.jalrevio.core.activities.listaigrejas;

import com.jalrevio.core.api.API;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IgrejasDadosRepository_Factory implements Factory<IgrejasDadosRepository> {
  private final Provider<API> apiServiceProvider;

  public IgrejasDadosRepository_Factory(Provider<API> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public IgrejasDadosRepository get() {
    // A fresh API is requested on each call, so any sharing depends on the API binding.
    return newInstance(apiServiceProvider.get());
  }

  public static IgrejasDadosRepository_Factory create(Provider<API> apiServiceProvider) {
    return new IgrejasDadosRepository_Factory(apiServiceProvider);
  }

  public static IgrejasDadosRepository newInstance(API apiService) {
    return new IgrejasDadosRepository(apiService);
  }
}
