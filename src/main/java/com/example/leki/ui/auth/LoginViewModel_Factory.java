/*
 * Creates LoginViewModel objects from an ApiClient and Prefs, each obtained from its own Provider.
 * get asks each provider for a value per call and passes both to newInstance, which calls the
 * constructor.
 */
package com.example.leki.ui.auth;

import com.example.leki.data.api.ApiClient;
import com.example.leki.util.Prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<Prefs> prefsProvider;

  public LoginViewModel_Factory(Provider<ApiClient> apiClientProvider,
      Provider<Prefs> prefsProvider) {
    this.apiClientProvider = apiClientProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public LoginViewModel get() {
    // The argument order here must match the LoginViewModel constructor.
    return newInstance(apiClientProvider.get(), prefsProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<ApiClient> apiClientProvider,
      Provider<Prefs> prefsProvider) {
    return new LoginViewModel_Factory(apiClientProvider, prefsProvider);
  }

  public static LoginViewModel newInstance(ApiClient apiClient, Prefs prefs) {
    return new LoginViewModel(apiClient, prefs);
  }
}
