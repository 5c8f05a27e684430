/*
 * Builds ListaIgrejasViewModel instances for Dagger from an IgrejasDadosRepository and a
 * UserRepository. get() resolves both providers on every call and passes the results to
 * newInstance, which calls the constructor. create() only wraps the two providers in a new
 * factory.
 */
package com.jalrevio.core.activities.listaigrejas;

import com.jalrevio.core.activities.conta.cadastro.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListaIgrejasViewModel_Factory implements Factory<ListaIgrejasViewModel> {
  /**
   * Despite its name, this provider supplies an IgrejasDadosRepository, the constructor's first
   * argument.
   */
  private final Provider<IgrejasDadosRepository> listaIgrejasRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ListaIgrejasViewModel_Factory(
      Provider<IgrejasDadosRepository> listaIgrejasRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.listaIgrejasRepositoryProvider = listaIgrejasRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ListaIgrejasViewModel get() {
    // Arguments go in constructor order: IgrejasDadosRepository first, then UserRepository.
    return newInstance(listaIgrejasRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static ListaIgrejasViewModel_Factory create(
      Provider<IgrejasDadosRepository> listaIgrejasRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ListaIgrejasViewModel_Factory(listaIgrejasRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Lets a caller that already holds both repositories build the view model with no providers.
   */
  public static ListaIgrejasViewModel newInstance(
      IgrejasDadosRepository listaIgrejasRepository, UserRepository userRepository) {
    return new ListaIgrejasViewModel(listaIgrejasRepository, userRepository);
  }
}
