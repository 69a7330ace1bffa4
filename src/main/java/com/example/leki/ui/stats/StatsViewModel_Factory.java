/*
 * Builds StatsViewModel instances whose only dependency is an API client. create() stores the
 * provider without resolving it. Each get() fetches the client from it and hands it to
 * newInstance, which calls the constructor.
 */
package com.example.leki.ui.stats;

import com.example.leki.data.api.ApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatsViewModel_Factory implements Factory<StatsViewModel> {
  private final Provider<ApiClient> apiClientProvider;

  public StatsViewModel_Factory(Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public StatsViewModel get() {
    return newInstance(apiClientProvider.get());
  }

  public static StatsViewModel_Factory create(Provider<ApiClient> apiClientProvider) {
    return new StatsViewModel_Factory(apiClientProvider);
  }

  public static StatsViewModel newInstance(ApiClient apiClient) {
    return new StatsViewModel(apiClient);
  }
}
