/*
 * Builds an IntakeRepository from an ApiClient for the dependency graph. create() wraps the client
 * provider, and get() resolves the client at call time and passes it to provideIntakeRepository,
 * which delegates to RepositoryModule.INSTANCE.
 */
package com.example.leki.di;

import com.example.leki.data.api.ApiClient;
import com.example.leki.data.repository.IntakeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideIntakeRepositoryFactory implements Factory<IntakeRepository> {
  private final Provider<ApiClient> apiClientProvider;

  public RepositoryModule_ProvideIntakeRepositoryFactory(Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public IntakeRepository get() {
    // The client is fetched only here, so constructing the factory does not yet build an
    // ApiClient.
    return provideIntakeRepository(apiClientProvider.get());
  }

  public static RepositoryModule_ProvideIntakeRepositoryFactory create(
      Provider<ApiClient> apiClientProvider) {
    return new RepositoryModule_ProvideIntakeRepositoryFactory(apiClientProvider);
  }

  public static IntakeRepository provideIntakeRepository(ApiClient apiClient) {
    // Rejects a null module result with NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideIntakeRepository(apiClient));
  }
}
