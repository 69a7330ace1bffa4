/*
 * Supplies a CartRepository whose only input is an ApiClient. get() resolves the client from its
 * provider each time it is called and routes it through the static provideCartRepository, which
 * delegates to RepositoryModule.INSTANCE.
 */
package com.example.leki.di;

import com.example.leki.data.api.ApiClient;
import com.example.leki.data.repository.CartRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideCartRepositoryFactory implements Factory<CartRepository> {
  private final Provider<ApiClient> apiClientProvider;

  public RepositoryModule_ProvideCartRepositoryFactory(Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public CartRepository get() {
    return provideCartRepository(apiClientProvider.get());
  }

  public static RepositoryModule_ProvideCartRepositoryFactory create(
      Provider<ApiClient> apiClientProvider) {
    return new RepositoryModule_ProvideCartRepositoryFactory(apiClientProvider);
  }

  /**
   * Being static, this builds the repository from an ApiClient already in hand without a factory
   * instance; a null from the module fails with NullPointerException.
   */
  public static CartRepository provideCartRepository(ApiClient apiClient) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideCartRepository(apiClient));
  }
}
