/*
 * Builds VerifyEmailViewModel instances: get() takes a UserRepository from the stored provider on
 * every call and passes it to newInstance, so each call produces a new view model. create wraps a
 * provider, and newInstance serves callers that already hold a repository.
 */
package com.jalrevio.core.activities.conta.verify;

import com.jalrevio.core.activities.conta.cadastro.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyEmailViewModel_Factory implements Factory<VerifyEmailViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public VerifyEmailViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public VerifyEmailViewModel get() {
    // Whether repositories are shared between view models depends on the provider's binding, not
    // on this class.
    return newInstance(userRepositoryProvider.get());
  }

  public static VerifyEmailViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new VerifyEmailViewModel_Factory(userRepositoryProvider);
  }

  public static VerifyEmailViewModel newInstance(UserRepository userRepository) {
    return new VerifyEmailViewModel(userRepository);
  }
}
