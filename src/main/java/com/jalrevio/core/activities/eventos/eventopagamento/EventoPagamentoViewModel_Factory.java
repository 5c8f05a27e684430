/*
 * Builds EventoPagamentoViewModel instances for Dagger from three repositories: UserRepository,
 * UsuarioRepository and IgrejasDadosRepository. get() resolves each provider on every call and
 * hands the results to newInstance, which calls the constructor. create() only wraps the three
 * providers in a new factory.
 */
package com.jalrevio.core.activities.eventos.eventopagamento;

import com.jalrevio.core.activities.conta.UsuarioRepository;
import com.jalrevio.core.activities.conta.cadastro.UserRepository;
import com.jalrevio.core.activities.listaigrejas.IgrejasDadosRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventoPagamentoViewModel_Factory implements Factory<EventoPagamentoViewModel> {
  /**
   * Providers are stored rather than instances, so each get() receives whatever object the binding
   * supplies at that moment.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UsuarioRepository> usuarioRepositoryProvider;

  private final Provider<IgrejasDadosRepository> igrejasDadosRepositoryProvider;

  public EventoPagamentoViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<UsuarioRepository> usuarioRepositoryProvider,
      Provider<IgrejasDadosRepository> igrejasDadosRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.usuarioRepositoryProvider = usuarioRepositoryProvider;
    this.igrejasDadosRepositoryProvider = igrejasDadosRepositoryProvider;
  }

  @Override
  public EventoPagamentoViewModel get() {
    // Arguments go in constructor order: UserRepository, then UsuarioRepository, then
    // IgrejasDadosRepository.
    return newInstance(userRepositoryProvider.get(), usuarioRepositoryProvider.get(), igrejasDadosRepositoryProvider.get());
  }

  public static EventoPagamentoViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<UsuarioRepository> usuarioRepositoryProvider,
      Provider<IgrejasDadosRepository> igrejasDadosRepositoryProvider) {
    return new EventoPagamentoViewModel_Factory(userRepositoryProvider, usuarioRepositoryProvider, igrejasDadosRepositoryProvider);
  }

  /**
   * Lets a caller that already holds the three repositories build the view model with no
   * providers.
   */
  public static EventoPagamentoViewModel newInstance(UserRepository userRepository,
      UsuarioRepository usuarioRepository, IgrejasDadosRepository igrejasDadosRepository) {
    return new EventoPagamentoViewModel(userRepository, usuarioRepository, igrejasDadosRepository);
  }
}
