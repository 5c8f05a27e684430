/*
 * Creates RecuperarSenhaViewModel instances for the dependency graph: get() fetches a
 * UserRepository from the stored provider each time and hands it to newInstance, yielding a new
 * view model per call. create wraps a provider, and newInstance serves callers that already have a
 * repository.
 */
package com.jalrevio.core.activities.conta.recuperarsenha;

import com.jalrevio.core.activities.conta.cadastro.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecuperarSenhaViewModel_Factory implements Factory<RecuperarSenhaViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public RecuperarSenhaViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public RecuperarSenhaViewModel get() {
    // Whether the repository is shared between view models depends on how its provider is bound,
    // not on this class.
    return newInstance(userRepositoryProvider.get());
  }

  public static RecuperarSenhaViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new RecuperarSenhaViewModel_Factory(userRepositoryProvider);
  }

  public static RecuperarSenhaViewModel newInstance(UserRepository userRepository) {
    return new RecuperarSenhaViewModel(userRepository);
  }
}
