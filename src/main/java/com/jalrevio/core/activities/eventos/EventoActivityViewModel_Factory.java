/*
 * Builds EventoActivityViewModel instances for Dagger. get() takes an IgrejasDadosRepository from
 * the stored provider and passes it to newInstance, which calls the constructor. create() only
 * wraps a provider in a new factory, and newInstance lets a caller that already holds a repository
 * skip providers.
 */
package com.jalrevio.core.activities.eventos;

import com.jalrevio.core.activities.listaigrejas.IgrejasDadosRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventoActivityViewModel_Factory implements Factory<EventoActivityViewModel> {
  private final Provider<IgrejasDadosRepository> igrejasDadosRepositoryProvider;

  public EventoActivityViewModel_Factory(
      Provider<IgrejasDadosRepository> igrejasDadosRepositoryProvider) {
    this.igrejasDadosRepositoryProvider = igrejasDadosRepositoryProvider;
  }

  @Override
  public EventoActivityViewModel get() {
    // The provider is asked on every call, so whether repositories are shared is up to its
    // binding.
    return newInstance(igrejasDadosRepositoryProvider.get());
  }

  public static EventoActivityViewModel_Factory create(
      Provider<IgrejasDadosRepository> igrejasDadosRepositoryProvider) {
    return new EventoActivityViewModel_Factory(igrejasDadosRepositoryProvider);
  }

  public static EventoActivityViewModel newInstance(
      IgrejasDadosRepository igrejasDadosRepository) {
    return new EventoActivityViewModel(igrejasDadosRepository);
  }
}
