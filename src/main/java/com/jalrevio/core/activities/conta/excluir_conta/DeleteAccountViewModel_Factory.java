/*
 * Builds a DeleteAccountViewModel for the dependency graph: get() asks the held provider for a
 * UsuarioRepository on each call and passes it to newInstance, so each call returns a new view
 * model. create wraps a provider, and newInstance serves callers that already hold a repository.
 */
package com.jalrevio.core.activities.conta.excluir_conta;

import com.jalrevio.core.activities.conta.UsuarioRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteAccountViewModel_Factory implements Factory<DeleteAccountViewModel> {
  private final Provider<UsuarioRepository> usuarioRepositoryProvider;

  public DeleteAccountViewModel_Factory(Provider<UsuarioRepository> usuarioRepositoryProvider) {
    this.usuarioRepositoryProvider = usuarioRepositoryProvider;
  }

  @Override
  public DeleteAccountViewModel get() {
    // Whether the repository is shared between view models depends on how its provider is bound,
    // not on this class.
    return newInstance(usuarioRepositoryProvider.get());
  }

  public static DeleteAccountViewModel_Factory create(
      Provider<UsuarioRepository> usuarioRepositoryProvider) {
    return new DeleteAccountViewModel_Factory(usuarioRepositoryProvider);
  }

  public static DeleteAccountViewModel newInstance(UsuarioRepository usuarioRepository) {
    return new DeleteAccountViewModel(usuarioRepository);
  }
}
